/*
 * Sign-up screen for one auction. It reads an ApplyBundle from saved state or the intent, fetches
 * the auction rule into a WebView, and, when mail is needed, shows a default address loaded by
 * ApplyPresenter. The address can be replaced by returning from the my-address or add-address
 * pages, both of which deliver "consignee.info.selected". An AddressDeleteEvent for the shown
 * address clears it and reloads the default. Signing up goes ahead only once the agreement box is
 * checked and, if mail is needed, an address exists. On success a SignUpResult is posted on
 * EventBus and the page finishes. mIsAgree, mAddressInfo and the bundle survive recreation through
 * onSaveInstanceState.
 */
package com.nd.social.auction.module.apply.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.nd.app.factory.imapp1.R;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.social.auction.StatisticsHelper;
import com.nd.social.auction.ToPageHelper;
import com.nd.social.auction.base.BaseAuctionActivity;
import com.nd.social.auction.event.entity.AddressDeleteEvent;
import com.nd.social.auction.event.entity.SignUpResult;
import com.nd.social.auction.model.entity.AddressInfo;
import com.nd.social.auction.module.apply.ApplyBundle;
import com.nd.social.auction.module.apply.presenter.ApplyPresenter;
import com.nd.social.auction.sdk.bean.AuctionRule;
import com.nd.social.auction.utils.DialogUtil;
import com.nd.social.auction.utils.HtmlUtils;
import com.nd.social.auction.utils.ToastUtils;
import com.nd.social.auction.widget.dialog.GeneralLoadDialog;

import de.greenrobot.event.EventBus;

import java.util.Map;

public class ApplyActivity extends BaseAuctionActivity implements IApplyView {

    private static final String BUNDLE_KEY_ADDRESS = "address";
    private static final String BUNDLE_KEY_AGREE = "isAgree";
    /**
     * Both request codes are handled identically in onActivityResult; they only tell the two
     * address pages apart as result sources.
     */
    private static int MY_ADDRESS_REQUEST_CODE = 1001;
    private static int ADD_ADDRESS_REQUEST_CODE = 1002;

    private View mAddressView;
    private TextView mAddressTipTv;
    private TextView mNameTv;
    private TextView mPhoneTv;
    private TextView mAddressTv;
    private View mAddAddressView;
    private CheckBox mCheckBox;
    private TextView mSeeAgreementLineTv;
    private Button mApplyBtn;

    private long mId;
    private boolean mIsNeedMail;
    private int mAuctionType;

    private AddressInfo mAddressInfo;
    private boolean mIsAgree;

    private ApplyPresenter mPresenter;
    private WebView mRuleWebView;

    //记录地址是否已删除
    private boolean mIsDeleted = false;

    /**
     * Kept whole so onSaveInstanceState can store it again under "apply_bundle"; it stays null
     * when the key was absent.
     */
    private ApplyBundle mApplyBundle;

    @Override
    protected int getLayoutId() {
        return R.layout.auction_apply_activity;
    }

    @Override
    public String getPageTitle() {
        return getResources().getString(R.string.auction_title_apply_auction);
    }

    /**
     * The saved bundle of a recreated page is used first, and the intent extras only when there is
     * none. Without "apply_bundle", mId and mAuctionType stay 0 and mIsNeedMail stays false.
     */
    @Override
    protected void initIntent() {
        Bundle bundle = getSavedBundle();
        if (bundle == null) {
            bundle = getIntent().getExtras();
        }

        if (bundle != null) {
            // getBoolean gives false when the key is absent, so the checkbox starts unchecked
            // unless isAgree was passed or saved.
            mIsAgree = bundle.getBoolean(BUNDLE_KEY_AGREE);
            if (bundle.containsKey(BUNDLE_KEY_ADDRESS)) {
                mAddressInfo = (AddressInfo) bundle.getSerializable(BUNDLE_KEY_ADDRESS);
            }

            if (bundle.containsKey("apply_bundle")) {
                mApplyBundle = (ApplyBundle) bundle.getSerializable("apply_bundle");
                mId = mApplyBundle.getId();
                mIsNeedMail = mApplyBundle.isNeedMail();
                mAuctionType = mApplyBundle.getAuctionType();
            }
        }
    }

    @Override
    protected void initView() {
        initAddressView();
        initAgreeView();
        mApplyBtn = (Button) findViewById(R.id.apply_apply_btn);

        mDialog = new GeneralLoadDialog.Builder().build(this);

        mRuleWebView = (WebView) findViewById(R.id.apply_rule_webview);
        mRuleWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        // showView reads mIsNeedMail, mAddressInfo and mIsAgree, so the address views and button
        // style reflect whatever those fields hold at this point.
        showView();
    }

