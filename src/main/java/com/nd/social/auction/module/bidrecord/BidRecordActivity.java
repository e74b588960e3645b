/*
 * Shows the bid history of one auction, which is identified by an id and a JSON-encoded Auction
 * read from the intent extras or from saved state. For black-box auctions only, initListener and
 * initData set up a status manager, a countdown timer and push-event binding. BidRecordPresenter
 * fetches pages for the id, and the timer starts after each list is set. Timer ticks write the
 * current date into mAuction, the same object the adapter returns as extra data. Pause, resume and
 * destroy are forwarded to the timer and the status manager.
 */
package com.nd.social.auction.module.bidrecord;

import android.os.Bundle;

import com.nd.app.factory.imapp1.R;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.social.auction.base.BaseListAdapter;
import com.nd.social.auction.base.BaseListViewActivity;
import com.nd.social.auction.base.IListView;
import com.nd.social.auction.event.PushEventHandler;
import com.nd.social.auction.model.entity.Auction;
import com.nd.social.auction.model.entity.BidRecord;
import com.nd.social.auction.module.status.SampleStatusListener;
import com.nd.social.auction.module.status.StatusManager;
import com.nd.social.auction.module.timer.AuctionTimer;

import java.util.Date;
import java.util.List;

/**
 * 出价记录列表页
 */
public class BidRecordActivity extends BaseListViewActivity<BidRecord> implements IListView<BidRecord>,
        AuctionTimer.ITimeListener {

    /**
     * Null when neither the extras nor the saved bundle carried an auction; every use checks for
     * that.
     */
    private Auction mAuction;
    /**
     * Auction id passed to the presenter on every page load; it stays 0 when no bundle was found.
     */
    private long mId;
    /**
     * Created only for black-box auctions, so lifecycle callbacks skip it when it is null.
     */
    private AuctionTimer mTimer;
    private StatusManager mStatusMgr;
    private BidRecordAdapter mAdapter;
    private BidRecordPresenter mPresenter;

    public BidRecordActivity() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.auction_bid_record_activity;
    }

    @Override
    public String getPageTitle() {
        return getResources().getString(R.string.auction_title_bid_record);
    }

    @Override
    protected int getPullToRefreshListViewId() {
        return R.id.auction_bids_listView;
    }

    @Override
    protected BaseListAdapter<BidRecord> getAdapter() {
        // Built once and reused, capturing whatever mAuction holds at the first call, so that call
        // must come after initIntent for rows to see the auction.
        if (mAdapter == null) {
            mAdapter = new BidRecordAdapter(mContext, mAuction);
        }
        return mAdapter;
    }

    @Override
    protected void initIntent() {
        Bundle bundle = getIntent().getExtras();
        // Falls back to getSavedBundle when the intent has no extras, so the page can rebuild from
        // what onSaveInstanceState stored.
        if (bundle == null) {
            bundle = getSavedBundle();
        }
        if (bundle != null) {
            // These keys must match the ones written in onSaveInstanceState.
            mId = bundle.getLong("auctionId");
            String auction = bundle.getString("auction");
            mAuction = Auction.buildData(auction);
        }
    }

    @Override
    protected void initListener() {
        // Status tracking applies only to black-box auctions.
        if (mAuction != null && mAuction.isBlackBoxType()) {
            mStatusMgr = new StatusManager(new SampleStatusListener() {
                {
                    if (Boolean.FALSE) {
                        System.out.println(Hack.class);
                    }
                }

                @Override
                public void onStatusChanged() {
                    // Redraws the rows whenever the auction status changes.
                    BidRecordActivity.this.getAdapter().notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    protected void onDestroyed() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mStatusMgr != null) {
            mStatusMgr.unRegister();
        }
        // Push registration happens only for black-box auctions in initData.
        PushEventHandler.INSTANCE.unRegister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mTimer != null) {
            mTimer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mTimer != null) {
            mTimer.resume();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same keys initIntent reads, with the auction serialized back to JSON
        // through buildJson, the counterpart of buildData.
        outState.putLong("auctionId", mId);
        if (mAuction != null) {
            outState.putString("auction", Auction.buildJson(mAuction));
        }
    }

    @Override
    protected void initData() {
        if (mAuction != null && mAuction.isBlackBoxType()) {
            // The timer reports ticks back through onNotifyCurDate and is seeded with the
            // auction's current date. It starts only after a list arrives in doOnAfterSetList.
            mTimer = new AuctionTimer(this);
            mTimer.notify(mAuction.getCurDate());
            // mStatusMgr is non-null here because initListener created it under the same black-box
            // check.
            mStatusMgr.register();
            mStatusMgr.setAuction(mAuction);

            PushEventHandler.INSTANCE.register(this, null);
            PushEventHandler.INSTANCE.bind(this, mAuction);
        }

        // The first page is requested as a refresh only after the timer and push setup are done.
        mPresenter = new BidRecordPresenter(this);
        loadData(true);
    }

    @Override
    protected void loadData(boolean isRefresh) {
        // mId is the only extra argument, and BidRecordPresenter.loadList reads it as args[0].
        mPresenter.load(isRefresh, mId);
    }

    @Override
    protected void doOnAfterSetList(List<BidRecord> list) {
        super.doOnAfterSetList(list);
        // Called after every list update, so start runs again on each refresh and load-more.
        if (mTimer != null) {
            mTimer.start();
        }
    }

    @Override
    public void onNotifyCurDate(Date date) {
        // Keeps the shared Auction's current date in step with the timer.
        if (mAuction != null) {
            mAuction.setCurDate(date);
        }
    }

}
