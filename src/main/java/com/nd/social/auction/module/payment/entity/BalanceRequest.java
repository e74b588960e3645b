/*
 * Carries the payment channel for a balance payment, which Jackson reads and writes under the JSON
 * key payment_channel.
 */
package com.nd.social.auction.module.payment.entity;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 余额支付请求
 *
 */
public class BalanceRequest {

    @JsonProperty("payment_channel")
    private String payChannel;

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }
}
