/*
 * Callbacks through which the auction state machine reports ticks and status changes.
 */
package com.nd.social.auction.module.status;

/**
 * 拍卖状态监听器
 */
public interface IStatusListener {

    void onStatusCountdown();

    void onStatusWillStart();

    void onStatusAuctionIng();

    void onStatusEnd();

    void onStatusLiuPai();
}