    @Override
    protected void initListener() {
        mAddressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen address comes back through onActivityResult under
                // MY_ADDRESS_REQUEST_CODE.
                ToPageHelper.toMyAddress(mContext, MY_ADDRESS_REQUEST_CODE);

                //我的-拍卖-报名-点击修改地址
                StatisticsHelper.statsSignUpToAddressEvent();
            }
        });

        mAddAddressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new address comes back through onActivityResult under
                // ADD_ADDRESS_REQUEST_CODE.
                ToPageHelper.toAddAddress(mContext, ADD_ADDRESS_REQUEST_CODE);

                //我的-拍卖-报名-点击添加地址
                StatisticsHelper.statsSignUpToAddressEvent();
            }
        });

        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mIsAgree = isChecked;
                // The button is only restyled, never disabled; handleOnApplyEvent checks mIsAgree
                // and the address again on every click.
                showButton();
            }
        });

        mApplyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleOnApplyEvent();
            }
        });
    }

    @Override
    protected void initData() {
        // Registration is what delivers AddressDeleteEvent to onEventMainThread; onDestroyed
        // unregisters it.
        EventBus.getDefault().register(this);

        // mId is 0 here if no "apply_bundle" was found, and the presenter signs up for that id.
        mPresenter = new ApplyPresenter(this, mId);

        // The default address is fetched only when mail is needed and none was chosen before the
        // page was recreated; otherwise the address views stay hidden.
        if (mIsNeedMail && mAddressInfo == null) {
            mPresenter.loadAddress();
        }

        //获取拍卖规则
        mPresenter.getAuctionRule(mAuctionType);
    }

    @Override
    protected void onDestroyed() {
        EventBus.getDefault().unregister(this);
        DialogUtil.release(mDialog);
        mPresenter.detach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The default address is reloaded only when mIsDeleted is set and no address is held. The
        // flag is cleared so the reload happens once per set.
        if (mIsDeleted && null == mAddressInfo) {
            mPresenter.loadAddress();
            mIsDeleted = false;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // These three keys are the ones initIntent reads back through getSavedBundle.
        outState.putSerializable("apply_bundle", mApplyBundle);
        outState.putBoolean(BUNDLE_KEY_AGREE, mIsAgree);
        outState.putSerializable(BUNDLE_KEY_ADDRESS, mAddressInfo);
    }

    @Override
    protected void handleBackEvent() {
        super.handleBackEvent();

        //我的-拍卖-报名-返回
        StatisticsHelper.statsSignUpReturnEvent();
    }

    private void initAddressView() {
        mAddressView = findViewById(R.id.apply_address_view);
        mNameTv = (TextView) findViewById(R.id.apply_name_tv);
        mPhoneTv = (TextView) findViewById(R.id.apply_phone_tv);
        mAddressTv = (TextView) findViewById(R.id.apply_address_tv);

        mAddAddressView = findViewById(R.id.apply_add_address_view);
        mAddressTipTv = (TextView) findViewById(R.id.apply_add_address_tip_tv);
    }

    private void initAgreeView() {
        mCheckBox = (CheckBox) findViewById(R.id.apply_checkbox);
        mCheckBox.setChecked(mIsAgree);
        mSeeAgreementLineTv = (TextView) findViewById(R.id.tv_auction_apply_agreement);
        // The underline tags are stripped from the string resource because the span below draws
        // its own underline and colour.
        String strSeeAgreement = getResources().getString(R.string.auction_apply_agreement_see).replace("<u>", "").replace("</u>", "");
        SpannableString spSeeAgreement = new SpannableString(strSeeAgreement);
        // The span covers the whole text, from 0 to its length, so a tap anywhere on it opens the
        // agreement page.
        spSeeAgreement.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ToPageHelper.toAgreement(mContext);
                //我的-拍卖-报名- “查看协议”
                StatisticsHelper.statsSignUpToSeeProtocolEvent();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                int color = mContext.getResources().getColor(R.color.auction_apply_high_textColor);
                ds.setColor(color);
                ds.setUnderlineText(true);
            }
        }, 0, strSeeAgreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The link text is appended after a space, following whatever text the layout already
        // gives this TextView.
        mSeeAgreementLineTv.append(" ");
        mSeeAgreementLineTv.append(spSeeAgreement);
        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpan.
        mSeeAgreementLineTv.setMovementMethod(LinkMovementMethod.getInstance());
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
    public void setAddress(AddressInfo info) {
        // A null info is accepted: with mail needed it hides the address card, shows the
        // add-address view and restyles the button as disabled.
        mAddressInfo = info;

        showView();
    }

    @Override
    public void setRule(AuctionRule rule) {
        if (rule != null) {
            showRule(rule.getContent());
        }
    }

    @Override
    public void notifyApplyResult(boolean isSuccess) {

        // Failure needs nothing here, because the presenter has already shown the error and the
        // page stays open for another try.
        if (isSuccess) {
            // The event carries mId so subscribers can tell which auction was signed up for.
            EventBus.getDefault().post(new SignUpResult(mId, isSuccess));
            finish();
        }
    }

    private void showView() {
        showAddressView();
        showButton();
    }

    private void showAddressView() {
        // When no mail is needed, every address view including the tip is hidden and mAddressInfo
        // is ignored.
        if (!mIsNeedMail) {
            mAddAddressView.setVisibility(View.GONE);
            mAddressView.setVisibility(View.GONE);
            mAddressTipTv.setVisibility(View.GONE);
        } else {
            mAddressTipTv.setVisibility(View.VISIBLE);

            if (mAddressInfo != null) {
                mAddAddressView.setVisibility(View.GONE);
                mAddressView.setVisibility(View.VISIBLE);

                mNameTv.setText(mAddressInfo.getName());
                mPhoneTv.setText(mAddressInfo.getMobile());
                mAddressTv.setText(mAddressInfo.getAddress());
            } else {
                mAddAddressView.setVisibility(View.VISIBLE);
                mAddressView.setVisibility(View.GONE);
            }
        }
    }

    private void showButton() {
        // The disabled style is used in two cases: agreement unchecked, or mail needed with no
        // address. For example, agreed but needing mail with no address still looks disabled; only
        // agreed plus (no mail or an address) looks enabled.
        if (!mIsAgree) {
            mApplyBtn.setBackgroundResource(R.drawable.auction_general_btn_disable);
            mApplyBtn.setTextColor(mContext.getResources().getColor(R.color.auction_general_btn_text_disable_color));

        } else if (mIsNeedMail && mAddressInfo == null) {
            mApplyBtn.setBackgroundResource(R.drawable.auction_general_btn_disable);
            mApplyBtn.setTextColor(mContext.getResources().getColor(R.color.auction_general_btn_text_disable_color));

        } else {
            mApplyBtn.setBackgroundResource(R.drawable.auction_general_btn_selector);
            mApplyBtn.setTextColor(mContext.getResources().getColor(R.color.auction_general_btn_textcolor_selector));
        }
    }

    private void showRule(String content) {
        if (mRuleWebView != null) {
            // A null rule content becomes an empty string before HtmlUtils wraps it.
            content = TextUtils.isEmpty(content) ? "" : content;
            mRuleWebView.loadDataWithBaseURL("about:blank", HtmlUtils.getHtmlContent(content), "text/html", "utf-8", null);
        }
    }

    private void handleOnApplyEvent() {
        // The address check comes first, so with both the address and agreement missing, only the
        // address tip appears. Each branch records the click with whether sign-up was actually
        // attempted.
        if (mIsNeedMail && mAddressInfo == null) {
            showMsg(mContext.getString(R.string.auction_apply_tip_for_address));
            //我的-拍卖-报名- “报名”
            StatisticsHelper.statsApplyBtnClickEvent(false);
        } else if (!mIsAgree) {
            showMsg(mContext.getString(R.string.auction_apply_tip_for_agreement));
            //我的-拍卖-报名- “报名”
            StatisticsHelper.statsApplyBtnClickEvent(false);
        } else {
            mPresenter.doSignUp(mAddressInfo);
            //我的-拍卖-报名- “报名”
            StatisticsHelper.statsApplyBtnClickEvent(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result with data from either address page is used; a cancelled page leaves
        // the current address as it was.
        if ((requestCode == MY_ADDRESS_REQUEST_CODE || requestCode == ADD_ADDRESS_REQUEST_CODE) && resultCode == RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                try {
                    // A value of the wrong type throws and is only logged. A missing key gives a
                    // null map, so setAddress(null) clears the shown address.
                    Map<String, Object> result = (Map<String, Object>) bundle.get("consignee.info.selected");

                    setAddress(mPresenter.getAddressInfo(result));

                } catch (Exception e) {
                    Logger.w("地址添加", e.getMessage());
                }
            }
        }
    }

    /**
     * EventBus calls this on the main thread because of the onEventMainThread name. The address is
     * cleared and the default reloaded only when a non-empty deleted id equals the id of the
     * address being shown.
     */
    public void onEventMainThread(AddressDeleteEvent event) {
        String addressId = event.getId();

        if (mAddressInfo != null && !TextUtils.isEmpty(addressId)) {
            if (addressId.equals(mAddressInfo.getId())) {
                mAddressInfo = null;
                setAddress(mAddressInfo);

                // 重新获取默认地址
                mPresenter.loadAddress();
            }
        }
    }
}
