/*
 * Reads the running package's version name, version code, label and process name. The first three
 * look up the package through PackageManager and pass NameNotFoundException on to the caller.
 */
package com.quaviro.maf.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppUtils {
    public static String getAppVersionName(Context context) throws PackageManager.NameNotFoundException {
        return packageInfo(context).versionName;
    }

    /** The version code, as text. */
    public static String getAppVersion(Context context) throws PackageManager.NameNotFoundException {
        return String.valueOf(packageInfo(context).versionCode);
    }

    public static String getAppName(Context context) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        return pm.getApplicationLabel(pm.getApplicationInfo(context.getPackageName(), 0)).toString();
    }

    /**
     * The context is not used; Application.getProcessName needs Android API level 28 or later.
     */
    public static String getAppProcessName(Context context) {
        return Application.getProcessName();
    }

    /**
     * Flag 0 requests the basic PackageInfo, which holds versionName and versionCode.
     */
    private static PackageInfo packageInfo(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }
}
