/*
 * Reports a location request's result: a LocationInfo on success, or a bare failure.
 */
package com.nd.sdp.android.social3.geolocationcollect.location;

/**
 * 地理位置回调.
 */

public interface LocationCallback {
    void onSuccess(LocationInfo info);

    void onFail();
}
