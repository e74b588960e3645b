// Stand-in for the maker's REST stack: keeps the application interceptors that ClientResource runs.
package com.nd.smartcan.core.security;

import com.nd.smartcan.core.http.Interceptor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SecurityDelegate {
    private static final SecurityDelegate INSTANCE = new SecurityDelegate();
    private final List<Interceptor> mInterceptors = new CopyOnWriteArrayList<>();

    public static SecurityDelegate getInstance() {
        return INSTANCE;
    }

    public void registerApplicationInterceptor(Interceptor interceptor) {
        if (!mInterceptors.contains(interceptor)) {
            mInterceptors.add(interceptor);
        }
    }

    public List<Interceptor> getApplicationInterceptors() {
        return mInterceptors;
    }
}
