/*
 * The details sent when signing up for an auction: the auction id under the JSON key goods_id,
 * plus consignee, address and mobile as text. Jackson uses the JsonProperty names, so renaming a
 * field does not change the JSON. An unset id stays 0 and unset text fields stay null.
 */
package com.nd.social.auction.sdk.bean.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.nd.sdp.imapp.fix.Hack;

public class SignUpRequest {
    @JsonProperty("goods_id")
    private long auctionId;
    @JsonProperty("consignee")
    private String consignee;
    @JsonProperty("address")
    private String address;
    @JsonProperty("mobile")
    private String mobile;

    public SignUpRequest() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public long getAuctionId() {
        return auctionId;
    }

    public void setAuctionId(long auctionId) {
        this.auctionId = auctionId;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
