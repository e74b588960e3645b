/*
 * Decides whether a finished request should be recorded at all. pass returns false when the device
 * is offline, when the URL is empty, or when a request to the QC MAF server host succeeded with
 * 200; failed calls to that host are still recorded.
 */
package com.nd.sdp.networkmonitor.agent.instrumentation;

import android.text.TextUtils;

import com.torsavio.smartbaseutils.net.network.NetworkChecker;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.networkmonitor.NetworkLoader;
import com.quaviro.maf.sdp.QcMafEnvironment;

public class WhiteAccess {
    private static NetworkChecker networkChecker;
    public WhiteAccess() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * The checker is built on first use from NetworkLoader's stored context, so this needs
     * onCreate to have run first.
     */
    public static boolean pass(String url, int statusCode) {
        if (networkChecker == null) {
            networkChecker = new NetworkChecker(NetworkLoader.getContext());
        }
        boolean isIn = true;
        if (!networkChecker.isOnline(NetworkLoader.getContext()) ||
                (url.contains(QcMafEnvironment.getQcMafServerHost()) && statusCode == 200) || TextUtils.isEmpty(url)) {
            isIn = false;
        }
        return isIn;
    }
}
