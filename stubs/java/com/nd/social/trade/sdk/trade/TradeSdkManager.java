// Replacement for the trade SDK: holds the trade server's host and the service that calls it.
package com.nd.social.trade.sdk.trade;

import com.nd.social.trade.sdk.trade.service.ITradeService;
import com.nd.social.trade.sdk.trade.service.TradeService;

public class TradeSdkManager {
    private static final TradeSdkManager INSTANCE = new TradeSdkManager();
    private ITradeSdkConfig mConfig;
    private final ITradeService mTradeService = new TradeService();

    public static TradeSdkManager getInstance() {
        return INSTANCE;
    }

    public void init(ITradeSdkConfig config) {
        mConfig = config;
    }

    /** The trade server's host, without a trailing "/". */
    public String getTradeUri() {
        String uri = mConfig == null || mConfig.getTradeUri() == null ? "" : mConfig.getTradeUri();
        return uri.endsWith("/") ? uri.substring(0, uri.length() - 1) : uri;
    }

    public ITradeService getTradeService() {
        return mTradeService;
    }
}
