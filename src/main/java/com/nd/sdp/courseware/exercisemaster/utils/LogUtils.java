/*
 * Sends debug messages to Android's log under one fixed tag.
 */
package com.nd.sdp.courseware.exercisemaster.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "ExerciseMaster";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
