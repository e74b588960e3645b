package com.nd.social.trade.sdk.trade.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;
import java.util.List;

// Replacement for the trade SDK: a page of orders, as the trade server answers it.
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderInfoList implements Serializable {
    @JsonProperty("items")
    private List<OrderInfo> items;
    @JsonProperty("count")
    private long count;

    public List<OrderInfo> getItems() {
        return items;
    }

    public void setItems(List<OrderInfo> items) {
        this.items = items;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }
}
