// Replacement for the image loader the app used (a fork of Universal Image Loader): the members that the app calls.
// It shows the loading image, then the image of the URI from memory, the disc cache or HTTP, or the
// failure image; a view that was handed another URI meanwhile keeps that one.
package com.nostra13.universalimageloader.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final Map<ImageView, String> mViews = new WeakHashMap<>();
    private ImageLoaderConfiguration mConfiguration;
    private ExecutorService mExecutor;

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public synchronized void init(ImageLoaderConfiguration configuration) {
        if (mConfiguration == null) {
            mConfiguration = configuration;
            mExecutor = Executors.newFixedThreadPool(3);
        }
    }

    public synchronized boolean isInited() {
        return mConfiguration != null;
    }

    /**
     * Null options throw a NullPointerException here, unlike Universal Image Loader, which falls
     * back to the configuration's default display options.
     */
    public void displayImage(final String uri, final ImageView imageView, final DisplayImageOptions options) {
        if (!isInited()) {
            throw new IllegalStateException("ImageLoader must be init with configuration before using");
        }
        synchronized (mViews) {
            mViews.put(imageView, uri);
        }
        if (TextUtils.isEmpty(uri)) {
            setResource(imageView, options.imageForEmptyUri);
            return;
        }
        Bitmap cached = options.cacheInMemory ? mConfiguration.memoryCache.get(uri) : null;
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        // With no loading image set, this stub clears the view, unlike Universal Image Loader,
        // which by default leaves the old image in place until the new one arrives.
        setResource(imageView, options.imageOnLoading);
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = load(uri, options);
                mMain.post(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (mViews) {
                            if (!uri.equals(mViews.get(imageView))) {
                                return;
                            }
                        }
                        if (bitmap == null) {
                            setResource(imageView, options.imageOnFail);
                        } else {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    private static void setResource(ImageView imageView, int resId) {
        if (resId != 0) {
            imageView.setImageResource(resId);
        } else {
            imageView.setImageDrawable(null);
        }
    }

    private Bitmap load(String uri, DisplayImageOptions options) {
        try {
            byte[] bytes;
            File file = options.discCache == null ? null : options.discCache.get(uri);
            if (file != null) {
                bytes = Files.readAllBytes(file.toPath());
            } else {
                HttpURLConnection conn = (HttpURLConnection) new URL(uri).openConnection();
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(20000);
                if (conn.getResponseCode() != 200) {
                    return null;
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (InputStream in = conn.getInputStream()) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                    }
                }
                bytes = out.toByteArray();
                if (options.discCache != null) {
                    options.discCache.put(uri, bytes);
                }
            }
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap != null && options.cacheInMemory) {
                mConfiguration.memoryCache.put(uri, bitmap);
            }
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }
}
