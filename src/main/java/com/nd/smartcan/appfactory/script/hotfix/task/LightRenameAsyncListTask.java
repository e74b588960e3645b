/*
 * Works through three paths under the root: <comId>.zip, <comId>.new and <comId>. The zip is
 * unpacked into the .new folder first, and only then is the live folder deleted and .new renamed
 * onto it, so a failed unzip leaves the old component untouched. The version joins the installed
 * list only when the rename succeeds, and the zip is deleted whatever happens. A missing zip makes
 * unzip throw, and that component is skipped.
 */
package com.nd.smartcan.appfactory.script.hotfix.task;

import android.content.Context;
import android.os.AsyncTask;

import com.nd.smartcan.appfactory.script.hotfix.LightAppFactory;
import com.nd.smartcan.appfactory.script.hotfix.bean.LightVersionInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Puts each downloaded component in place: its zip unpacked into <root>/<comId>, which replaces the
 * old one. It notifyAll()s on itself when done.
 */
public class LightRenameAsyncListTask extends AsyncTask<Void, Void, Void> {
    private final Context mContext;
    private final List<LightVersionInfo> mInfos;
    private volatile boolean mAllFinish;

    public LightRenameAsyncListTask(Context context, List<LightVersionInfo> infos, boolean isSubApp) {
        mContext = context;
        mInfos = infos;
    }

    public boolean isAllFinish() {
        return mAllFinish;
    }

    @Override
    protected Void doInBackground(Void... params) {
        File root = LightAppFactory.getRoot(mContext);
        for (LightVersionInfo info : mInfos) {
            File zip = new File(root, info.getComponentId() + ".zip");
            File unpacked = new File(root, info.getComponentId() + ".new");
            File place = new File(root, info.getComponentId());
            try {
                // Clears leftovers from an earlier run so the unzip starts from an empty folder.
                delete(unpacked);
                unzip(zip, unpacked);
                // The live folder is removed so that the rename can take its name.
                delete(place);
                if (unpacked.renameTo(place)) {
                    LightAppFactory.getInstance().getLightComponentList().put(info);
                }
            } catch (Exception e) {
                // Removes a half-unpacked folder. The live folder is still there when the failure
                // came before delete(place).
                delete(unpacked);
            } finally {
                // Runs on success and on failure alike, so each zip is tried only once.
                zip.delete();
            }
        }
        synchronized (this) {
            mAllFinish = true;
            notifyAll();
        }
        return null;
    }

    private static void unzip(File zip, File dir) throws Exception {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                File target = new File(dir, entry.getName());
                // Rejects entries whose canonical path leaves dir: under root/a.new, the name
                // "../x" resolves to root/x and throws, abandoning this component. The separator
                // suffix keeps root/a.new2 from passing as inside root/a.new.
                if (!target.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                    throw new IllegalStateException("entry outside the folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // Entries can arrive without their directory entries, so the parents are made for
                // each file.
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    byte[] buf = new byte[8192];
                    // Reads from the zip stream return bytes of the current entry only and stop at
                    // its end.
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                    }
                }
            }
        }
    }

    /**
     * Deletes depth-first because File.delete removes only empty folders. For a plain file
     * listFiles returns null and the file is deleted directly, and a missing path is passed over.
     */
    static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
