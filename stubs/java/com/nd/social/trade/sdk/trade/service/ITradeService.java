// Replacement for the trade SDK: the calls to the trade server.
package com.nd.social.trade.sdk.trade.service;

import com.nd.smartcan.frame.exception.DaoException;
import com.nd.social.trade.sdk.trade.bean.DeliverInfo;
import com.nd.social.trade.sdk.trade.bean.OrderInfo;
import com.nd.social.trade.sdk.trade.bean.OrderInfoList;
import com.nd.social.trade.sdk.trade.bean.PayVoucher;
import com.nd.social.trade.sdk.trade.bean.TradeConfigParam;
import com.nd.social.trade.sdk.trade.bean.request.OrderListRequestParam;

public interface ITradeService {
    PayVoucher getPayVoucher(TradeConfigParam param, String orderId) throws DaoException;

    DeliverInfo doReceiveGood(TradeConfigParam param, String orderId) throws DaoException;

    OrderInfo getOrderInfo(TradeConfigParam param, String orderId) throws DaoException;

    OrderInfoList getMyOrderList(TradeConfigParam param, OrderListRequestParam request) throws DaoException;
}
