/*
 * Builds the auction bid panel, made of two parts. The top part shows the amount, the user's
 * balance, plus/minus icons and exactly one of three actions: cancel auto-bid, buyout, or a bid
 * row. The bottom part shows a status button and a second bid row. setAuction stores the auction,
 * hands it to the AuctionPresenter and the BidObserver, then calls showView, which derives every
 * child's visibility from the Auction flags again. showView also reruns on DetailStatusSubject
 * status changes and after auto-bid is cancelled. The presenter answers through the IAuctionView
 * callbacks, and every bid passes a confirmation dialog before the presenter submits it.
 */
package com.nd.social.auction.module.detail.view.auction;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.app.factory.imapp1.R;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.social.auction.AuctionErrorHelper;
import com.nd.social.auction.StatisticsHelper;
import com.nd.social.auction.model.entity.Auction;
import com.nd.social.auction.module.detail.presenter.AuctionPresenter;
import com.nd.social.auction.module.detail.view.DetailStatusSubject;
import com.nd.social.auction.module.detail.view.ISubView;
import com.nd.social.auction.module.payment.CurrencyRule;
import com.nd.social.auction.module.payment.entity.CurrencyMoney;
import com.nd.social.auction.module.status.IStatusListener;
import com.nd.social.auction.module.status.SampleStatusListener;
import com.nd.social.auction.sdk.bean.BidInfo;
import com.nd.social.auction.utils.ToastUtils;
import com.nd.social.auction.widget.dialog.GeneralAlertDialog;
import com.nd.social.auction.widget.dialog.GeneralLoadDialog;

/**
 * 页面下方的出价布局
 *
 */
public class AuctionTypeBidView extends RelativeLayout implements ISubView<Auction>, BidObserver.IBidOptionListener, IAuctionView {

    protected View mTopRootView;
    protected View mTopBidRootView;
    protected View mBottomRootView;
    protected AuctionBidView mTopBidView;
    protected AuctionBidView mBottomBidView;

    protected TextView mPriceTv;
    protected TextView mUserMoneyTv;

    protected Button mBuyoutBtn;
    protected Button mCancelAutoBidBtn;
    protected Button mStatusBtn;

    /**
     * Optional outside listener that is told about balance updates and auto-bid cancellation; it
     * may be null.
     */
    protected IAuctionViewListener mListener;

    protected Context mContext;
    protected Auction mAuction;
    /**
     * The amount shown in the price text and submitted for a normal bid. It is set through
     * getMyBid or by subclasses and stays null until then.
     */
    protected String mDisplayBid;
    /**
     * The latest balance from setMoney. While it is null, the balance text is hidden.
     */
    protected CurrencyMoney mMyMoney;

    protected ImageView mLessIv;
    protected ImageView mPlusIv;

    protected BidObserver mObserver;
    protected GeneralAlertDialog mBidDialog;
    protected GeneralLoadDialog mDialog;
    /**
     * Records which kind of bid the dialog was opened for. The dialog is built once and reuses one
     * confirm handler, so that handler reads this field when it is clicked.
     */
    protected boolean mIsBuyoutBid;
    protected AuctionPresenter mPresenter;
    protected IStatusListener mStatusListener;

