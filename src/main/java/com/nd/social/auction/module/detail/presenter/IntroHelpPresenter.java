/*
 * Fetches the rule text for one auction type and hands it to the intro-help view, if one is
 * attached.
 */
package com.nd.social.auction.module.detail.presenter;

import com.nd.social.auction.base.BasePresenter;
import com.nd.social.auction.model.AuctionManager;
import com.nd.social.auction.model.IRequestCallback;
import com.nd.social.auction.module.detail.view.introhelp.IIntroHelpView;
import com.nd.social.auction.sdk.bean.AuctionRule;
import com.nd.social.auction.sdk.bean.request.AuctionRuleRequest;

public class IntroHelpPresenter extends BasePresenter<IIntroHelpView> {

    private AuctionManager mAuctionMgr = new AuctionManager();

    public void getAuctionRule(int auctionType) {
        AuctionRuleRequest request = new AuctionRuleRequest();
        request.setAuctionType(auctionType);
        // The data is passed to the view whatever isSuccess is, and the exception is not read.
        mAuctionMgr.getAuctionRule(request, new IRequestCallback<AuctionRule>() {
            @Override
            public void onCompleted(boolean isSuccess, AuctionRule data, Exception exception) {
                if (mView != null) {
                    mView.setRule(data);
                }
            }
        });
    }
}
