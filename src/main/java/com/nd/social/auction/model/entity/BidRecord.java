/*
 * Pairs one BidInfo with a User. Java serialization of a record succeeds only when both objects it
 * holds are serializable too.
 */
package com.nd.social.auction.model.entity;

import com.nd.smartcan.accountclient.core.User;
import com.nd.social.auction.sdk.bean.BidInfo;
import java.io.Serializable;

public class BidRecord implements Serializable {
    private BidInfo info;
    private User user;

    public BidInfo getInfo() {
        return info;
    }

    public void setInfo(BidInfo info) {
        this.info = info;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
