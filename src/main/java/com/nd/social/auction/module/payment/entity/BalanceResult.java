package com.nd.social.auction.module.payment.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The payment component's balance of one channel.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BalanceResult {
    @JsonProperty("balance")
    private String balance;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