    public AuctionTypeBidView(Context context) {
        this(context, null);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public AuctionTypeBidView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AuctionTypeBidView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The order matters here: the presenter and observer exist before inflation, views are looked
     * up only after inflation, and listeners are attached only after the lookups. Because init
     * runs inside the constructor, subclass overrides of these hooks run before the subclass's own
     * field initializers.
     */
    protected void init(Context context) {
        mContext = context;
        mPresenter = new AuctionPresenter();
        // Attaching here lets presenter callbacks reach the view before it is on screen.
        // onAttachedToWindow attaches again after any detach.
        mPresenter.attach(this);
        mDialog =  new GeneralLoadDialog.Builder().build(context);
        initBidOptionObserver();
        LayoutInflater.from(context).inflate(R.layout.auction_detail_auction_type_bid_layout, this, true);
        initTopView();
        initBottomView();
        initListeners();
    }

    /**
     * This is an overridable hook. A subclass may leave mObserver null, so every later use checks
     * for null.
     */
    protected void initBidOptionObserver() {
        mObserver = new BidObserver();
    }

    protected void initTopView() {
        //顶部布局
        mTopRootView = findViewById(R.id.detail_auction_top_root);
        mTopBidRootView = findViewById(R.id.detail_bidRootView);
        mTopBidView = (AuctionBidView) findViewById(R.id.detail_right_topBidView);
        mBuyoutBtn = (Button) findViewById(R.id.detail_buyout_price_btn);
        mCancelAutoBidBtn = (Button) findViewById(R.id.detail_cancel_autoBid_btn);
        mPriceTv = (TextView) findViewById(R.id.detail_auction_bid_price_tv);
        mUserMoneyTv = (TextView) findViewById(R.id.detail_auction_user_money_tv);
        mLessIv = (ImageView) findViewById(R.id.detail_auction_less_iv);
        mPlusIv = (ImageView) findViewById(R.id.detail_auction_plus_iv);
    }

    protected void initBottomView() {
        //底部布局
        mBottomRootView = findViewById(R.id.detail_bottom_auctionRootView);
        mBottomBidView = (AuctionBidView) findViewById(R.id.detail_bottom_auctionBidView);
        mStatusBtn = (Button) findViewById(R.id.detail_auction_status_btn);
    }

    protected void initListeners() {
        mStatusBtn.setOnClickListener(new OnClickListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onClick(View v) {
                handleOnStatusBtnEvent();
            }
        });
        mCancelAutoBidBtn.setOnClickListener(new OnClickListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onClick(View v) {
                handleOnCancelAutoBidEvent();
            }
        });
        mBuyoutBtn.setOnClickListener(new OnClickListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onClick(View v) {
                handleOnBidViewEvent(true);
            }
        });
        mTopBidView.setListener(new AuctionBidView.IBidViewListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onBid() {
                handleOnBidViewEvent(false);
            }
        });
        mBottomBidView.setListener(new AuctionBidView.IBidViewListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onBid() {
                handleOnBidViewEvent(false);
            }
        });

        // Any status change redraws the whole panel from mAuction.
        mStatusListener = new SampleStatusListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onStatusChanged() {
                showView();
            }
        };

        DetailStatusSubject.getInstance().registerListener(mStatusListener);

    }

    /**
     * Restores the status listener, observer registration and presenter attachment that
     * onDetachedFromWindow releases, so a reattached view works again.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        DetailStatusSubject.getInstance().registerListener(mStatusListener);
        if (mObserver != null) {
            mObserver.register(this);
        }
        mPresenter.attach(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Releases the status listener, presenter and observer so none of them call into the view
        // while it is detached.
        super.onDetachedFromWindow();
        DetailStatusSubject.getInstance().removeListener(mStatusListener);
        mPresenter.detach();
        if (mObserver != null) {
            mObserver.unRegister();
        }
    }

    public void setListener(IAuctionViewListener listener) {
        mListener = listener;
    }

    /**
     * A null auction is ignored. The presenter receives the auction before the redraw, so its
     * later calls act on this auction.
     */
    public void setAuction(Auction info) {
        if (info != null) {
            mAuction = info;
            mPresenter.setAuction(mAuction);
            setBidObserver();
            showView();
        }
    }

    protected void setBidObserver() {
        if (mObserver != null) {
            // Gives the observer the auction and the two step icons. This view itself is
            // registered with the observer in onAttachedToWindow.
            mObserver.addAuctionInfoObserver(mAuction);
            mObserver.addIncreaseObserver(mPlusIv);
            mObserver.addReduceObserver(mLessIv);
        }
    }

    @Override
    public void getMyBid(String myBid) {
        mDisplayBid = myBid;
        showCurMyBid();
    }

    @Override
    public void load(Auction data) {
        if (data != null) {
            mPresenter.loadBalance(data.getPriceType());
        }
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
    public void setMoney(CurrencyMoney money) {
        // The outside listener is told first. Then the balance is stored and drawn; it stays
        // hidden until an auction is also set.
        if (mListener != null) {
            mListener.onGetMyMoney(money);
        }
        mMyMoney = money;
        showUserMoney();
    }

    @Override
    public void setBidInfo(BidInfo info) {

    }

    @Override
    public void onCancelAutoBidFail(Throwable e) {
        AuctionErrorHelper.show(e);
    }

    @Override
    public void onCancelAutoBidSuccess() {
        // Redraws from the auction flags as they currently stand; mAuction itself is not replaced
        // here.
        if (mListener != null) {
            mListener.onCanceledAutoBid();
        }
        showView();
    }

    /**
     * Does nothing until setAuction has supplied an auction. The top, bottom and price parts are
     * then redrawn in that order.
     */
    protected void showView() {
        if (mAuction != null) {
            showTopView();
            showBottomView();
            showCurMyBid();
        }
    }

    protected void showTopView() {
        // The whole top part, with amount, balance and actions, appears only while bidding is
        // allowed.
        if (mAuction.isAllowBid()) {
            mTopRootView.setVisibility(VISIBLE);
            showCurMyBid();
            showUserMoney();
            showTopBidView();
        } else {
            mTopRootView.setVisibility(GONE);
        }
    }

    protected void showCurMyBid() {
        if (!TextUtils.isEmpty(mDisplayBid)) {
            mPriceTv.setText(mDisplayBid);
        }
    }

    protected void showUserMoney() {
        // Both the balance and the auction are needed. The text is the can-use label, the price
        // unit, ": ", and the formatted balance; for example, with unit "coins" it reads like the
        // label followed by "coins: " and the amount.
        if (mMyMoney != null && mAuction != null) {
            mUserMoneyTv.setVisibility(VISIBLE);
            StringBuilder builder = new StringBuilder(mContext.getResources().getString(R.string.auction_detail_auction_can_use));
            builder.append(mAuction.getPriceUnit());
            builder.append(": ").append(CurrencyRule.getDisplayMoney(mMyMoney.getMoney()));
            mUserMoneyTv.setText(builder.toString());
        } else {
            mUserMoneyTv.setVisibility(GONE);
        }
    }

    /**
     * Exactly one action is chosen, in priority order: cancel auto-bid if the user is
     * auto-bidding, otherwise buyout if supported, otherwise the bid row, which also receives the
     * auction.
     */
    protected void showTopBidView() {
        if (!mAuction.isAllowBid()) {
            mTopBidRootView.setVisibility(GONE);
        } else {
            if (!mTopBidRootView.isShown()) {
                mTopBidRootView.setVisibility(VISIBLE);
            }

            if (mAuction.isUserAutoBidding()) { //设置了自动出价
                showTopBidView(mCancelAutoBidBtn);
            } else if (mAuction.isSupportBuyout()) { //没有设置自动出价,支持一口价
                showTopBidView(mBuyoutBtn);
            } else {
                showTopBidView(mTopBidView);
                mTopBidView.setData(mAuction);
            }
        }
    }

    /**
     * Hides each of the other two actions by comparing view IDs, so the three views need distinct
     * IDs. For example, passing mBuyoutBtn hides the cancel button and the bid row, then makes the
     * buyout button visible.
     */
    private void showTopBidView(View viewShow) {
        int id = viewShow.getId();
        if (id != mCancelAutoBidBtn.getId()) {
            mCancelAutoBidBtn.setVisibility(GONE);
        }

        if (id != mBuyoutBtn.getId()) {
            mBuyoutBtn.setVisibility(GONE);
        }

        if (id != mTopBidView.getId()) {
            mTopBidView.setVisibility(GONE);
        }

        if (!viewShow.isShown()) {
            viewShow.setVisibility(VISIBLE);
        }
    }

    protected void showBottomView() {
        showStatusView();
        showBottomBidView();
    }

    /**
     * States are checked in priority order: ended or liu-pai, then success, then not applied, then
     * not started. Only the not-applied state leaves the button enabled, and clicking it calls the
     * presenter's apply. When none of these match, the button is hidden.
     */
    protected void showStatusView() {
        if (mAuction != null && (mAuction.isEnd() || mAuction.isLiuPai())) {
            mStatusBtn.setVisibility(VISIBLE);
            mStatusBtn.setEnabled(false);
            mStatusBtn.setText(getResources().getString(R.string.auction_detail_auction_end));
        } else if (mAuction != null && mAuction.isAuctionSuccess()) {
            mStatusBtn.setVisibility(VISIBLE);
            mStatusBtn.setEnabled(false);
            mStatusBtn.setText(getResources().getString(R.string.auction_detail_auction_success));
        } else if (mAuction != null && !mAuction.isAppliedUser()) {
            mStatusBtn.setVisibility(VISIBLE);
            mStatusBtn.setEnabled(true);
            mStatusBtn.setText(getResources().getString(R.string.auction_detail_auction_apply));
        } else if (mAuction != null && !mAuction.isStarted()) {
            mStatusBtn.setVisibility(VISIBLE);
            mStatusBtn.setEnabled(false);
            mStatusBtn.setText(getResources().getString(R.string.auction_detail_auction_wait));
        } else {
            mStatusBtn.setVisibility(GONE);
        }
    }

    protected void showBottomBidView() {
        // The bottom bid row shows only when bidding is allowed, the user is not auto-bidding and
        // buyout is supported. That is exactly the case in which the top part shows the buyout
        // button, so the normal bid action moves down here.
        if (!mAuction.isAllowBid() || mAuction.isUserAutoBidding() || !mAuction.isSupportBuyout()) {
            mBottomBidView.setVisibility(GONE);
        } else {
            mBottomBidView.setVisibility(VISIBLE);
            mBottomBidView.setData(mAuction);
        }
    }

    ///////////////////////以下为事件区域//////////////////////////
    protected void handleOnStatusBtnEvent() {
        mPresenter.apply(getContext());
    }

    protected void handleOnCancelAutoBidEvent() {
        // mAuction is used without a null check. This button only becomes visible through
        // showTopBidView, which runs after an auction is set.
        mPresenter.cancelAutoBid(mAuction.getId());
    }

    /**
     * A buyout bids the auction's buyout price; a normal bid uses mDisplayBid. A normal bid is
     * refused with a toast when buyout is supported and the amount compares greater than the
     * buyout price. An empty amount is refused next; for example, a normal bid before getMyBid has
     * run has a null amount. Any other case opens the confirmation dialog.
     */
    protected void handleOnBidViewEvent(boolean isBuyoutEvent) {
        if (mAuction != null) {
            if (isBuyoutEvent) {
                StatisticsHelper.statsDetailBuyoutBidEvent(mAuction.getId() + "");
            } else {
                StatisticsHelper.statsDetailBidEvent(mAuction.getId());
            }
            mIsBuyoutBid = isBuyoutEvent;
            String userBidMoney;
            if (isBuyoutEvent) { //一口价
                userBidMoney = mAuction.getBuyoutPrice();
            } else {
                userBidMoney = mDisplayBid;
            }
            if (!isBuyoutEvent && mAuction.isSupportBuyout() && CurrencyRule.isGraterThan(userBidMoney, mAuction.getBuyoutPrice())) { //竞拍出价大于一口价
                ToastUtils.show(R.string.auction_detail_auction_bid_can_not_greater_than_buyout_price);
            } else if (TextUtils.isEmpty(userBidMoney)) {
                ToastUtils.show(R.string.auction_detail_auction_userBid_can_not_null);
            } else {
                // The dialog is built once and reused. Its confirm handler dismisses it, then
                // submits using mIsBuyoutBid and mDisplayBid as they are at click time.
                if (mBidDialog == null) {
                    mBidDialog = new GeneralAlertDialog(mContext, new GeneralAlertDialog.OnDialogListener() {
                        {
                            if (Boolean.FALSE) {
                                System.out.println(Hack.class);
                            }
                        }

                        @Override
                        public void OnLeftClick() {
                            mBidDialog.dismiss();
                        }

                        @Override
                        public void OnRightClick() {
                            mBidDialog.dismiss();
                            mPresenter.doBid(mAuction.getId(), mIsBuyoutBid ? mAuction.getBuyoutPrice() : mDisplayBid);
                        }
                    });
                    mBidDialog.setTitle(getResources().getString(R.string.auction_detail_auction_dialog_tile));
                    mBidDialog.setLeftBtnText(getResources().getString(R.string.auction_detail_auction_dialog_cancel));
                    mBidDialog.setRightBtnText(getResources().getString(R.string.auction_detail_auction_dialog_confirm));
                }
                // The formatted amount and unit are wrapped in a font tag coloured from the
                // resource colour, placed into the message format string, and rendered through
                // Html.fromHtml.
                StringBuilder builder = new StringBuilder(CurrencyRule.getDisplayMoney(userBidMoney));
                builder.append(mAuction.getPriceUnit());
                String bid = "<font color='" + getResources().getColor(R.color.auction_detail_auction_bid_textColor) + "'>" + builder.toString() + "</font>";
                String res = getResources().getString(R.string.auction_detail_auction_dialog_msg, bid);
                mBidDialog.setMsg(Html.fromHtml(res));

                mBidDialog.show();
            }
        }
    }
    ///////////////////////以上为事件区域//////////////////////////

    public interface IAuctionViewListener {
        /**
         * 当获取几我的资金后回调
         * @param money
         */
        void onGetMyMoney(CurrencyMoney money);

        /**
         * 取消了自动出价
         */
        void onCanceledAutoBid();
    }
}
