// Replacement for the image loader the app used (a fork of Universal Image Loader): the members that the app calls.
// Downloaded image files in one folder; the oldest are deleted past the total size (bytes).
package com.nostra13.universalimageloader.cache.disc.impl;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;

public class TotalSizeLimitedDiscCache {
    private final File mDir;
    private final long mSizeLimit;
    private final Md5FileNameGenerator mNames = new Md5FileNameGenerator();

    public TotalSizeLimitedDiscCache(File cacheDir, int maxCacheSize) {
        mDir = cacheDir;
        mSizeLimit = maxCacheSize;
    }

    public File get(String imageUri) {
        File file = new File(mDir, mNames.generate(imageUri));
        return file.exists() ? file : null;
    }

    public synchronized void put(String imageUri, byte[] bytes) throws IOException {
        mDir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(mDir, mNames.generate(imageUri)))) {
            out.write(bytes);
        }
        File[] files = mDir.listFiles();
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        for (int i = 0; total > mSizeLimit && i < files.length; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }
}
