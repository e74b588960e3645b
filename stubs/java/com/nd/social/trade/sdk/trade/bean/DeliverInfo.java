package com.nd.social.trade.sdk.trade.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

// Replacement for the trade SDK: an order's delivery, as the trade server answers it.
@JsonIgnoreProperties(ignoreUnknown = true)
public class DeliverInfo implements Serializable {
    @JsonProperty("express_name")
    private String expressName;
    @JsonProperty("express_code")
    private String expressCode;

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }
}
