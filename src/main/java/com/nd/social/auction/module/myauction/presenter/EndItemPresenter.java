/*
 * Loads one user's profile for an ended-auction item and pushes it to the item view. loadUser
 * records the requested id and starts an asynchronous lookup through the GeneralService singleton.
 * The callback updates the view only when the returned user's id still matches the latest
 * requested id, so a late reply for an earlier id is dropped.
 */
package com.nd.social.auction.module.myauction.presenter;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.accountclient.core.User;
import com.nd.social.auction.base.BasePresenter;
import com.nd.social.auction.model.GeneralService;
import com.nd.social.auction.model.IRequestCallback;
import com.nd.social.auction.module.myauction.view.IAuctionEndItemView;

/**
 * Presenter - 已结束Item列表
 *
 */
public class EndItemPresenter extends BasePresenter {

    private IAuctionEndItemView mView;
    private long mUid;

    public EndItemPresenter(IAuctionEndItemView view) {
        mView = view;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * 加载用户信息，只在用户id仍为当前id时更新视图
     */
    public void loadUser(long uid) {
        // Ids of zero or below start no request and leave mUid unchanged.
        if (uid > 0) {
            mUid = uid;
            GeneralService.getInstance().getUser(uid, new IRequestCallback<User>() {
                {
                    if (Boolean.FALSE) {
                        System.out.println(Hack.class);
                    }
                }

                @Override
                public void onCompleted(boolean isSuccess, User data, Exception e) {
                    if (mView != null && isSuccess && data != null) {
                        // For example, loadUser(5) then loadUser(9): if user 5 arrives last, mUid
                        // is 9 and that reply is discarded.
                        if (mUid == data.getUid()) {
                            mView.setUser(data);
                        }
                    }
                }
            });
        }
    }
}
