// Stand-in for the IM push component: it fetches the signed-in user's pushes from the stand-in
// server (GET {push_host}/push/messages, every poll_millis) and raises each as its host event with
// {"content": "<json>"}.
package com.nd.sdp.android.im.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;
import com.nd.smartcan.core.restful.ClientResource;

import org.json.JSONArray;
import org.json.JSONObject;

public class IMPushComponent extends ComponentBase {
    private volatile boolean mRunning;

    @Override
    public void onInit() {
    }

    @Override
    public void afterInit() {
        final String url = getProperty("push_host", "") + "/push/messages";
        final long pollMillis = Long.parseLong(getProperty("poll_millis", "1000"));
        final Handler main = new Handler(Looper.getMainLooper());
        mRunning = true;
        Thread poller = new Thread(new Runnable() {
            @Override
            public void run() {
                // A component that the host no longer holds (the app started again) stops.
                while (mRunning && AppFactory.instance().getComponent(getId()) == IMPushComponent.this) {
                    try {
                        if (!UCManager.getInstance().isGuest()) {
                            final JSONArray pushes = new JSONArray(new ClientResource(url).get());
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (AppFactory.instance().getComponent(getId()) == IMPushComponent.this) {
                                        raise(pushes);
                                    }
                                }
                            });
                        }
                        Thread.sleep(pollMillis);
                    } catch (InterruptedException e) {
                        return;
                    } catch (Exception e) {
                        Log.w("IMPushComponent", "poll failed: " + e);
                        try {
                            Thread.sleep(pollMillis);
                        } catch (InterruptedException stop) {
                            return;
                        }
                    }
                }
            }
        }, "push-poller");
        poller.setDaemon(true);
        poller.start();
    }

    private void raise(JSONArray pushes) {
        for (int i = 0; i < pushes.length(); i++) {
            JSONObject push = pushes.optJSONObject(i);
            MapScriptable<String, Object> param = new MapScriptable<>();
            param.put("content", push.optString("content"));
            AppFactory.instance().triggerEvent(getContext(), push.optString("event"), param);
        }
    }

    @Override
    public void onDestroy() {
        mRunning = false;
    }

    @Override
    public void goPage(Context context, PageUri pageUri) {
    }

    @Override
    public PageWrapper getPage(Context context, PageUri pageUri) {
        return null;
    }

    @Override
    public void goPageForResult(PageUri pageUri, ICallBackListener callBackListener) {
    }
}
