package com.nd.smartcan.appfactory.script.hotfix.task;

import android.content.Context;
import android.os.AsyncTask;

import com.nd.smartcan.appfactory.script.hotfix.LightAppFactory;
import com.nd.smartcan.appfactory.script.hotfix.bean.LightVersionInfo;

import java.io.File;
import java.util.List;

/**
 * Checks that each component in place has its folder with files in it; one that has not is no
 * longer in place. It notifyAll()s on itself when done.
 */
public class LightVerifyComponentAsyncListTask extends AsyncTask<Void, Void, Void> {
    private final Context mContext;
    private final List<LightVersionInfo> mInfos;
    private volatile boolean mAllFinish;

    public LightVerifyComponentAsyncListTask(Context context, List<LightVersionInfo> infos) {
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
            String[] files = new File(root, info.getComponentId()).list();
            if (files == null || files.length == 0) {
                LightAppFactory.getInstance().getLightComponentList().remove(info.getComponentId());
            }
        }
        synchronized (this) {
            mAllFinish = true;
            notifyAll();
        }
        return null;
    }
}
