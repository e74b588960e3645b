// Stand-in for the app factory host's PageWrapper: the page that a component answers for a PageUri.
package com.nd.smartcan.appfactory.vm;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class PageWrapper {
    private final String mClassName;
    private final PageUri mPageUri;
    private Intent mIntent;
    private final Map<String, String> mParam = new HashMap<>();

    public PageWrapper(String className, PageUri pageUri) {
        mClassName = className;
        mPageUri = pageUri;
    }

    public String getClassName() {
        return mClassName;
    }

    public PageUri getPageUri() {
        return mPageUri;
    }

    public Intent getIntent() {
        return mIntent;
    }

    public void setIntent(Intent intent) {
        mIntent = intent;
    }

    public void setParam(String key, String value) {
        mParam.put(key, value);
    }

    public Map<String, String> getParam() {
        return mParam;
    }
}
