package com.nd.sdp.android.social3;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The AMap client without AMap's servers and a device: it keeps the listeners of the started
 * requests, so that a test hands them a fix the way the SDK would.
 */
@Implements(AMapLocationClient.class)
public class ShadowAMapLocationClient {
    public static final List<AMapLocationListener> STARTED = new CopyOnWriteArrayList<>();
    public static String apiKey;
    private AMapLocationListener mListener;

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected static void setApiKey(String key) {
        apiKey = key;
    }

    @Implementation
    protected void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    @Implementation
    protected void setLocationOption(AMapLocationClientOption option) {
    }

    @Implementation
    protected void startLocation() {
        STARTED.add(mListener);
    }

    @Implementation
    protected void unRegisterLocationListener(AMapLocationListener listener) {
        STARTED.remove(listener);
    }

    @Implementation
    protected void stopLocation() {
    }

    @Implementation
    protected void onDestroy() {
    }
}
