// Stand-in for the app factory host's announce entry: a component, its host type and its config.
package com.nd.smartcan.appfactory.Config.dao;

import java.util.Map;

public class AnnounceJsonBean {
    private final String mNamespace;
    private final String mName;
    private final String mHostName;
    private final Map<String, Object> mConfig;

    public AnnounceJsonBean(String namespace, String name, String hostName, Map<String, Object> config) {
        mNamespace = namespace;
        mName = name;
        mHostName = hostName;
        mConfig = config;
    }

    public String getNamespace() {
        return mNamespace;
    }

    public String getName() {
        return mName;
    }

    public String getHostName() {
        return mHostName;
    }

    public Map<String, Object> getConfig() {
        return mConfig;
    }
}
