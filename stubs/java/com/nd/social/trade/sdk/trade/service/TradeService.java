// Replacement for the trade SDK: real HTTP to the trade server (trade_api_host):
// GET /v0.1/orders?biz=&$offset=&$limit=&$orderby=, GET /v0.1/orders/{id},
// GET /v0.1/orders/{id}/voucher, POST /v0.1/orders/{id}/receive.
package com.nd.social.trade.sdk.trade.service;

import android.net.Uri;

import com.nd.smartcan.frame.dao.RestDao;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.social.trade.sdk.trade.TradeSdkManager;
import com.nd.social.trade.sdk.trade.bean.DeliverInfo;
import com.nd.social.trade.sdk.trade.bean.OrderInfo;
import com.nd.social.trade.sdk.trade.bean.OrderInfoList;
import com.nd.social.trade.sdk.trade.bean.PayVoucher;
import com.nd.social.trade.sdk.trade.bean.TradeConfigParam;
import com.nd.social.trade.sdk.trade.bean.request.OrderListRequestParam;

public class TradeService extends RestDao<OrderInfo> implements ITradeService {

    @Override
    protected String getResourceUri() {
        return TradeSdkManager.getInstance().getTradeUri() + "/v0.1/orders";
    }

    private String order(TradeConfigParam param, String orderId) {
        return getResourceUri() + "/" + Uri.encode(orderId) + "?biz=" + Uri.encode(param.getBizType());
    }

    @Override
    public PayVoucher getPayVoucher(TradeConfigParam param, String orderId) throws DaoException {
        return get(order(param, orderId).replace("?", "/voucher?"), null, PayVoucher.class);
    }

    @Override
    public DeliverInfo doReceiveGood(TradeConfigParam param, String orderId) throws DaoException {
        return post(order(param, orderId).replace("?", "/receive?"), null, null, DeliverInfo.class);
    }

    @Override
    public OrderInfo getOrderInfo(TradeConfigParam param, String orderId) throws DaoException {
        return get(order(param, orderId), null, OrderInfo.class);
    }

    @Override
    public OrderInfoList getMyOrderList(TradeConfigParam param, OrderListRequestParam request) throws DaoException {
        String url = getResourceUri() + "?biz=" + Uri.encode(param.getBizType()) + "&$offset=" + request.getOffset()
                + "&$limit=" + request.getLimit()
                + (request.getOrder() == null ? "" : "&$orderby=" + Uri.encode(request.getOrder()));
        return get(url, null, OrderInfoList.class);
    }
}
