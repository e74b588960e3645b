/*
 * Collects Monet load results and ignores successes. On an error that is an HttpReqException, it
 * passes the URL and response code to WhiteAccess.pass. When that check passes, it hands the
 * request, the exception and the current time to RecordCollector.collectMonetRecorder.
 */
package com.nd.sdp.networkmonitor.agent.instrumentation.monet;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.networkmonitor.agent.instrumentation.WhiteAccess;
import com.nd.sdp.networkmonitor.service.collect.RecordCollector;
import com.zen.android.monet.core.LoadException;
import com.zen.android.monet.core.LoadRequest;
import com.zen.android.monet.core.LoadResult;
import com.zen.android.monet.core.exception.HttpReqException;
import com.zen.android.monet.core.load.LoadResultCollector;

/**
 * monet拦截器，具有特定功能就行(只要成功则不做处理)
 */
public class MonetInterceptor implements LoadResultCollector {
    public MonetInterceptor() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public void onSuccess(LoadRequest loadRequest, LoadResult loadResult) {
    }

    @Override
    public void onError(LoadRequest loadRequest, LoadException e) {
        // A null error gives nothing to record.
        if (e == null) {
            return;
        }
        //error回调
        if (e instanceof HttpReqException) {
            HttpReqException httpReqException = (HttpReqException) e;
            if (WhiteAccess.pass(loadRequest.getUrl(), httpReqException.getResponseCode())) {
                // The timestamp is the moment the error arrives, not when the load started.
                RecordCollector.collectMonetRecorder(loadRequest, httpReqException, System.currentTimeMillis());
            }
        }
    }
}
