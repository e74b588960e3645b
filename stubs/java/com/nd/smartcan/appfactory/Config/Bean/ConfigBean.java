// Stand-in for the app factory host's config bean: one component's properties, from the settings.
package com.nd.smartcan.appfactory.Config.Bean;

import java.util.Map;

public class ConfigBean implements IConfigBean {
    private final Map<String, String> mProperties;

    public ConfigBean(Map<String, String> properties) {
        mProperties = properties;
    }

    @Override
    public String getProperty(String key, String defaultValue) {
        String value = mProperties.get(key);
        return value == null ? defaultValue : value;
    }

    @Override
    public boolean getPropertyBool(String key, boolean defaultValue) {
        String value = mProperties.get(key);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    @Override
    public int getPropertyInt(String key, int defaultValue) {
        try {
            return Integer.parseInt(mProperties.get(key));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
