/*
 * Shows one auction's details. It asks a DetailPresenter to load the auction by id, then fills the
 * carousel, status, basic info, auto-bid settings, bid record and auction sub-views from the
 * returned Auction. After loading, bid, winner and flow-out pushes from PushEventHandler and
 * sign-up results from EventBus update the shared mAuction and the short record list in mDetail,
 * then redraw the affected sub-views. Scroll offsets go to the host listener, and a pull-down
 * reloads. On destroy it posts the timer date and an auction copy, then drops every registration
 * it made.
 */
package com.nd.social.auction.module.detail.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nd.app.factory.imapp1.R;
import com.nd.smartcan.content.CsManager;
import com.nd.social.auction.StatisticsHelper;
import com.nd.social.auction.base.BaseFragment;
import com.nd.social.auction.event.PushEventHandler;
import com.nd.social.auction.event.entity.SignUpResult;
import com.nd.social.auction.model.entity.Auction;
import com.nd.social.auction.model.entity.AuctionDetail;
import com.nd.social.auction.model.entity.BidRecord;
import com.nd.social.auction.module.detail.event.IScrollViewListener;
import com.nd.social.auction.module.detail.event.OffShelfEvent;
import com.nd.social.auction.module.detail.presenter.DetailPresenter;
import com.nd.social.auction.module.detail.view.auction.AuctionTypeBidView;
import com.nd.social.auction.module.detail.view.auction.AuctionView;
import com.nd.social.auction.module.detail.view.basicinfo.BasicInfoView;
import com.nd.social.auction.module.detail.view.bidrecord.BidRecordView;
import com.nd.social.auction.module.detail.view.bidsetting.BidSettingView;
import com.nd.social.auction.module.detail.view.cycleimage.CycleModel;
import com.nd.social.auction.module.detail.view.cycleimage.CycleView;
import com.nd.social.auction.module.detail.view.introhelp.IntroHelpView;
import com.nd.social.auction.module.detail.view.status.StatusView;
import com.nd.social.auction.module.payment.CurrencyRule;
import com.nd.social.auction.module.payment.entity.CurrencyMoney;
import com.nd.social.auction.module.status.IStatusListener;
import com.nd.social.auction.module.status.SampleStatusListener;
import com.nd.social.auction.module.timer.AuctionTimer;
import com.nd.social.auction.module.timer.TimerNotify;
import com.nd.social.auction.sdk.bean.AutoBidInfo;
import com.nd.social.auction.sdk.bean.BidInfo;
import com.nd.social.auction.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 详情界面
 */
public class DetailFragment extends BaseFragment implements PushEventHandler.IEventCallback, IDetailView {

    private ScrollView mScrollView;

    private CycleView mCycleView;

    private View mContainer;
    private AuctionView mAuctionView;
    private BasicInfoView mBasicInfoView;
    /**
     * Moves the auction's current date forward. It is started after each load, paused and resumed
     * with the fragment, and cancelled on destroy.
     */
    private AuctionTimer mTimer;
    /**
     * Holds the loaded auction plus the bid records and user money shared between sub-views.
     */
    private AuctionDetail mDetail;
    private IStatusListener mStatusListener;
    private DetailPresenter mPresenter;
    private PullToRefreshScrollView mPullToRefreshScrollView;
    /**
     * Both push handlers trim the list back by removing the element at this index after inserting.
     */
    private int mBidRecordSize = 2;//添加到出价记录栏位的最大值
    /**
     * Null until the presenter delivers an auction; each show method and push handler checks it
     * first.
     */
    private Auction mAuction;
    private long mId;
    private IntroHelpView mIntroHelpView;
    private BidRecordView mBidRecordView;
    private BidSettingView mBidSettingView;
    private StatusView mStatusView;
    private IScrollViewListener mListener;

    public DetailFragment() {
    }

    public static DetailFragment newInstance() {
        return new DetailFragment();
    }

    public void setListener(IScrollViewListener listener) {

        mListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.auction_detail_fragment;
    }

