package com.nd.sdp.anrmonitor.core;

import android.content.Context;

import com.nd.sdp.anrmonitor.core.internal.BlockInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings of the block monitor and the place a found block is handed to.
 */
public class BlockCanaryContext {
    private Context mContext;

    void init(Context context) {
        mContext = context;
    }

    public Context ApplicationContext() {
        return mContext;
    }

    public String provideQualifier() {
        return "";
    }

    public String provideUid() {
        return "";
    }

    public String provideNetworkType() {
        return "";
    }

    /** Milliseconds a main-thread message may run before it counts as a block. */
    public int provideBlockThreshold() {
        return 1000;
    }

    public boolean displayNotification() {
        return false;
    }

    public List<String> concernPackages() {
        return null;
    }

    /** Packages whose stacks are not reported. */
    public List<String> provideWhiteList() {
        List<String> whiteList = new ArrayList<>();
        whiteList.add("org.chromium");
        return whiteList;
    }

    public boolean stopWhenDebugging() {
        return true;
    }

    /** Called off the main thread for each block. */
    public void onBlock(Context context, BlockInfo blockInfo) {
    }
}
