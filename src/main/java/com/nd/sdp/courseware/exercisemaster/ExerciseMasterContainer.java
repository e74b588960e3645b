/*
 * Embeds an exercise web page in a given ViewGroup and routes calls to an ExerciseMasterPresenter
 * that drives it. Construction first settles the environment, then adds the web view and picks the
 * page URL from the environment. It then creates the presenter and finally wires a
 * ModuleWebBridger to the presenter's bridge module. Question loading, answers, pause and the
 * listener all pass straight to the presenter. Destroy tears down the presenter, the bridger and
 * the web view in that order.
 */
package com.nd.sdp.courseware.exercisemaster;

import android.app.Activity;
import android.graphics.RectF;
import android.os.Build;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.nd.pad.module.presenter.PresenterManager;
import com.nd.sdp.courseware.exercisemaster.inf.IExerciseMasterContainer;
import com.nd.sdp.courseware.exercisemaster.inf.IExerciseMasterListener;
import com.nd.sdp.courseware.exercisemaster.inf.IExerciseMasterPresenter;
import com.nd.sdp.courseware.exercisemaster.model.Config;
import com.nd.sdp.courseware.exercisemaster.model.ExerciseMasterEnvironment;
import com.nd.sdp.courseware.exercisemaster.model.Question;
import com.nd.sdp.courseware.exercisemaster.presenter.ExerciseMasterPresenter;
import com.nd.sdp.courseware.exercisemaster.utils.EnvironmentUtils;
import com.nd.sdp.courseware.exercisemaster.utils.LogUtils;
import com.nd.sdp.module.bridge.ModuleWebBridger;
import com.nd.sdp.module.bridge.model.JsScreenShotInfo;
import com.nd.sdp.module.bridge.module.imp.IcrNativeBusinessHelper;
import com.nd.sdp.module.bridge.player.IPlayerListener;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.frame.js.INativeContext;
import com.nd.smartcan.webview.WebContainerDelegate;
import com.nd.smartcan.webview.outerInterface.IWebView;

import org.json.JSONObject;

public class ExerciseMasterContainer implements IExerciseMasterContainer {

    private final static String TAG = "ExerciseMasterCmp";
    private Activity activity;
    private WebContainerDelegate mWebContainerDelegate;
    private IExerciseMasterPresenter mPresenter;
    private ExerciseMasterEnvironment mEnvironment;
    private ModuleWebBridger mModuleWebBridger;
    private IExerciseMasterListener mListener;

    /**
     * Passes a null environment, so initEnv resolves it through EnvironmentUtils.
     */
    public ExerciseMasterContainer(Activity activity, ViewGroup container) {
        this(activity, container, null);
    }

    public ExerciseMasterContainer(Activity activity, ViewGroup container, ExerciseMasterEnvironment exerciseMasterEnvironment) {
        // The environment must be set before initContainer, which reads its env code, host and
        // params.
        initEnv(exerciseMasterEnvironment);
        initContainer(activity, container);
    }

