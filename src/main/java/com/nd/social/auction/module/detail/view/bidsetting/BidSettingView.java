/*
 * A LinearLayout with an auto-bid toggle row and, only while auto-bidding is on, a row showing the
 * upper-limit price. Taps are forwarded to a BidSetPresenter, and results come back through the
 * IBidSettingView callbacks. Both rows are redrawn from mIsUserAutoBid. setAuction seeds that flag
 * from the auction, and each non-null AutoBidInfo callback overwrites it. showView draws nothing
 * until setAuction has stored an auction. setAuctionId asks the presenter for the current auto-bid
 * info, and results of setting or cancelling auto-bid are also passed to an optional
 * IBidSetListener.
 */
package com.nd.social.auction.module.detail.view.bidsetting;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.nd.app.factory.imapp1.R;
import com.nd.social.auction.AuctionErrorHelper;
import com.nd.social.auction.model.entity.Auction;
import com.nd.social.auction.module.detail.presenter.BidSetPresenter;
import com.nd.social.auction.module.payment.CurrencyRule;
import com.nd.social.auction.module.payment.entity.CurrencyMoney;
import com.nd.social.auction.sdk.bean.AutoBidInfo;
import com.nd.social.auction.utils.ToastUtils;
import com.nd.social.auction.widget.dialog.GeneralAlertDialog;
import com.nd.social.auction.widget.dialog.GeneralLoadDialog;

/**
 * 竞价设置视图。
 */
public class BidSettingView extends LinearLayout implements IBidSettingView {

    private TextView mBidUpperLimitValueTv;
    private ToggleButton mAutoSwitchBtn;
    private GeneralLoadDialog mDialog;
    private GeneralAlertDialog mSetPriceDialog; // 自动竞价设置dialog
    private View mBidUpperLimitRootView;        // 竞价上限根容器
    private View mAutoBidRootView;              // 自动加价根容器
    private Auction mAuction;
    private BidSetPresenter mPresenter;
    private AutoBidInfo mAutoBidInfo;
    /**
     * Decides both what a tap on the toggle row does (cancel or start) and whether the limit row
     * is visible.
     */
    private boolean mIsUserAutoBid = false;     // 用户是否已经设置了自动加价
    private IBidSetListener mListener;
    /**
     * Passed to DigitsKeyListener so the limit-price input accepts only decimal digits: no sign,
     * separator or decimal point can be typed.
     */
    private static final String NUMBER_DIGITS = "0123456789";

    public BidSettingView(Context context) {
        this(context, null);
    }

