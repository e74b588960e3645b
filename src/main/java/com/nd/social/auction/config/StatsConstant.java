/*
 * Names of the analytics events fired from the auction main, detail, sign-up, bid record and
 * my-auction pages, followed by the names of parameters sent with some of them. Most event names
 * read social_auction_, then page, element and action. The parameter names are plain keys, and
 * several constants share one key string. The class holds only constants.
 */
package com.nd.social.auction.config;

import com.nd.sdp.imapp.fix.Hack;

public class StatsConstant {
    /**
     * Pairs with MAIN_PAGE_TO_SEE_AUCTION_DETAIL_PARAM_AUCTION_ID, whose key is auctionGoodId.
     */
    public static final String MAIN_PAGE_TO_SEE_AUCTION_DETAIL = "social_auction_mainPage_auctionItem_click";
    public static final String DETAIL_PAGE_SIGN_UP_CLICK_EVENT = "social_auction_detailPage_signup_click";
    public static final String DETAIL_PAGE_PRICE_RECORD_CLICK_EVENT = "social_auction_detailPage_priceRecord_click";
    /**
     * Goes with MAIN_PAGE_MY_AUCTION_CLICK_EVENT_PARAM_UNREAD, whose key is haveUnreadMessage.
     */
    public static final String MAIN_PAGE_MY_AUCTION_CLICK_EVENT = "social_auction_mainPage_myAuction_click";

    // 事件
    public static final String MAIN_PAGE_MESSAGE_CLICK_EVENT = "social_auction_mainPage_message_click";
    public static final String MAIN_PAGE_TITLE_CLICK_EVENT = "social_auction_mainPage_title_click";
    /**
     * The value names the auction item list rather than the page;
     * MAIN_PAGE_PULL_REFRESH_EVENT_PARAM_PAGE, with key refreshType, goes with it.
     */
    public static final String MAIN_PAGE_PULL_REFRESH_EVENT = "social_auction_mainPage_auctionItem_refresh";
    public static final String MAIN_PAGE_RETURN_CLICK_EVENT = "social_auction_mainPage_return_click";
    public static final String DETAIL_PAGE_RETURN_CLICK_EVENT = "social_auction_detailPage_return_click";
    public static final String DETAIL_PAGE_HELP_CLICK_EVENT = "social_auction_detailPage_help_click";
    public static final String DETAIL_PAGE_ENTER_EVENT = "social_auction_detailPage_enter";
    public static final String DETAIL_PAGE_SCROLL_TO_BOTTOM_EVENT = "social_auction_detailPage_scroll_to_bottom";
    /**
     * The value ends in _refresh without the pull_down wording of the Java name; analytics data is
     * keyed by the string, not by the constant name.
     */
    public static final String DETAIL_PAGE_PULL_DOWN_REFRESH_EVENT = "social_auction_detailPage_refresh";
    public static final String DETAIL_PAGE_INCREASE_PRICE_EVENT = "social_auction_detailPage_increase_price";
    public static final String DETAIL_PAGE_REDUCE_PRICE_EVENT = "social_auction_detailPage_reduce_price";
    public static final String DETAIL_PAGE_OFFER_PRICE_EVENT = "social_auction_detailPage_offer_price";
    public static final String DETAIL_PAGE_PRICE_RECORD_USERNAME_CLICK_EVENT = "social_auction_detailPage_username_click";
    public static final String DETAIL_PAGE_BUYOUT_PRICE_CLICK_EVENT = "social_auction_detailPage_buyout_price_click";
    /**
     * The value says adviseImage_switch; the direction goes under
     * DETAIL_PAGE_IMAGES_SCROLL_DIRECTION_EVENT_PARAM, whose key is orient.
     */
    public static final String DETAIL_PAGE_IMAGES_SCROLL_DIRECTION_EVENT = "social_auction_detailPage_adviseImage_switch";
    /**
     * Its parameter, DETAIL_PAGE_AUTO_BID_OPEN_EVENT_PARAM, uses the key maxPrice.
     */
    public static final String DETAIL_PAGE_AUTO_BID_OPEN_EVENT = "social_auction_detailPage_open_auto_bid";
    public static final String DETAIL_PAGE_AUTO_BID_CANCEL_EVENT = "social_auction_detailPage_cancel_auto_bid";
    public static final String SIGN_UP_PAGE_TO_SEE_PROTOCOL_CLICK_EVENT = "social_auction_signupPage_protocol_click";
    public static final String SIGN_UP_PAGE_RETURN_CLICK_EVENT = "social_auction_signupPage_return_click";
    public static final String SIGN_UP_PAGE_APPLY_BTN_CLICK_EVENT = "social_auction_signupPage_signup_click";
    public static final String SIGN_UP_PAGE_ADDRESS_CLICK_EVENT = "social_auction_signupPage_address_click";
    /**
     * The applied tab's event string says signup, the same wording the sign-up page events use.
     */
    public static final String MY_AUCTION_APPLIED_TAB_CLICK_EVENT = "social_auction_myAuctionPage_signup_click";
    public static final String MY_AUCTION_FINISHED_TAB_CLICK_EVENT = "social_auction_myAuctionPage_finished_click";
    public static final String MY_AUCTION_ORDER_TAB_CLICK_EVENT = "social_auction_myAuctionPage_order_click";
    /**
     * These three list item events drop the page segment and read social_auction_, then the list,
     * then the action.
     */
    public static final String MY_AUCTION_APPLIED_LIST_ITEM_CLICK = "social_auction_sign_up_list_item_click";
    public static final String MY_AUCTION_ORDER_LIST_ITEM_CLICK = "social_auction_order_list_item_click";
    public static final String MY_AUCTION_FINISHED_LIST_ITEM_CLICK = "social_auction_finished_list_item_click";

