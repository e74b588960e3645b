package com.nd.social.auction.sdk.bean;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

public class Agreement implements Serializable {
    @JsonProperty("content")
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