    /**
     * With no environment given, it looks up the exercise component from AppFactory and discards
     * the result, logging only if the lookup throws. It then takes the environment from
     * EnvironmentUtils; a given environment is used as is.
     */
    private void initEnv(ExerciseMasterEnvironment playerEnv) {
        if (playerEnv == null) {
            try {
                AppFactory.instance().getComponent("com.nd.sdp.courseware.courseware-exercise-master");
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "无法取到作答业务组件或非应用工厂接入方式！");
            }
            mEnvironment = EnvironmentUtils.getExerciseMasterEnvironment();
        }else {
            mEnvironment = playerEnv;
        }
    }

    private void initContainer(Activity activity, ViewGroup container) {
        this.activity = activity;
        PresenterManager.setScanAssetsOnly(true);

        mWebContainerDelegate = new WebContainerDelegate(activity, true);
        container.addView(mWebContainerDelegate.getWebContainer().getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        IWebView webView = mWebContainerDelegate.getWebContainer().getWebView();
        // Web-content debugging is turned on from API 19 up unless the env code is 8, for both
        // WebView classes; a failure in the second call is only printed.
        if (Build.VERSION.SDK_INT >= 19 && 8 != mEnvironment.getEnv()) {
            WebView.setWebContentsDebuggingEnabled(true);
            try {
                Log.i(TAG, "采用腾讯X5浏览器内核，若要调试，请查阅官方调试说明：https://x5.tencent.com/tbs/guide/debug.html");
                com.tencent.smtt.sdk.WebView.setWebContentsDebuggingEnabled(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Env -1 loads the page from the configured host; any other env uses the bundled page.
        if(-1 == mEnvironment.getEnv()){
            // The URL joins host and params with "?", e.g. host "h" and params "a=1" give "h?a=1".
            mPresenter = new ExerciseMasterPresenter(activity, webView, mEnvironment.getHost() + "?" + mEnvironment.getParams());
        }else{
            Log.d(TAG, "在线模式");
            mPresenter = new ExerciseMasterPresenter(activity, webView, "file:///android_asset/com.nd.sdp.courseware.exercise/master/mobile-play-access.html");
        }
        // Must follow the presenter's creation, since the bridger takes its module bridge from
        // mPresenter.
        createBridger();
    }

    /**
     * Stores the listener and passes the same object to the presenter.
     */
    @Override
    public void setExerciseMasterListener(IExerciseMasterListener listener) {
        mListener = listener;
        mPresenter.setExerciseMasterListener(listener);
    }

    @Override
    public void loadQuestion(Question question, Config config) {
        Log.d(TAG, "加载题目资源");
        mPresenter.loadQuestion(question, config);
    }

    private void createBridger() {
        // The native helper's screenshot returns null and its event and input-area callbacks do
        // nothing, so those page requests get no native action.
        ModuleWebBridger.Builder builder = new ModuleWebBridger.Builder(new IcrNativeBusinessHelper(activity) {
            @Override
            public String screenShot(JsScreenShotInfo screenShotInfo, int destWidth, int destHeight, int windowWidth, int windowHeight) {
                return null;
            }

            @Override
            public void onEvent(String type, String dataStr) {

            }

            @Override
            public void notifyCurrentInputArea(RectF rect, int visibleHeight) {

            }
        }, mWebContainerDelegate.getWebContainer());

        builder.setModuleBridge(mPresenter.getExerciseMasterBridge());

        mModuleWebBridger = builder.build();
        // The player listener only logs page and main loads; it sends nothing on to mListener.
        mModuleWebBridger.setPlayerListener(new IPlayerListener() {
            @Override
            public void onPageLoaded(INativeContext iNativeContext, JSONObject jsonObject) {
                LogUtils.d("onPageLoaded");
            }

            @Override
            public void onMainLoaded(INativeContext iNativeContext, JSONObject jsonObject) {
                LogUtils.d("onMainLoaded");

            }
        });
    }

    @Override
    public Question getQuestion() {
        return mPresenter.getQuestion();
    }

    @Override
    public void getCurrentAnswerData() {
        mPresenter.getAnswer();
    }

    @Override
    public IWebView getWebView() {
        return mWebContainerDelegate.getWebView();
    }

    @Override
    public void pause() {
        mPresenter.playerPause();
    }

    /**
     * Releases the presenter and bridger first, then points the web view at about:blank, stops
     * loading and destroys it. Nothing here resets the fields, so later calls reach the destroyed
     * objects.
     */
    @Override
    public void destroy() {
        mPresenter.playerDestroy();
        mModuleWebBridger.destroy();
        mWebContainerDelegate.getWebContainer().getWebView().loadUrl("about:blank");
        mWebContainerDelegate.getWebView().stopLoading();
        mWebContainerDelegate.getWebView().destroy();
    }

}
