// Replacement for the image loader the app used (a fork of Universal Image Loader): the members that the app calls.
package com.nostra13.universalimageloader.core;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LRULimitedMemoryCache;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class ImageLoaderConfiguration {
    final Context context;
    final int threadPriority;
    final LRULimitedMemoryCache memoryCache;

    private ImageLoaderConfiguration(Builder builder) {
        context = builder.context;
        threadPriority = builder.threadPriority;
        memoryCache = builder.memoryCache != null ? builder.memoryCache : new LRULimitedMemoryCache(4 * 1024 * 1024);
    }

    public static class Builder {
        private final Context context;
        private int threadPriority = Thread.NORM_PRIORITY;
        private LRULimitedMemoryCache memoryCache;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder threadPriority(int priority) {
            threadPriority = priority;
            return this;
        }

        public Builder discCacheFileNameGenerator(Md5FileNameGenerator generator) {
            return this;
        }

        public Builder memoryCache(LRULimitedMemoryCache cache) {
            memoryCache = cache;
            return this;
        }

        /**
         * Ignored in this stub, where the fixed pool takes tasks first in, first out, unlike
         * Universal Image Loader, which runs the newest tasks first for LIFO.
         */
        public Builder tasksProcessingOrder(QueueProcessingType type) {
            return this;
        }

        public ImageLoaderConfiguration build() {
            return new ImageLoaderConfiguration(this);
        }
    }
}
