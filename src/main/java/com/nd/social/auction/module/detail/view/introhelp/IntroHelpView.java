/*
 * Shows two tabs, the item description and help. Each tab is a WebView, and only the one under the
 * selected title is visible; the description tab is selected at start. setAuction stores the
 * auction, renders its description at once and asks IntroHelpPresenter for the rule of the
 * auction's type. setRule then renders that rule's content into the help WebView. Both WebViews
 * load tapped links inside themselves, and all content is wrapped by HtmlUtils and loaded with an
 * about:blank base URL.
 */
package com.nd.social.auction.module.detail.view.introhelp;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.app.factory.imapp1.R;
import com.nd.social.auction.StatisticsHelper;
import com.nd.social.auction.model.entity.Auction;
import com.nd.social.auction.module.detail.presenter.IntroHelpPresenter;
import com.nd.social.auction.sdk.bean.AuctionRule;
import com.nd.social.auction.utils.HtmlUtils;

/**
 * 介绍帮助
 */
public class IntroHelpView extends RelativeLayout implements IIntroHelpView {

    private TextView mIntroTitleTv;         // 商品描述
    private TextView mHelpTitleTv;          // 常见问题
    private WebView mIntroContentWebView;   // 商品描述
    private WebView mHelpContentWebView;    // 帮助内容

    /**
     * Set only by setAuction with a non-null auction; showView reads it and relies on it being
     * set.
     */
    private Auction mInfo;
    private IntroHelpPresenter mPresenter;

    public IntroHelpView(Context context) {
        this(context, null);
    }

    public IntroHelpView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IntroHelpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        initView();
        initListener();

        // Created after the views exist, because attaching hands over a fully built view.
        mPresenter = new IntroHelpPresenter();
        mPresenter.attach(this);
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.auction_detail_intro_help_layout, this, true);
        mIntroTitleTv = (TextView) findViewById(R.id.detail_intro_title_tv);
        mHelpTitleTv = (TextView) findViewById(R.id.detail_help_title_tv);

        mHelpContentWebView = (WebView) findViewById(R.id.detail_help_content_webView);
        // Loading the URL here and returning true keeps link navigation inside this WebView rather
        // than leaving it to the system.
        mHelpContentWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        mIntroContentWebView = (WebView) findViewById(R.id.detail_intro_content_webView);
        mIntroContentWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        // Starts on the description tab. The intro title is not yet selected, so the switch runs,
        // and no help statistic is recorded because the trigger is not the help title.
        handleSelectedView(mIntroTitleTv, mIntroContentWebView, mHelpContentWebView);
    }

    private void initListener() {
        mIntroTitleTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                handleSelectedView(v, mIntroContentWebView, mHelpContentWebView);
            }
        });

        mHelpTitleTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                handleSelectedView(v, mHelpContentWebView, mIntroContentWebView);
            }
        });
    }

    /**
     * 处理选中事件
     *
     * @param trigger
     */
    private void handleSelectedView(View trigger, View show, View hide) {

        // 记录点击事件
        if (trigger == mHelpTitleTv) {
            StatisticsHelper.statsDetailHelpClickEvent();
        }

        // The help statistic is recorded on every tap of help, but tapping the tab that is already
        // selected changes nothing else.
        if (!trigger.isSelected()) {
            // Both titles are cleared first so that exactly one ends up selected.
            mIntroTitleTv.setSelected(false);
            mHelpTitleTv.setSelected(false);

            trigger.setSelected(true);
            show.setVisibility(View.VISIBLE);
            hide.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mPresenter.attach(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mPresenter.detach();
    }

    /**
     * 显示
     *
     * @param info
     */
    public void setAuction(Auction info) {
        if (info == null) {
            return;
        }
        mInfo = info;

        // 获取拍卖规则
        mPresenter.getAuctionRule(mInfo.getType());

        // The description is rendered immediately, without waiting for the rule request.
        showView();
    }

    @Override
    public void setRule(AuctionRule authImg) {
        // A null rule is ignored, so the help tab keeps whatever it showed before.
        if (authImg == null) {
            return;
        }

        showRule(authImg.getContent());
    }

    private void showView() {
        show(mIntroContentWebView, mInfo.getDescription());
    }

    /**
     * Public, so rule text can also be pushed in directly without going through setRule.
     */
    public void showRule(String rule) {
        show(mHelpContentWebView, rule);
    }

    private void show(WebView webView, String content) {
        // Guards against a WebView that was not found in the inflated layout.
        if (webView == null) {
            return;
        }

        // Null or empty content becomes "" before HtmlUtils wraps it, so the WebView loads a fresh
        // page instead of receiving null.
        webView.loadDataWithBaseURL("about:blank", HtmlUtils.getHtmlContent(TextUtils.isEmpty(content) ? "" : content), "text/html", "utf-8", null);
    }
}
