/*
 * Fetches the User behind a bid's uid through GeneralService and hands it to the row view on
 * success. mUid remembers the latest uid asked for, so a late reply for an earlier uid is dropped
 * after the row is rebound to another bid.
 */
package com.nd.social.auction.module.bidrecord;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.accountclient.core.User;
import com.nd.social.auction.base.BasePresenter;
import com.nd.social.auction.model.GeneralService;
import com.nd.social.auction.model.IRequestCallback;

public class BidRecordItemPresenter extends BasePresenter {

    private IBidRecordItemView mView;
    /**
     * Uid of the most recent request; replies for any other uid are ignored.
     */
    private long mUid;

    public BidRecordItemPresenter(IBidRecordItemView view) {
        this.mView = view;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public void loadUser(long uid) {
        // A uid of 0 or below sends no request, and the row keeps showing the numeric uid.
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
                    // Delivers the reply only if it succeeded, carries a user, and still matches
                    // the uid this row last asked for.
                    if (mView != null && isSuccess && data != null && mUid == data.getUid()) {
                        mView.setUser(data);
                    }
                }
            });
        }
    }

}
