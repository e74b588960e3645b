/*
 * Wraps each MAF REST call to time it and to record its outcome. intercept takes the start time,
 * runs the rest of the chain, and sends the request with its response or exception to record,
 * which works out a status code and lets WhiteAccess decide whether RecordCollector should receive
 * it.
 */
package com.nd.sdp.networkmonitor.agent.instrumentation.maf;

import android.support.annotation.NonNull;

import com.nd.android.smartcan.network.NetworkRequest;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.networkmonitor.agent.instrumentation.WhiteAccess;
import com.nd.sdp.networkmonitor.service.collect.RecordCollector;
import com.nd.smartcan.core.http.Interceptor;
import com.nd.smartcan.core.restful.ResourceException;

import org.apache.http.HttpResponse;

public class RestDaoInterceptor implements Interceptor {
    public RestDaoInterceptor() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public HttpResponse intercept(@NonNull Chain chain) throws ResourceException {
        long startMillis = System.currentTimeMillis();
        NetworkRequest request = chain.getNetworkRequest();

        try {
            HttpResponse response = chain.proceed(request);
            // A null response is returned without being recorded.
            if (response != null) {
                this.record(request, response, startMillis, null);
            }

            return response;
        } catch (ResourceException e) {
            this.record(request, null, startMillis, e);
            // The original exception is rethrown after recording, so callers see the same failure
            // as without monitoring.
            throw e;
        }
    }


    /**
     * Status comes from the exception when there is one, otherwise from the response status line,
     * with -999 when neither gives a code. The finish time is taken here, after the call has
     * completed.
     */
    private void record(NetworkRequest request, HttpResponse response, long startMillis, ResourceException e) {
        int statusCode = -999;
        if (e != null) {
            if (e != null && e.getStatus() != null) {
                statusCode = e.getStatus().getCode();
            }
        } else if (response != null && response.getStatusLine() != null) {
            statusCode = response.getStatusLine().getStatusCode();
        }

        if (WhiteAccess.pass(request.getUrl(), statusCode)) {
            RecordCollector.collectMafRecorder(request, response, e, startMillis, System.currentTimeMillis());
        }

    }
}
