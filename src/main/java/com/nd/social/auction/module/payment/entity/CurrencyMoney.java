package com.nd.social.auction.module.payment.entity;

import java.io.Serializable;

public class CurrencyMoney implements Serializable {
    private String money;
    private String realMoney;
    private Currency currency;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getRealMoney() {
        return realMoney;
    }

    public void setRealMoney(String realMoney) {
        this.realMoney = realMoney;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }
}
