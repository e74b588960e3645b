/*
 * Event object that carries the id of an auction item whose current bid price was lowered. The id
 * starts at zero and stays mutable through its setter.
 */
package com.nd.social.auction.module.detail.event;

import com.nd.sdp.imapp.fix.Hack;

/**
 * 收到拍卖宝贝降价事件
 */
public class ReduceBidCurPriceEvent {
    private long auctionId = 0;

    public ReduceBidCurPriceEvent(long auctionId) {
        this.auctionId = auctionId;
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
}
