/*
 * Loads the agreement for an IView. load() shows progress and asks AuctionManager for the
 * Agreement. On completion it hides progress and either passes the data to setModel or shows the
 * error text that AuctionErrorHelper builds from the exception. Nothing is requested while mView
 * is null, and the callback checks mView again before touching it.
 */
package com.nd.social.auction.module.apply.presenter;

import com.nd.social.auction.AuctionErrorHelper;
import com.nd.social.auction.base.BasePresenter;
import com.nd.social.auction.base.IView;
import com.nd.social.auction.model.AuctionManager;
import com.nd.social.auction.model.IRequestCallback;
import com.nd.social.auction.sdk.bean.Agreement;

public class AgreementPresenter extends BasePresenter {
    private IView<Agreement> mView;
    private AuctionManager mAuctionMgr;

    public AgreementPresenter(IView<Agreement> view) {
        mView = view;
        mAuctionMgr = new AuctionManager();
    }

    public void load() {
        if(mView != null){
            mView.showProgress(null);

            mAuctionMgr.getAgreement(new IRequestCallback<Agreement>() {
                @Override
                public void onCompleted(boolean isSuccess, Agreement data, Exception exception) {
                    if(mView != null){
                        mView.hideProgress();

                        if(isSuccess){
                            // On success the data is passed on as is, even when null;
                            // AgreementActivity.setModel ignores null or empty content.
                            mView.setModel(data);
                        }else{
                            String errMsg = AuctionErrorHelper.getExceptionErrorMsg(exception);
                            mView.showMsg(errMsg);
                        }
                    }
                }
            });
        }
    }
}
