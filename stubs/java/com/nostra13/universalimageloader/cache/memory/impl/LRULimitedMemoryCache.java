// Replacement for the image loader the app used (a fork of Universal Image Loader): the members that the app calls.
// Decoded images, the least recently used dropped past the size limit (bytes).
package com.nostra13.universalimageloader.cache.memory.impl;

import android.graphics.Bitmap;
import android.util.LruCache;

public class LRULimitedMemoryCache extends LruCache<String, Bitmap> {
    public LRULimitedMemoryCache(int sizeLimit) {
        super(sizeLimit);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getByteCount();
    }
}
