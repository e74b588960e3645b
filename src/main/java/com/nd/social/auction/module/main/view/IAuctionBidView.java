package com.nd.social.auction.module.main.view;

/**
 * The latest-bid header: it shows the name of the bid's user.
 */
public interface IAuctionBidView {
    void setUserName(String name);
}
