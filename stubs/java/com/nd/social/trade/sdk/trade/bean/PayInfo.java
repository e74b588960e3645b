package com.nd.social.trade.sdk.trade.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

// Replacement for the trade SDK: what an order costs, in which currency, as the trade server answers it.
@JsonIgnoreProperties(ignoreUnknown = true)
public class PayInfo implements Serializable {
    @JsonProperty("goods_amount")
    private long goodsAmount;
    @JsonProperty("pay_type")
    private String payType;

    public long getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(long goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
