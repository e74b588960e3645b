/*
 * Callback through which BidRecordItemPresenter hands a loaded User back to its row view.
 */
package com.nd.social.auction.module.bidrecord;

import com.nd.smartcan.accountclient.core.User;

public interface IBidRecordItemView {

    void setUser(User user);

}
