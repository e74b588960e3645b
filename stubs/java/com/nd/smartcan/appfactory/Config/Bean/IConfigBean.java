// Stand-in for the app factory host's IConfigBean: the properties of one component.
package com.nd.smartcan.appfactory.Config.Bean;

public interface IConfigBean {
    String getProperty(String key, String defaultValue);

    boolean getPropertyBool(String key, boolean defaultValue);

    int getPropertyInt(String key, int defaultValue);
}
