/*
 * Callbacks a bid screen implements: showing bid info and money, a progress indicator and
 * messages, and the outcome of cancelling an automatic bid.
 */
package com.nd.social.auction.module.detail.view.auction;

import com.nd.social.auction.module.payment.entity.CurrencyMoney;
import com.nd.social.auction.sdk.bean.BidInfo;

public interface IAuctionView {
    void setBidInfo(BidInfo info);

    void setMoney(CurrencyMoney money);

    void showProgress(String msg);

    void hideProgress();

    void showMsg(String msg);

    void onCancelAutoBidSuccess();

    void onCancelAutoBidFail(Throwable ex);
}
