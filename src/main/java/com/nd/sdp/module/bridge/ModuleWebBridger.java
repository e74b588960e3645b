/*
 * Connects a web page's script to native code. Construction registers an optional module bridge
 * and this object as JavaScript interfaces on the container's Android WebView. The script calls
 * pageLoaded and mainLoaded on a background thread; each one posts to the main thread, parses its
 * JSON and passes the result to the player listener, if one is set. onEvent goes straight to the
 * business helper. destroy drops the listener and removes this object's interface, and the Builder
 * collects the helper, the container and the optional module bridge.
 */
package com.nd.sdp.module.bridge;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.nd.sdp.module.bridge.module.imp.IcrNativeBusinessHelper;
import com.nd.sdp.module.bridge.player.IPlayerListener;
import com.nd.smartcan.frame.js.IJsModule;
import com.nd.smartcan.frame.js.INativeContext;
import com.nd.smartcan.webview.WebContainerDelegate;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The bridge between a player page's script and the native side: the page reaches the module
 * bridge under its entry name and this bridger as "ModuleBridge" (pageLoaded, mainLoaded, onEvent).
 */
public class ModuleWebBridger implements INativeContext {
    public static final String ENTRY_NAME = "ModuleBridge";
    private final IcrNativeBusinessHelper mHelper;
    private final WebView mWebView;
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private IPlayerListener mPlayerListener;

    private ModuleWebBridger(Builder builder) {
        mHelper = builder.mHelper;
        mWebView = builder.mContainer.getWebView().getAndroidWebView();
        if (builder.mModuleBridge != null) {
            // The module bridge is exposed under the name it reports, so the page reaches it by
            // that entry name.
            mWebView.addJavascriptInterface(builder.mModuleBridge, builder.mModuleBridge.getEntryName());
        }
        // WebView makes the added interfaces visible to the page only after its next load.
        mWebView.addJavascriptInterface(this, ENTRY_NAME);
    }

    public void setPlayerListener(IPlayerListener listener) {
        mPlayerListener = listener;
    }

    @Override
    public Activity getActivity() {
        return mHelper.getActivity();
    }

    @JavascriptInterface
    public void pageLoaded(final String json) {
        mMain.post(new Runnable() {
            @Override
            public void run() {
                // The listener is checked when the posted task runs, so an event queued before
                // destroy is dropped if the listener has been cleared by then.
                if (mPlayerListener != null) {
                    mPlayerListener.onPageLoaded(ModuleWebBridger.this, parse(json));
                }
            }
        });
    }

    @JavascriptInterface
    public void mainLoaded(final String json) {
        mMain.post(new Runnable() {
            @Override
            public void run() {
                if (mPlayerListener != null) {
                    mPlayerListener.onMainLoaded(ModuleWebBridger.this, parse(json));
                }
            }
        });
    }

    @JavascriptInterface
    public void onEvent(String type, String dataStr) {
        // This call is not posted, so the helper receives the event on the thread that the script
        // called on.
        mHelper.onEvent(type, dataStr);
    }

    private static JSONObject parse(String json) {
        try {
            // Null becomes an empty object, and malformed JSON also gives an empty object, so
            // listeners always receive a non-null JSONObject.
            return new JSONObject(json == null ? "{}" : json);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public void destroy() {
        mPlayerListener = null;
        // Only this object's interface is removed; the module bridge stays registered.
        mWebView.removeJavascriptInterface(ENTRY_NAME);
    }

    public static class Builder {
        private final IcrNativeBusinessHelper mHelper;
        private final WebContainerDelegate.WebContainer mContainer;
        /**
         * Optional; when it is not set, no module bridge interface is added.
         */
        private IJsModule mModuleBridge;

        public Builder(IcrNativeBusinessHelper helper, WebContainerDelegate.WebContainer container) {
            mHelper = helper;
            mContainer = container;
        }

        public Builder setModuleBridge(IJsModule moduleBridge) {
            mModuleBridge = moduleBridge;
            return this;
        }

        public ModuleWebBridger build() {
            return new ModuleWebBridger(this);
        }
    }
}
