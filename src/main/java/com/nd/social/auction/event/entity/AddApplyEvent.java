/*
 * Carries the goods id from a register push message, read from the JSON key goods_id.
 */
package com.nd.social.auction.event.entity;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AddApplyEvent {
    @JsonProperty("goods_id")
    private long goodId;

    public long getGoodId() {
        return goodId;
    }

    public void setGoodId(long goodId) {
        this.goodId = goodId;
    }
}
