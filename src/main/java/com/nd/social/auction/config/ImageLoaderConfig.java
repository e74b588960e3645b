/*
 * Sets up the shared image loader once and builds display options for auction images. init keeps
 * the first context it gets and, unless the global ImageLoader is already set up, configures it
 * with low-priority download threads, MD5 file names, a 4 MB LRU memory cache and
 * last-in-first-out loading. Each option getter builds fresh options that show one default picture
 * while loading, on failure or for an empty URI. They cache on disk in an app cache subfolder
 * capped at 128 MB.
 */
package com.nd.social.auction.config;

import android.content.Context;

import com.nd.app.factory.imapp1.R;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.AppFactory;
import com.nostra13.universalimageloader.cache.disc.impl.TotalSizeLimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LRULimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public class ImageLoaderConfig {

    private Context mContext;
    private static String AUCTION_DISC_CACHE_DIR = "auction";
    /**
     * 128 * 1024 * 1024 = 134,217,728 bytes, the total size limit given to each disc cache that
     * the option getters build.
     */
    public static int DISC_CACHE_SIZE_128MB = 128 * 1024 * 1024; // 总共

    public ImageLoaderConfig() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public static ImageLoaderConfig getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        public static final ImageLoaderConfig INSTANCE = new ImageLoaderConfig();

        private SingletonHolder() {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }
    }

    /**
     * Runs setup only while mContext is still null, so later calls change nothing, even when they
     * pass another context.
     */
    public void init(Context context) {
        if (mContext == null) {
            mContext = context;
            initImageConfig();
        }
    }

    private void initImageConfig() {
        // ImageLoader is a process-wide singleton; if something else already initialized it, its
        // settings stay in place and these are not applied.
        if (!ImageLoader.getInstance().isInited()) {
            // Thread.NORM_PRIORITY - 2 is 3 on the 1 to 10 scale, and 4 * 1024 * 1024 gives a
            // memory cache of 4,194,304 bytes.
            ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(mContext)
                    .threadPriority(Thread.NORM_PRIORITY - 2) // 图片下载线程
                    .discCacheFileNameGenerator(new Md5FileNameGenerator())
                    .memoryCache(new LRULimitedMemoryCache(4 * 1024 * 1024)) // 内存cache,单位：bytes
                    .tasksProcessingOrder(QueueProcessingType.LIFO) // 设置加载图片的顺序为后进先出
                    .build();
            ImageLoader.getInstance().init(configuration);
        }
    }

    /**
     * Resolves an "auction" subdirectory of the app's cache directory through AppFactory's
     * application context, so it does not depend on mContext.
     */
    public static File getCacheImageFilePath() {
        return StorageUtils.getIndividualCacheDirectory(AppFactory.instance()
                .getApplicationContext(), AUCTION_DISC_CACHE_DIR);
    }

    /**
     * Returns null if building the options throws, so callers must handle null. Each call creates
     * a new disc cache object over the same directory.
     */
    public DisplayImageOptions getListItemImageOptions() {
        DisplayImageOptions options = null;
        try {
            options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .showImageOnFail(R.drawable.auction_picture_default)
                    .showImageOnLoading(R.drawable.auction_picture_default)
                    .showImageForEmptyUri(R.drawable.auction_picture_default)
                    .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                    .considerExifParams(true)
                    .writeLog(false)
                    .discCache(new TotalSizeLimitedDiscCache(getCacheImageFilePath(), DISC_CACHE_SIZE_128MB))
                    .setNeedCheckExpired(true)
                    .build();
        } catch (Exception e) {
            // options stay null on failure
        }

        return options;
    }

    /**
     * Builds the same settings as getListItemImageOptions; editing one does not change the other,
     * and it also returns null on failure.
     */
    public DisplayImageOptions getDetailImageOptions() {
        DisplayImageOptions options = null;
        try {
            options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .showImageOnFail(R.drawable.auction_picture_default)
                    .showImageOnLoading(R.drawable.auction_picture_default)
                    .showImageForEmptyUri(R.drawable.auction_picture_default)
                    .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                    .considerExifParams(true)
                    .writeLog(false)
                    .discCache(new TotalSizeLimitedDiscCache(getCacheImageFilePath(), DISC_CACHE_SIZE_128MB))
                    .setNeedCheckExpired(true)
                    .build();
        } catch (Exception e) {
            // options stay null on failure
        }

        return options;
    }
}
