/*
 * Holds what PayHandler passes to the payment component: the charge string and the component ID.
 * Bid payments fill the charge with order JSON, and plain orders fill it with the voucher's
 * charge.
 */
package com.nd.social.auction.module.payment.entity;

/**
 * 第三方类型支付请求
 *
 */
public class PayRequest {

    /**
     * 支付凭证
     */
    private String charge; // string

    /**
     * 支付组件ID
     */
    private String componentId;

    public String getComponentId() {
        return componentId;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

}
