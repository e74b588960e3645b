package com.nd.social.auction.sdk;

/**
 * SDK 接口
 */
public interface IAuctionSdkConfig {
    /**
     * 获取竞拍服务HOST
     * 注：由应用提供给SDK
     *
     * @return  格式：http://主机:端口
     */
    String getCrushApiHost();
}
