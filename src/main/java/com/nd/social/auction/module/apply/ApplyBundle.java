/*
 * A serializable holder for an auction id, whether a mailing address is needed, and the auction
 * type. The sign-up page reads it under the "apply_bundle" key and saves it back with its state.
 */
package com.nd.social.auction.module.apply;

import java.io.Serializable;

public class ApplyBundle implements Serializable{

    /**
     * 拍卖Id
     */
    private long id;

    /**
     * 是否邮件
     */
    private boolean isNeedMail;

    /**
     * 拍卖类型
     */
    private int auctionType;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isNeedMail() {
        return isNeedMail;
    }

    public void setNeedMail(boolean needMail) {
        isNeedMail = needMail;
    }

    public int getAuctionType() {
        return auctionType;
    }

    public void setAuctionType(int auctionType) {
        this.auctionType = auctionType;
    }
}
