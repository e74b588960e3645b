// Stand-in for the app factory host's KV data provider: a component's data, asked by key.
package com.nd.smartcan.appfactory.dataProvider.outInterface;

public interface IKvDataProvider {
    void addObserver(String key, IKvDataObserver observer);

    void removeObserver(IKvDataObserver observer);

    /** Answers the key's data, and tells the key's observers of it. */
    String getString(String key);
}
