package com.nd.social.auction.module.myauction.view;

import com.nd.smartcan.accountclient.core.User;

/**
 * A row of the ended tab: it shows the winner once the user is known.
 */
public interface IAuctionEndItemView {
    void setUser(User user);
}
