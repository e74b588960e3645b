package com.nd.social.auction.sdk.bean.request;

import com.nd.sdp.imapp.fix.Hack;

/**
 * The type Auction rule request.
 */
public class AuctionRuleRequest {
    private int auctionType;

    public AuctionRuleRequest() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Gets auction type.
     *
     * @return the auction type
     */
    public int getAuctionType() {
        return auctionType;
    }

    /**
     * Sets auction type.
     *
     * @param auctionType the auction type
     */
    public void setAuctionType(int auctionType) {
        this.auctionType = auctionType;
    }
}
