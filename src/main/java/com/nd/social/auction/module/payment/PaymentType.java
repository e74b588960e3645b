/*
 * Holds the same eight channel strings as CurrencyType, value for value. Here they are non-final
 * static fields, so any code can reassign them at runtime.
 */
package com.nd.social.auction.module.payment;

/**
 * 支付类型。
 */

public class PaymentType {
    public static String PAY_CHANNEL_CASH = "CHANNEL_CASH"; // 现金
    public static String PAY_CHANNEL_WECHAT = "CHANNEL_WECHAT"; // 微信
    public static String PAY_CHANNEL_ALIPAY = "CHANNEL_ALIPAY"; // 阿里支付
    public static String PAY_CHANNEL_FZF = "CHANNEL_FZF";
    public static String PAY_CHANNEL_EMONEY = "CHANNEL_EMONEY"; // 商城e币
    public static String PAY_CHANNEL_POINT = "CHANNEL_POINT"; // 积分
    public static String PAY_CHANNEL_GOLD = "CHANNEL_GOLD";
    public static String PAY_CHANNEL_GUARD_COIN = "CHANNEL_GUARDCOIN"; // 守护币
}
