// Replacement for the image loader the app used (a fork of Universal Image Loader): the members that the app calls.
package com.nostra13.universalimageloader.utils;

import android.content.Context;

import java.io.File;

public class StorageUtils {
    /** A folder of its own in the app's cache folder. */
    public static File getIndividualCacheDirectory(Context context, String cacheDir) {
        File dir = new File(context.getCacheDir(), cacheDir);
        dir.mkdirs();
        return dir;
    }
}
