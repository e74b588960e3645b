// Stand-in for the maker's image loader Monet: one load of a URL.
package com.zen.android.monet.core;

public class LoadRequest {
    private final String mUrl;

    public LoadRequest(String url) {
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }
}
