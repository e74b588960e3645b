/*
 * Groups one auction, its bid records and an available money amount into one serializable holder.
 * Each part is set separately and may be null.
 */
package com.nd.social.auction.model.entity;

import android.support.annotation.Nullable;

import com.nd.social.auction.module.payment.entity.CurrencyMoney;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing this holder also serializes the auction, the record list and the money it holds, so
 * those must be serializable too.
 */
public class AuctionDetail implements Serializable {

	/** Auction对应的实例类 */
	private Auction info;
	/** Auction出价列表对应的实例类 */
	private List<BidRecord> records;
	/** 可用金额 */
	private CurrencyMoney money;
	
	/**
	 * Auction对应的实例类
	 */
	@Nullable
	public Auction getInfo() {
		return info;
	}

	public void setInfo(Auction info) {
		this.info = info;
	}
	
	/**
	 * Auction出价列表对应的实例类
	 */
	@Nullable
	public List<BidRecord> getRecords() {
		return records;
	}

	public void setRecords(List<BidRecord> records) {
		this.records = records;
	}

	/**
	 * 可用金额
	 */
	@Nullable
	public CurrencyMoney getMoney() {
		return money;
	}

	public void setMoney(CurrencyMoney money) {
		this.money = money;
	}
	
}
