/*
 * Integer codes, 0 to 2, for how an item is shipped: no delivery, free delivery, or delivery paid
 * by the bidder.
 */
package com.nd.social.auction.sdk.constant;

import com.nd.sdp.imapp.fix.Hack;

/**
 * 商品快递方式
 */
public class ExpressType {
    /**不需要物流**/
    public static final int EXPRESS_TYPE_NOT_MAIL = 0;
    /**免费物流**/
    public static final int EXPRESS_TYPE_MAIL_FREE = 1;
    /**拍家支付物流**/
    public static final int EXPRESS_TYPE_MAIL_PAY = 2;

    public ExpressType() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
