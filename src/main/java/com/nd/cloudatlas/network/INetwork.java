package com.nd.cloudatlas.network;

import com.nd.cloudatlas.data.CollectedData;
import com.nd.cloudatlas.data.ServeConfig;

/**
 * The analytics SDK's network: it uploads collected data and fetches the tracking config.
 */
public interface INetwork {
    boolean sendCollectedData(CollectedData data);

    ServeConfig getServeConfig();
}
