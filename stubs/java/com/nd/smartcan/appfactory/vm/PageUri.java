// Stand-in for the app factory host's PageUri: cmp://<component id>/<page>?k=v parsed.
package com.nd.smartcan.appfactory.vm;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public class PageUri {
    private final String mPageUrl;
    private String mProtocol;
    private String mPlugin;
    private String mPageName;
    private final Map<String, String> mParam = new LinkedHashMap<>();

    public PageUri(String pageUrl) {
        mPageUrl = pageUrl;
        if (pageUrl == null) {
            return;
        }
        Uri uri = Uri.parse(pageUrl);
        mProtocol = uri.getScheme();
        mPlugin = uri.getAuthority();
        String path = uri.getPath();
        mPageName = path == null ? null : path.replaceFirst("^/", "");
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                mParam.put(name, uri.getQueryParameter(name));
            }
        }
    }

    public String getPageUrl() {
        return mPageUrl;
    }

    public String getProtocol() {
        return mProtocol;
    }

    /** The component id, the URI's host. */
    public String getPlugin() {
        return mPlugin;
    }

    public String getPageName() {
        return mPageName;
    }

    public Map<String, String> getParam() {
        return mParam;
    }
}
