/*
 * Pairs a trade order with a money amount and with extra details decoded from the order's addition
 * JSON. setOrderInfo keeps the decoded addition in step with the order.
 */
package com.nd.social.auction.model.entity;

import com.nd.smartcan.commons.util.language.JsonUtils;
import com.nd.social.auction.module.payment.entity.CurrencyMoney;
import com.nd.social.trade.sdk.trade.bean.OrderInfo;

public class AuctionOrder {

	private OrderInfo orderInfo;
	private CurrencyMoney money;
	private OrderAddition addition;
	
	public OrderInfo getOrderInfo() {
		return orderInfo;
	}
	
	public void setOrderInfo(OrderInfo orderInfo) {
		// A null order is ignored, which leaves both the previous order and its addition in place.
		if (orderInfo != null) {
			this.orderInfo = orderInfo;
			
			try {
				// If the addition JSON is missing or fails to parse, the order has no addition.
				this.addition = JsonUtils.json2pojo(orderInfo.getAddition(), OrderAddition.class);
			} catch (Exception e) {
				this.addition = null;
			}	
		}
	}
	
	public CurrencyMoney getMoney() {
		return money;
	}
	
	public void setMoney(CurrencyMoney money) {
		this.money = money;
	}
	
	public OrderAddition getAddition() {
		return addition;
	}
	
	/**
	 * Setting the addition directly can leave it different from what the current order's JSON
	 * holds.
	 */
	public void setAddition(OrderAddition addition) {
		this.addition = addition;
	}
	
}
