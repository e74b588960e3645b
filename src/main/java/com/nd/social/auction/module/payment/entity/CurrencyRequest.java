package com.nd.social.auction.module.payment.entity;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The key of the currency list asked of the payment component.
 */
public class CurrencyRequest {
    @JsonProperty("component_id")
    private String componentId;
    @JsonProperty("service_id")
    private String serviceId;

    public String getComponentId() {
        return componentId;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }
}
