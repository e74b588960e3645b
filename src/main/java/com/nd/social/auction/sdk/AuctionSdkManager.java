/*
 * Holds one lazily created instance, through the holder class, that sets the shared
 * AuctionConfig.BASE_URL and hands out the auction service. Either init overload can be called;
 * the one called last sets the base URL.
 */
package com.nd.social.auction.sdk;

import android.text.TextUtils;

import com.nd.social.auction.sdk.config.AuctionConfig;
import com.nd.social.auction.sdk.service.IAuctionService;
import com.nd.social.auction.sdk.service.impl.AuctionService;

/**
 * 接口管理类：提供外部与拍卖SDK交互的接口。
 *
 */
public class AuctionSdkManager {
    private static class SingletonHolder {
        public static final AuctionSdkManager INSTANCE = new AuctionSdkManager();
    }

    public static AuctionSdkManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private AuctionSdkManager() {
    }

    public AuctionSdkManager init(IAuctionSdkConfig config) {
        if (config != null) {
            String host = config.getCrushApiHost();
            if (TextUtils.isEmpty(host)) {
                // An empty host leaves BASE_URL as it was and returns null instead of this; a null
                // config returns this unchanged.
                return null;
            }

            StringBuilder url = new StringBuilder();
            int length = host.length();
            int endslashposition = host.lastIndexOf("/");
            String hosttemp;
            // A single trailing slash is dropped before the version path is added, so both "h/"
            // and "h" become "h/v0.2".
            if (endslashposition == length - 1) {
                hosttemp = host.substring(0, host.length() - 1);
            }
            else {
                hosttemp = host;
            }
            url.append(hosttemp).append("/").append("v0.2");
            AuctionConfig.BASE_URL = url.toString();
        }
        return this;
    }

    public AuctionSdkManager init(IAuctionSdkConfig2 config) {
        if (config != null) {
            String host = config.getApiHostWithVersion();
            if (TextUtils.isEmpty(host)) {
                return null;
            }
            // The host is stored exactly as given, so it must already include the version path.
            AuctionConfig.BASE_URL = host;
        }
        return this;
    }

    /**
     * 获取拍卖服务接口
     */
    public IAuctionService getAuctionService() {
        return AuctionService.getInstance();
    }
}
