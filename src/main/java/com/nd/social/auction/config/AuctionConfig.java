/*
 * Holds the auction component's fixed keys, page route names and event names for address and
 * payment exchanges. It also holds one shared instance that reads runtime settings. init stores
 * the component id, reads the auction and trade API hosts from the service bean registered under
 * that id, and reads the country code from the bean passed in. The getters return whatever the
 * last init left, or null before any init.
 */
package com.nd.social.auction.config;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.Config.Bean.IConfigBean;
import com.nd.smartcan.appfactory.Config.IConfigManager;

public class AuctionConfig {

    /**
     * Not final: init overwrites it, and initHost looks up the service bean by its current value.
     */
    public static String COMPONENT_ID = "com.nd.social.component.auction";
    public static final String AUCTION_USER_REALM = null;
    public static final String PAGE_PROTOCOL = "cmp";
    public static final String AUCTION_BIZ_TYPE = "auction";
    /**
     * Passed as the fallback argument when init reads the country code from the config bean.
     */
    public static final String COUNTY_CODE_DEFAULT = "100000";
    public static String PROPERTY_COUNTY_CODE_KEY = "AreaCode";
    public static final String PROPERTY_KEY_TRADE_API_HOST = "trade_api_host";
    public static final String PROPERTY_KEY_AUCTION_API_HOST = "auction_api_host";

    // 拍卖相关路由
    public static final String AUCTION_DETAIL_PAGE = "AuctionDetail";
    public static final String AUCTION_MAIN_PAGE = "AuctionHome";
    public static final String AUCTION_MY_ORDER_PAGE = "MyOrder";
    public static final String AUCTION_BALANCE_DETAILS = "BalanceDetails";

    // 地址事件相关事件
    public static final String ADDRESS_EVENT_DELETE_ADDRESS_ID = "address.manage.event.delete.address_id";
    public static final String ADDRESS_RESULT_CODE_VALUE_SUCCESS = "200";
    public static final String ADDRESS_RESULT_CODE_VALUE_FAIL = "250";
    public static final String ADDRESS_RESULT_KEY = "consignee.info.selected";
    public static final String ADDRESS_RESULT_KEY_CONSIGNEE = "consignee";
    public static final String ADDRESS_RESULT_KEY_MOBILE = "mobile";
    public static final String ADDRESS_RESULT_KEY_ADDRESS = "address";
    public static final String ADDRESS_RESULT_KEY_ADDRESS_ID = "address.id";
    public static final String ADDRESS_RESULT_KEY_ERROR_CODE = "error.code";
    public static final String ADDRESS_RESULT_KEY_ERROR_MSG = "error.message";
    public static final String ADDRESS_REQUEST_EVENT = "address.manage.event.default.address.request";
    public static final String ADDRESS_REQUEST_KEY_BIZ_TYPE = "biz.type";
    public static final String ADDRESS_REQUEST_KEY_COUNTRY = "country";
    public static final String ADDRESS_DELETE_EVENT = "address.manage.event.delete.address.request";
    public static final String ADDRESS_DELETE_EVENT_METHOD = "address.manage.event.delete.address.request.method";

    // 支付模块相关
    public static final String PAY_SERVICE_ID = "auction";
    public static final String PAY_REQUEST_EVENT = "payment_event_consume_pay_order";
    public static final String PAY_RESULT_EVENT = "payment_event_pay_result";
    public static final String PAY_RESULT_EVENT_METHOD = "payment_event_pay_result_method ";
    /**
     * Copied once, when the class is initialized, so it keeps the default id even after init
     * assigns a new COMPONENT_ID.
     */
    public static final String PAY_SOURCE_COMPONENT_ID = COMPONENT_ID;

    private AuctionConfig() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * The JVM initializes this nested class, and so builds INSTANCE, on the first instance() call
     * and only once; every later call gets that same object.
     */
    private static class SingletonHolder {
        public static final AuctionConfig INSTANCE = new AuctionConfig();

        private SingletonHolder() {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }
    }

    public static AuctionConfig instance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Order matters: COMPONENT_ID is assigned first because initHost reads it. The country code is
     * set only when auctionConfigBean is non-null; otherwise it keeps its earlier value, which is
     * null if it was never set.
     */
    public void init(IConfigBean auctionConfigBean, String componentId) {
        COMPONENT_ID = componentId;
        initHost();
        if (null != auctionConfigBean) {
            mCountryCode = auctionConfigBean.getProperty(PROPERTY_COUNTY_CODE_KEY, COUNTY_CODE_DEFAULT);
        }
    }

    private String mAuctionHost;

    private String mTradeHost;

    private String mCountryCode;

    /**
     * Leaves both hosts unchanged when there is no config manager or no service bean for
     * COMPONENT_ID. It passes null as the fallback, so a missing key can leave a host null.
     */
    private void initHost() {
        IConfigBean bean = null;
        IConfigManager configManager = AppFactory.instance().getConfigManager();
        if (configManager != null) {
            bean = configManager.getServiceBean(COMPONENT_ID);
        }
        if (null != bean) {
            mAuctionHost = bean.getProperty(PROPERTY_KEY_AUCTION_API_HOST, null);
            mTradeHost = bean.getProperty(PROPERTY_KEY_TRADE_API_HOST, null);
        }
    }

    public String getCountryCode() {
        return mCountryCode;
    }

    public String getAuctionHost() {
        return mAuctionHost;
    }

    public String getTradeHost() {
        return mTradeHost;
    }
}
