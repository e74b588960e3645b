/*
 * Sends the SDK's debug, warning and error messages to Android's log under one shared tag, with a
 * throwable's stack trace when one is given.
 */
package com.nd.cloudatlas.log;

import android.util.Log;

/**
 * The analytics SDK's log.
 */
public class LogProxy {
    private static final String TAG = "CloudAtlas";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String msg, Throwable throwable) {
        Log.e(TAG, msg, throwable);
    }
}
