/*
 * Pays for an auction bid. Placing the bid on the server creates the order, whose JSON form
 * becomes the charge for the payment component, and BidPayQuery then polls that order until it
 * reads as paid. One shared instance is built lazily through the holder class, so all callers
 * share its request, listener and query.
 */
package com.nd.social.auction.module.payment.pay;

import com.nd.smartcan.commons.util.language.JsonUtils;
import com.nd.social.auction.config.AuctionConfig;
import com.nd.social.auction.model.BidManager;
import com.nd.social.auction.module.payment.entity.PayRequest;
import com.nd.social.auction.module.payment.entity.Request;
import com.nd.social.auction.module.payment.entity.Result;
import com.nd.social.auction.module.payment.entity.StartStatus;
import com.nd.social.auction.sdk.bean.BidOrder;
import com.nd.social.auction.sdk.bean.BidResult;
import com.nd.social.auction.sdk.bean.request.BidRequest2;

/**
 * 拍卖支付。
 *
 */
public class BidPayManager extends BasePayManager<BidRequest2, BidPayQuery, BidResult>{


    private static class SingletonHolder{
        public static final BidPayManager INSTANCE = new BidPayManager();
    }

    public static BidPayManager instance(){
        return SingletonHolder.INSTANCE;
    }

    @Override
    protected BaseOrderQuery getOrderQuery() {
        // Created on first use and then reused, so every bid payment polls through the same
        // BidPayQuery.
        if(mOrderQuery == null){
            mOrderQuery = new BidPayQuery();
        }
        return mOrderQuery;
    }

    /**
     * 获取请求参数
     * @param request  业务层请求参数
     * @return
     * @throws Exception
     */
    @Override
    protected Request getRequest(BidRequest2 request) throws Exception {
        // Runs inside the manager's background command, and a failure here reaches the listener as
        // FAILED_TO_CREATE_ORDER. The order ID used for polling comes from the returned order.
        BidOrder data = BidManager.getInstance().doBid(request);
        PayRequest payRequest = new PayRequest();
        payRequest.setComponentId(AuctionConfig.PAY_SOURCE_COMPONENT_ID);
        payRequest.setCharge(JsonUtils.obj2json(data));
        Request realRequest = new Request();
        realRequest.setRequest(payRequest);
        realRequest.setOrderId(data.getOrderId());
        return realRequest;
    }

    @Override
    protected Result<BidResult> getResult(BidResult data) {
        Result<BidResult> result = new Result<>();
        result.setData(data);
        // Same paid check as BidPayQuery.valid. A null or unpaid result here means polling used up
        // its attempts, so the run gets the timeout code and success false.
        if ((data != null && data.isPaid())) {
            result.setSuccess(true);
            result.setCode(Result.PAY_SUCCESS);
        } else {
            result.setCode(Result.PAY_SUCCESS_BUT_QUERY_TIMEOUT);
        }
        return result;
    }

    @Override
    protected StartStatus getChargeStartStatus() {
        return StartStatus.buildCreateOrderType();
    }

    @Override
    protected String getChargeFailCode() {
        return Result.FAILED_TO_CREATE_ORDER;
    }
}
