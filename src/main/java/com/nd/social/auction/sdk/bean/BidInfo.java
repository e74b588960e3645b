/*
 * Jackson binds a bid record from the server's JSON into these fields. Snake_case keys are mapped
 * to the field names, so goods_id becomes auctionId, and unknown keys are skipped. Prices stay as
 * text, so no rounding happens here. The two derived checks, isGuard and isHold, read only status
 * and are marked to be left out of JSON.
 */
package com.nd.social.auction.sdk.bean;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;
import java.util.Date;

/**
 * One bid: status 1 leading, 2 outbid, 3 won (held).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BidInfo implements Serializable {
    @JsonProperty("id")
    private long id;
    /**
     * Filled from the JSON key goods_id, the same key that BidRequest and SignUpRequest send.
     */
    @JsonProperty("goods_id")
    private long auctionId;
    @JsonProperty("uid")
    private long uid;
    /**
     * Kept as the text received, so a value such as "100.00" is not normalised here.
     */
    @JsonProperty("bidding_price")
    private String price;
    @JsonProperty("cur_price")
    private String curPrice;
    @JsonProperty("price_unit")
    private String priceUnit;
    @JsonProperty("time")
    private Date time;
    @JsonProperty("bidding_seq")
    private int biddingSeq;
    @JsonProperty("guard_count")
    private long guardCount;
    /**
     * Drives isGuard and isHold; a status other than 1 or 3, such as 2, makes both return false.
     */
    @JsonProperty("status")
    private int status;
    @JsonProperty("type")
    private int type;
    @JsonProperty("name")
    private String name;
    /**
     * Reads the JSON boolean auto_bidding; a missing key leaves it false.
     */
    @JsonProperty("auto_bidding")
    private boolean autoBidding;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getAuctionId() {
        return auctionId;
    }

    public void setAuctionId(long auctionId) {
        this.auctionId = auctionId;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCurPrice() {
        return curPrice;
    }

    public void setCurPrice(String curPrice) {
        this.curPrice = curPrice;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public int getBiddingSeq() {
        return biddingSeq;
    }

    public void setBiddingSeq(int biddingSeq) {
        this.biddingSeq = biddingSeq;
    }

    public long getGuardCount() {
        return guardCount;
    }

    public void setGuardCount(long guardCount) {
        this.guardCount = guardCount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isAutoBidding() {
        return autoBidding;
    }

    public void setAutoBidding(boolean autoBidding) {
        this.autoBidding = autoBidding;
    }

    @JsonIgnore
    public boolean isGuard() {
        return status == 1;
    }

    /**
     * True only for status 3; with status 2, both this and isGuard are false.
     */
    @JsonIgnore
    public boolean isHold() {
        return status == 3;
    }
}
