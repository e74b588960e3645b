package com.nd.social.trade.sdk.trade.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

// Replacement for the trade SDK: one order (status 0 unpaid, 1 paid, 2 shipped, 3 completed, 5 closed), as the trade server answers it.
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderInfo implements Serializable {
    @JsonProperty("order_id")
    private String orderId;
    @JsonProperty("status")
    private int status;
    @JsonProperty("addition")
    private String addition;
    @JsonProperty("server_time")
    private Date serverTime;
    @JsonProperty("expired_time")
    private Date expiredTime;
    @JsonProperty("update_time")
    private Date updateTime;
    @JsonProperty("delivery_type")
    private int deliveryType;
    @JsonProperty("delivery")
    private DeliverInfo delivery;
    @JsonProperty("items")
    private List<ChildOrder> items;
    @JsonProperty("pay")
    private PayInfo pay;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAddition() {
        return addition;
    }

    public void setAddition(String addition) {
        this.addition = addition;
    }

    public Date getServerTime() {
        return serverTime;
    }

    public void setServerTime(Date serverTime) {
        this.serverTime = serverTime;
    }

    public Date getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(Date expiredTime) {
        this.expiredTime = expiredTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
    }

    public DeliverInfo getDelivery() {
        return delivery;
    }

    public void setDelivery(DeliverInfo delivery) {
        this.delivery = delivery;
    }

    public List<ChildOrder> getItems() {
        return items;
    }

    public void setItems(List<ChildOrder> items) {
        this.items = items;
    }

    public PayInfo getPay() {
        return pay;
    }

    public void setPay(PayInfo pay) {
        this.pay = pay;
    }
}
