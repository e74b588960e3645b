/*
 * Starts network monitoring as a service loader: onCreate keeps the context in a static field and
 * hooks request interception into both the MAF REST layer and the Monet image loader. onUpload
 * passes cached monitoring data to DataBundle for sending. The static getters expose the stored
 * context and a shared NetworkChecker to the interceptors and record builders.
 */
package com.nd.sdp.networkmonitor;

import android.content.Context;
import android.support.annotation.Keep;
import android.util.Log;

import com.torsavio.smartbaseutils.net.network.NetworkChecker;
import com.nd.sdp.android.serviceloader.annotation.Service;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.networkmonitor.agent.instrumentation.maf.RestDaoInterceptor;
import com.nd.sdp.networkmonitor.agent.instrumentation.monet.MonetInterceptor;
import com.nd.sdp.networkmonitor.service.net.DataBundle;
import com.nd.smartcan.core.security.SecurityDelegate;
import com.quaviro.maf.sdp.inf.IQCLoader;
import com.zen.android.monet.wrapper.Monet;

/**
 * 初始化监控数据缓存服务注册及监听网络请求
 */
@Keep
@Service(IQCLoader.class)
public class NetworkLoader implements IQCLoader {
    private static final String TAG = "NetworkLoader";

    /**
     * 用于数据缓存的对象
     */
    private DataBundle dataBundle = new DataBundle();

    /**
     * 尽量使用appLicationContext
     */
    private static Context context;

    /**
     * 要维护一份networkChecker
     */
    private static NetworkChecker networkChecker;

    public NetworkLoader() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * 用于注册相关的服务
     */
    @Override
    public void onCreate(Context context) {
        Log.v(TAG, "onCreate");
        // The static getters depend on this assignment; getContext returns null until onCreate has
        // run.
        NetworkLoader.context = context;
        /**
         *注册maf拦截
         */
        SecurityDelegate.getInstance().registerApplicationInterceptor(new RestDaoInterceptor());
        /**
         * 注册monet数据监听服务
         */
        Monet.get(context).registerLoadCollector(new MonetInterceptor());
    }

    /**
     * 用于上传数据
     */
    @Override
    public void onUpload(Context context, boolean isForce) {
        // Recreating the bundle here means onUpload still works if the field was cleared.
        if (dataBundle == null) {
            dataBundle = new DataBundle();
        }
        dataBundle.upload2Server(context, isForce);
    }

    @Override
    public void onDestory(Context context) {

    }

    public static Context getContext (){
        return context;
    }

    /**
     * Created lazily from the stored context, so the first call should come after onCreate.
     * WhiteAccess keeps a separate checker of its own.
     */
    public static NetworkChecker getNetworkChecker(){
        if (networkChecker == null) {
            networkChecker = new NetworkChecker(context);
        }
        return networkChecker;
    }

}
