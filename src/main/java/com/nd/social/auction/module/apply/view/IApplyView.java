/*
 * Callbacks ApplyPresenter uses to drive the sign-up page: progress, messages, address, auction
 * rule and sign-up outcome.
 */
package com.nd.social.auction.module.apply.view;

import com.nd.social.auction.model.entity.AddressInfo;
import com.nd.social.auction.sdk.bean.AuctionRule;

/**
 * 报名页面
 *
 */
public interface IApplyView<T> {
    void showProgress(String msg);

    void hideProgress();

    void showMsg(String msg);

    void setAddress(AddressInfo info);

    void setRule(AuctionRule rule);

    void notifyApplyResult(boolean isSuccess);
}
