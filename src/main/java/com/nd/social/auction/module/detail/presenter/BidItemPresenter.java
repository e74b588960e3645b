/*
 * Loads the user behind one bid record row and hands that user to the row view. loadUser remembers
 * the requested uid, and the callback passes the result on only when its uid matches the latest
 * request. Zero or negative uids are ignored.
 */
package com.nd.social.auction.module.detail.presenter;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.accountclient.core.User;
import com.nd.social.auction.base.BasePresenter;
import com.nd.social.auction.model.GeneralService;
import com.nd.social.auction.model.IRequestCallback;
import com.nd.social.auction.module.detail.view.bidrecord.IBidItemView;

/**
 * com.nd.social.auction.module.detail
 * 出⾼高价记录item控制器
 */
public class BidItemPresenter extends BasePresenter {

    private IBidItemView mView;


    public BidItemPresenter(IBidItemView view){
        mView=view;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Latest requested uid. If a row asks for uid 5 and then uid 9, a late reply for 5 no longer
     * matches and is dropped.
     */
    private long mUid;

    /**
     * 根据用户id获取用户
     */
    public void loadUser(long uid){
        if(uid>0){
            mUid=uid;
            GeneralService.getInstance().getUser(uid, new IRequestCallback<User>() {
                @Override
                public void onCompleted(boolean isSuccess, User data, Exception exception) {
                    if (null != mView && isSuccess && (null != data) && (mUid == data.getUid())) {
                        mView.setUser(data);
                    }
                }
            });
        }
    }

}
