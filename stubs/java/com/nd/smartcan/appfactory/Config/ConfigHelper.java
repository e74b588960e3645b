// Stand-in for the app factory host's configuration registry: it keeps what it is given, by kind.
package com.nd.smartcan.appfactory.Config;

import com.nd.smartcan.appfactory.Config.dao.AnnounceJsonBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConfigHelper {
    private static final Map<String, Map<String, Object>> SERVICES = new ConcurrentHashMap<>();
    /** host type (0 online, 1 local) -> component id -> its announce entry. */
    private static final Map<Integer, Map<String, AnnounceJsonBean>> COMPONENTS = new ConcurrentHashMap<>();
    private static final Map<String, AnnounceJsonBean> ANNOUNCE_DB = new ConcurrentHashMap<>();
    private static final Map<String, Map<String, Object>> DATA_SOURCES = new ConcurrentHashMap<>();
    private static final Map<String, Object> PAGE_ATTRIBUTES = new ConcurrentHashMap<>();
    private static final Map<String, Map<String, Object>> LANGUAGES = new ConcurrentHashMap<>();

    public static void addServiceMap(Class<?> caller, Map<String, Map<String, Object>> serviceMap) {
        if (serviceMap != null) {
            SERVICES.putAll(serviceMap);
        }
    }

    public static void setMapData(Class<?> caller, Map<String, Map<String, Object>> serviceMap,
                                  Map<String, AnnounceJsonBean> hostMap, int type) {
        if (hostMap == null) {
            return;
        }
        Map<String, AnnounceJsonBean> components = COMPONENTS.get(type);
        if (components == null) {
            components = new ConcurrentHashMap<>();
            COMPONENTS.put(type, components);
        }
        for (Map.Entry<String, AnnounceJsonBean> entry : hostMap.entrySet()) {
            if (entry.getValue() != null) {
                components.put(entry.getKey(), entry.getValue());
            }
        }
    }

    public static void initAnnounceDb(Class<?> caller, Map<String, AnnounceJsonBean> localMap) {
        if (localMap == null) {
            return;
        }
        for (Map.Entry<String, AnnounceJsonBean> entry : localMap.entrySet()) {
            if (entry.getValue() != null) {
                ANNOUNCE_DB.put(entry.getKey(), entry.getValue());
            }
        }
    }

    public static void addDataSourceConfig(Class<?> caller, Map<String, Map<String, Object>> dataSources) {
        if (dataSources != null) {
            DATA_SOURCES.putAll(dataSources);
        }
    }

    public static void addPageAttributesConfig(Class<?> caller, Map<String, Object> attributes) {
        if (attributes != null) {
            PAGE_ATTRIBUTES.putAll(attributes);
        }
    }

    public static void addLanguageConfig(String componentId, int type, Map<String, Object> config, boolean override) {
        String key = componentId + ":" + type;
        if (override || !LANGUAGES.containsKey(key)) {
            LANGUAGES.put(key, config);
        }
    }

    public static Map<String, Object> getServiceProperties(String componentId) {
        return SERVICES.get(componentId);
    }

    public static AnnounceJsonBean getComponent(int type, String componentId) {
        Map<String, AnnounceJsonBean> components = COMPONENTS.get(type);
        return components == null ? null : components.get(componentId);
    }

    public static AnnounceJsonBean getAnnounced(String componentId) {
        return ANNOUNCE_DB.get(componentId);
    }

    public static Map<String, Object> getDataSource(String pluginId) {
        return DATA_SOURCES.get(pluginId);
    }

    public static Object getPageAttribute(String key) {
        return PAGE_ATTRIBUTES.get(key);
    }

    public static Map<String, Object> getLanguageConfig(String componentId, int type) {
        return LANGUAGES.get(componentId + ":" + type);
    }
}
