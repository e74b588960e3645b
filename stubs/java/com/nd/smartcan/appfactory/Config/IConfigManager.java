// Stand-in for the app factory host's IConfigManager: component properties, service beans, environment.
package com.nd.smartcan.appfactory.Config;

import com.nd.smartcan.appfactory.Config.Bean.IConfigBean;

public interface IConfigManager {
    IConfigBean getComponentConfigBean(String componentId);

    IConfigBean getServiceBean(String componentId);

    String getEnvironment(String key);

    String getEnvironment(String key, String defaultValue);
}
