/*
 * Builds one network-monitor record for a failed Monet load and stores it with
 * NetMonitorCache.save. The constructor keeps the request, the HttpReqException and the start
 * time, and run reads them once to fill the record. Device, app, user and network fields come from
 * shared config and NetworkLoader. The status code comes from the exception or falls back to -999,
 * and the stack list begins with the response message. Elapsed time and size are fixed at 0
 * because a Monet error carries neither.
 */
package com.nd.sdp.networkmonitor.agent.instrumentation.monet;

import android.text.TextUtils;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.networkmonitor.NetworkLoader;
import com.nd.sdp.networkmonitor.Utils;
import com.nd.sdp.networkmonitor.agent.instrumentation.maf.MafMethod;
import com.nd.sdp.networkmonitor.greendao.NetMonitorCache;
import com.nd.sdp.networkmonitor.greendao.NetworkMonitorCell;
import com.nd.sdp.networkmonitor.service.collect.BaseInsertDatabaseRunnable;
import com.nd.smartcan.accountclient.UCManager;
import com.quaviro.maf.QcMafGrobalConfig;
import com.zen.android.monet.core.LoadRequest;
import com.zen.android.monet.core.exception.HttpReqException;

import java.util.ArrayList;

/**
 * monet写入数据库
 */
public class MonetInsertDatabaseRunnable implements BaseInsertDatabaseRunnable {

    private LoadRequest loadRequest;

    private HttpReqException exception; //错误异常

    private long startMillis; //开始时间

    public MonetInsertDatabaseRunnable(LoadRequest loadRequest, HttpReqException exception, long startMillis) {
        this.loadRequest = loadRequest;
        this.exception = exception;
        this.startMillis = startMillis;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public void run() {
        // This raises the priority of whatever thread executes run, and the thread keeps that
        // priority after run returns.
        Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
        NetworkMonitorCell data = new NetworkMonitorCell();
        data.setSystem_version(QcMafGrobalConfig.INSTANCE.getSystemVersion());
        data.setApp_version(QcMafGrobalConfig.INSTANCE.getAppVersionName(NetworkLoader.getContext()));
        data.setBuild_version(QcMafGrobalConfig.INSTANCE.getAppVersion(NetworkLoader.getContext()));
        data.setUid(String.valueOf(UCManager.getInstance().getCurrentUserId()));
        data.setMethod(MafMethod.getString(0));
        data.setElapsed(0);//不统计耗时
        data.setHostname(Utils.getHost(loadRequest.getUrl()));
        data.setNetwork_type(NetworkLoader.getNetworkChecker().isWifi(NetworkLoader.getContext()) ? "Wifi" : "Mobile");
        data.setParams("MONET");
        data.setSize(0);
        // -999 marks a record built without an exception, so no response code was available.
        data.setStatus_code(exception != null ? exception.getResponseCode() : -999);
        data.setTimestamp(startMillis);
        data.setUrl(loadRequest.getUrl());
        try {
            ArrayList<String> stacks = new ArrayList<>();
            // Index 0 of the stack always holds the response message or an empty string, so the
            // converted exception lines start at index 1.
            if (exception != null && !TextUtils.isEmpty(exception.getResponseMessage())) {
                stacks.add(exception.getResponseMessage());
            } else {
                stacks.add("");
            }
            stacks.addAll(Utils.convertExceptionStack(exception));
            data.setStack(stacks);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //保存数据
        NetMonitorCache.save(data);
    }
}
