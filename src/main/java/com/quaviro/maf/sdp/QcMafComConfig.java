/*
 * Singleton holding the app key, secret, debug flag and server URL from this component's config.
 * Each string getter reruns initConfig while its value is empty, so it loads lazily and retries
 * until config is present. isEmpty is the gate other classes use before loading or uploading.
 */
package com.quaviro.maf.sdp;

import android.text.TextUtils;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.Config.Bean.IConfigBean;
import com.quaviro.maf.QcMafComponent;

public enum  QcMafComConfig {
    instance;
    private final String PROPERTY_QC_APP_ID = "qc_android_app_id";
    private final String PROPERTY_QC_DEFAULT_APP_ID = "qc_default_appid";
    private final String PROPERTY_QC_SECRET = "qc_android_app_secret";
    private final String PROPERTY_QC_DEFAULT_SECRET = "qc_default_secret";
    private final String PROPERTY_DEBUG = "qc_android_debug";
    private String sAppKey = "";
    private String sAppSecret = "";
    private boolean sDebug = false;
    private String sServerUrl;

    private final static String PROPERTY_SERVER_URL = "qc_default_server_url";

	/**
	 * Reads every property in one pass, so any getter refreshes all four values together.
	 */
	private void initConfig(){
        IConfigBean configBean = AppFactory.instance().getConfigManager().getComponentConfigBean(QcMafComponent.COMPONENT_ID);
        this.sAppKey = configBean.getProperty(PROPERTY_QC_APP_ID, "");
        this.sAppSecret = configBean.getProperty(PROPERTY_QC_SECRET, "");
        this.sDebug =  configBean.getPropertyBool(PROPERTY_DEBUG, false);
        this.sServerUrl = configBean.getProperty(PROPERTY_SERVER_URL, "https://report-collection.example/v1");
        // With no component app key, the environment appid is used instead.
        if (TextUtils.isEmpty(sAppKey)){
            this.sAppKey = AppFactory.instance().getEnvironment("appid", "");
        }
    }

    public String getsAppKey() {
        if (TextUtils.isEmpty(sAppKey)){
            initConfig();
        }
        return sAppKey;
    }


    public String getsAppSecret() {
        if (TextUtils.isEmpty(sAppSecret)){
            initConfig();
        }
        return sAppSecret;
    }

    public String getsServerUrl() {
        if (TextUtils.isEmpty(sServerUrl)) {
            initConfig();
        }
        return sServerUrl;
    }

    /**
     * Never triggers a load, so it stays false until another getter or isEmpty has run initConfig.
     */
    public boolean issDebug() {

        return sDebug;
    }

    /**
     * Returns true only when both the component config and the environment lack an app id.
     */
    public boolean isEmpty() {
        if (TextUtils.isEmpty(sAppKey)){
            initConfig();
        }
        return TextUtils.isEmpty(sAppKey);
    }
}
