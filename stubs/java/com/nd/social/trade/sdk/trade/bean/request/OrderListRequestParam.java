// Replacement for the trade SDK: paging and order of the order list.
package com.nd.social.trade.sdk.trade.bean.request;

public class OrderListRequestParam {
    private int mOffset;
    private int mLimit;
    private String mOrder;

    public int getOffset() {
        return mOffset;
    }

    public void setOffset(int offset) {
        mOffset = offset;
    }

    public int getLimit() {
        return mLimit;
    }

    public void setLimit(int limit) {
        mLimit = limit;
    }

    public String getOrder() {
        return mOrder;
    }

    public void setOrder(String order) {
        mOrder = order;
    }
}
