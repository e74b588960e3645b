// Replacement for the image loader the app used (a fork of Universal Image Loader): the members that the app calls.
package com.nostra13.universalimageloader.core;

import com.nostra13.universalimageloader.cache.disc.impl.TotalSizeLimitedDiscCache;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class DisplayImageOptions {
    final boolean cacheInMemory;
    final int imageOnLoading;
    final int imageOnFail;
    final int imageForEmptyUri;
    final TotalSizeLimitedDiscCache discCache;

    private DisplayImageOptions(Builder builder) {
        cacheInMemory = builder.cacheInMemory;
        imageOnLoading = builder.imageOnLoading;
        imageOnFail = builder.imageOnFail;
        imageForEmptyUri = builder.imageForEmptyUri;
        discCache = builder.cacheOnDisk ? builder.discCache : null;
    }

    public static class Builder {
        private boolean cacheInMemory;
        private boolean cacheOnDisk;
        private int imageOnLoading;
        private int imageOnFail;
        private int imageForEmptyUri;
        private TotalSizeLimitedDiscCache discCache;

        public Builder cacheInMemory(boolean cache) {
            cacheInMemory = cache;
            return this;
        }

        public Builder cacheOnDisk(boolean cache) {
            cacheOnDisk = cache;
            return this;
        }

        public Builder showImageOnLoading(int resId) {
            imageOnLoading = resId;
            return this;
        }

        public Builder showImageOnFail(int resId) {
            imageOnFail = resId;
            return this;
        }

        public Builder showImageForEmptyUri(int resId) {
            imageForEmptyUri = resId;
            return this;
        }

        /**
         * The scale type is ignored in this stub, so images are decoded at full size, unlike
         * Universal Image Loader, which uses it to scale images down as it decodes them.
         */
        public Builder imageScaleType(ImageScaleType type) {
            return this;
        }

        /**
         * Ignored in this stub, so no EXIF rotation or flip is applied, unlike Universal Image
         * Loader, which honours a JPEG's EXIF orientation when this is true.
         */
        public Builder considerExifParams(boolean consider) {
            return this;
        }

        public Builder writeLog(boolean log) {
            return this;
        }

        public Builder discCache(TotalSizeLimitedDiscCache cache) {
            discCache = cache;
            return this;
        }

        /** Files on disk are taken as they are. */
        public Builder setNeedCheckExpired(boolean check) {
            return this;
        }

        public DisplayImageOptions build() {
            return new DisplayImageOptions(this);
        }
    }
}
