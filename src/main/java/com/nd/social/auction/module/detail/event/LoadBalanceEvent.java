/*
 * Carries no data; posting it asks subscribers such as AuctionPresenter to reload the user's
 * auction balance.
 */
package com.nd.social.auction.module.detail.event;

import com.nd.sdp.imapp.fix.Hack;

/**
 * 拍卖余额刷新
 */
public class LoadBalanceEvent {
    public LoadBalanceEvent() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
