// Stand-in for the app factory host: loads the settings (assets/app_factory_settings.json) and the
// components of G_app_announce, runs their lifecycle, routes cmp:// page URIs and named events.
package com.nd.smartcan.appfactory;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.appfactory.Config.Bean.ConfigBean;
import com.nd.smartcan.appfactory.Config.Bean.IConfigBean;
import com.nd.smartcan.appfactory.Config.IConfigManager;
import com.nd.smartcan.appfactory.appfactoryContextWrapper.SmcContext;
import com.nd.smartcan.appfactory.businessInterface.IApfApplication;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.component.IEventHandler;
import com.nd.smartcan.appfactory.dataProvider.DataCenter;
import com.nd.smartcan.appfactory.generate.G_app_announce;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.vm.PageUri;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppFactory {
    public static final String SETTINGS_ASSET = "app_factory_settings.json";
    private static final String TAG = "AppFactory";
    private static final Pattern PLACEHOLDER = Pattern.compile("\\$\\{([^}]+)\\}");
    private static AppFactory sInstance = new AppFactory();

    private Context mContext;
    private JSONObject mSettings = new JSONObject();
    private final Map<String, String> mEnvironment = new HashMap<>();
    private final Map<String, ComponentBase> mComponents = new LinkedHashMap<>();
    /** event name -> registered handlers: {component id, method} or {IEventHandler class}. */
    private final Map<String, List<String[]>> mEvents = new HashMap<>();
    private final IConfigManager mConfigManager = new ConfigManager();
    private final DataCenter mDataCenter = new DataCenter();
    private WeakReference<Activity> mCurrentActivity = new WeakReference<>(null);

    public static AppFactory instance() {
        return sInstance;
    }

    /**
     * Starts the host for an application: reads the settings, creates each announced component whose
     * class is here, then runs onInit, afterInit and afterInitByAsyn on each in that order.
     */
    public static AppFactory start(Context context) {
        AppFactory factory = new AppFactory();
        sInstance = factory;
        factory.mContext = context.getApplicationContext();
        if (factory.mContext instanceof Application) {
            ((Application) factory.mContext).registerActivityLifecycleCallbacks(factory.new ActivityTracker());
        }
        factory.loadSettings();
        factory.createComponents();
        for (ComponentBase component : factory.mComponents.values()) {
            component.onInit();
        }
        for (ComponentBase component : factory.mComponents.values()) {
            component.afterInit();
        }
        for (ComponentBase component : factory.mComponents.values()) {
            component.afterInitByAsyn();
        }
        return factory;
    }

    private void loadSettings() {
        try (InputStream in = mContext.getAssets().open(SETTINGS_ASSET);
             Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            mSettings = new JSONObject(scanner.hasNext() ? scanner.next() : "{}");
        } catch (Exception e) {
            Log.w(TAG, "no settings: " + e);
            return;
        }
        JSONObject env = mSettings.optJSONObject("environment");
        for (Iterator<String> it = env == null ? null : env.keys(); it != null && it.hasNext(); ) {
            String key = it.next();
            mEnvironment.put(key, System.getProperty("apf." + key, env.optString(key)));
        }
        JSONObject events = mSettings.optJSONObject("events");
        for (Iterator<String> it = events == null ? null : events.keys(); it != null && it.hasNext(); ) {
            String event = it.next();
            JSONArray handlers = events.optJSONArray(event);
            for (int i = 0; i < handlers.length(); i++) {
                JSONObject h = handlers.optJSONObject(i);
                addHandler(event, h.has("handler") ? new String[]{h.optString("handler")}
                        : new String[]{h.optString("component"), h.optString("method")});
            }
        }
    }

    /** A setting's value with each ${name} filled from the environment. */
    private String resolve(String value) {
        Matcher m = PLACEHOLDER.matcher(value);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String env = mEnvironment.get(m.group(1));
            m.appendReplacement(sb, Matcher.quoteReplacement(env == null ? "" : env));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    @SuppressWarnings("unchecked")
    private void createComponents() {
        List<Object> natives = (List<Object>) new G_app_announce().createMap().get("native");
        for (Object item : natives) {
            Map<String, Object> entry = (Map<String, Object>) item;
            Map<String, Object> component = (Map<String, Object>) entry.get("component");
            String id = component.get("namespace") + "." + component.get("name");
            Object className = entry.get("android");
            if (className == null) {
                continue;
            }
            try {
                ComponentBase instance = (ComponentBase) Class.forName(className.toString()).newInstance();
                instance.attach(mContext, id);
                mComponents.put(id, instance);
            } catch (ClassNotFoundException e) {
                // This app holds only some of the announced components.
            } catch (Exception e) {
                Log.w(TAG, "cannot create " + className, e);
            }
        }
        Log.i(TAG, "components: " + mComponents.keySet());
    }

    /** The whole settings file, for the other stand-ins (users, addresses, currencies...). */
    public JSONObject getSettings() {
        return mSettings;
    }

    /** The app's application. */
    public IApfApplication getIApfApplication() {
        return new IApfApplication() {
            @Override
            public Context getApplicationContext() {
                return mContext;
            }
        };
    }

    /** The signed-in user's id, 0 for a guest. */
    public long getUid() {
        return UCManager.getInstance().getCurrentUserId();
    }

    public Context getApplicationContext() {
        return mContext;
    }

    /** The resumed activity, or the application when none is. */
    public Context getCurrentActivityContext() {
        Activity activity = mCurrentActivity.get();
        return activity != null ? activity : mContext;
    }

    public DataCenter getDataCenter() {
        return mDataCenter;
    }

    public IConfigManager getConfigManager() {
        return mConfigManager;
    }

    public ComponentBase getComponent(String id) {
        return mComponents.get(id);
    }

    public Map<String, ComponentBase> getComponents() {
        return mComponents;
    }

    public String getEnvironment(String key, String defaultValue) {
        String value = mEnvironment.get(key);
        return value == null ? defaultValue : resolve(value);
    }

    public void goPage(Context context, String uri) {
        PageUri pageUri = new PageUri(uri);
        ComponentBase component = mComponents.get(pageUri.getPlugin());
        if (component == null) {
            Log.w(TAG, "no component for " + uri);
            return;
        }
        component.goPage(context instanceof Activity ? context : new NewTaskContext(context), pageUri);
    }

    /** A page opened from outside an activity starts in a new task. */
    private static class NewTaskContext extends ContextWrapper {
        NewTaskContext(Context base) {
            super(base);
        }

        @Override
        public void startActivity(Intent intent) {
            super.startActivity(new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public void goPageForResult(PageUri pageUri, ICallBackListener callBackListener) {
        ComponentBase component = mComponents.get(pageUri.getPlugin());
        if (component == null) {
            Log.w(TAG, "no component for " + pageUri.getPageUrl());
            return;
        }
        component.goPageForResult(pageUri, callBackListener);
    }

    public void registerEvent(Context context, String eventName, String componentId, String methodName,
                              boolean sync) {
        addHandler(eventName, new String[]{componentId, methodName});
    }

    private void addHandler(String eventName, String[] handler) {
        List<String[]> handlers = mEvents.get(eventName);
        if (handlers == null) {
            handlers = new ArrayList<>();
            mEvents.put(eventName, handlers);
        }
        for (String[] h : handlers) {
            if (java.util.Arrays.equals(h, handler)) {
                return;
            }
        }
        handlers.add(handler);
    }

    /** Delivers the event to each handler and answers what they gave back. */
    public MapScriptable[] triggerEventSync(Context context, String eventName, MapScriptable param) {
        List<MapScriptable> results = new ArrayList<>();
        List<String[]> handlers = mEvents.get(eventName);
        SmcContext smcContext = new SmcContext(context, eventName);
        for (String[] h : handlers == null ? new ArrayList<String[]>() : new ArrayList<>(handlers)) {
            MapScriptable result = null;
            if (h.length == 1) {
                try {
                    result = ((IEventHandler) Class.forName(h[0]).newInstance()).receiveEvent(smcContext, eventName, param);
                } catch (ReflectiveOperationException e) {
                    Log.w(TAG, "no handler " + h[0], e);
                }
            } else if (mComponents.containsKey(h[0])) {
                result = ComponentBase.deliverEvent(mComponents.get(h[0]), smcContext, h[1], param);
            }
            if (result != null) {
                results.add(result);
            }
        }
        return results.toArray(new MapScriptable[0]);
    }

    public boolean triggerEvent(Context context, String eventName, MapScriptable param) {
        return mEvents.containsKey(eventName) && triggerEventSync(context, eventName, param) != null;
    }

    private class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(Activity activity) {
            mCurrentActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (mCurrentActivity.get() == activity) {
                mCurrentActivity = new WeakReference<>(null);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    private class ConfigManager implements IConfigManager {
        private IConfigBean bean(String componentId, String part) {
            Map<String, String> properties = new HashMap<>();
            JSONObject component = mSettings.optJSONObject("components");
            component = component == null ? null : component.optJSONObject(componentId);
            JSONObject values = component == null ? null : component.optJSONObject(part);
            for (Iterator<String> it = values == null ? null : values.keys(); it != null && it.hasNext(); ) {
                String key = it.next();
                properties.put(key, resolve(values.optString(key)));
            }
            return new ConfigBean(properties);
        }

        @Override
        public IConfigBean getComponentConfigBean(String componentId) {
            return bean(componentId, "properties");
        }

        @Override
        public IConfigBean getServiceBean(String componentId) {
            return bean(componentId, "service");
        }

        @Override
        public String getEnvironment(String key) {
            return AppFactory.this.getEnvironment(key, null);
        }

        @Override
        public String getEnvironment(String key, String defaultValue) {
            return AppFactory.this.getEnvironment(key, defaultValue);
        }
    }
}
