/*
 * Shows the auction agreement. initData creates an AgreementPresenter and calls load(), which
 * drives the progress dialog and then calls either setModel or showMsg on this activity. setModel
 * renders the agreement content as HTML in the WebView, and null or empty content leaves the
 * WebView untouched. onDestroyed releases the dialog and detaches the presenter.
 */
package com.nd.social.auction.module.apply.view;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nd.app.factory.imapp1.R;
import com.nd.social.auction.base.BaseAuctionActivity;
import com.nd.social.auction.base.IView;
import com.nd.social.auction.module.apply.presenter.AgreementPresenter;
import com.nd.social.auction.sdk.bean.Agreement;
import com.nd.social.auction.utils.DialogUtil;
import com.nd.social.auction.utils.HtmlUtils;
import com.nd.social.auction.utils.ToastUtils;
import com.nd.social.auction.widget.dialog.GeneralLoadDialog;

public class AgreementActivity extends BaseAuctionActivity implements IView<Agreement> {
    private WebView mWebView;
    private AgreementPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.auction_agreement_activity;
    }

    @Override
    public String getPageTitle() {
        return getResources().getString(R.string.auction_title_agreement);
    }

    @Override
    protected void initIntent() {
        // 不需要Intent
    }

    @Override
    protected void initView() {
        mDialog = new GeneralLoadDialog.Builder().build(this);
        mWebView = (WebView) findViewById(R.id.agreement_webView);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps link navigation inside this
                // WebView instead of passing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        mPresenter = new AgreementPresenter(this);
        // 显示协议
        mPresenter.load();
    }

    @Override
    protected void onDestroyed() {
        DialogUtil.release(mDialog);
        mPresenter.detach();
    }

    @Override
    public void showProgress(String msg) {
        mDialog.show(msg);
    }

    @Override
    public void hideProgress() {
        mDialog.dismiss();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void setModel(Agreement data) {
        if (data != null && !TextUtils.isEmpty(data.getContent())) {
            // The WebView is only made visible once there is content to render.
            mWebView.setVisibility(View.VISIBLE);

            // The content is wrapped by HtmlUtils and loaded with "about:blank" as its base URL
            // and no history URL.
            mWebView.loadDataWithBaseURL("about:blank", HtmlUtils.getHtmlContent(data.getContent()), "text/html", "utf-8", null);
        }
    }
}
