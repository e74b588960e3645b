// Stand-in for the maker's REST stack: one request as the interceptors see it.
package com.nd.android.smartcan.network;

import org.apache.http.Header;

import java.util.List;

public class NetworkRequest {
    public static final int GET = 0;
    public static final int POST = 1;
    public static final int PUT = 2;
    public static final int DELETE = 3;

    private final int mMethod;
    private final String mUrl;
    private final String mOutput;
    private final List<Header> mHeaders;

    public NetworkRequest(int method, String url, String output, List<Header> headers) {
        mMethod = method;
        mUrl = url;
        mOutput = output;
        mHeaders = headers;
    }

    public int getMethod() {
        return mMethod;
    }

    public String getUrl() {
        return mUrl;
    }

    /** The request body, or null. */
    public String getOutput() {
        return mOutput;
    }

    public List<Header> getHeaders() {
        return mHeaders;
    }
}
