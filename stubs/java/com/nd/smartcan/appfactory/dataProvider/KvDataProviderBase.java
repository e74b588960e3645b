// Stand-in for the app factory host's KV provider base: keeps the observers of each key and tells
// them, on the main thread after getString returns, of the data that the provider computes for it.
package com.nd.smartcan.appfactory.dataProvider;

import android.os.Handler;
import android.os.Looper;

import com.nd.smartcan.appfactory.dataProvider.outInterface.IKvDataObserver;
import com.nd.smartcan.appfactory.dataProvider.outInterface.IKvDataProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class KvDataProviderBase implements IKvDataProvider {
    private final Map<String, List<IKvDataObserver>> mObservers = new HashMap<>();

    /** The data of a key, or null. */
    protected abstract String query(String key);

    @Override
    public synchronized void addObserver(String key, IKvDataObserver observer) {
        List<IKvDataObserver> observers = mObservers.get(key);
        if (observers == null) {
            observers = new ArrayList<>();
            mObservers.put(key, observers);
        }
        observers.add(observer);
    }

    @Override
    public synchronized void removeObserver(IKvDataObserver observer) {
        for (List<IKvDataObserver> observers : mObservers.values()) {
            observers.remove(observer);
        }
    }

    @Override
    public String getString(final String key) {
        final String data = query(key);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<IKvDataObserver> observers;
                synchronized (KvDataProviderBase.this) {
                    observers = mObservers.containsKey(key) ? new ArrayList<>(mObservers.get(key))
                            : new ArrayList<IKvDataObserver>();
                }
                for (IKvDataObserver observer : observers) {
                    observer.onChange(KvDataProviderBase.this, key, data);
                }
            }
        });
        return data;
    }
}
