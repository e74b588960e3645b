// Stand-in for the data-analytics component: it hands each analytics event to the handlers that
// components registered (appfactory_data_analytics_register_handler), then logs it with its
// parameters and keeps it in getEvents().
package com.nd.sdp.android.module.dataanalytics;

import android.content.Context;
import android.util.Log;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.businessInterface.IDataAnalysisComponentHandler;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DataAnalyticsComponent extends ComponentBase {
    private final List<IDataAnalysisComponentHandler> mHandlers = new CopyOnWriteArrayList<>();
    private final List<MapScriptable> mEvents = new CopyOnWriteArrayList<>();

    @Override
    public void onInit() {
        AppFactory.instance().registerEvent(getContext(), "appfactory_data_analytics_event", getId(), "onAnalyticsEvent", false);
        AppFactory.instance().registerEvent(getContext(), "appfactory_data_analytics_register_handler", getId(),
                "registerHandler", false);
    }

    public MapScriptable registerHandler(Context context, MapScriptable param) {
        Object handler = param.get("handler");
        if (handler instanceof IDataAnalysisComponentHandler) {
            mHandlers.add((IDataAnalysisComponentHandler) handler);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public MapScriptable onAnalyticsEvent(Context context, MapScriptable param) {
        String name = String.valueOf(param.get("operate_name"));
        String key = param.containsKey("operate_param_map") ? "operate_param_map" : "operate_param";
        Object value = param.get(key);
        for (IDataAnalysisComponentHandler handler : mHandlers) {
            value = handler.beforeEvent(name, value);
        }
        param.put(key, value);
        mEvents.add(param);
        Log.i("DataAnalytics", name + " " + param.get("operate_param") + " " + param.get("operate_param_map"));
        return null;
    }

    /** The events logged so far. */
    public List<MapScriptable> getEvents() {
        return mEvents;
    }

    @Override
    public void onDestroy() {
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
