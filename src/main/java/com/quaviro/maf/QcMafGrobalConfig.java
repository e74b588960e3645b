package com.quaviro.maf;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.quaviro.maf.utils.AppUtils;

/**
 * Singleton that caches system and app version strings on first request. Each getter fills its
 * field only while the field is empty, so the value is read once and then reused.
 */
public enum QcMafGrobalConfig {

    INSTANCE;
    private String system_version;
    private String app_version;
    private String app_version_name;
    private String build_version;
    private long uid;

    public String getSystemVersion() {
        if (TextUtils.isEmpty(system_version)) {
            system_version = Build.VERSION.RELEASE;
        }
        return system_version;
    }

    public String getAppVersion(Context context) {
        if (TextUtils.isEmpty(app_version)) {
            // On NameNotFoundException the field stays null and is returned as null, and the next
            // call retries the lookup.
            try {
                app_version = AppUtils.getAppVersion(context);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return app_version;
    }

    public String getAppVersionName(Context context) {
        if (TextUtils.isEmpty(app_version_name)) {
            try {
                app_version_name = AppUtils.getAppVersionName(context);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return app_version_name;
    }

    public String getBuildVersion() {
        if (TextUtils.isEmpty(build_version)) {
            // SDK level is kept as text, for example 28 becomes "28".
            build_version = String.valueOf(Build.VERSION.SDK_INT);
        }
        return build_version;
    }


}
