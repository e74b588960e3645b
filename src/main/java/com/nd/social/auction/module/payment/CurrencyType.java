/*
 * Names the payment channel strings that identify a currency. The guard-coin constant's value is
 * CHANNEL_GUARDCOIN, without the underscore that its name has.
 */
package com.nd.social.auction.module.payment;

/**
 * 货币通道类型。
 */

public class CurrencyType {
    public static final String CURRENCY_CHANNEL_CASH = "CHANNEL_CASH"; // 现金
    public static final String CURRENCY_CHANNEL_WECHAT = "CHANNEL_WECHAT"; // 微信
    public static final String CURRENCY_CHANNEL_ALIPAY = "CHANNEL_ALIPAY"; // 阿里支付
    public static final String CURRENCY_CHANNEL_FZF = "CHANNEL_FZF";
    public static final String CURRENCY_CHANNEL_EMONEY = "CHANNEL_EMONEY"; // 商城e币
    public static final String CURRENCY_CHANNEL_POINT = "CHANNEL_POINT"; // 积分
    public static final String CURRENCY_CHANNEL_GOLD = "CHANNEL_GOLD";
    public static final String CURRENCY_CHANNEL_GUARD_COIN = "CHANNEL_GUARDCOIN"; // 守护币

}
