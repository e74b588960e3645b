/*
 * A list query for bid records that adds a text id to the inherited paging fields; the id stays
 * null until set.
 */
package com.nd.social.auction.sdk.bean.request;

import com.nd.sdp.imapp.fix.Hack;

public class BidRecordRequest extends BaseListRequest {
    private String id;

    public BidRecordRequest() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