    public BidSettingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BidSettingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with detach below, so the presenter holds this view only while it is in a window.
        mPresenter.attach(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mPresenter.detach();
    }


    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.auction_detail_bidset_layout, this, true);

        mPresenter = new BidSetPresenter();
        // Attached already at construction as well as on window attach, so presenter calls made
        // before the view reaches a window find it attached.
        mPresenter.attach(this);

        mDialog = new GeneralLoadDialog.Builder().build(getContext());

        // 初始化自动竞价view
        mAutoBidRootView = findViewById(R.id.bidSet_auto_switch_view);
        mAutoSwitchBtn = (ToggleButton) findViewById(R.id.bidSet_auto_switch_toggle);

        mBidUpperLimitRootView = findViewById(R.id.bidSet_upper_limit_price_parent);
        mBidUpperLimitValueTv = (TextView) findViewById(R.id.bidSet_upper_limit_price_tv);

        mAutoBidRootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                handleOnAutoBidViewClick();
            }
        });

        mBidUpperLimitRootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                handleOnLimitViewClick();
            }
        });
    }

    /**
     * 处理点击事件
     */
    private void handleOnAutoBidViewClick() {
        // Chooses by the cached flag rather than the toggle's own checked state, so the action
        // follows the last state the presenter reported.
        if (mIsUserAutoBid) {
            mPresenter.cancelAutoBid();
        } else {
            mPresenter.handleOnAutoBid();
        }
    }

    /**
     * 处理点击事件
     */
    private void handleOnLimitViewClick() {
        // Uses the same presenter entry as turning auto-bid on, so editing the limit goes through
        // the same flow.
        mPresenter.handleOnAutoBid();
    }

    public void setListener(IBidSetListener mListener) {
        this.mListener = mListener;
    }

    /**
     * 初始化
     *
     * @param auctionId
     */
    public void setAuctionId(long auctionId) {
        mPresenter.getAutoBidInfo(auctionId);
    }

    /**
     * 显示
     *
     * @param info
     */
    public void setAuction(Auction info) {
        // A null auction is ignored and any previously stored auction stays in place.
        if (info == null) {
            return;
        }

        mAuction = info;
        // Seeds the flag from the auction; a later non-null AutoBidInfo callback replaces it.
        mIsUserAutoBid = info.isUserAutoBidding();
        mPresenter.setAuction(info);

        showView();
    }

    public void setUserMoney(CurrencyMoney money) {
        mPresenter.setUserMoney(money);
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
    public void showSetPriceDialog() {
        // Built once and reused; the button callbacks read the field, so they always refer to this
        // single dialog.
        if (mSetPriceDialog == null) {
            mSetPriceDialog = new GeneralAlertDialog(getContext(), new GeneralAlertDialog.OnDialogListener() {
                @Override
                public void OnLeftClick() {
                    mSetPriceDialog.dismiss();
                }

                @Override
                public void OnRightClick() {
                    // Hands the typed text to the presenter without dismissing the dialog here.
                    mPresenter.handleAutoBid(mSetPriceDialog.getContent());
                }
            });
            mSetPriceDialog.setEditable(true);
            mSetPriceDialog.setHintText(getResources().getString(R.string.auction_detail_bidSet_please_input_limit_price));
            mSetPriceDialog.setLeftBtnText(getContext().getString(R.string.auction_cancel));
            mSetPriceDialog.setRightBtnText(getContext().getString(R.string.auction_confirm));
            mSetPriceDialog.setTitle(getContext().getString(R.string.auction_detail_bidSet_limit_dialog_title));
            mSetPriceDialog.setDigitsKeyListener(DigitsKeyListener.getInstance(NUMBER_DIGITS));
        }

        // Prefilled on every opening with the current limit, so reopening shows the latest value
        // rather than old input.
        mSetPriceDialog.setMsg(getInputMaxPrice());
        mSetPriceDialog.show();
    }

    @Override
    public void hideSetPriceDialog() {
        mSetPriceDialog.dismiss();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void setError(Throwable throwable) {
        AuctionErrorHelper.show(throwable);

        // Resets the toggle to the cached flag, undoing any checked change left on screen by the
        // failed request.
        mAutoSwitchBtn.setChecked(mIsUserAutoBid);
    }

    @Override
    public void onGetAutoBidInfo(AutoBidInfo bidInfo) {
        if (bidInfo != null) {
            mAutoBidInfo = bidInfo;
            mIsUserAutoBid = bidInfo.isAutoBidding();

            showView();
        }
    }

    @Override
    public void onSetAutoBidInfo(AutoBidInfo bidInfo) {
        // Null results are ignored entirely: no listener call and no state change.
        if (bidInfo != null) {

            if (mListener != null) {
                // The listener is notified before local state and views are updated.
                mListener.onBidSetInfo(bidInfo);
            }

            mAutoBidInfo = bidInfo;
            mIsUserAutoBid = bidInfo.isAutoBidding();
            showView();
        }
    }

    @Override
    public void onCancelAutoBidInfo(AutoBidInfo bidInfo) {
        // A cancel result is handled exactly like a set result; the returned info's isAutoBidding
        // decides the new flag.
        onSetAutoBidInfo(bidInfo);
    }

    private void showView() {
        if (mAuction != null) {

            mAutoSwitchBtn.setChecked(mIsUserAutoBid);

            if (!mIsUserAutoBid) {
                mBidUpperLimitRootView.setVisibility(View.GONE);
            } else {
                mBidUpperLimitRootView.setVisibility(View.VISIBLE);

                if (mAutoBidInfo != null) {
                    // The numeric max price is turned into a string for CurrencyRule, e.g. 500
                    // becomes "500". Without auto-bid info the label keeps its old text.
                    mBidUpperLimitValueTv.setText(CurrencyRule.getDisplayMoney("" + mAutoBidInfo.getMaxPrice()));
                }
            }
        }
    }

    private String getInputMaxPrice() {
        String bidNum = mBidUpperLimitValueTv.getText().toString().trim();
        // Falls back to the auto-bid info only when the label is empty. For example, an empty
        // label and a max price of 300 give getDisplayMoney("300"), while a max price of 0 leaves
        // an empty string.
        if (TextUtils.isEmpty(bidNum) && mAutoBidInfo != null && mAutoBidInfo.getMaxPrice() > 0) {
            bidNum = CurrencyRule.getDisplayMoney(mAutoBidInfo.getMaxPrice() + "");
        }
        return bidNum;
    }

    /**
     * Lets the host react to set and cancel results.
     */
    public interface IBidSetListener {
        void onBidSetInfo(AutoBidInfo bidInfo);
    }
}
