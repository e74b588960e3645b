/*
 * Polls a trade order through TradeManager by the stored order ID, and treats a non-null result
 * with a status other than 0 as paid.
 */
package com.nd.social.auction.module.payment.pay;

import com.nd.social.auction.model.IRequestCallback;
import com.nd.social.auction.model.TradeManager;
import com.nd.social.trade.sdk.trade.bean.OrderInfo;

public class OrderPayQuery extends BaseOrderQuery<OrderInfo>{


    @Override
    protected void queryOrder(IRequestCallback<OrderInfo> callback) {
        TradeManager.getInstance().getOrderInfo(mOrderId, callback);
    }

    @Override
    protected boolean valid(OrderInfo data) {
        return data != null && data.getStatus() != 0;
    }
}
