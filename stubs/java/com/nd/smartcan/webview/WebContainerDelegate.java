// Stand-in for the maker's web container: a plain wrapper of an Android WebView with JavaScript on.
package com.nd.smartcan.webview;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nd.smartcan.webview.outerInterface.IWebView;

public class WebContainerDelegate {
    private final WebContainer mContainer;

    public WebContainerDelegate(Activity activity, boolean isLocal) {
        final WebView webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        mContainer = new WebContainer(webView);
    }

    public WebContainer getWebContainer() {
        return mContainer;
    }

    public IWebView getWebView() {
        return mContainer.getWebView();
    }

    /** The container of the web view. */
    public static class WebContainer {
        private final WebView mWebView;
        private final IWebView mIWebView;

        WebContainer(final WebView webView) {
            mWebView = webView;
            mIWebView = new IWebView() {
                @Override
                public void loadUrl(String url) {
                    webView.loadUrl(url);
                }

                @Override
                public void stopLoading() {
                    webView.stopLoading();
                }

                @Override
                public void destroy() {
                    webView.destroy();
                }

                @Override
                public WebView getAndroidWebView() {
                    return webView;
                }
            };
        }

        public View getView() {
            return mWebView;
        }

        public IWebView getWebView() {
            return mIWebView;
        }
    }
}
