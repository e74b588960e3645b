package com.nd.social.auction.sdk.bean.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.nd.sdp.imapp.fix.Hack;

/**
 * 拍卖出价请求2
 */
public class BidRequest2 extends BidRequest{
    @JsonProperty("auto_bidding")
    private boolean autoBidding;

    @JsonProperty("price_range")
    private String priceRange;

    public BidRequest2() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Is auto bidding boolean.
     *
     * @return the boolean
     */
    public boolean isAutoBidding() {
        return autoBidding;
    }

    /**
     * Sets auto bidding.
     *
     * @param autoBidding the auto bidding
     */
    public void setAutoBidding(boolean autoBidding) {
        this.autoBidding = autoBidding;
    }

    /**
     * Gets price range.
     *
     * @return the price range
     */
    public String getPriceRange() {
        return priceRange;
    }

    /**
     * Sets price range.
     *
     * @param priceRange the price range
     */
    public void setPriceRange(String priceRange) {
        this.priceRange = priceRange;
    }
}
