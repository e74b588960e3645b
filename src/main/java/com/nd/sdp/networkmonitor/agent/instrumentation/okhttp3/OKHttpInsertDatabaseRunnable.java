/*
 * Turns one OkHttp request, with an optional response and throwable, into a NetworkMonitorCell and
 * saves it through NetMonitorCache. The constructor stores all five values, and run reads them
 * once. On a failed call the response is null and the throwable is set. This gives status -999 and
 * a stack, while timing and size still come from the stored values.
 */
package com.nd.sdp.networkmonitor.agent.instrumentation.okhttp3;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.networkmonitor.NetworkLoader;
import com.nd.sdp.networkmonitor.Utils;
import com.nd.sdp.networkmonitor.greendao.NetMonitorCache;
import com.nd.sdp.networkmonitor.greendao.NetworkMonitorCell;
import com.nd.sdp.networkmonitor.service.collect.BaseInsertDatabaseRunnable;
import com.nd.smartcan.accountclient.UCManager;
import com.quaviro.maf.QcMafGrobalConfig;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * OkHttp插入数据库
 */
public class OKHttpInsertDatabaseRunnable implements BaseInsertDatabaseRunnable {

    private Request request;

    private Response response;

    private Throwable throwable;

    private long startMillis; //开始时间

    private long finishMillis; //结束时间

    public OKHttpInsertDatabaseRunnable(Request request, Response response, Throwable throwable, long startMillis, long finishMillis) {
        this.request = request;
        this.response = response;
        this.startMillis = startMillis;
        this.finishMillis = finishMillis;
        this.throwable = throwable;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public void run() {
        // Without a request there is no method, host or URL, so nothing is saved.
        if (request == null) {
            return;
        }
        Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
        NetworkMonitorCell data = new NetworkMonitorCell();
        data.setSystem_version(QcMafGrobalConfig.INSTANCE.getSystemVersion());
        data.setApp_version(QcMafGrobalConfig.INSTANCE.getAppVersionName(NetworkLoader.getContext()));
        data.setBuild_version(QcMafGrobalConfig.INSTANCE.getAppVersion(NetworkLoader.getContext()));
        data.setUid(String.valueOf(UCManager.getInstance().getCurrentUserId()));
        data.setMethod(request.method());
        // The result is wall-clock duration; for example, a start of 1000 and a finish of 1350
        // gives 350 ms.
        data.setElapsed(finishMillis - startMillis);
        data.setNetwork_type(NetworkLoader.getNetworkChecker().isWifi(NetworkLoader.getContext()) ? "Wifi" : "Mobile");
        data.setHostname(request.url().host());

        long size = 0;
        try {
            if (request.body() != null) {
                // OkHttp reports an unknown length as -1, and max clamps it to 0. For example, a
                // request of -1 plus a response of 512 stores 512.
                size = Math.max(0, request.body().contentLength());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        long responseSize = 0;
        if (response != null && response.body() != null) {
            responseSize = Math.max(0, response.body().contentLength());
        }
        size += responseSize;
        data.setSize(size < 0 ? 0 : size);
        // -999 is stored when no response exists, which is the IOException path of the
        // interceptor.
        data.setStatus_code(response != null ? response.code() : -999);
        data.setTimestamp(startMillis);
        data.setUrl(request.url().url().getPath());
        Headers headers = request.headers();
        int headerCount = headers.size();
        JSONObject headerJson = new JSONObject();
        // Header names become JSON keys, so a repeated name keeps only its last value.
        for (int i = 0; i < headerCount; i++) {
            try {
                headerJson.put(headers.name(i), headers.value(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        data.setHeaders(headerJson.toString());
        data.setStack(Utils.convertExceptionStack(throwable));
        //保存数据
        NetMonitorCache.save(data);
    }
}
