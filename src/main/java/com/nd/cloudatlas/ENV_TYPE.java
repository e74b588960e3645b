/*
 * Maps each analytics server kind to two environment keys and looks up their host values in the
 * app's environment settings on every call, so a changed setting shows on the next call.
 */
package com.nd.cloudatlas;

import com.nd.smartcan.appfactory.AppFactory;

/**
 * The analytics servers, from the app's settings (environment entries, each ending with "/").
 */
public enum ENV_TYPE {
    FORMAL("cloudatlas_host", "cloudatlas_config_host");

    private final String mHostKey;
    private final String mConfigHostKey;

    ENV_TYPE(String hostKey, String configHostKey) {
        mHostKey = hostKey;
        mConfigHostKey = configHostKey;
    }

    public String getHost() {
        // An unset key gives the empty string rather than null.
        return AppFactory.instance().getEnvironment(mHostKey, "");
    }

    public String getConfigHost() {
        return AppFactory.instance().getEnvironment(mConfigHostKey, "");
    }
}
