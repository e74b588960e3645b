// Stand-in for the maker's image loader Monet: fetches a URL's bytes and tells the registered
// collectors whether the load succeeded.
package com.zen.android.monet.wrapper;

import android.content.Context;

import com.zen.android.monet.core.LoadException;
import com.zen.android.monet.core.LoadRequest;
import com.zen.android.monet.core.LoadResult;
import com.zen.android.monet.core.exception.HttpReqException;
import com.zen.android.monet.core.load.LoadResultCollector;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Monet {
    private static Monet sInstance;
    private static Context sApplication;
    private final List<LoadResultCollector> mCollectors = new CopyOnWriteArrayList<>();

    /** One loader per application. */
    public static synchronized Monet get(Context context) {
        if (sInstance == null || sApplication != context.getApplicationContext()) {
            sInstance = new Monet();
            sApplication = context.getApplicationContext();
        }
        return sInstance;
    }

    public void registerLoadCollector(LoadResultCollector collector) {
        mCollectors.add(collector);
    }

    /** Loads the URL on the calling thread. */
    public LoadResult load(String url) throws LoadException {
        LoadRequest request = new LoadRequest(url);
        try {
            LoadResult result = new LoadResult(fetch(url));
            for (LoadResultCollector collector : mCollectors) {
                collector.onSuccess(request, result);
            }
            return result;
        } catch (LoadException e) {
            for (LoadResultCollector collector : mCollectors) {
                collector.onError(request, e);
            }
            throw e;
        }
    }

    private static byte[] fetch(String url) throws LoadException {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                if (connection.getResponseCode() / 100 != 2) {
                    throw new HttpReqException(connection.getResponseCode(), connection.getResponseMessage());
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                return out.toByteArray();
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            throw new LoadException(e.getMessage(), e);
        }
    }
}
