package com.nd.sdp.android.social3;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The AMap client without AMap's servers and a device: each client keeps its own listeners and
 * state, and the started ones wait for a test to hand them a fix the way the SDK would. A stopped
 * or destroyed client gets none.
 */
@Implements(AMapLocationClient.class)
public class ShadowAMapLocationClient {
    public static final List<ShadowAMapLocationClient> STARTED = new CopyOnWriteArrayList<>();
    public static String apiKey;
    private final List<AMapLocationListener> mListeners = new CopyOnWriteArrayList<>();
    private boolean mDestroyed;

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected static void setApiKey(String key) {
        apiKey = key;
    }

    @Implementation
    protected void setLocationListener(AMapLocationListener listener) {
        mListeners.add(listener);
    }

    @Implementation
    protected void setLocationOption(AMapLocationClientOption option) {
    }

    @Implementation
    protected void startLocation() {
        if (!mDestroyed) {
            STARTED.add(this);
        }
    }

    @Implementation
    protected void unRegisterLocationListener(AMapLocationListener listener) {
        mListeners.remove(listener);
    }

    @Implementation
    protected void stopLocation() {
        STARTED.remove(this);
    }

    @Implementation
    protected void onDestroy() {
        mDestroyed = true;
        stopLocation();
    }

    /** Hands this client's listeners a fix, if it is still started. */
    public void locate(AMapLocation location) {
        if (STARTED.contains(this)) {
            for (AMapLocationListener listener : mListeners) {
                listener.onLocationChanged(location);
            }
        }
    }
}
