/*
 * Runs on the AsyncTask background thread. Each version needs setFileUrlAndMd5 to succeed; its
 * whole zip is then read into memory and hashed, and it is written to disk only when the hash
 * matches, so a mismatched download is never written. Waiters can poll isAllFinish or wait() on
 * the task. The flag is set inside the same synchronized block as notifyAll, so a waiter that
 * checks it under the lock cannot miss the signal.
 */
package com.nd.smartcan.appfactory.script.hotfix.task;

import android.content.Context;
import android.os.AsyncTask;

import com.nd.smartcan.appfactory.script.hotfix.LightAppFactory;
import com.nd.smartcan.appfactory.script.hotfix.Utils.LightUpdateHelper;
import com.nd.smartcan.appfactory.script.hotfix.bean.LightVersionInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.security.MessageDigest;
import java.util.List;

/**
 * Downloads each version's zip next to its place (<root>/<comId>.zip) and keeps the ones whose MD5
 * matches as waiting to be put in place. It notifyAll()s on itself when done.
 */
public class LightDownloadAsyncListTask extends AsyncTask<Void, Void, Void> {
    private final Context mContext;
    private final List<LightVersionInfo> mInfos;
    /**
     * volatile so that isAllFinish sees the background thread's write without taking a lock.
     */
    private volatile boolean mAllFinish;

    public LightDownloadAsyncListTask(Context context, List<LightVersionInfo> infos, boolean isSubApp) {
        mContext = context;
        mInfos = infos;
    }

    public boolean isAllFinish() {
        return mAllFinish;
    }

    @Override
    protected Void doInBackground(Void... params) {
        File root = LightAppFactory.getRoot(mContext);
        root.mkdirs();
        for (LightVersionInfo info : mInfos) {
            try {
                // A version for which the helper returns false is skipped without any download.
                if (!LightUpdateHelper.setFileUrlAndMd5(info)) {
                    continue;
                }
                byte[] zip = download(info.getDownUrl());
                // The md5 output is lowercase hex, and equalsIgnoreCase lets an uppercase expected
                // value match it. A null expected value never matches.
                if (!md5(zip).equalsIgnoreCase(info.getMd5FileRSA())) {
                    continue;
                }
                try (FileOutputStream out = new FileOutputStream(new File(root, info.getComponentId() + ".zip"))) {
                    out.write(zip);
                }
                // The version is listed as waiting only once its zip is on disk, so the rename
                // task can rely on finding the file.
                LightAppFactory.getInstance().getLightUpdatingComponentList().put(info);
            } catch (Exception e) {
                // this version is not taken
            }
        }
        synchronized (this) {
            mAllFinish = true;
            notifyAll();
        }
        return null;
    }

    private static byte[] download(String url) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = new URL(url).openStream()) {
            byte[] buf = new byte[8192];
            // Stops at the -1 that marks end of stream.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        return out.toByteArray();
    }

    static String md5(byte[] data) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
            // & 0xff turns the signed byte into 0..255, so byte -1 prints as ff rather than a
            // negative value, and %02x pads 0x0a to 0a, giving 32 hex characters in all.
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
