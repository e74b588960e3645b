/*
 * Returns the signed-in user's id from the account manager, or 0 when there is no current user or
 * it carries no user object.
 */
package com.nd.social.auction.sdk.util;

import com.nd.smartcan.accountclient.UCManager;

/**
 * 用户信息辅助类<br>
 *
 */
public class UserHelper {

    /**
     * 获取用户id<br>
     * @return id 用户id;
     */
    public static long getUid() {
        long mUid = 0;
        if (UCManager.getInstance().getCurrentUser() != null
                && UCManager.getInstance().getCurrentUser().getUser() != null) {
            mUid = UCManager.getInstance().getCurrentUser().getUser().getUid();
        }
        return mUid;
    }
}
