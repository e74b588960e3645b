// Stand-in for the maker's "ent" library: the members that the user-info view calls.
package com.nd.ent;

import android.util.Log;

/** Messages of throwables, and the log to android.util.Log. */
public class EntLog implements ILog {
    public static String getMessage(Throwable throwable) {
        return throwable == null ? "" : throwable.getClass().getSimpleName() + ": " + throwable.getMessage();
    }

    @Override
    public void w(String tag, String msg, Throwable throwable) {
        Log.w(tag, msg, throwable);
    }
}
