/*
 * Wraps AuctionInfo entries in one items list, passed in and out without copying.
 */
package com.nd.social.auction.sdk.bean;

import java.util.List;

public class AuctionInfoList {
    private List<AuctionInfo> items;

    public List<AuctionInfo> getItems() {
        return items;
    }

    public void setItems(List<AuctionInfo> items) {
        this.items = items;
    }
}
