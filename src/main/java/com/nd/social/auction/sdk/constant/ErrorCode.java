/*
 * Error code strings for the auction service, each prefixed with AUCTION/ and held as String
 * constants. Two not-found codes exist with different text, AUCTION_NOT_FOUND and
 * AUCTION_GOOD_NOT_FOUND, so a comparison must name the exact one. Three codes cover rejected bid
 * prices: below the current highest, below the start price, and not above highest plus minimum
 * increment. For example, with a highest bid of 100 and an increment of 10, a bid of 110 still
 * falls under the last of these.
 */
package com.nd.social.auction.sdk.constant;

import com.nd.sdp.imapp.fix.Hack;

/**
 * 错误码
 */
public class ErrorCode {
    /**无效的参数**/
    public static final String ERROR_INVALID_ARGUMENT = "AUCTION/INVALID_ARGUMENT";

    /** 这件拍卖品未初始化**/
    public static final String ERROR_AUCTION_GOOD_NOT_UPDATE = "AUCTION/AUCTION_GOOD_NOT_UPDATE";

    /**
     * 拍卖品已下架
     */
    public static final String ERROR_AUCTION_GOOD_OFF_SHELVES = "AUCTION/AUCTION_GOOD_OFF_SHELVES";

    /**
     * 找不到该拍卖品
     */
    public static final String ERROR_AUCTION_NOT_FOUND = "AUCTION/AUCTION_NOT_FOUND";

    /**
     * 找不到拍卖品
     */
    public static final String ERROR_AUCTION_GOOD_NOT_FOUND = "AUCTION/AUCTION_GOOD_NOT_FOUND";
    /**
     * 签名校验错误
     */
    public static final String ERROR_SIGN_ERROR = "AUCTION/SIGN_ERROR";
    /**
     * 出价金额低于当前最高出价
     */
    public static final String ERROR_BIDDING_PRICE_LESS_THEN_HIGHEST = "AUCTION/BIDDING_PRICE_LESS_THEN_HIGHEST";
    /**
     * 出价金额低于起拍价
     */
    public static final String ERROR_BIDDING_PRICE_LESS_THEN_START_PRICE = "AUCTION/BIDDING_PRICE_LESS_THEN_START_PRICE";
    /**
     * 出价金额必须大于最高出价+最小加价幅度
     */
    public static final String ERROR_BIDDING_PRICE_RANGE_TOO_LESS = "AUCTION/BIDDING_PRICE_RANGE_TOO_LESS";
    /**
     * 用户已经报名
     */
    public static final String ERROR_ALREADY_REGISTERED =  "AUCTION/ALREADY_REGISTERED";
    /**
     * 拍卖商品尚未开拍
     */
    public static final String ERROR_BIDDING_GOODS_NOT_AUCTIONING_STATE = "AUCTION/BIDDING_GOODS_NOT_AUCTIONING_STATE";

    public ErrorCode() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
