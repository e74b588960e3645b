/*
 * Integer codes, 0 to 2, for the three auction kinds the SDK distinguishes: TYPE_BID,
 * TYPE_BLACK_BOX and TYPE_PRICE_REDUCE.
 */
package com.nd.social.auction.sdk.constant;

import com.nd.sdp.imapp.fix.Hack;

/**
 * 拍卖类型常量
 */
public class AuctionType {
    /**出价拍**/
    public static final int TYPE_BID = 0;
    /**黑箱拍**/
    public static final int TYPE_BLACK_BOX = 1;
    /**变价拍**/
    public static final int TYPE_PRICE_REDUCE = 2;

    public AuctionType() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
