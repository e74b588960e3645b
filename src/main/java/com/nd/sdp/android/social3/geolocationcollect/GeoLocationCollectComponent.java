/*
 * Wires geolocation collection into the app factory's component lifecycle and opens the guest
 * welcome page when asked. onInit registers the login-guide event and passes the configured map
 * API key to the shared GeoLocationCollect.instance. afterInit then hooks activity resumes into
 * that same singleton and starts it. afterInitByAsyn registers its handler on a separate thread.
 * The page-routing methods are empty, and in one test package the analytics library is switched to
 * debug mode by reflection before collection starts.
 */
package com.nd.sdp.android.social3.geolocationcollect;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.businessInterface.ApfCommand;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 地理位置收集组件.
 */

public class GeoLocationCollectComponent extends ComponentBase {
    private static final String TAG = "GeoLocationCollect";
    private static final String AMAP_API_KEY_ANDROID = "api_key_android";
    private static final String TEST_PACKAGE = "com.nd.app.factory.appa10281648";

    public GeoLocationCollectComponent() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public void onInit() {
        // Maps the event to showWelcome on this component, so triggering that event calls
        // showWelcome with the event's arguments.
        AppFactory.instance().registerEvent(getContext(), "uc_start_guide_login_page", getId(), "showWelcome", true);
        //读取组件配置中的高德地图key
        String apiKey = getProperty(AMAP_API_KEY_ANDROID);
        // An empty or missing property leaves whatever key GeoLocationCollect already holds.
        if (!TextUtils.isEmpty(apiKey)) {
            GeoLocationCollect.instance.setAmapApiKey(apiKey);
        }
    }

    @Override
    public void afterInit() {
        super.afterInit();
        // The context is cast to Application because activity lifecycle callbacks can only be
        // registered on the Application object.
        Application app = ((Application) AppFactory.instance().getApplicationContext().getApplicationContext());
        setUmengDebug(app);
        app.registerActivityLifecycleCallbacks(new Callbacks());
        GeoLocationCollect.instance.onAppAfterInit(app);
    }

    @Override
    public void afterInitByAsyn() {
        super.afterInitByAsyn();
        //开启同步线程
        Thread geoLocationRun = new Thread(new Runnable() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void run() {
                Application app = ((Application) AppFactory.instance().getApplicationContext().getApplicationContext());
                GeoLocationCollect.instance.registerHandler(app);
            }
        });
        geoLocationRun.start();
    }

    @Override
    public void onDestroy() {
        // Forwards teardown to the shared collector singleton.
        GeoLocationCollect.instance.onAppDestroy();
    }

    @Override
    public void goPage(Context context, PageUri pageUri) {
        //空实现
    }

    @Override
    public PageWrapper getPage(Context context, PageUri pageUri) {
        //空实现
        return null;
    }

    @Override
    public void goPageForResult(PageUri pageUri, ICallBackListener iCallBackListener) {
        //空实现
    }

    /**
     * 事件监听回调.
     * @param context c
     * @param args table
     * @return table
     */
    public MapScriptable showWelcome(Context context, MapScriptable args) {
        // Reached through the event registered in onInit; a null context or null arguments end it
        // early, and the result is null on every path.
        if (context == null || args == null) {
            return null;
        }
        Object obj = args.get("key_command");
        // Only an ApfCommand stored under key_command opens the page; any other value, or none,
        // does nothing. The activity is named by string, so it is resolved at run time rather than
        // through a class reference.
        if (obj instanceof ApfCommand) {
            ApfCommand command = (ApfCommand) obj;
            Intent intent = new Intent();
            intent.setClassName(context, "com.nd.sdp.android.social3.guest_proxy.WelcomeActivity");
            context.startActivity(intent);
        }
        //不用返回内容
        return null;
    }

    /**
     * Forwards each non-null resumed activity to GeoLocationCollect; the other lifecycle hooks
     * keep the base class behaviour.
     */
    private class Callbacks extends SimpleActivityLifecycleCallbacks {

        private Callbacks() {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (activity != null) {
                GeoLocationCollect.instance.onActivityResumed(activity);
            }
        }
    }

    /**
     * 测试包中开启umeng调试模式并关闭加密
     * @param ctx context
     */
    private void setUmengDebug(Context ctx) {
        String name = ctx.getPackageName();
        Log.i(TAG, "setUmengDebug: packageName=[" + name + "]");

        // Exact, case-sensitive match on the package name; every other build leaves the analytics
        // settings untouched.
        if (name.equals(TEST_PACKAGE)) {
            try {
                // The analytics classes are looked up by name, so a build without them only prints
                // a ClassNotFoundException and skips the remaining steps.
                Class<?> mac = Class.forName("com.umeng.analytics.MobclickAgent");

                Method setDebugModeMethod = null;
                // Takes the first declared method with this name regardless of its parameters,
                // makes it callable even if not public, and then invokes it statically with true.
                for (Method t : mac.getDeclaredMethods()) {
                    if (t.getName().equals("setDebugMode")) {
                        setDebugModeMethod = t;
                        if (null != setDebugModeMethod) {
                            setDebugModeMethod.setAccessible(true);
                        }
                        break;
                    }
                }

                if (null != setDebugModeMethod) {
                    setDebugModeMethod.invoke(null, true);
                }

                // Same lookup as above for enableEncrypt, invoked with false to turn encryption
                // off.
                Class<?> c = Class.forName("com.umeng.analytics.AnalyticsConfig");

                Method method = null;
                for (Method t : c.getDeclaredMethods()) {
                    if (t.getName().equals("enableEncrypt")) {
                        method = t;
                        if (null != method) {
                            method.setAccessible(true);
                        }
                        break;
                    }
                }

                if (null != method) {
                    method.invoke(null, false);
                }

            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

        }
    }
}
