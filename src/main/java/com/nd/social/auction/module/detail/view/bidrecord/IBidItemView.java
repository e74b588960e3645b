/*
 * Callback through which a loaded user reaches a bid row.
 */
package com.nd.social.auction.module.detail.view.bidrecord;

import com.nd.smartcan.accountclient.core.User;

public interface IBidItemView {
    void setUser(User user);
}
