/*
 * Carries a goods-end push message: the goods id, the end date and two prices kept as strings,
 * each bound to a snake_case JSON key through Jackson annotations. PushManager posts it only to
 * PushEventHandler.INSTANCE.
 */
package com.nd.social.auction.event.entity;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

public class AuctionEndEvent {
    @JsonProperty("goods_id")
    private long goodId;

    /**
     * Bound to java.util.Date, so how the incoming value is read depends on the date settings of
     * the JSON mapper in use.
     */
    @JsonProperty("end_date")
    private Date endDate;
    @JsonProperty("strike_price")
    private String strikePrice;
    @JsonProperty("max_strike_price")
    private String maxStrikePrice;

    public long getGoodId() {
        return goodId;
    }

    public void setGoodId(long goodId) {
        this.goodId = goodId;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getStrikePrice() {
        return strikePrice;
    }

    public void setStrikePrice(String strikePrice) {
        this.strikePrice = strikePrice;
    }

    public String getMaxStrikePrice() {
        return maxStrikePrice;
    }

    public void setMaxStrikePrice(String maxStrikePrice) {
        this.maxStrikePrice = maxStrikePrice;
    }
}
