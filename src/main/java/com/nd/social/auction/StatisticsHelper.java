/*
 * Reports analytics events. Each public method fixes one event id for a screen action and
 * optionally builds a parameter map, then routes through statsEvent, which wraps the id and map in
 * a MapScriptable and fires the AppFactory "appfactory_data_analytics_event". Booleans and numeric
 * ids are sent as strings via + "", except the tab index, which is sent as an Integer. Both
 * pay-result methods reuse the order pay event id and differ only in their parameter keys.
 */
package com.nd.social.auction;

import android.content.Context;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

import java.util.HashMap;
import java.util.Map;

public class StatisticsHelper {
    //首页

    public static void statsMainBackEvent() {
        statsEvent("social_auction_mainPage_return_click", null);
    }

    public static void statsMainBidClick() {
        statsEvent("social_auction_mainPage_message_click", null);
    }

    /**
     * The flag is sent as the string "true" or "false" under haveUnreadMessage; the same pattern
     * is used on the my-auction page.
     */
    public static void statsMainToMyAuction(boolean isHasUnRead) {
        final Map<String, Object> map = new HashMap<String, Object>();
        map.put("haveUnreadMessage", isHasUnRead + "");
        statsEvent("social_auction_mainPage_myAuction_click", map);
    }

    /**
     * The long id is converted to text, e.g. 42 becomes "42".
     */
    public static void statsMainToDetail(long auctionId) {
        final Map<String, Object> map = new HashMap<String, Object>();
        map.put("auctionGoodId", auctionId + "");
        statsEvent("social_auction_mainPage_auctionItem_click", map);
    }

    /**
     * Both refresh directions share one event id and are told apart by refreshType "down" or "up".
     */
    public static void statsMainPullDownToRefresh() {
        final Map<String, Object> map = new HashMap<String, Object>();
        map.put("refreshType", "down");
        statsEvent("social_auction_mainPage_auctionItem_refresh", map);
    }

    public static void statsMainPullUpToRefresh() {
        final Map<String, Object> map = new HashMap<String, Object>();
        map.put("refreshType", "up");
        statsEvent("social_auction_mainPage_auctionItem_refresh", map);
    }

    /**
     * Unlike the other parameters, the index is boxed as an Integer rather than converted to a
     * String.
     */
    public static void statsMainTypeSwitch(int toTypeIndex) {
        final Map<String, Object> map = new HashMap<String, Object>();
        map.put("tab_type", toTypeIndex);
        statsEvent("social_auction_mainPage_title_click", map);
    }

    //拍品详情页

    public static void statsDetailPullDownToRefresh() {
        statsEvent("social_auction_detailPage_refresh", null);
    }

    public static void statsDetailScrollToBottom() {
        statsEvent("social_auction_detailPage_scroll_to_bottom", null);
    }

    /**
     * The boolean is mapped to "left" or "right" under orient.
     */
    public static void statsDetailImgScrollDirection(boolean isLeft) {
        final Map<String, Object> map = new HashMap<String, Object>();
        map.put("orient", isLeft ? "left" : "right");
        statsEvent("social_auction_detailPage_adviseImage_switch", map);
    }

    public static void statsDetailToSeeBidRecords() {
        statsEvent("social_auction_detailPage_priceRecord_click", null);
    }

    public static void statsDetailBidUserClick() {
        statsEvent("social_auction_detailPage_username_click", null);
    }

    public static void statsDetailToSignUp() {
        statsEvent("social_auction_detailPage_signup_click", null);
    }

    public static void statsDetailReducePriceOption(long auctionId) {
        final Map<String, Object> map = new HashMap<String, Object>();
        map.put("auctionGoodId", auctionId + "");
        statsEvent("social_auction_detailPage_reduce_price", map);
    }

    public static void statsDetailIncreaseOption(long auctionId) {
        final Map<String, Object> map = new HashMap<String, Object>();
        map.put("auctionGoodId", auctionId + "");
        statsEvent("social_auction_detailPage_increase_price", map);
    }

    public static void statsDetailBidEvent(long auctionId) {
        final Map<String, Object> map = new HashMap<String, Object>();
        map.put("auctionGoodId", auctionId + "");
        statsEvent("social_auction_detailPage_offer_price", map);
    }

    public static void statsDetailEnterEvent() {
        statsEvent("social_auction_detailPage_enter", null);
    }

    public static void statsDetailBackEvent() {
        statsEvent("social_auction_detailPage_return_click", null);
    }

    public static void statsDetailHelpClickEvent() {
        statsEvent("social_auction_detailPage_help_click", null);
    }

