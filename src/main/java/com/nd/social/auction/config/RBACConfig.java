/*
 * Permission ids for auction menu entries and buttons, each made by appending a suffix to the
 * component id; for example, CODE_DETAIL_BID is
 * "com.nd.social.component.auction.detail_bid_button".
 */
package com.nd.social.auction.config;

import com.nd.sdp.imapp.fix.Hack;

public class RBACConfig {

    /**
     * Final here, unlike AuctionConfig.COMPONENT_ID, so these ids do not follow an id set through
     * AuctionConfig.init. As compile-time constants, they are copied into the code that uses them.
     */
    public static final String COMPONENT_ID = "com.nd.social.component.auction";
    // ---------------- INNER LIST ID -----------------
    /**
     * 我的拍卖菜单入口RBAC-ID
     */
    public static final String CODE_MAIN_MY_AUCTION_MENU = COMPONENT_ID + ".main_my_auction_menu";
    /**
     * 详情页出价按钮RBAC-ID
     */
    public static final String CODE_DETAIL_BID = COMPONENT_ID + ".detail_bid_button";
    /**
     * 详情页设置自动出价RBAC-ID
     */
    public static final String CODE_DETAIL_SET_AUTO_BID = COMPONENT_ID + ".detail_set_auto_bid_button";
    /**
     * 详情页取消自动竞拍RBAC-ID
     */
    public static final String CODE_DETAIL_CANCEL_AUTO_BID = COMPONENT_ID + ".detail_cancel_auto_bid_button";
    /**
     * 详情页报名按钮RBAC-ID
     */
    public static final String CODE_DETAIL_APPLY = COMPONENT_ID + ".detail_apply_button";
    /**
     * 我的拍卖详情支付按钮
     */
    public static final String CODE_MY_AUCTION_ORDER_PAY = COMPONENT_ID + ".myauction_pay_button";
    /**
     * 我的拍卖详情确认收货按钮
     */
    public static final String CODE_MY_AUCTION_ORDER_RECEIVE = COMPONENT_ID + ".myauction_receive_button";

    public RBACConfig() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