    /**
     * Its parameters use the keys residual_time and pay_result, defined below.
     */
    public static final String MY_AUCTION_ORDER_PAY_EVENT = "social_auction_order_pay_event";
    public static final String MY_AUCTION_ORDER_GOOD_RECEIVE_EVENT = "social_auction_order_good_receive_event";
    public static final String BID_RECORD_ITEM_USERNAME_CLICK_EVENT = "social_auction_bidRecordPage_username_click";
    
    // 自定义事件参数固定值
    public static final String MAIN_PAGE_TITLE_CLICK_EVENT_PARAM_TYPE = "tab_type";
    public static final String MAIN_PAGE_PULL_REFRESH_EVENT_PARAM_PAGE = "refreshType";
    public static final String MY_AUCTION_TAB_CLICK_EVENT_PARAM_UNREAD = "haveUnreadMessage";
    /**
     * Same key string as MY_AUCTION_TAB_CLICK_EVENT_PARAM_UNREAD, so values from both events land
     * under one key.
     */
    public static final String MAIN_PAGE_MY_AUCTION_CLICK_EVENT_PARAM_UNREAD = "haveUnreadMessage";
    /**
     * This key, auctionGoodId, is shared by four detail-page parameters and by
     * MAIN_PAGE_TO_SEE_AUCTION_DETAIL_PARAM_AUCTION_ID.
     */
    public static final String DETAIL_PAGE_INCREASE_PRICE_EVENT_PARAM_AUCTION_ID = "auctionGoodId";
    public static final String DETAIL_PAGE_REDUCE_PRICE_EVENT_PARAM_AUCTION_ID = "auctionGoodId";
    public static final String DETAIL_PAGE_OFFER_PRICE_EVENT_PARAM_AUCTION_ID = "auctionGoodId";
    public static final String DETAIL_PAGE_AUTO_BID_OPEN_EVENT_PARAM = "maxPrice";
    public static final String DETAIL_PAGE_BUYOUT_PRICE_CLICK_EVENT_PARAM_AUCTION_ID = "auctionGoodId";
    public static final String MAIN_PAGE_TO_SEE_AUCTION_DETAIL_PARAM_AUCTION_ID = "auctionGoodId";
    public static final String DETAIL_PAGE_IMAGES_SCROLL_DIRECTION_EVENT_PARAM = "orient";
    /**
     * Uses the lower-case underscore style of the order payment keys below, not the camel case of
     * the keys above.
     */
    public static final String DETAIL_PAGE_PAY_RESULT = "detail_pay_result";
    public static final String MY_AUCTION_ORDER_PAY_EVENT_PARAM_RESIDUAL_TIME = "residual_time";
    public static final String MY_AUCTION_ORDER_PAY_EVENT_PARAM_PAY_RESULT = "pay_result";
    /**
     * The key is enable, sent with SIGN_UP_PAGE_APPLY_BTN_CLICK_EVENT.
     */
    public static final String SIGN_UP_PAGE_APPLY_BTN_CLICK_EVENT_PARAM_IS_CAN_APPLY = "enable";

    public StatsConstant() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
