/*
 * Callbacks the bid-setting view exposes to its presenter: progress and messages, the limit-price
 * dialog, errors, and results of fetching, setting or cancelling auto-bid.
 */
package com.nd.social.auction.module.detail.view.bidsetting;

import com.nd.social.auction.sdk.bean.AutoBidInfo;

/**
 * 出价view
 */
public interface IBidSettingView {

    void showProgress(String msg);

    void hideProgress();

    void showSetPriceDialog();

    void hideSetPriceDialog();

    void showMsg(String msg);

    void setError(Throwable throwable);

    void onGetAutoBidInfo(AutoBidInfo bidInfo);

    void onSetAutoBidInfo(AutoBidInfo bidInfo);

    void onCancelAutoBidInfo(AutoBidInfo bidInfo);
}
