/*
 * Serializable holder for an order's extra details, where the JSON key "express_type" maps to
 * expressType.
 */
package com.nd.social.auction.model.entity;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class OrderAddition implements Serializable {

	@JsonProperty("express_type")
	private int expressType;

	public int getExpressType() {
		return expressType;
	}

	public void setExpressType(int expressType) {
		this.expressType = expressType;
	}
	
}
