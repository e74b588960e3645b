/*
 * Exposes the signed-in user's state from UCManager through static accessors: the guest flag, the
 * uid and a display name. A lazily created singleton is available through a holder class, though
 * the static methods do not use it.
 */
package com.nd.social.auction;

import com.nd.android.mycontact.common.UserHelper;
import com.nd.smartcan.accountclient.UCManager;

public class GlobalHelper {
    public GlobalHelper() {
    }

    private static class SingletonHolder {
        public static final GlobalHelper INSTANCE = new GlobalHelper();
    }

    public static GlobalHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static boolean isGuestMode() {
        return UCManager.getInstance().isGuest();
    }

    /**
     * Returns 0 when there is no current user or it has no user object.
     */
    public static long getUid() {
        return UCManager.getInstance().getCurrentUser() != null && UCManager.getInstance().getCurrentUser().getUser() != null
                ? UCManager.getInstance().getCurrentUser().getUser().getUid() : 0;
    }

    /**
     * Falls back to the uid as text, so with no signed-in user the result is "0".
     */
    public static String getDisplayName() {
        return UCManager.getInstance().getCurrentUser() != null && UCManager.getInstance().getCurrentUser().getUser() != null
                ? UserHelper.getUserDisplayName(UCManager.getInstance().getCurrentUser().getUser()) : getUid() + "";
    }

}
