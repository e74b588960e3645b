/*
 * Collects user-info fetch requests on a dedicated looper thread, turns them into operator
 * requests and runs each one on the IO scheduler. postRequest only wraps its arguments in a
 * StatusInfoKey and sends it to the buffer handler, which passes lists of keys to sendRequest.
 * sendRequest drops keys whose InfoKey is already in flight, records the rest in
 * mRequestingInfoKeys, and releases them on the buffer looper when the fetch completes or fails.
 * Results are delivered on the main thread to both the group manager and the internal view
 * manager, and uids missing from a reply are reported as failures.
 */
package com.nd.sdp.userinfoview.single.internal.buffer;

import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.nd.app.factory.imapp1.R;
import com.nd.ent.BufferHandler;
import com.nd.ent.EntLog;
import com.nd.ent.ILog;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.userinfoview.sdk.IUIVSOperator;
import com.nd.sdp.userinfoview.sdk.InfoKey;
import com.nd.sdp.userinfoview.sdk.Request;
import com.nd.sdp.userinfoview.sdk.StatusInfoKey;
import com.nd.sdp.userinfoview.sdk.StatusUid;
import com.nd.sdp.userinfoview.sdk.UIVException;
import com.nd.sdp.userinfoview.sdk.UIVUnCatchableException;
import com.nd.sdp.userinfoview.sdk.internal.entity.DMUserInfo;
import com.nd.sdp.userinfoview.single.di.UserInfoViewDagger;
import com.nd.sdp.userinfoview.single.for_group.IViewManagerG;
import com.nd.sdp.userinfoview.single.internal.view.IUserInfoViewManagerInternal;
import com.nd.sdp.userinfoview.single.utils.BufferUtil;

import dagger.Provides;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 数据请求类
 */
public final class Buffer implements IBuffer {
    private static final String TAG = "Buffer";
    @Inject
    IViewManagerG mIViewManagerG;
    @Inject
    IUserInfoViewManagerInternal mManagerInternal;
    @Inject
    IUIVSOperator mIUIVSOperator;
    @Inject
    ILog mILog;
    private static final int DELAY_MILLIS = 50;
    /**
     * Receives the keys posted by postRequest on the buffer looper and hands lists of them to
     * sendRequest; DELAY_MILLIS is the 50 ms delay it is built with.
     */
    private final BufferHandler<StatusInfoKey> mBufferHandler;
    /**
     * Scheduler on the same looper, so in-flight bookkeeping changes on the buffer thread rather
     * than on an IO thread.
     */
    private final Scheduler mBufferHandlerScheduler;
    /**
     * Keys sent but not yet completed or failed. This list is only touched in sendRequest and in
     * the doOnCompleted and doOnError steps, which are observed on mBufferHandlerScheduler.
     */
    private final List<StatusInfoKey> mRequestingInfoKeys = new ArrayList<>();

