/*
 * Jackson-bound notice that an auction's goods changed state. goods_id and new_status fill the
 * fields, other keys are ignored, and a missing key leaves the primitive at 0.
 */
package com.nd.social.auction.event.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AuctionStatusEvent {
    @JsonProperty("goods_id")
    private long goodId;
    @JsonProperty("new_status")
    private int newStatus;

    public long getGoodId() {
        return goodId;
    }

    public void setGoodId(long goodId) {
        this.goodId = goodId;
    }

    public int getNewStatus() {
        return newStatus;
    }

    public void setNewStatus(int newStatus) {
        this.newStatus = newStatus;
    }
}
