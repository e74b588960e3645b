package com.nd.cloudatlas.utils;

import com.nd.smartcan.appfactory.AppFactory;

/**
 * What the analytics SDK knows of the app.
 */
public class AppInfoResolver {
    private static final String COMPONENT = "com.nd.sdp.component.cloudatlas.cloud-atlas-component-bussiness";

    /** The app's analytics key, from the component's settings. */
    public static String getAppKey() {
        return AppFactory.instance().getConfigManager().getComponentConfigBean(COMPONENT).getProperty("app_key", "");
    }
}