    //一键购买
    public static void statsDetailBuyoutBidEvent(String auctionId) {
        final Map<String, Object> map = new HashMap<>();
        map.put("auctionGoodId", auctionId);
        statsEvent("social_auction_detailPage_buyout_price_click", map);
    }

    public static void statsDetailOpenAutoBidEvent(String maxPrice) {
        final Map<String, Object> map = new HashMap<>();
        map.put("maxPrice", maxPrice);
        statsEvent("social_auction_detailPage_open_auto_bid", map);
    }

    public static void statsDetailCancelAutoBidEvent() {
        statsEvent("social_auction_detailPage_cancel_auto_bid", null);
    }

    /**
     * Reported under the order pay event id rather than a detail-page id; the key
     * detail_pay_result distinguishes it from statsMyAuctionPayResult.
     */
    public static void statsDetailPayResult(String result) {
        final Map<String, Object> map = new HashMap<>();
        map.put("detail_pay_result", result);
        StatisticsHelper.statsMyAuctionOrderPayEvent(map);
    }

    //报名页
    public static void statsSignUpReturnEvent() {
        statsEvent("social_auction_signupPage_return_click", null);
    }

    public static void statsSignUpToAddressEvent() {
        statsEvent("social_auction_signupPage_address_click", null);
    }

    public static void statsSignUpToSeeProtocolEvent() {
        statsEvent("social_auction_signupPage_protocol_click", null);
    }

    /**
     * enable carries the signed state as "true" or "false".
     */
    public static void statsApplyBtnClickEvent(boolean isSigned) {
        final Map<String, Object> map = new HashMap<String, Object>();
        map.put("enable", isSigned + "");
        statsEvent("social_auction_signupPage_signup_click", map);
    }

    //出价记录页

    public static void statsBidRecordsToSeeBidUserPage() {
        statsEvent("social_auction_bidRecordPage_username_click", null);
    }

    //我的拍卖页

    public static void statsMyAuctionToSeeApply(boolean isHasUnRead) {
        final Map<String, Object> map = new HashMap<String, Object>();
        map.put("haveUnreadMessage", isHasUnRead + "");
        statsEvent("social_auction_myAuctionPage_signup_click", map);
    }

    public static void statsMyAuctionToSeeOrder(boolean isHasUnRead) {
        final Map<String, Object> map = new HashMap<String, Object>();
        map.put("haveUnreadMessage", isHasUnRead + "");
        statsEvent("social_auction_myAuctionPage_order_click", map);
    }

    public static void statsMyAuctionToSeeFinished(boolean isHasUnRead) {
        final Map<String, Object> map = new HashMap<String, Object>();
        map.put("haveUnreadMessage", isHasUnRead + "");
        statsEvent("social_auction_myAuctionPage_finished_click", map);
    }

    public static void statsMyAuctionApplyPageItemClick() {
        statsEvent("social_auction_sign_up_list_item_click", null);
    }

    public static void statsMyAuctionFinishedPageItemClick() {
        statsEvent("social_auction_finished_list_item_click", null);
    }

    public static void statsMyAuctionOrderPageItemClick() {
        statsEvent("social_auction_order_list_item_click", null);
    }

    //我的拍卖-中标订单页
    public static void statsMyAuctionOrderPageGoodReceiveEvent() {
        statsEvent("social_auction_order_good_receive_event", null);
    }

    /**
     * Shared sink for pay events; callers supply the whole parameter map.
     */
    public static void statsMyAuctionOrderPayEvent(Map<String, Object> param) {
        statsEvent("social_auction_order_pay_event", param);
    }

    /**
     * Sends the remaining time and result as given, under residual_time and pay_result.
     */
    public static void statsMyAuctionPayResult(String leftTime, String result) {
        final Map<String, Object> map = new HashMap<>();
        map.put("residual_time", leftTime);
        map.put("pay_result", result);
        StatisticsHelper.statsMyAuctionOrderPayEvent(map);
    }

    /**
     * A non-null map selects the "oneventvalue" operation and attaches the map under
     * operate_param_map, even if it is empty. A null map sends a plain "onevent" carrying only the
     * id. The application context is fetched from AppFactory on each call.
     */
    public static void statsEvent(String eventId, Map<String, Object> param) {
        Context context = AppFactory.instance().getApplicationContext();
        MapScriptable<String, Object> list = new MapScriptable<>();
        if (param != null) {
            list.put("operate_name", "oneventvalue");
            list.put("operate_param", eventId);
            list.put("operate_param_map", param);
        } else {
            list.put("operate_name", "onevent");
            list.put("operate_param", eventId);
        }
        AppFactory.instance().triggerEvent(context, "appfactory_data_analytics_event", list);
    }
}
