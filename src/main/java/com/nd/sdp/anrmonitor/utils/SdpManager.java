/*
 * Returns the current account's user ID from UCManager as a string.
 */
package com.nd.sdp.anrmonitor.utils;

import com.nd.smartcan.accountclient.UCManager;

public class SdpManager {
    public static String getCurrentUserID() {
        return String.valueOf(UCManager.getInstance().getCurrentUserId());
    }
}
