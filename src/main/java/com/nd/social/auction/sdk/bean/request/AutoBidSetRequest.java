/*
 * Holds the two values sent when setting up automatic bidding, mapped to the JSON keys max_price
 * and price_range. Both are kept as text, and either one left unset stays null.
 */
package com.nd.social.auction.sdk.bean.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.nd.sdp.imapp.fix.Hack;

public class AutoBidSetRequest {
    @JsonProperty("max_price")
    private String maxPrice;
    @JsonProperty("price_range")
    private String priceRange;

    public AutoBidSetRequest() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getPriceRange() {
        return priceRange;
    }

    public void setPriceRange(String priceRange) {
        this.priceRange = priceRange;
    }
}
