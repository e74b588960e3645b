package com.nd.social.auction.module.myauction.view;

import com.nd.social.auction.module.payment.entity.Result;
import com.nd.social.trade.sdk.trade.bean.DeliverInfo;
import com.nd.social.trade.sdk.trade.bean.OrderInfo;

/**
 * A row of the orders tab, as its presenter drives it.
 */
public interface IMyOrderItemView {
    void showProgress(String msg);

    void hideProgress();

    void showMsg(String msg);

    void notifyPayResult(Result<OrderInfo> result);

    void notifyReceiveResult(DeliverInfo info);
}
