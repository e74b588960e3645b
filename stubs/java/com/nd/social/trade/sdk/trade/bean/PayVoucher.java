package com.nd.social.trade.sdk.trade.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

// Replacement for the trade SDK: the charge of an order that the payment component takes, as the trade server answers it.
@JsonIgnoreProperties(ignoreUnknown = true)
public class PayVoucher implements Serializable {
    @JsonProperty("order_id")
    private String orderId;
    @JsonProperty("charge")
    private String charge;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }
}
