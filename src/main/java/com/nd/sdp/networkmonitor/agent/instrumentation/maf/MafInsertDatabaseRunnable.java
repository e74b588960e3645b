/*
 * Builds one monitoring record from a finished MAF request, its response or exception and the
 * start and end times, then stores it through NetMonitorCache. RestDaoInterceptor captures these
 * values; run() reads device, app, user, network and request details and fills a
 * NetworkMonitorCell field by field. Nothing is saved when the request is null.
 */
package com.nd.sdp.networkmonitor.agent.instrumentation.maf;

import com.torsavio.smartbaseutils.utils.ListUtils;
import com.nd.android.smartcan.network.NetworkRequest;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.networkmonitor.NetworkLoader;
import com.nd.sdp.networkmonitor.Utils;
import com.nd.sdp.networkmonitor.greendao.NetMonitorCache;
import com.nd.sdp.networkmonitor.greendao.NetworkMonitorCell;
import com.nd.sdp.networkmonitor.service.collect.BaseInsertDatabaseRunnable;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.core.restful.ResourceException;
import com.quaviro.maf.QcMafGrobalConfig;

import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于MAF数据的组装
 */
public class MafInsertDatabaseRunnable implements BaseInsertDatabaseRunnable {
    private NetworkRequest request;/** 请求 */
    private HttpResponse response;/** 返回 */
    private ResourceException exception;/** 错误  */

    private long startMillis;/** 开始时间戳 */
    private long finishMillis;/** 结束时间戳 */

    public MafInsertDatabaseRunnable(NetworkRequest request, HttpResponse response, ResourceException exception, long startMillis, long finishMillis) {
        this.request = request;
        this.response = response;
        this.exception = exception;
        this.startMillis = startMillis;
        this.finishMillis = finishMillis;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
    @Override
    public void run() {
        if (request != null) {

            // This raises the priority of whichever thread runs the runnable, not the thread that
            // made the request.
            Thread.currentThread().setPriority(Thread.MAX_PRIORITY);

            NetworkMonitorCell networkEntity = new NetworkMonitorCell();

            networkEntity.setSystem_version(QcMafGrobalConfig.INSTANCE.getSystemVersion());
            networkEntity.setApp_version(QcMafGrobalConfig.INSTANCE.getAppVersionName(NetworkLoader.getContext()));
            networkEntity.setBuild_version(QcMafGrobalConfig.INSTANCE.getAppVersion(NetworkLoader.getContext()));
            /**
             * 用户id
             */
            networkEntity.setUid(String.valueOf(UCManager.getInstance().getCurrentUserId()));

            /**
             * method
             */
            int method = request.getMethod();
            networkEntity.setMethod(MafMethod.getString(method));

            /**
             * elapsed
             */
            long elapsed = finishMillis - startMillis;
            networkEntity.setElapsed(elapsed);


            boolean isWifi = NetworkLoader.getNetworkChecker().isWifi(NetworkLoader.getContext());
            // Any connection that is not Wi-Fi is stored as "Mobile".
            networkEntity.setNetwork_type(isWifi ? "Wifi" : "Mobile");


            String url = request.getUrl();

            String[] splitUrl;
            splitUrl = request.getUrl().split("[?]");

            /**
             * hostname
             */
            String hostname = Utils.getHost(url);
            networkEntity.setHostname(hostname);

            /**
             * params
             */
            if (request.getMethod() == 0) {
                //GET
                String params = "";
                if (splitUrl != null && splitUrl.length > 1) {
                    // Only the text between the first and second '?' is kept as the GET
                    // parameters.
                    params = splitUrl[1];
                }
                // Methods other than 0 and 1 leave params unset.
                networkEntity.setParams(params);
            } else if (request.getMethod() == 1) {
                //POST
                networkEntity.setParams(request.getOutput() != null ? request.getOutput().toString() : "");
            }
            long size;

            // size is the body length in chars plus the response content length, which counts as 0
            // when unknown (-1).
            long outPutSize = 0L;
            if (request.getOutput() != null) {
                // For example, a 3-character body with a 1024-byte response gives 1027; with an
                // unknown response length it gives 3.
                outPutSize = (long) request.getOutput().length();
            }
            long inputSize = 0L;
            if (response != null && response.getEntity() != null) {
                inputSize = Math.max(0L, response.getEntity().getContentLength());
            }
            size = outPutSize + inputSize;

            if (size < 0L) {
                size = 0L;
            }
            /**
             * size
             */
            networkEntity.setSize(size);
            int statusCode = -999;

            if (exception != null) {
                // The exception's status takes precedence over the response; without either, -999
                // marks an unknown status, matching the rule RestDaoInterceptor uses for its
                // filtering.
                statusCode = exception.getStatus() != null ? exception.getStatus().getCode() : -999;
            } else if (response != null && response.getStatusLine() != null) {
                statusCode = response.getStatusLine().getStatusCode();
            }
            /**
             * statusCode
             */

            networkEntity.setStatus_code(statusCode);
            // The record is timed by when the request started, not when it finished.
            long timestamp = startMillis;
            /**
             * timestamp
             */
            networkEntity.setTimestamp(timestamp);
            /**
             * url
             */
            networkEntity.setUrl(request.getUrl());
            /**
             * headers
             */
            List<Header> headers = request.getHeaders();
            if (!ListUtils.isEmpty(headers)) {
                // Headers are keyed by name, so for repeated names only the last value is kept. A
                // null or empty list leaves the headers field unset.
                JSONObject object = new JSONObject();
                for (Header header : headers) {
                    try {
                        object.put(header.getName(), header.getValue());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                networkEntity.setHeaders(object.toString());
            }

            /**
             * stack
             */
            networkEntity.setStack(Utils.convertExceptionStack(this.exception));

            /**
             * 将组装好的entity存入数据库
             */
            NetMonitorCache.save(networkEntity);
        }

    }
}
