// Stand-in for the maker's logger: to android.util.Log, for the levels that PrinterLogHelper lets print.
package com.nd.smartcan.commons.util.logger;

import android.util.Log;

import com.nd.smartcan.commons.util.logger.asynLog.PrinterLogHelper;

public class Logger {
    public static void d(String tag, String msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        print(Log.INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        print(Log.WARN, tag, msg);
    }

    public static void e(String tag, String msg) {
        print(Log.ERROR, tag, msg);
    }

    private static void print(int level, String tag, String msg) {
        if (PrinterLogHelper.shouldPrinter(level)) {
            Log.println(level, tag, String.valueOf(msg));
        }
    }
}
