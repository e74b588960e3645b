// Stand-in for the app factory host's ComponentBase: the base of every component that the host creates.
package com.nd.smartcan.appfactory.component;

import android.content.Context;
import android.util.Log;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.Config.Bean.IConfigBean;
import com.nd.smartcan.appfactory.appfactoryContextWrapper.SmcContext;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;

import java.lang.reflect.Method;

public abstract class ComponentBase {
    private String mId;
    private Context mContext;

    /** Called by the host once, before onInit. */
    public final void attach(Context context, String id) {
        mContext = context;
        mId = id;
    }

    public String getId() {
        return mId;
    }

    public Context getContext() {
        return mContext;
    }

    public IConfigBean getComponentConfigBean() {
        return AppFactory.instance().getConfigManager().getComponentConfigBean(mId);
    }

    public String getProperty(String key) {
        return getProperty(key, null);
    }

    public String getProperty(String key, String defaultValue) {
        return getComponentConfigBean().getProperty(key, defaultValue);
    }

    public abstract void onInit();

    public void afterInit() {
    }

    public void afterInitByAsyn() {
    }

    public abstract void onDestroy();

    public void loginEvent(MapScriptable param) {
    }

    public void logOutEvent(MapScriptable param) {
    }

    public void onNetWorkChange(MapScriptable param) {
    }

    public abstract void goPage(Context context, PageUri pageUri);

    public abstract PageWrapper getPage(Context context, PageUri pageUri);

    public abstract void goPageForResult(PageUri pageUri, ICallBackListener callBackListener);

    /** Calls the component's public method named methodName with (Context, MapScriptable), if it has one. */
    protected MapScriptable receiveEvent(SmcContext context, String methodName, MapScriptable param) {
        try {
            Method method = getClass().getMethod(methodName, Context.class, MapScriptable.class);
            return (MapScriptable) method.invoke(this, context.getContext(), param);
        } catch (NoSuchMethodException e) {
            return null;
        } catch (Exception e) {
            Log.w("ComponentBase", "event " + context.getEventName() + " -> " + methodName, e);
            return null;
        }
    }

    /** How the host delivers an event to a component. */
    public static MapScriptable deliverEvent(ComponentBase component, SmcContext context, String methodName,
                                             MapScriptable param) {
        return component.receiveEvent(context, methodName, param);
    }
}
