package com.nd.social.auction.module.payment.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;

/**
 * The payment component's currency list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CurrencyList {
    @JsonProperty("currencies")
    private List<Currency> currencies;

    public List<Currency> getCurrencies() {
        return currencies;
    }

    public void setCurrencies(List<Currency> currencies) {
        this.currencies = currencies;
    }
}
