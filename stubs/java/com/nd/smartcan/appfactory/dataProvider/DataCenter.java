// Stand-in for the app factory host's data center: the KV providers that components register.
package com.nd.smartcan.appfactory.dataProvider;

import com.nd.smartcan.appfactory.dataProvider.outInterface.IKvDataProvider;

import java.util.HashMap;
import java.util.Map;

public class DataCenter {
    private final Map<String, IKvDataProvider> mProviders = new HashMap<>();

    public synchronized void registerKvProvider(String name, IKvDataProvider provider) {
        mProviders.put(name, provider);
    }

    public synchronized IKvDataProvider getKvProvider(String name) {
        return mProviders.get(name);
    }
}
