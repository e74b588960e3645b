package com.nd.sdp.android.social3.geolocationcollect.location;

import android.content.Context;

/**
 * The lookup is asynchronous, and the result arrives only through the callback.
 */
public interface LocationManager {
    /**
     * 获取地址
     * @param pContext 上下文
     * @param pCallback 回调
     */
    void getLocation(Context pContext, LocationCallback pCallback);
}
