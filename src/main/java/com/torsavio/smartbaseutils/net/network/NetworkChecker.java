/*
 * Answers whether the device is online or on Wi-Fi. It uses the context passed to each call or,
 * when that is null, the one given at construction.
 */
package com.torsavio.smartbaseutils.net.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChecker {
    private final Context mContext;

    public NetworkChecker(Context context) {
        mContext = context;
    }

    /**
     * True only when the active network is connected and is Wi-Fi; mobile data gives false.
     */
    public boolean isWifi(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public boolean isOnline(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    private NetworkInfo activeNetwork(Context context) {
        Context ctx = context != null ? context : mContext;
        return ((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    }
}
