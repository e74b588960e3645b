/*
 * Holds the SDK's shared constants: query-option templates, the base URL and the endpoint paths
 * that every DAO combines into request URLs. Each QUERY_OPTION string is a template whose ${name}
 * placeholder matches a QUERY_KEY value used as a key in a DAO's parameter map. Endpoints
 * containing {0} are MessageFormat patterns, and the detail path ends in a slash so an id can be
 * appended. BASE_URL is the only mutable field and is read on every request. The three
 * auto_bidding paths are identical; BidSettingDao tells them apart by using POST, DELETE and GET.
 */
package com.nd.social.auction.sdk.config;

import com.nd.sdp.imapp.fix.Hack;

/**
 * 拍卖相关配置
 */
public class AuctionConfig {

    /**拍卖sdk版本号**/
    public static final String VERSION = "v0.2";


    /**count key**/
    public static final String QUERY_KEY_COUNT = "count";
    public static final String QUERY_KEY_OFFSET = "offset";
    public static final String QUERY_KEY_LIMIT = "limit";
    public static final String QUERY_KEY_FILTER = "filter";
    public static final String QUERY_KEY_ORDERBY = "orderby";

    /**
     * This option has no leading '&', so it must be the first option after '?'; the others all
     * begin with '&' and follow it.
     */
    public static final String QUERY_OPTION_COUNT = "$count=${"+ QUERY_KEY_COUNT + "}";
    public static final String QUERY_OPTION_OFFSET = "&$offset=${"+ QUERY_KEY_OFFSET + "}";
    public static final String QUERY_OPTION_LIMIT = "&$limit=${"+ QUERY_KEY_LIMIT + "}";
    public static final String QUERY_OPTION_FILTER = "&$filter=${"+ QUERY_KEY_FILTER + "}";
    public static final String QUERY_OPTION_ORDERBY = "&$orderby=${"+ QUERY_KEY_ORDERBY + "}";

    /**baseUrl,由外部设置**/
    public static String BASE_URL = "";
    /**获取拍卖列表**/
    public static final String API_GET_AUCTION_LIST = "/auction/goods";
    /**获取拍卖详情**/
    public static final String API_GET_AUCTION_DETAIL = "/auction/goods/";
    /**拍卖出价**/
    public static final String API_BID_REQUEST ="/bidding?sign={0}";
    /**拍卖出价-变价拍卖**/
    public static final String API_BID_ORDER_REQUEST = "/bidding_order?sign={0}";
    /**变价拍卖-查询支付结果**/
    public static final String API_BID_ORDER_CHECK = "/bidding_order/{0}/check";
    /**拍卖报名**/
    public static final String API_REGISTER_AUCTION = "/auction/goods/{0}/register";
    /**获取出价列表-含过滤**/
    public static final String API_GET_BID_RECORDS = "/bidding/goods/{0}";
    /**获取已报名的拍卖列表**/
    public static final String API_GET_REGISTERED_LIST = "/auction/user/registered_goods";
    /**获取拍卖结束列表**/
    public static final String API_GET_TERMINATED_LIST = "/auction/user/terminated_goods";
    /**获取拍卖规则**/
    public static final String API_GET_AUCTION_RULE = "/auction/rule/intro?auctionType={0}";
    /**获取免责声明**/
    public static final String API_AUCTION_AGREEMENT = "/auction/agreement";
    /**获取自动出价信息**/
    public static final String API_GET_AUTO_BID_INFO = "/bidding/goods/{0}/auto_bidding";
    /**设置自动出价信息**/
    public static final String API_POST_AUTO_BID = "/bidding/goods/{0}/auto_bidding";
    /**取消自动出价**/
    public static final String API_CANCEL_AUTO_BIDDING = "/bidding/goods/{0}/auto_bidding";
    /**围观列表**/
    public static final String API_MY_GUARD_LIST = "/auction/user/guarding_goods";

    /**
     * Boolean.FALSE unboxes to false, so the print never executes; the block only makes the
     * constructor reference Hack.
     */
    public AuctionConfig() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
