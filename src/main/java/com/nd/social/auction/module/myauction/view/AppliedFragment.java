/*
 * Shows the user's applied auctions in a pull-to-refresh list, loading them through
 * AppliedPresenter and drawing rows with AppliedAdapter. initViews creates the adapter, presenter,
 * read event and timer and registers with EventBus and PushEventHandler; onDestroy cancels the
 * timer and undoes both registrations. After each list update the fragment binds push events to
 * the list, posts MsgReadEvent(0) if the load was a refresh, and starts the timer, whose callback
 * writes the current date into every auction. An Auction posted on EventBus replaces the entry
 * with the same id in place.
 */
package com.nd.social.auction.module.myauction.view;

import android.view.View;
import android.widget.AdapterView;

import com.nd.app.factory.imapp1.R;
import com.nd.social.auction.StatisticsHelper;
import com.nd.social.auction.ToPageHelper;
import com.nd.social.auction.base.BaseListAdapter;
import com.nd.social.auction.base.BaseListViewFragment;
import com.nd.social.auction.base.IListView;
import com.nd.social.auction.event.PushEventHandler;
import com.nd.social.auction.model.entity.Auction;
import com.nd.social.auction.module.myauction.msg.MsgReadEvent;
import com.nd.social.auction.module.myauction.presenter.AppliedPresenter;
import com.nd.social.auction.module.timer.AuctionTimer;

import de.greenrobot.event.EventBus;

import java.util.Date;
import java.util.List;

public class AppliedFragment extends BaseListViewFragment<Auction> implements IListView<Auction> {

    private MsgReadEvent mMsgReadEvent;
    private AppliedAdapter mAdapter;
    private AppliedPresenter mPresenter;

    /**
     * Set in loadData and read in doOnAfterSetList, so the read event is posted only when the list
     * came from a refresh.
     */
    protected boolean mIsRefresh; //是否下拉刷新

    public static AppliedFragment newInstance() {
        AppliedFragment fragment = new AppliedFragment();

        return fragment;
    }

    protected AuctionTimer.ITimeListener mTimeListener;
    private AuctionTimer mTimer;

    @Override
    public void onPause() {
        super.onPause();
        // mTimer is created in initViews, so pause, resume and cancel all depend on initViews
        // having run.
        mTimer.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mTimer.resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        mTimer.cancel();
        EventBus.getDefault().unregister(this);

        PushEventHandler.INSTANCE.unRegister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.auction_my_auction_applied_fragment;
    }

    @Override
    protected int getPullToRefreshListViewId() {
        return R.id.applied_listView;
    }

    @Override
    protected BaseListAdapter<Auction> getAdapter() {
        return mAdapter;
    }

    @Override
    protected void initIntent() {
    }

    @Override
    protected void initViews(View view) {
        mAdapter = new AppliedAdapter(mContext);

        mPresenter = new AppliedPresenter(this);

        mMsgReadEvent = new MsgReadEvent(0);

        // getTimeListener caches its listener, so this timer and any later caller share one
        // instance.
        mTimer = new AuctionTimer(getTimeListener());

        EventBus.getDefault().register(this);

        PushEventHandler.INSTANCE.register(this, null);

        // Called last, after mAdapter is assigned, so getAdapter returns a non-null adapter from
        // this point on.
        super.initViews(view);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void loadData(boolean isRefresh) {
        mIsRefresh = isRefresh;
        mPresenter.load(isRefresh);
    }

    @Override
    protected void doOnListViewItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions are one ahead of mList: a click at position 1 opens mList.get(0).
        ToPageHelper.toAuctionDetail(mContext, mList.get(position - 1).getId());

        StatisticsHelper.statsMyAuctionApplyPageItemClick();
    }

    @Override
    public void doOnAfterSetList(List<Auction> list) {
        super.doOnAfterSetList(list);

        PushEventHandler.INSTANCE.bind(this, mList);

        if (mIsRefresh) {
            // Only a refresh posts the read event; a load with isRefresh false leaves it unposted.
            EventBus.getDefault().post(mMsgReadEvent);
        }

        startTimer();
    }

    private void startTimer() {

        // With an empty or missing list the timer is never started, and there is no last auction
        // to read a date from.
        if (mList == null || mList.size() == 0) {
            return;
        }

        mTimer.start();

        // Gives the timer the current date carried by the last auction; with three auctions, the
        // third one's date is used.
        mTimer.notify(mList.get(mList.size() - 1).getCurDate());
    }

    private AuctionTimer.ITimeListener getTimeListener() {
        if (mTimeListener == null) {
            mTimeListener = new AuctionTimer.ITimeListener() {

                @Override
                public void onNotifyCurDate(Date date) {

                    if (mList == null || mList.size() == 0) {
                        return;
                    }

                    // Overwrites curDate on the Auction objects in place, so every holder of these
                    // objects sees the new date.
                    for (Auction info : mList) {
                        info.setCurDate(date);
                    }
                }
            };
        }

        return mTimeListener;
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(Auction info) {
        if (mList == null || mList.size() == 0) {
            return;
        }

        // Linear search by id; only the first match is replaced, and a post with an unknown id
        // changes nothing.
        int position = -1;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getId() == info.getId()) {
                position = i;
                break;
            }
        }

        if (position != -1) {
            // Removing and re-adding at the same index keeps the list's order and size unchanged.
            mList.remove(position);
            mList.add(position, info);
        }
    }
}
