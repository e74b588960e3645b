/*
 * Integer codes, 0 to 3, for one user's standing in one auction: not registered, registered
 * without a bid, holding the highest bid, or outbid.
 */
package com.nd.social.auction.sdk.constant;

import com.nd.sdp.imapp.fix.Hack;

/**
 * 用户在某一场拍卖会中的状态
 * <p>注册 未抢  领先  出局</p>
 */
public class UserAuctionState {
    /**
     * 未注册
     */
    public static final int STATE_NOT_REGISTER = 0;
    /**
     * 注册未出价
     */
    public static final int STATE_NOT_BID = 1;
    /**
     * 为最高价
     */
    public static final int STATE_HIGHEST_BID = 2;
    /**
     * 出局
     */
    public static final int STATE_OUT_BID = 3;

    public UserAuctionState() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
