/*
 * Polls a bid order through BidManager by the stored order ID, and counts the order as paid only
 * when the result is non-null and isPaid.
 */
package com.nd.social.auction.module.payment.pay;

import com.nd.social.auction.model.BidManager;
import com.nd.social.auction.model.IRequestCallback;
import com.nd.social.auction.sdk.bean.BidResult;

public class BidPayQuery extends BaseOrderQuery<BidResult>{


    @Override
    protected void queryOrder(IRequestCallback callback) {
        BidManager.getInstance().queryOrder(mOrderId, callback);
    }

    @Override
    protected boolean valid(BidResult data) {
        return data != null && data.isPaid();
    }
}
