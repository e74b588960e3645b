/*
 * Wraps the trade SDK's service for auction use, passing one TradeConfigParam built with "auction"
 * to every call. Payment vouchers and order lists each have two forms. A blocking form returns the
 * result or throws. An asynchronous form wraps that work in a RequestCommand and posts it.
 * Receiving goods and order details have only the asynchronous form. Asynchronous results go to
 * IRequestCallback.onCompleted as (true, result, null) or (false, null, exception). getInstance
 * returns one shared instance built by the holder class, although the public constructor still
 * allows separate instances.
 */
package com.nd.social.auction.model;

import com.nd.smartcan.frame.command.CommandCallback;
import com.nd.smartcan.frame.command.RequestCommand;
import com.nd.social.trade.sdk.trade.TradeSdkManager;
import com.nd.social.trade.sdk.trade.bean.DeliverInfo;
import com.nd.social.trade.sdk.trade.bean.OrderInfo;
import com.nd.social.trade.sdk.trade.bean.OrderInfoList;
import com.nd.social.trade.sdk.trade.bean.PayVoucher;
import com.nd.social.trade.sdk.trade.bean.TradeConfigParam;
import com.nd.social.trade.sdk.trade.bean.request.OrderListRequestParam;
import com.nd.social.trade.sdk.trade.service.ITradeService;

import java.util.List;

public class TradeManager {
	/**
	 * Set once in the constructor and used by every call on this instance.
	 */
	private ITradeService mTradeService;
	private TradeConfigParam mParam;
	
    public static TradeManager getInstance() {
        return SingletonHolder.INSTANCE;
    }
    
    public TradeManager() {
    	// The service is fetched once here, so an instance keeps whatever service the SDK manager
    	// returned at construction.
    	mTradeService = TradeSdkManager.getInstance().getTradeService();
    	mParam = new TradeConfigParam("auction");
    }
    
    public PayVoucher getPayVoucher(String payId) throws Exception {
    	// Runs synchronously, and any exception from the service reaches the caller.
    	return mTradeService.getPayVoucher(mParam, payId);
    }
    
    public void getPayVoucher(final String payId,
    		final IRequestCallback<PayVoucher> callback) {
    	RequestCommand<PayVoucher> command = new RequestCommand<PayVoucher>() {

			@Override
			public PayVoucher execute() throws Exception {
				// Reuses the blocking overload, so the blocking and asynchronous paths send the
				// same request.
				return getPayVoucher(payId);
			}
    		
		};
		
		// The callback is called directly in both branches, so it must not be null.
		command.post(new CommandCallback<PayVoucher>() {

			@Override
			public void onSuccess(PayVoucher result) {
				callback.onCompleted(true, result, null);
			}

			@Override
			public void onFail(Exception e) {
				callback.onCompleted(false, null, e);
			}
			
		});
    }
    
    /**
     * Posts the service's doReceiveGood call for orderNo and reports the returned DeliverInfo in
     * the same true/false form as the voucher call.
     */
    public void doReceiveGood(final String orderNo, final IRequestCallback<DeliverInfo> callback) {
    	RequestCommand<DeliverInfo> command = new RequestCommand<DeliverInfo>() {

			@Override
			public DeliverInfo execute() throws Exception {
				return mTradeService.doReceiveGood(mParam, orderNo);
			}
    		
		};
		
		command.post(new CommandCallback<DeliverInfo>() {

			@Override
			public void onSuccess(DeliverInfo result) {
				callback.onCompleted(true, result, null);
			}

			@Override
			public void onFail(Exception e) {
				callback.onCompleted(false, null, e);
			}
			
		});
    }
    
    /**
     * Posts the service's getOrderInfo call for orderNo and reports the OrderInfo in the same
     * true/false form.
     */
    public void getOrderInfo(final String orderNo, final IRequestCallback<OrderInfo> callback) {
    	RequestCommand<OrderInfo> command = new RequestCommand<OrderInfo>() {

			@Override
			public OrderInfo execute() throws Exception {
				return mTradeService.getOrderInfo(mParam, orderNo);
			}
    		
		};
		
		command.post(new CommandCallback<OrderInfo>() {

			@Override
			public void onSuccess(OrderInfo result) {
				callback.onCompleted(true, result, null);
			}

			@Override
			public void onFail(Exception e) {
				callback.onCompleted(false, null, e);
			}
			
		});
    }
    
    public List<OrderInfo> getMyOrderList(int offset, int limit) throws Exception {
    	OrderListRequestParam requestParam = new OrderListRequestParam();
    	// The resulting string is "status asc and update_time desc", which is sent as the order
    	// clause.
    	String orderBy = "status asc" + " and " + "update_time desc";
    	// offset and limit pass through unchecked; for example, offset 20 with limit 10 asks the
    	// service for ten items after the first twenty.
    	requestParam.setOffset(offset);
    	requestParam.setLimit(limit);
    	requestParam.setOrder(orderBy);
    	
    	OrderInfoList infoList = mTradeService.getMyOrderList(mParam, requestParam);
    	// A null list object yields null rather than an empty list, so callers must handle both.
    	return infoList != null ? infoList.getItems() : null;
    }
    
    public void getMyOrderList(final int offset, final int limit, final IRequestCallback<List<OrderInfo>> callback) {
    	RequestCommand<List<OrderInfo>> command = new RequestCommand<List<OrderInfo>>() {

			@Override
			public List<OrderInfo> execute() throws Exception {
				// A null result from the blocking form reaches onSuccess as null, not as a
				// failure.
				return getMyOrderList(offset, limit);
			}
    		
		};
		
		command.post(new CommandCallback<List<OrderInfo>>() {

			@Override
			public void onSuccess(List<OrderInfo> result) {
				callback.onCompleted(true, result, null);
			}

			@Override
			public void onFail(Exception e) {
				callback.onCompleted(false, null, e);
			}
			
		});
    }
    
    /**
     * INSTANCE is created when getInstance first reads it, through Java class initialisation, so
     * the single instance needs no explicit locking.
     */
    private static class SingletonHolder {
        public static final TradeManager INSTANCE = new TradeManager();
    }

}
