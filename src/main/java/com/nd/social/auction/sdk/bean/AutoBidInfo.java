/*
 * Holds the auto-bid state, mapped from JSON by Jackson through @JsonProperty on each field to its
 * snake_case key, such as max_price to maxPrice.
 */
package com.nd.social.auction.sdk.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * 自动出价
 *
 */
public class AutoBidInfo implements Serializable {
    /**
     * 是否已设置自动出价
     */
    @JsonProperty("auto_bidding")
    private boolean autoBidding;

    /**
     * 最大出价
     */
    @JsonProperty("max_price")
    private double maxPrice;

    /**
     * 出价区间
     */
    @JsonProperty("price_range")
    private double priceRange;

    /**
     * 是否有加价区间代出价
     */
    @JsonProperty("has_identical_price")
    private boolean hasIdenticalPrice;

    /**
     * 是否有更高的自动出价未被系统使用
     */
    @JsonProperty("has_higher_price")
    private boolean hasHigherPrice;

    /**
     * 是否有区间的出价被系统取用
     */
    @JsonProperty("has_bidding")
    private boolean hasBidding;

    /**
     * A missing boolean key reads as false, since the fields are primitives, so an absent
     * auto_bidding means not set.
     */
    public boolean isAutoBidding() {
        return autoBidding;
    }

    public void setAutoBidding(boolean autoBidding) {
        this.autoBidding = autoBidding;
    }

    /**
     * Prices are kept as plain doubles; nothing here checks that maxPrice and priceRange are
     * positive or rounds them.
     */
    public double getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public double getPriceRange() {
        return priceRange;
    }

    public void setPriceRange(double priceRange) {
        this.priceRange = priceRange;
    }

    /**
     * The three has* flags are separate booleans; the code does not tie them to autoBidding or to
     * each other.
     */
    public boolean isHasIdenticalPrice() {
        return hasIdenticalPrice;
    }

    public void setHasIdenticalPrice(boolean hasIdenticalPrice) {
        this.hasIdenticalPrice = hasIdenticalPrice;
    }

    public boolean isHasHigherPrice() {
        return hasHigherPrice;
    }

    public void setHasHigherPrice(boolean hasHigherPrice) {
        this.hasHigherPrice = hasHigherPrice;
    }

    public boolean isHasBidding() {
        return hasBidding;
    }

    public void setHasBidding(boolean hasBidding) {
        this.hasBidding = hasBidding;
    }
}
