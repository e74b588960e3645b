/*
 * Error code strings under an AUCTION/ prefix, one for a failed member balance load and one for a
 * missing network connection.
 */
package com.nd.social.auction.config;

import com.nd.sdp.imapp.fix.Hack;

public class ErrorCode {

    // 会员余额加载失败
    public static final String ERROR_BALANCE_LOAD_FAIL = "AUCTION/BALANCE_LOAD_FAIL";
    // 没有网络
    public static final String ERROR_NO_NETWORK = "AUCTION/NO_NETWORK";

    public ErrorCode() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
