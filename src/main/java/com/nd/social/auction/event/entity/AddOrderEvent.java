/*
 * Jackson-bound payload naming an order and the goods it belongs to. order_id and goods_id fill
 * the fields, and any other JSON keys are skipped because of ignoreUnknown.
 */
package com.nd.social.auction.event.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AddOrderEvent {
    @JsonProperty("order_id")
    private String orderId;
    @JsonProperty("goods_id")
    private long goodId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public long getGoodId() {
        return goodId;
    }

    public void setGoodId(long goodId) {
        this.goodId = goodId;
    }
}
