/*
 * App-factory component whose lifecycle hooks mostly delegate to the base class or do nothing. Its
 * one behavior is in goPage, which sleeps the calling thread for six seconds when the page name
 * contains "anr". getPage returns null for every input, so the component provides no pages.
 */
package com.nd.sdp.anrmonitor;

import android.content.Context;
import android.text.TextUtils;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;
import com.nd.smartcan.commons.util.logger.Logger;

/**
 * 构建组件，启动入口
 */

public class QcBlockComponent extends ComponentBase {

    private final String TAG = "NDLiveComponent:QcBlockComponent";

    public QcBlockComponent() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public void onInit() {

    }

    @Override
    public void afterInit() {
        super.afterInit();
    }

    @Override
    public void loginEvent(MapScriptable mapScriptable) {
        super.loginEvent(mapScriptable);
    }

    @Override
    public void afterInitByAsyn() {
        super.afterInitByAsyn();
    }

    @Override
    public void logOutEvent(MapScriptable mapScriptable) {
        super.logOutEvent(mapScriptable);
    }

    @Override
    public void onDestroy() {
        // Only logs here and makes no base call.
        Logger.w(TAG, "onDestroy");
    }

    @Override
    public void goPageForResult(PageUri pageUri, ICallBackListener iCallBackListener) {

    }

    @Override
    public void goPage(Context context, PageUri pageUri) {
        if (pageUri == null) {
            return;
        }

        String pageName = pageUri.getPageName();
        if (TextUtils.isEmpty(pageName)) {
            return;
        }

        // Any page name that contains the substring matches, not only an exact name.
        if (pageName.contains("anr")) {
            makeAnr();
        }

        // Logged for every non-empty page name, after the sleep if one happened.
        Logger.w(TAG, pageUri.getPageUrl());
    }

    private void makeAnr() {
        try {
            // 6000 ms is longer than both the 4900 ms default and the 5000 ms fallback in
            // BlockComConfig. A call on the main thread therefore stalls it past the block
            // threshold, unless a larger threshold is configured.
            Thread.sleep(6000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public PageWrapper getPage(Context context, PageUri pageUri) {
        if (pageUri == null) {
            return null;
        }

        String pageName = pageUri.getPageName();
        if (TextUtils.isEmpty(pageName)) {
            return null;
        }

        // Non-empty names also get null, the same as the guarded cases above.
        return null;
    }

    @Override
    public void onNetWorkChange(MapScriptable mapScriptable) {
        super.onNetWorkChange(mapScriptable);
    }
}
