/*
 * Fetches a user by id and shows that user's display name on a bid view. Only the uid from the
 * most recent loadUser call is honored when replies arrive.
 */
package com.nd.social.auction.module.main.presenter;

import com.nd.android.mycontact.common.UserHelper;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.accountclient.core.User;
import com.nd.social.auction.base.BasePresenter;
import com.nd.social.auction.model.GeneralService;
import com.nd.social.auction.model.IRequestCallback;
import com.nd.social.auction.module.main.view.IAuctionBidView;

/**
 * 出价条目信息
 */
public class BidViewPresenter extends BasePresenter {

    private IAuctionBidView mView;
    private long mUid;

    public BidViewPresenter(IAuctionBidView view) {
        this.mView = view;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * 加载用户信息
     */
    public void loadUser(long uid) {
        // Kept so that a reply for an earlier uid, arriving after a newer loadUser call, fails the
        // uid check below and is dropped.
        this.mUid = uid;
        GeneralService.getInstance().getUser(uid, new IRequestCallback<User>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onCompleted(boolean isSuccess, User data, Exception e) {
                // A failed request, a null user or a uid that no longer matches leaves the shown
                // name unchanged.
                if (mView != null && isSuccess && data != null && mUid == data.getUid()) {
                    mView.setUserName(UserHelper.getUserDisplayName(data));
                }
            }
        });
    }

}
