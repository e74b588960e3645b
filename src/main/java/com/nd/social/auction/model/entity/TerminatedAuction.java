/*
 * Pairs one AuctionInfo with a User. Java serialization of it succeeds only when both objects it
 * holds are serializable as well.
 */
package com.nd.social.auction.model.entity;

import com.nd.smartcan.accountclient.core.User;
import com.nd.social.auction.sdk.bean.AuctionInfo;
import java.io.Serializable;

public class TerminatedAuction implements Serializable {
    private AuctionInfo info;
    private User user;

    public AuctionInfo getInfo() {
        return info;
    }

    public void setInfo(AuctionInfo info) {
        this.info = info;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
