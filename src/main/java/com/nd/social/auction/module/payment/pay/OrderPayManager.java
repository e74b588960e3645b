/*
 * Pays for an existing trade order, identified by its order ID string. The server's pay voucher
 * supplies the charge, and OrderPayQuery polls the same order ID until the order's status is
 * non-zero. One instance is built lazily and shared by all callers.
 */
package com.nd.social.auction.module.payment.pay;

import com.nd.social.auction.config.AuctionConfig;
import com.nd.social.auction.model.TradeManager;
import com.nd.social.auction.module.payment.entity.PayRequest;
import com.nd.social.auction.module.payment.entity.Request;
import com.nd.social.auction.module.payment.entity.Result;
import com.nd.social.auction.module.payment.entity.StartStatus;
import com.nd.social.trade.sdk.trade.bean.OrderInfo;
import com.nd.social.trade.sdk.trade.bean.PayVoucher;

/**
 * 订单正价商品支付逻辑。
 */
public class OrderPayManager extends BasePayManager<String, OrderPayQuery, OrderInfo> {

    private static class SingletonHolder{
        public static final OrderPayManager INSTANCE = new OrderPayManager();
    }

    public static OrderPayManager instance(){
        return SingletonHolder.INSTANCE;
    }

    @Override
    protected BaseOrderQuery getOrderQuery() {
        if(mOrderQuery == null){
            mOrderQuery = new OrderPayQuery();
        }
        return mOrderQuery;
    }

    /**
     * 获取请求参数。
     * @param request
     * @return
     * @throws Exception
     */
    @Override
    protected Request getRequest(final String request) throws Exception {
        // Runs inside the background command, and any exception here reaches the listener as
        // FAILED_TO_GET_PAY_CHARGE.
        PayVoucher data =  TradeManager.getInstance().getPayVoucher(request);
        PayRequest payRequest = new PayRequest();
        payRequest.setComponentId(AuctionConfig.PAY_SOURCE_COMPONENT_ID);
        payRequest.setCharge(data.getCharge());
        Request realRequest = new com.nd.social.auction.module.payment.entity.Request();
        // Unlike a bid, the order ID to poll is the caller's request string itself and does not
        // come from the server.
        realRequest.setOrderId(request);
        realRequest.setRequest(payRequest);
        return realRequest;
    }

    @Override
    protected Result<OrderInfo> getResult(OrderInfo data) {
        Result<OrderInfo> result = new Result<>();
        result.setData(data);
        // Any status other than 0 counts as paid, matching OrderPayQuery.valid. Otherwise polling
        // used up its attempts and the run gets the timeout code.
        if ((data != null && data.getStatus() != 0)) {
            result.setCode(Result.PAY_SUCCESS);
            result.setSuccess(true);
        } else {
            result.setCode(Result.PAY_SUCCESS_BUT_QUERY_TIMEOUT);
        }
        return result;
    }

    @Override
    protected StartStatus getChargeStartStatus() {
        return StartStatus.buildGetChargeType();
    }

    @Override
    protected String getChargeFailCode() {
        return Result.FAILED_TO_GET_PAY_CHARGE;
    }
}
