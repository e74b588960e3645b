// Stand-in for the maker's logger: to android.util.Log, for the levels that PrinterLogHelper lets print.
package com.nd.smartcan.commons.util.logger;

import android.util.Log;

import com.nd.smartcan.commons.util.logger.asynLog.PrinterLogHelper;

public class Logger {
    public static void d(String tag, String msg) {
        if (PrinterLogHelper.shouldPrinter(Log.DEBUG)) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (PrinterLogHelper.shouldPrinter(Log.INFO)) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void w(String tag, String msg) {
        if (PrinterLogHelper.shouldPrinter(Log.WARN)) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (PrinterLogHelper.shouldPrinter(Log.ERROR)) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
