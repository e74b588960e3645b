// Replacement for the trade SDK: the business whose orders are asked for.
package com.nd.social.trade.sdk.trade.bean;

public class TradeConfigParam {
    private final String mBizType;

    public TradeConfigParam(String bizType) {
        mBizType = bizType;
    }

    public String getBizType() {
        return mBizType;
    }
}