    private Buffer() {
        UserInfoViewDagger.instance.getUserInfoViewCmp().inject(this);

        // The thread is started before getLooper is called, since its looper only exists once the
        // thread runs.
        HandlerThread bufferThread = new HandlerThread("UIV/Buffer");
        bufferThread.start();
        Looper looper = bufferThread.getLooper();

        mBufferHandlerScheduler = AndroidSchedulers.from(looper);
        mBufferHandler = new BufferHandler<>(looper, DELAY_MILLIS, this::sendRequest);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public void postRequest(String componentKey, long uid, Map<String, String> extraParams,
                            int wantedTotal, int dataStrategy, String sourceType) {
        InfoKey infoKey = new InfoKey(componentKey, uid, extraParams);
        StatusInfoKey statusInfoKey = new StatusInfoKey(infoKey, dataStrategy, sourceType);
        // Only enqueues, so nothing is fetched on the caller's thread; wantedTotal is not used
        // here.
        Message message = mBufferHandler.obtainMessage(R.id.entbuffer_add_request);
        message.obj = statusInfoKey;
        mBufferHandler.sendMessage(message);
    }

    final void sendRequest(List<StatusInfoKey> statusInfoKeys) {
        // Null or empty batches are ignored.
        if (statusInfoKeys == null || statusInfoKeys.isEmpty()) {
            return;
        }
        //去除重复的请求
        List<InfoKey> list = new ArrayList<>(statusInfoKeys.size());
        Iterator<StatusInfoKey> ite = statusInfoKeys.iterator();
        while (ite.hasNext()) {
            StatusInfoKey statusInfoKey = ite.next();
            list.add(statusInfoKey.getInfoKey());
            boolean inFlight = false;
            // Matching uses the InfoKey only, so the same component, uid and extra params with a
            // different strategy or source type still count as in flight and are dropped from this
            // batch.
            for (StatusInfoKey requesting : mRequestingInfoKeys) {
                inFlight |= requesting.getInfoKey().equals(statusInfoKey.getInfoKey());
            }
            if (inFlight) {
                ite.remove();
            }
        }
        // statusInfoKeys now holds only the keys this call owns. The later removeAll therefore
        // releases exactly these keys and not ones another batch is still fetching.
        mRequestingInfoKeys.addAll(statusInfoKeys);

        List<Request> requests = BufferUtil.infoKeys2requests(statusInfoKeys);
        for (final Request request : requests) {
            // Each Request gets its own Observable. getItems runs on Schedulers.io, and a
            // UIVException is logged and turned into onError. The batch's keys are released on the
            // buffer looper after completion or error, before the results move to the main thread.
            Observable.create((Observable.OnSubscribe<List<DMUserInfo>>) subscriber -> {
                try {
                    List<DMUserInfo> dmUserInfoList = mIUIVSOperator.getItems(request);
                    subscriber.onNext(dmUserInfoList);
                    subscriber.onCompleted();
                } catch (UIVException e) {
                    mILog.w(TAG, EntLog.getMessage(e), e);
                    subscriber.onError(e);
                }

            }).subscribeOn(Schedulers.io())
                    .observeOn(mBufferHandlerScheduler)
                    .doOnCompleted(() -> mRequestingInfoKeys.removeAll(statusInfoKeys))
                    .doOnError(e -> mRequestingInfoKeys.removeAll(statusInfoKeys))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<List<DMUserInfo>>() {
                        {
                            if (Boolean.FALSE) {
                                System.out.println(Hack.class);
                            }
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Ordinary errors are only logged, but a UIVUnCatchableException is
                            // rethrown on the main thread.
                            mILog.w(TAG, "onError " + EntLog.getMessage(e), e);
                            if (e instanceof UIVUnCatchableException) {
                                throw (UIVUnCatchableException) e;
                            }
                        }

                        @Override
                        public void onNext(List<DMUserInfo> itemList) {
                            // Uids that came back in the reply, used below to work out which
                            // requested ones failed.
                            List<Long> suUidList = new ArrayList<>(itemList.size());
                            for (DMUserInfo dmUserInfo : itemList) {
                                suUidList.add(dmUserInfo.getUid());
                                // Each manager is called in its own try block, so an exception in
                                // one neither skips the other nor stops the remaining items.
                                try {
                                    mIViewManagerG.dmUserInfoCallback(dmUserInfo);
                                } catch (Exception e) {
                                    mILog.w(TAG, "mIViewManagerG " + EntLog.getMessage(e), e);
                                }
                                try {
                                    mManagerInternal.dmUserInfoCallback(dmUserInfo);
                                } catch (Exception e) {
                                    mILog.w(TAG, "mManagerInternal " + EntLog.getMessage(e), e);
                                }
                            }

                            //返回数量不相同的话,说明部分任务查询失败
                            if (itemList.size() != request.getStatusUids().size()) {
                                // Runs only when the reply count differs from the requested count.
                                // For example, requested uids 1, 2 and 3 with replies for 1 and 3
                                // give a failed list of [2], which is sent to the group manager
                                // only.
                                List<StatusUid> failedSuUids = request.getStatusUids();
                                List<Long> failedUidsList = new ArrayList<>(failedSuUids.size());
                                for (StatusUid statusUid : failedSuUids) {
                                    failedUidsList.add(statusUid.getUid());
                                }
                                failedUidsList.removeAll(suUidList);
                                mIViewManagerG.dmUserInfoFailCallback(
                                        request.mComponent, failedUidsList, request.mExtraParams);
                            }
                        }
                    });
        }
    }

    /**
     * 提供 IBuffer 实例
     */
    @dagger.Module
    public static class Module {
        public Module() {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        /**
         * Singleton scope keeps one buffer, one background thread and one in-flight list for the
         * whole component.
         */
        @Provides
        @Singleton
        IBuffer buffer() {
            return new Buffer();
        }
    }
}
