/*
 * A list query that adds an integer state to the paging and filter fields inherited from
 * BaseListRequest; an unset state stays 0.
 */
package com.nd.social.auction.sdk.bean.request;

import com.nd.sdp.imapp.fix.Hack;

public class AuctionListRequest extends BaseListRequest {
    private int state;

    public AuctionListRequest() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
