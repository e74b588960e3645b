/*
 * Event object that carries the id of an auction item taken off the shelf. The id starts at zero
 * and can be changed through its setter after the event is built.
 */
package com.nd.social.auction.module.detail.event;

import com.nd.sdp.imapp.fix.Hack;

/**
 * 收到拍卖宝贝下架事件
 */
public class OffShelfEvent {
    private long auctionId = 0;

    public OffShelfEvent(long auctionId) {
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
