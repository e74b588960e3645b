// Stand-in for the app factory host's IJsonMapCreator: generated classes that build a configuration map.
package com.nd.smartcan.appfactory.businessInterface;

import java.util.Map;

public interface IJsonMapCreator {
    Map<String, Object> createMap();
}
