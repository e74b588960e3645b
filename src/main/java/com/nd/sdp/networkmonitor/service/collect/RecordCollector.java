/*
 * Moves network records captured from the OkHttp, MAF and Monet clients off the caller's thread.
 * Each collect method wraps its arguments in the matching runnable and queues it on one shared
 * pool, so the caller returns without waiting for the database write that the class comment
 * describes.
 */
package com.nd.sdp.networkmonitor.service.collect;

import com.nd.android.smartcan.network.NetworkRequest;
import com.nd.sdp.networkmonitor.agent.instrumentation.maf.MafInsertDatabaseRunnable;
import com.nd.sdp.networkmonitor.agent.instrumentation.monet.MonetInsertDatabaseRunnable;
import com.nd.sdp.networkmonitor.agent.instrumentation.okhttp3.OKHttpInsertDatabaseRunnable;
import com.nd.smartcan.core.restful.ResourceException;
import com.zen.android.monet.core.LoadRequest;
import com.zen.android.monet.core.exception.HttpReqException;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Request;
import okhttp3.Response;

import org.apache.http.HttpResponse;

/**
 * 把okhttp/maf/monet等收集起来的网络数据插入greendao数据库，保存在本地
 */

public class RecordCollector {

    /**
     * This one static pool is shared by all three collect methods. At most three tasks run at
     * once, and the rest wait in the pool's unbounded queue. The pool is never shut down.
     */
    private static ExecutorService threadPool = Executors.newFixedThreadPool(3);

    /**
     * The MAF record keeps both the start and end timestamps, plus the exception, which may be
     * absent on success.
     */
    public static void collectMafRecorder(NetworkRequest smartReq,
                                         HttpResponse response,
                                         ResourceException exception,
                                         long startTime, long endTime) {
        MafInsertDatabaseRunnable threadAction = new MafInsertDatabaseRunnable(smartReq,
                response, exception, startTime, endTime);
        threadPool.execute(threadAction);
    }

    public static void collectOkHttpRecorder(Request req, Response response, Throwable error,
                                             long requestTimeMillis, long responseTimeMillis) {
        OKHttpInsertDatabaseRunnable threadAction = new OKHttpInsertDatabaseRunnable(req,
                response, error, requestTimeMillis, responseTimeMillis);
        threadPool.execute(threadAction);
    }

    /**
     * Unlike the other two paths, the Monet record carries only one elapsed duration instead of
     * two timestamps.
     */
    public static void collectMonetRecorder(LoadRequest loadRequest, HttpReqException exception,
                                            long useTime) {
        MonetInsertDatabaseRunnable threadAction = new MonetInsertDatabaseRunnable(loadRequest,
                exception, useTime);
        threadPool.execute(threadAction);
    }

}
