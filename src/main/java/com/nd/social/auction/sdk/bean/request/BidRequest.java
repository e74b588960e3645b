/*
 * The body of a bid: the auction id goes out under the JSON key goods_id, the same key BidInfo
 * reads, and the price is sent as text. An unset id stays 0 and an unset price stays null.
 */
package com.nd.social.auction.sdk.bean.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.nd.sdp.imapp.fix.Hack;

public class BidRequest {
    @JsonProperty("goods_id")
    private long auctionId;
    @JsonProperty("price")
    private String price;

    public BidRequest() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public long getAuctionId() {
        return auctionId;
    }

    public void setAuctionId(long auctionId) {
        this.auctionId = auctionId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
