/*
 * Writes verbose-level Android log messages under the fixed "qc-maf" tag.
 */
package com.quaviro.maf;

import android.util.Log;

public class MafLog {
    public static void log(String log) {
        Log.v("qc-maf", log);
    }

}
