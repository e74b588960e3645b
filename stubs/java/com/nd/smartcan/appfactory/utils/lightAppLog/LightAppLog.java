// Stand-in for the app factory host's light-app update log: lines kept until commit, then logged.
package com.nd.smartcan.appfactory.utils.lightAppLog;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class LightAppLog {
    private static final List<String> LINES = new ArrayList<>();

    public static synchronized void i(String msg) {
        LINES.add("I " + msg);
    }

    public static synchronized void w(String msg) {
        LINES.add("W " + msg);
    }

    public static synchronized void e(String msg) {
        LINES.add("E " + msg);
    }

    public static synchronized void e(String tag, String msg) {
        LINES.add("E " + tag + ": " + msg);
    }

    public static synchronized void commit() {
        for (String line : LINES) {
            Log.i("LightAppLog", line);
        }
        LINES.clear();
    }
}
