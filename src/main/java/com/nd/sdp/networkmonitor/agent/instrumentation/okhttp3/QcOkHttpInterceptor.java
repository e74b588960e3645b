/*
 * Sits in each OkHttp chain, found through the Interceptor service annotation. It times each call
 * and records either the response or the IOException. It then returns that same response or
 * rethrows the exception, so callers see the call unchanged. Recording goes through a WhiteAccess
 * filter before reaching RecordCollector.collectOkHttpRecorder.
 */
package com.nd.sdp.networkmonitor.agent.instrumentation.okhttp3;

import com.nd.sdp.android.serviceloader.annotation.Service;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.networkmonitor.agent.instrumentation.WhiteAccess;
import com.nd.sdp.networkmonitor.service.collect.RecordCollector;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Service(Interceptor.class)
public class QcOkHttpInterceptor implements Interceptor {
    public QcOkHttpInterceptor() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The start time is taken before proceed, so the elapsed time covers downstream
        // interceptors and the network.
        long startMillis = System.currentTimeMillis();
        Request request = chain.request();
        Response response;
        try {
            response = chain.proceed(request);
            if (response != null) {
                //记录请求结果
                record(request, response, null, startMillis);
            }
            return response;
        } catch (IOException e) {
            //记录请求结果
            //stack单独存放
            record(request, null, e, startMillis);
            // The exception is rethrown after recording so the caller still gets the failure.
            throw e;
        }
    }

    private void record(Request request, Response response, Throwable e, long startMillis) {
        // The filter sees the full URL string, and -999 is used when there is no response. The
        // finish time is taken here, after the call returns or fails.
        if (WhiteAccess.pass(request.url().toString(), response != null && e == null ? response.code() : -999)) {
            RecordCollector.collectOkHttpRecorder(request, response, e, startMillis, System.currentTimeMillis());
        }
    }
}
