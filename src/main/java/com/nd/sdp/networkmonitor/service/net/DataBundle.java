/*
 * Uploads locally stored monitor records to the server in pages of 30 on a new thread.
 * upload2Server reads the record count, then loops: it pulls a page from NetMonitorCache, posts it
 * through CollectNetworkDao and clears each sent record by id. After the loop it vacuums the
 * cache. The uploadSubs field stops a second call from starting while one is still running.
 */
package com.nd.sdp.networkmonitor.service.net;

import android.content.Context;

import com.torsavio.smartbaseutils.utils.ListUtils;
import com.nd.sdp.networkmonitor.greendao.NetMonitorCache;
import com.nd.sdp.networkmonitor.greendao.NetworkMonitorCell;
import com.nd.smartcan.frame.exception.DaoException;
import com.quaviro.maf.MafLog;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 上传数据组装
 */
public class DataBundle {
    private CollectNetworkDao dao;
    /**
     * Non-null while an upload runs. It is reset to null by the single onNext or by the error
     * handler.
     */
    private Subscription uploadSubs = null;

    private final static int PAGE_SIZE = 30;

    /**
     * 批量上传数据
     *
     * @param isFullQuantity 是否全量上报,true 全量，false 上报未上传的
     * @param context 上下文
     */
    public void upload2Server(final Context context, final boolean isFullQuantity) {

        // A call made while an upload is still subscribed is dropped; it is not queued.
        if (uploadSubs != null && !uploadSubs.isUnsubscribed()) {
            return;
        }

        uploadSubs = Observable.create(new Observable.OnSubscribe<List<NetworkMonitorCell>>() {
            @Override
            public void call(Subscriber<? super List<NetworkMonitorCell>> subscriber) {

                long number = NetMonitorCache.getQuerySize(isFullQuantity);
                MafLog.log(String.format("网络上传总计%s条", number));
                // Example: 65 records gives 65/30 = 2 by integer division, and ceil leaves it at
                // 2. The loop then runs i = 0..2, three passes of up to 30 each. A count of 0
                // still runs one pass.
                long page = number / (PAGE_SIZE * 1L);// 分页
                int forEnd = (int) Math.ceil(page);// 多一页
                for (int i = 0; i <= forEnd; i++) {
                    // A failure in one page is logged and the loop goes on to the next page.
                    try {
                        MafLog.log(String.format("开始上传第%s条", i));
                        List<NetworkMonitorCell> networkMonitorInfos = NetMonitorCache
                                .queryLimitData(PAGE_SIZE, isFullQuantity);
                        if (!ListUtils.isEmpty(networkMonitorInfos)) {
                            uploadData(context, networkMonitorInfos);
                        } else {
                            MafLog.log("网络上传出现空");
                        }
                    } catch (Exception e) {
                        MafLog.log("网络上传出现错误" + e.getMessage());
                    }
                }
                NetMonitorCache.vacuum();
                // This is the only emission. Its handler clears uploadSubs so that a later call
                // can start.
                subscriber.onNext(null);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.newThread()).subscribe(new Action1<List<NetworkMonitorCell>>() {
            @Override
            public void call(List<NetworkMonitorCell> networkMonitorCells) {
                uploadSubs = null;
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                MafLog.log("网络上传出现错误" + throwable.getMessage());

                uploadSubs = null;
            }
        });

    }

    /**
     * The dao is created on first use and reused afterwards. Records are cleared only after
     * doRequest returns without throwing. A clear that fails for one id is ignored, and the
     * remaining ids are still cleared.
     */
    private void uploadData(Context context, List<NetworkMonitorCell> uploadData)
            throws DaoException {
        if (dao == null) {
            dao = new CollectNetworkDao();
        }
        CollectNetworkReq req = CollectNetworkReq.newInstance(context, uploadData);
        dao.doRequest(req);
        // 从数据库中删除一部分数据
        for (NetworkMonitorCell info : uploadData) {
            try {
                NetMonitorCache.clearAlreadyUpload(info.getId());
            } catch (Exception e) {
                // do nothing
            }
        }
    }
}
