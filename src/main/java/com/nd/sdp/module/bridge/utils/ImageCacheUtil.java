/*
 * Shows an image in an ImageView without blocking the UI: the URI is opened and decoded on a
 * shared background thread, and the bitmap is set back on the main thread only if the view still
 * wants that URI.
 */
package com.nd.sdp.module.bridge.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows an image from an http(s), assets:// or file:// URI in a view, loaded off the main thread.
 */
public class ImageCacheUtil {
    /**
     * One worker, so loads run one at a time, in request order.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void displayImage(final String uri, final ImageView imageView) {
        // Marks this as the view's latest request, so a reused view that was asked for another URI
        // ignores this load if it finishes late.
        imageView.setTag(uri);
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try (InputStream in = open(imageView, uri)) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    // the view keeps what it shows
                }
                final Bitmap loaded = bitmap;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // Null means the open or the decode failed, and the view keeps its current
                        // image.
                        if (loaded != null && uri.equals(imageView.getTag())) {
                            imageView.setImageBitmap(loaded);
                        }
                    }
                });
            }
        });
    }

    private static InputStream open(ImageView imageView, String uri) throws Exception {
        if (uri.startsWith("assets://")) {
            return imageView.getContext().getAssets().open(uri.substring("assets://".length()));
        }
        if (uri.startsWith("file://")) {
            return new FileInputStream(uri.substring("file://".length()));
        }
        return new URL(uri).openStream();
    }
}
