package com.nd.smartcan.appfactory.script.common;

import com.nd.smartcan.frame.js.IJsModule;

/**
 * Makes any object a JS module, under the name it is registered with.
 */
public class AdapterJsModule implements IJsModule {
    private final String mName;
    private final Object mJsObject;

    public AdapterJsModule(String name, Object jsObject) {
        mName = name;
        mJsObject = jsObject;
    }

    @Override
    public String getEntryName() {
        return mName;
    }

    public Object getJsObject() {
        return mJsObject;
    }
}
