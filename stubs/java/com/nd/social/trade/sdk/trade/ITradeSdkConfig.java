// Replacement for the trade SDK: where the trade server is.
package com.nd.social.trade.sdk.trade;

public interface ITradeSdkConfig {
    String getTradeUri();
}
