/*
 * Uploads block records with RxJava on the io scheduler. upload sends a given batch and ignores
 * the result. uploadAll reads the pending records from the database, sends them in one request and
 * deletes them once a response arrives. Both paths build their request through
 * getUploadObservable, which wraps a BlockMonitorReq in a BlockMonitorDao observable.
 */
package com.nd.sdp.anrmonitor;

import android.content.Context;

import com.nd.sdp.anrmonitor.bean.BlockMonitorBean;
import com.nd.sdp.anrmonitor.bean.GreenDaoManager;
import com.nd.sdp.anrmonitor.dao.BlockMonitorDao;
import com.nd.sdp.anrmonitor.dao.BlockMonitorReq;
import com.nd.sdp.anrmonitor.dao.BlockMonitorResp;
import com.nd.sdp.imapp.fix.Hack;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 卡顿数据上传处理类
 */

public class DataOperator {
    public DataOperator() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     *
     * @param context context
     * @param blocks  blocks
     */
    public void upload(Context context, List<BlockMonitorBean> blocks) {
        // Subscribing starts the request, and both callbacks are empty, so the response and any
        // error are dropped.
        getUploadObservable(context, blocks).observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<BlockMonitorResp>() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void call(BlockMonitorResp blockMonitorResp) {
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

    /**
     *
     * @param context context
     * @return Observable<Void>
     */
    public Observable<Void> uploadAll(final Context context) {
        //先读数据库
        return Observable.create(new Observable.OnSubscribe<List<BlockMonitorBean>>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void call(Subscriber<? super List<BlockMonitorBean>> subscriber) {
                // Nothing runs until the returned Observable is subscribed; then the whole pending
                // list is read in one query and emitted as a single item.
                List<BlockMonitorBean> list = GreenDaoManager.getInstance().queryUpdateList();
                subscriber.onNext(list);
                subscriber.onCompleted();
            }
        })
                //上传
                .flatMap(new Func1<List<BlockMonitorBean>, Observable<Void>>() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public Observable<Void> call(final List<BlockMonitorBean> list) {
                        // The whole list goes out in one request. If the request errors, no
                        // response is emitted, the inner deletion never runs, and the records stay
                        // for a later attempt.
                        return getUploadObservable(context, list)
                                //上传成功后处理
                                .flatMap(new Func1<BlockMonitorResp, Observable<Void>>() {
                                    {
                                        if (Boolean.FALSE) {
                                            System.out.println(Hack.class);
                                        }
                                    }

                                    @Override
                                    public Observable<Void> call(BlockMonitorResp blockMonitorResp) {
                                        return Observable.create(new Observable.OnSubscribe<Void>() {
                                            {
                                                if (Boolean.FALSE) {
                                                    System.out.println(Hack.class);
                                                }
                                            }

                                            @Override
                                            public void call(Subscriber<? super Void> subscriber) {
                                                //删除已上传的记录
                                                for (BlockMonitorBean one : list) {
                                                    // Only the records read at the start are deleted, so
                                                    // rows inserted during the upload remain for the
                                                    // next run.
                                                    GreenDaoManager.getInstance().deleteObject(one);
                                                }
                                                // Emits a single null as the success signal to
                                                // subscribers such as BlockLoader.
                                                subscriber.onNext(null);
                                                subscriber.onCompleted();
                                            }
                                        });
                                    }
                                });
                    }
                }).observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Builds a new request and DAO on each call; subscribing and observing both happen on the io
     * scheduler.
     */
    private Observable<BlockMonitorResp> getUploadObservable(Context context, List<BlockMonitorBean> list) {
        BlockMonitorReq blockMonitorReq = new BlockMonitorReq(context, list);
        BlockMonitorDao dao = new BlockMonitorDao();

        return dao.getObservable(blockMonitorReq).observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io());
    }
}
