// Stand-in for the app factory host's component entry: the types it is declared for and each one's config.
package com.nd.smartcan.appfactory.Config.dao;

import java.util.List;
import java.util.Map;

public class ComponentJsonBean {
    private final String mNamespace;
    private final String mName;
    private final List<String> mTypes;
    private final Map<String, Map> mConfigs;

    public ComponentJsonBean(String namespace, String name, List<String> types, Map<String, Map> configs) {
        mNamespace = namespace;
        mName = name;
        mTypes = types;
        mConfigs = configs;
    }

    /** The announce entry for one host type, or null when the component is not declared for it. */
    @SuppressWarnings("unchecked")
    public AnnounceJsonBean toAnnounceJsonBean(String hostName) {
        if (mTypes == null || !mTypes.contains(hostName)) {
            return null;
        }
        return new AnnounceJsonBean(mNamespace, mName, hostName, (Map<String, Object>) mConfigs.get(hostName));
    }
}
