/*
 * Pairs an order ID with the PayRequest for the payment component. PayHandler receives both and
 * gives the order ID back with the payment result.
 */
package com.nd.social.auction.module.payment.entity;

/**
 * 支付请求
 *
 */
public class Request {

    /**
     * 订单ID
     */
    private String orderId;

    /**
     * 提交给支付组件的支付请求
     */
    private PayRequest request;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRequest(PayRequest request) {
        this.request = request;
    }

    public String getOrderId() {
        return orderId;
    }

    public PayRequest getRequest() {
        return request;
    }
}
