// Stand-in for the app factory host's plug-in registry: it keeps the page controllers it is given.
package com.nd.smartcan.appfactory.virtual;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PlugInUtils {
    private static final Map<String, Object> CONTROLLERS = new ConcurrentHashMap<>();

    public static void addPluginConfig(Class<?> caller, Map<String, Object> controllers) {
        if (controllers != null) {
            CONTROLLERS.putAll(controllers);
        }
    }

    public static Object getPluginConfig(String key) {
        return CONTROLLERS.get(key);
    }
}
