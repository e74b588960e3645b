/*
 * Service-loaded entry point for block monitoring. onCreate opens the database and starts block
 * detection with a BlockContext. onUpload sends all stored records when a full upload is
 * requested. The stored records come from BlockContext.onBlock when a block is seen off Wi-Fi.
 */
package com.nd.sdp.anrmonitor;

import android.content.Context;
import android.util.Log;

import com.nd.sdp.android.serviceloader.annotation.Service;
import com.nd.sdp.anrmonitor.bean.GreenDaoManager;
import com.nd.sdp.anrmonitor.core.BlockCanary;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.commons.util.logger.Logger;
import com.quaviro.maf.sdp.inf.IQCLoader;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 启动入口
 */
@Service(value = IQCLoader.class)
public class BlockLoader implements IQCLoader {
    private static final String TAG = "BlockLoader";
    private DataOperator dataUploader = new DataOperator();

    public BlockLoader() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public void onCreate(Context context) {
        Log.v(TAG, "BlockLoader is onCreate");
        // The database is set up before monitoring starts, because a detected block may insert
        // into it straight away.
        GreenDaoManager.getInstance().initDatabase(context);
        BlockCanary.install(context, new BlockContext()).start();
    }

    @Override
    public void onUpload(Context context, boolean isFullQuantity) {
        // Incremental uploads do nothing; only a full upload sends the stored records.
        if (isFullQuantity) {
            uploadCollectData(context);
        }
    }

    @Override
    public void onDestory(Context context) {
    }

    private void uploadCollectData(Context context) {
        if (context == null) {
            Logger.e(TAG, "context is null");
            return;
        }

        if (dataUploader == null) {
            dataUploader = new DataOperator();
        }
        // Both subscriber callbacks are empty, so success and errors are ignored; after an error
        // the records stay in the database for the next full upload.
        dataUploader.uploadAll(context).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Action1<Void>() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void call(Void aVoid) {
                    }
                }, new Action1<Throwable>() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }
}
