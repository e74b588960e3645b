/*
 * Pairs the paid flag with the bid details returned for a bid, both mapped from JSON keys by
 * Jackson.
 */
package com.nd.social.auction.sdk.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * 出价结果
 *
 */
public class BidResult implements Serializable {
    /**
     * 是否已支付
     */
    @JsonProperty("paid")
    private boolean paid;

    /**
     * 出价信息
     */
    @JsonProperty("bid_info")
    private BidInfo bidInfo;

    public boolean isPaid() {
        return paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    /**
     * Null when bid_info is absent from the JSON, since the field is an object.
     */
    public BidInfo getBidInfo() {
        return bidInfo;
    }

    public void setBidInfo(BidInfo bidInfo) {
        this.bidInfo = bidInfo;
    }
}
