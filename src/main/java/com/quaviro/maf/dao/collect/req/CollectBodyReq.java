/*
 * JSON request body carrying device and app identity for collect calls. The protected constructor
 * fills every field from the given context, so subclasses add their own data on top. Unknown JSON
 * properties are ignored on read, and @Keep holds the class through code shrinking.
 */
package com.quaviro.maf.dao.collect.req;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.torsavio.smartbaseutils.net.bean.MarsNetEntity;
import com.nd.smartcan.appfactory.AppFactory;
import com.quaviro.maf.utils.AppUtils;

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class CollectBodyReq extends MarsNetEntity {

    @JsonProperty("client_id")
    private String client_id;
    @JsonProperty("platform")
    private String platform;
    @JsonProperty("model")
    private String model;
    @JsonProperty("brand")
    private String brand;
    @JsonProperty("timestamp")
    private long timestamp;
    @JsonProperty("app_id")
    private String app_id;
    @JsonProperty("app_name")
    private String app_name;
    @JsonProperty("bundle_id")
    private String bundle_id;


    protected CollectBodyReq(Context context) {
        // Starts empty so any failure in the settings lookup sends an empty client_id rather than
        // failing construction.
        String androidId = "";
        try {
            androidId = Settings.System.getString(context.getContentResolver(),
                    Settings.System.ANDROID_ID);
        } catch (Exception e) {
            // ignore
        }

        client_id = androidId;
        platform = "android";
        model = Build.MODEL;
        brand = Build.BRAND;
        // Stamped at construction time, not when the request is sent.
        timestamp = System.currentTimeMillis();
        // Falls back to an empty string when the environment has no appid.
        app_id = AppFactory.instance().getEnvironment("appid", "");
        try {
            // If the package lookup fails, app_name stays null.
            app_name = AppUtils.getAppName(context);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        bundle_id = AppUtils.getAppProcessName(context);
    }
}
