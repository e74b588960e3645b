// Stand-in for the app factory host's IEventHandler: a class that the settings name as an event's handler.
package com.nd.smartcan.appfactory.component;

import com.nd.smartcan.appfactory.appfactoryContextWrapper.SmcContext;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

public interface IEventHandler {
    MapScriptable receiveEvent(SmcContext smcContext, String methodName, MapScriptable param);
}
