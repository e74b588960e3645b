package com.nd.social.auction.sdk;

/**
 * 基础平台方式API获取
 *
 */
public interface IAuctionSdkConfig2 {
    /**
     * 获取竞拍服务HOST
     * 注：由应用提供给SDK
     *
     * @return  格式：http://主机:端口/v0.2
     */
    String getApiHostWithVersion();
}
