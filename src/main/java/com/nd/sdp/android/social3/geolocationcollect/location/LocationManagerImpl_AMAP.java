/*
 * Fetches a single location fix with an address through the AMap SDK and hands it to a
 * LocationCallback. getLocation reads the API key from GeoLocationCollect and builds a fresh
 * client for each request. The listener tears that client down on its first result, then turns the
 * result into a LocationInfo or reports failure. The enum's one constant serves as the shared
 * instance.
 */
package com.nd.sdp.android.social3.geolocationcollect.location;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.nd.sdp.android.social3.geolocationcollect.GeoLocationCollect;
import com.nd.sdp.imapp.fix.Hack;

/**
 * 高德获取定位操作类.
 */

public enum LocationManagerImpl_AMAP implements LocationManager {
    /**
     * Enum singleton; each request keeps and tears down its own client.
     */
    instance;
    private static final String TAG = "LocationImpl_AMAP";

    LocationManagerImpl_AMAP() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public synchronized void getLocation(Context pContext, final LocationCallback pCallback) {
        // A null context, callback or key returns at once without starting a request, so neither
        // callback method runs.
        String amapKey = GeoLocationCollect.instance.getAmapApiKey();

        if (pContext == null || pCallback == null || amapKey == null) {
            return;
        }

        // The key is set globally on the client class before each client is built; synchronized
        // stops two callers from interleaving this setup, but the lock covers only the setup, not
        // the wait for the listener.
        AMapLocationClient.setApiKey(amapKey);

        final AMapLocationClient locationClient = new AMapLocationClient(pContext);
        //设置定位回调监听
        locationClient.setLocationListener(new AMapLocationListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // The client is released on the first result, success or error, so each request
                // gives at most one callback and no client outlives it.
                locationClient.unRegisterLocationListener(this);
                locationClient.stopLocation();
                locationClient.onDestroy();
                if (amapLocation != null) {
                    // Error code 0 is success; any other code is logged with its info and reported
                    // through onFail.
                    if (amapLocation.getErrorCode() == 0) {
                        //定位成功回调信息，设置相关消息
                        Log.i(TAG, "onLocationChanged: amapLocation = [" + amapLocation + "]");
                        LocationInfo info = new LocationInfo();
                        info.setCountry(amapLocation.getCountry());
                        info.setProvince(amapLocation.getProvince());
                        // Province and city are joined by an underscore, e.g. province P and city
                        // C give P_C.
                        info.setCity(amapLocation.getProvince() + "_" + amapLocation.getCity());
                        info.setDistrict(amapLocation.getDistrict());
                        pCallback.onSuccess(info);
                    } else {
                        //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                        Log.e("AmapError", "location Error, ErrCode:"
                                + amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());
                        pCallback.onFail();
                    }
                }
            }
        });
        //设置定位参数
        locationClient.setLocationOption(getAMapLocationClientOption());
        // 启动定位
        locationClient.startLocation();
    }

    private AMapLocationClientOption getAMapLocationClientOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        // Low-power mode with address lookup and a single fix, active Wi-Fi scanning, mock
        // locations refused, and a 2000 ms interval.
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);//设置定位模式为低功耗模式
        option.setNeedAddress(true);
        option.setOnceLocation(true);
        option.setWifiActiveScan(true);
        option.setMockEnable(false);
        option.setInterval(2000);
        return option;
    }
}
