// Stand-in for the maker's web container: the web view of a container.
package com.nd.smartcan.webview.outerInterface;

import android.webkit.WebView;

public interface IWebView {
    void loadUrl(String url);

    void stopLoading();

    void destroy();

    /** The Android web view behind it. */
    WebView getAndroidWebView();
}
