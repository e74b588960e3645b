/*
 * Holds the server's reply to a bid, mapped from JSON by Jackson through @JsonProperty, with the
 * order id, message and payment details.
 */
package com.nd.social.auction.sdk.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * 出价返回单据
 *
 */
public class BidOrder implements Serializable{
    /**
     * 出价时为空
     */
    @JsonProperty("order_id")
    private String  orderId;

    /**
     * 描述
     */
    @JsonProperty("message")
    private String  message;

    /**
     *  0:未支付; 1:已支付
     */
    @JsonProperty("code")
    private String  code;

    /**
     * 自费无需支付直接出价STATUS_FREESTATUS_PAID 已支付STATUS_NONEED 无需支付
     */
    @JsonProperty("status_code")
    private String  statusCode;

    /**
     * 支付类型
     */
    @JsonProperty("pay_type")
    private String  payType;

    /**
     * 支付渠道（根据实际的支付类型变更，没有“others”）
     */
    @JsonProperty("payment_channel")
    private String  paymentChannel;

    /**
     * 只有支付宝支付才有此字段，返回TRUE时调起支付宝，FALSE时不调起
     */
    @JsonProperty("to_open")
    private boolean toOpen;

    /**
     * 是否免支付
     */
    @JsonProperty("exempt")
    private boolean exempt;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * code is kept as text, so its 0 and 1 values are strings to compare with equals, not numbers.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * statusCode is also text; no constants for its values are defined here.
     */
    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    /**
     * paymentChannel and payType are free strings; nothing here checks them against each other.
     */
    public String getPaymentChannel() {
        return paymentChannel;
    }

    public void setPaymentChannel(String paymentChannel) {
        this.paymentChannel = paymentChannel;
    }

    /**
     * Missing boolean keys such as to_open and exempt read as false, since the fields are
     * primitives.
     */
    public boolean isToOpen() {
        return toOpen;
    }

    public void setToOpen(boolean toOpen) {
        this.toOpen = toOpen;
    }

    public boolean isExempt() {
        return exempt;
    }

    public void setExempt(boolean exempt) {
        this.exempt = exempt;
    }
}
