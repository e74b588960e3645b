/*
 * Integer codes for an auction's progress, 0 to 3. Value 3 (unsold) is also assigned locally by
 * AuctionDao and AuctionListDao when an ended auction has no deal.
 */
package com.nd.social.auction.sdk.constant;

import com.nd.sdp.imapp.fix.Hack;

/**
 * 拍卖进行状态
 * <p>0:即将开始  1:进行中   2:已结束  3:流拍</p>
 */
public class AuctionState {
    /**拍卖还未开始**/
    public static final int AUCTION_STATE_WILL_START = 0;
    /**拍卖正在进行**/
    public static final int AUCTION_STATE_AUCTIONING = 1;
    /**拍卖结束**/
    public static final int AUCTION_STATE_END = 2;
    /**拍卖流拍**/
    public static final int AUCTION_STATE_LIU_PAI = 3;//流拍

    public AuctionState() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
