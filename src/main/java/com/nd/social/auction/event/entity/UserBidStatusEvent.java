/*
 * Jackson-bound notice of a user's state in one auction. goods_id and user_auction_state fill the
 * fields, extra keys are ignored, and an absent key leaves 0 in that primitive field.
 */
package com.nd.social.auction.event.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserBidStatusEvent {
    @JsonProperty("goods_id")
    private long goodId;
    @JsonProperty("user_auction_state")
    private int userAuctionState;

    public long getGoodId() {
        return goodId;
    }

    public void setGoodId(long goodId) {
        this.goodId = goodId;
    }

    public int getUserAuctionState() {
        return userAuctionState;
    }

    public void setUserAuctionState(int userAuctionState) {
        this.userAuctionState = userAuctionState;
    }
}
