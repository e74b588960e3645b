/*
 * Runs a bid payment through BidPayManager and an order payment through OrderPayManager, as the
 * app does, and reads each outcome as a Result. setPaid on the test server decides whether the
 * payment component reports success. The tests check the result code and whether the auction's
 * price or the order's status on the server changed.
 */
package com.nd.social.auction.module.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.nd.social.auction.AuctionErrorHelper;
import com.nd.social.auction.model.AuctionManager;
import com.nd.social.auction.model.TradeManager;
import com.nd.social.auction.module.payment.entity.Result;
import com.nd.social.auction.module.payment.entity.StartStatus;
import com.nd.social.auction.module.payment.pay.BidPayManager;
import com.nd.social.auction.module.payment.pay.IPayListener;
import com.nd.social.auction.module.payment.pay.OrderPayManager;
import com.nd.social.auction.sdk.bean.BidResult;
import com.nd.social.auction.sdk.bean.request.BidRequest2;
import com.nd.social.trade.sdk.trade.bean.OrderInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.ServerTestSupport;

/** The pay flows through the payment component and the host's event routing, as the app starts them. */
@RunWith(RobolectricTestRunner.class)
public class PayFlowsTest extends ServerTestSupport {

    /**
     * Adapts the pay listener to Answer: onStart is ignored and each completed Result is passed to
     * Answer's onCompleted as a success, so value() returns it.
     */
    static class Outcome<R> extends Answer<Result<R>> implements IPayListener<R> {
        @Override
        public void onStart(StartStatus status) {
        }

        @Override
        public void onCompleted(Result<R> result) {
            onCompleted(true, result, null);
        }
    }

    /**
     * Bids on auction 101, whose current price in the server data is 120.
     */
    private static Result<BidResult> bid(String price) {
        BidRequest2 request = new BidRequest2();
        request.setAuctionId(101);
        request.setPrice(price);
        Outcome<BidResult> outcome = new Outcome<>();
        BidPayManager.instance().doPay(request, outcome);
        return outcome.value();
    }

    private static Result<OrderInfo> payOrder() throws Exception {
        // The first order in the list is the Jade seal order.
        String jadeSeal = TradeManager.getInstance().getMyOrderList(0, 20).get(0).getOrderId();
        Outcome<OrderInfo> outcome = new Outcome<>();
        OrderPayManager.instance().doPay(jadeSeal, outcome);
        return outcome.value();
    }

    @Test
    public void anUnpaidBidFailsAndPlacesNoBid() throws Exception {
        Result<BidResult> result = bid("130");
        assertFalse(result.isSuccess());
        assertEquals(Result.PAY_FAIL, result.getCode());
        // A failed payment must leave the price at 120, so no bid was placed.
        assertEquals("120", AuctionManager.getInstance().getAuction(101).getCurPrice());
    }

    @Test
    public void aPaidBidIsPlaced() throws Exception {
        setPaid(true);
        Result<BidResult> result = bid("130");
        assertTrue(result.isSuccess());
        assertEquals(Result.PAY_SUCCESS, result.getCode());
        assertEquals("130", result.getData().getBidInfo().getPrice());
        assertEquals("130", AuctionManager.getInstance().getAuction(101).getCurPrice());
    }

    @Test
    public void aBidTheServerRefusesNeverReachesPayment() throws Exception {
        setPaid(true);
        // 115 is below the current 120, so the order for the bid is refused before any payment,
        // with the server's error code.
        Result<BidResult> result = bid("115");
        assertEquals(Result.FAILED_TO_CREATE_ORDER, result.getCode());
        assertEquals("AUCTION/BIDDING_PRICE_LESS_THEN_HIGHEST", AuctionErrorHelper.getExceptionErrCode(result.getException()));
    }

    @Test
    public void anOrderIsPaidOnlyWhenThePaymentComponentSaysSo() throws Exception {
        Result<OrderInfo> unpaid = payOrder();
        assertEquals(Result.PAY_FAIL, unpaid.getCode());
        assertEquals(0, TradeManager.getInstance().getMyOrderList(0, 20).get(0).getStatus());

        setPaid(true);
        Result<OrderInfo> paid = payOrder();
        assertTrue(paid.isSuccess());
        // A paid order is expected at status 1.
        assertEquals(1, paid.getData().getStatus());
    }
}
