/*
 * Common paging and query fields for list requests, extended by AuctionListRequest and
 * BidRecordRequest. Fields that are never set keep Java defaults: offset and limit 0, count false,
 * filter and orderBy null. No Jackson names are given, so any JSON mapping would use the bean
 * property names.
 */
package com.nd.social.auction.sdk.bean.request;

import com.nd.sdp.imapp.fix.Hack;

public class BaseListRequest {
    private int offset;
    private int limit;
    private boolean count;
    private String filter;
    private String orderBy;

    public BaseListRequest() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public boolean isCount() {
        return count;
    }

    public void setCount(boolean count) {
        this.count = count;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }
}
