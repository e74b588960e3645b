// Stand-in for the app factory host's KV data observer: told of the data of a key.
package com.nd.smartcan.appfactory.dataProvider.outInterface;

import com.nd.smartcan.appfactory.dataProvider.KvDataProviderBase;

public interface IKvDataObserver {
    void onChange(KvDataProviderBase provider, String key, String data);
}
