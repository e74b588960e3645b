package com.nd.social.trade.sdk.trade.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

// Replacement for the trade SDK: one goods item of an order, as the trade server answers it.
@JsonIgnoreProperties(ignoreUnknown = true)
public class ChildOrder implements Serializable {
    @JsonProperty("goods_title")
    private String goodsTitle;
    @JsonProperty("goods_icon")
    private String goodsIcon;

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public String getGoodsIcon() {
        return goodsIcon;
    }

    public void setGoodsIcon(String goodsIcon) {
        this.goodsIcon = goodsIcon;
    }
}
