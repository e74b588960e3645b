/*
 * Adds no fields to BaseListRequest; AuctionListDao.getMyGuardList passes it to BaseDao.getList
 * for paging and filters.
 */
package com.nd.social.auction.sdk.bean.request;

import com.nd.sdp.imapp.fix.Hack;

/**
 * 我的拍卖围观列表请求
 */
public class MyGuardListRequest extends BaseListRequest{
    /**构造方法**/
    public MyGuardListRequest() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
