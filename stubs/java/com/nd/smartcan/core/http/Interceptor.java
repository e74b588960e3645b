// Stand-in for the maker's REST stack: an application interceptor around each request.
package com.nd.smartcan.core.http;

import com.nd.android.smartcan.network.NetworkRequest;
import com.nd.smartcan.core.restful.ResourceException;

import org.apache.http.HttpResponse;

public interface Interceptor {
    HttpResponse intercept(Chain chain) throws ResourceException;

    interface Chain {
        NetworkRequest getNetworkRequest();

        HttpResponse proceed(NetworkRequest request) throws ResourceException;
    }
}
