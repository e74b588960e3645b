// Stand-in for the maker's REST stack's log: to android.util.Log.
package com.nd.smartcan.core.restful;

import android.util.Log;

public class LogHandler {
    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