    @Override
    protected void initIntent() {
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle == null) {
            bundle = getSavedBundle();
        }
        if (bundle != null && bundle.containsKey("auctionId")) {
            mId = bundle.getLong("auctionId");
        }
    }

    @Override
    protected void initViews(View view) {

        initScrollView();
        initStatusView();
        initCycleView();
        initBasicInfoView();
        initBidSettingView();
        initBidRecordView();
        initIntroHelpView();
        initAuctionView();

    }

    @Override
    protected void initListeners() {

        mStatusListener = new SampleStatusListener() {
            @Override
            public void onStatusChanged() {

                handleOnStatusChanged();
            }
        };
        // The subject is a process-wide singleton, so onDestroy must remove this listener or the
        // subject keeps the fragment reachable.
        DetailStatusSubject.getInstance().registerListener(mStatusListener);
    }

    @Override
    protected void initData() {
        // Every registration made here is undone in onDestroy.
        EventBus.getDefault().register(this);
        PushEventHandler.INSTANCE.register(this, this);
        mPresenter = new DetailPresenter();
        // The presenter must be attached before loadData at the end of this method calls it.
        mPresenter.attach(this);

        // Dates that arrive before the first load are dropped, because mAuction is still null
        // then.
        mTimer = new AuctionTimer(new AuctionTimer.ITimeListener() {
            @Override
            public void onNotifyCurDate(Date date) {

                if (mAuction != null) {
                    mAuction.setCurDate(date);
                }
            }
        });

        // An existing detail object is kept if initData runs again on this instance.
        if (mDetail == null) {
            mDetail = new AuctionDetail();
        }

        loadData();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
        outState.putLong("auctionId", mId);
    }

    @Override
    public void onPause() {

        super.onPause();
        mTimer.pause();
    }

    @Override
    public void onResume() {

        super.onResume();
        mTimer.resume();
    }

    @Override
    public void onDestroy() {

        // Posted before unregistering, so other subscribers get the last timer date and an auction
        // copy. Nothing is posted if no auction ever loaded, or if deepClone returns null.
        if (mAuction != null) {
            EventBus.getDefault().post(new TimerNotify(mAuction.getCurDate()));
            Auction auction = mAuction.deepClone();
            if(auction != null) {
                EventBus.getDefault().post(auction);
            }
        }
        EventBus.getDefault().unregister(this);
        PushEventHandler.INSTANCE.unRegister(this);
        DetailStatusSubject.getInstance().removeListener(mStatusListener);
        // Cancelled here because onPause only paused it.
        mTimer.cancel();
        mPresenter.detach();
        super.onDestroy();
    }

    private void initScrollView() {

        mContainer = mRootView.findViewById(R.id.detail_container);
        mPullToRefreshScrollView = (PullToRefreshScrollView) mRootView.findViewById(R.id.detail_scrollView);
        // Pull-down reloads through loadData; pull-up does nothing.
        mPullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> pullToRefreshBase) {

                StatisticsHelper.statsDetailPullDownToRefresh();
                loadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> pullToRefreshBase) {

            }
        });

        mScrollView = mPullToRefreshScrollView.getRefreshableView();
        mScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {

                if (mListener != null) {
                    mListener.onScrollChanged(mScrollView.getScrollY());
                }
                View contentView = mScrollView.getChildAt(0);
                // The bottom counts as reached when the content height is at most scrollY plus the
                // viewport height. With content 2000 and viewport 800, any scrollY of 1200 or more
                // fires the statistics event, once for each scroll change while there.
                if (contentView != null && (contentView.getMeasuredHeight() <= mScrollView
                        .getScrollY() + mScrollView.getHeight())) {
                    StatisticsHelper.statsDetailScrollToBottom();
                }
            }
        });
    }

    private StatusView initStatusView() {

        return new StatusView(mContext);
    }

    private void initCycleView() {

        mCycleView = (CycleView) mRootView.findViewById(R.id.detail_cycleView);
        mCycleView.setAlignParentRight(0, 0);
        mCycleView.setIsHasWheel(false);

        // The status view is created once and placed in the carousel's left overlay.
        if (mStatusView == null) {
            mStatusView = initStatusView();
        }

        LinearLayout leftView = mCycleView.getLeftView();
        leftView.addView(mStatusView);

        // A single placeholder model is shown until showCycleView sets the real picture URLs.
        List<CycleModel> models = new ArrayList<>();
        CycleModel model = new CycleModel("uri");
        models.add(model);
        mCycleView.setData(models, null);
    }

    private void initBasicInfoView() {

        mBasicInfoView = (BasicInfoView) mRootView.findViewById(R.id.detail_BasicInfoView);
    }

    private void initBidSettingView() {

        mBidSettingView = (BidSettingView) mRootView.findViewById(R.id.detail_BidSettingView);
        mBidSettingView.setListener(new BidSettingView.IBidSetListener() {
            @Override
            public void onBidSetInfo(AutoBidInfo info) {

                // Copies the user's auto-bid choice into the shared auction, then redraws the
                // auction view from it.
                mAuction.setUserAutoBidding(info.isAutoBidding());
                showAuctionView();
            }
        });
    }

    private void initBidRecordView() {

        mBidRecordView = (BidRecordView) mRootView.findViewById(R.id.detail_BidRecordView);
        mBidRecordView.setListener(new BidRecordView.IBidRecordViewListener() {
            @Override
            public void onGetRecords(List<BidRecord> records) {

                // The record view's own fetch becomes the list that the push handlers later insert
                // into.
                mDetail.setRecords(records);
            }
        });
    }

    private void initIntroHelpView() {

        mIntroHelpView = (IntroHelpView) mRootView.findViewById(R.id.detail_IntroHelpView);
    }

    private void initAuctionView() {

        mAuctionView = (AuctionView) mRootView.findViewById(R.id.detail_AuctionView);
        mAuctionView.setListener(new AuctionTypeBidView.IAuctionViewListener() {
            @Override
            public void onGetMyMoney(CurrencyMoney money) {

                // Money fetched by the auction view is kept in mDetail and handed to the bid
                // setting view.
                mDetail.setMoney(money);
                mBidSettingView.setUserMoney(money);
            }

            @Override
            public void onCanceledAutoBid() {

                mBidSettingView.setAuction(mAuction);
            }
        });
    }

    private void loadData() {

        // The record and setting views get the id too and load their own data with it.
        mPresenter.load(mId);
        mBidRecordView.setAuctionId(mId);
        mBidSettingView.setAuctionId(mId);
    }

    @Override
    public void showProgress(String msg) {

        // The dialog is skipped during a pull refresh, so hideProgress ends whichever indicator
        // was used: the dialog if it is showing, otherwise the refresh spinner.
        if(!mPullToRefreshScrollView.isRefreshing()) {
            mDialog.show(msg);
        }
    }

    @Override
    public void hideProgress() {

        if(mDialog.isShowing()) {
            mDialog.dismiss();
        }else {
            mPullToRefreshScrollView.onRefreshComplete();
        }
    }

    @Override
    public void showMsg(String msg) {

        ToastUtils.show(msg);
    }

    @Override
    public void showShelfView() {

        // Does not switch views itself; the host activity receives this event and replaces the
        // fragment when the id matches.
        EventBus.getDefault().post(new OffShelfEvent(mId));
    }

    @Override
    public void onAuctionInfoLoaded(Auction auctionInfo) {

        // A null result is ignored, and earlier state is kept. Each load restarts the timer at the
        // auction's current date, binds push events to this auction and posts it to the status
        // subject.
        if (auctionInfo != null) {
            mAuction = auctionInfo;
            mDetail.setInfo(mAuction);
            showDetailView();

            mTimer.start();
            mTimer.notify(mAuction.getCurDate());

            PushEventHandler.INSTANCE.bind(this, mAuction);
            DetailStatusSubject.getInstance().post(mAuction);
        }
    }

    @Override
    public void onPostponeEvent() {

    }

    @Override
    public void onEndEvent() {

    }

    @Override
    public void onLiuPaiEvent() {

        // A flow-out push stops the timer; postpone and end pushes do nothing here.
        mTimer.cancel();
    }

    @Override
    public void onWinnerEvent(BidInfo info) {

        handleOnWinnerEvent(info);
    }

    @Override
    public void onBidEvent(BidInfo info) {

        handleOnBidResult(info);
    }

    public void onEventMainThread(SignUpResult event) {

        // Only a successful sign-up for the shown auction counts. The user state becomes 1 and the
        // apply count rises by one before three sub-views redraw.
        if (event.isSuccess() && mAuction != null && mAuction.getId() == event.getId()) {
            mAuction.setUserAuctionState(1);
            mAuction.setApplyCount(mAuction.getApplyCount() + 1);

            showBidRecordView();
            showAuctionView();
            showBidSettingView();
        }
    }

    private void handleOnStatusChanged() {

        showBidSettingView();
    }

    /**
     * Keeps records in descending biddingSeq order. The winner is inserted before the first record
     * with a smaller sequence, or appended if none is smaller. Seqs [9, 5] with winner 7 give [9,
     * 7, 5], and the trim leaves [9, 7].
     */
    private void handleOnWinnerEvent(BidInfo bid) {

        if (mAuction != null) {
            int bidSeq = bid.getBiddingSeq();
            List<BidRecord> records = mDetail.getRecords();
            // A null or empty list is swapped for a new ArrayList before anything is inserted.
            if (records == null || records.size() == 0) {
                records = new ArrayList<>();
            }

            // An entry with the same bid id is removed first, so the bid appears only once.
            removeRecordOf(records, bid);

            int size = records.size();
            int pos = -1;
            for (int i = 0; i < size; i++) {
                BidRecord old = records.get(i);
                BidInfo info = old.getInfo();
                int seq = info.getBiddingSeq();
                if (bidSeq > seq) {
                    pos = i;
                    break;
                }
            }

            if(pos == -1) {
                pos = size;
            }

            if (pos >= 0) {
                BidRecord record = new BidRecord();
                record.setInfo(bid);
                records.add(pos, record);
            }

            if (records.size() > mBidRecordSize) {
                records.remove(mBidRecordSize);
            }

            mDetail.setRecords(records);

            showBidRecordView();
        }
    }

    /** Drops the listed record with the bid's id, if there is one. */
    private void removeRecordOf(List<BidRecord> records, BidInfo bid) {
        // Stops after the first match, so each call removes at most one entry.
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).getInfo().getId() == bid.getId()) {
                records.remove(i);
                return;
            }
        }
    }

    //自己出价成功，或收到别人出价
    private void handleOnBidResult(BidInfo bid) {

        if (mAuction != null) {
            String curPrice = bid.getCurPrice();

            List<BidRecord> records = mDetail.getRecords();
            if (records == null || records.size() == 0) {
                records = new ArrayList<>();
            }

            // A bid that a winner push has already listed is listed once.
            removeRecordOf(records, bid);

            BidRecord record = new BidRecord();
            record.setInfo(bid);
            // The newest bid goes to the head. [A, B] plus C becomes [C, A, B], and the trim
            // leaves [C, A].
            records.add(0, record);

            if (records.size() > mBidRecordSize) {
                records.remove(mBidRecordSize);
            }

            // Index 0 is the new bid itself, so the loop starts at 1. An older record gets status
            // 2 if the same user made it, or if its current price is below the new one and its bid
            // is not the buyout price.
            if (!mAuction.isBidReduceType()) {//非竞拍阶梯递减
                for (int i = 1; i < records.size(); i++) {
                    BidRecord old = records.get(i);
                    BidInfo info = old.getInfo();
                    if (info.getUid() == bid.getUid()) {//同一出价人的旧记录，更新状态
                        info.setStatus(2);
                    } else if (CurrencyRule.isGraterThan(curPrice, info.getCurPrice()) &&
                            !CurrencyRule.isEqualTo(mAuction.getBuyoutPrice(), info.getPrice())) {//当前出价高于该记录的当前竞拍价，且该记录出价不等于一口价
                        info.setStatus(2);
                    }
                }
            }

            mDetail.setRecords(records);

            // A bid changes the auction, so every view that reads it is redrawn.
            showBasicInfoView();
            showBidSettingView();
            showAuctionView();
            showBidRecordView();
            showStatusView();
        }
    }

    private void showDetailView() {

        // The container and auction view become visible on the first load. Each sub-view is then
        // redrawn, and mAuctionView.load runs last.
        if (!mContainer.isShown()) {
            mContainer.setVisibility(View.VISIBLE);
        }
        if (!mAuctionView.isShown()) {
            mAuctionView.setVisibility(View.VISIBLE);
        }

        showCycleView();
        showStatusView();
        showBasicInfoView();
        showBidSettingView();
        showBidRecordView();
        showIntroHelpView();
        showAuctionView();

        mAuctionView.load(mAuction);
    }

    private void showCycleView() {

        if (mAuction != null) {
            List<String> picIds = mAuction.getDescPicIds();
            // With no picture ids, the placeholder model from initCycleView stays. Otherwise each
            // id becomes a download URL through CsManager.
            if (picIds == null || picIds.size() == 0) {
                return;
            }
            List<CycleModel> models = new ArrayList<>();

            int size = picIds.size();
            for (int i = 0; i < size; i++) {
                CycleModel cycleModel = new CycleModel(CsManager.getDownCsUrlByRangeDen(picIds.get(i)));
                models.add(cycleModel);
            }

            mCycleView.setData(models, new CycleView.CycleViewListener() {
                @Override
                public void onItemClick(int position) {
                }

                @Override
                public void onPageScrollToLeft() {

                    StatisticsHelper.statsDetailImgScrollDirection(true);
                }

                @Override
                public void onPageScrollToRight() {

                    StatisticsHelper.statsDetailImgScrollDirection(false);
                }
            });
        }
    }

    private void showStatusView() {

        if (mAuction != null) {
            mStatusView.setAuction(mAuction);
        }
    }

    private void showBasicInfoView() {

        if (mAuction != null) {
            mBasicInfoView.setData(mAuction);
        }
    }

    private void showBidSettingView() {

        if (mAuction != null) {
            // The settings panel is hidden completely when the auction does not allow
            // auto-bidding.
            if (mAuction.isAllowAutoBid()) {
                mBidSettingView.setVisibility(View.VISIBLE);
                mBidSettingView.setAuction(mAuction);
            } else {
                mBidSettingView.setVisibility(View.GONE);
            }
        }
    }

    private void showIntroHelpView() {

        if (mAuction != null) {
            mIntroHelpView.setAuction(mAuction);
        }
    }

    private void showBidRecordView() {

        if (mAuction != null) {
            mBidRecordView.setAuction(mAuction);
            // Reads mDetail's current list, so it must run after every change to the records.
            mBidRecordView.setBidRecords(mDetail.getRecords());
        }
    }

    private void showAuctionView() {

        if (mAuction != null) {
            mAuctionView.setAuction(mAuction);
        }
    }

}
