/*
 * Lists the user's auctions below a header that holds a BalanceView, with the paged data loaded by
 * BalanceDetailPresenter. A refresh reloads both the list and the balance header, while loading
 * more only fetches list data. An AuctionTimer follows the pause and resume lifecycle and pushes
 * the current date into every loaded Auction. It is restarted after each non-empty list is set,
 * seeded with the last item's date. Clicks turn a list position into a data index by subtracting
 * the header row count.
 */
package com.nd.social.auction.module.balance.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.nd.app.factory.imapp1.R;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.social.auction.ToPageHelper;
import com.nd.social.auction.base.BaseListAdapter;
import com.nd.social.auction.base.BaseListViewActivity;
import com.nd.social.auction.model.entity.Auction;
import com.nd.social.auction.module.balance.balance.BalanceView;
import com.nd.social.auction.module.timer.AuctionTimer;

import java.util.Date;
import java.util.List;

/**
 * 我的余额详情 页面
 */
public class BalanceDetailActivity extends BaseListViewActivity<Auction> implements IBalanceDetailView, AuctionTimer.ITimeListener {

    /**
     * Rows ahead of the first data item in ListView positions: position 2 is mList index 0.
     */
    private static final int LIST_HEADER_COUNT = 2;

    private BalanceView mBalanceView;
    private BalanceDetailPresenter mPresenter;
    private BalanceDetailAdapter mAdapter;
    private AuctionTimer mTimer;

    public BalanceDetailActivity() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.auction_balance_detail_activity;
    }

    @Override
    protected int getPullToRefreshListViewId() {
        return R.id.listView;
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.auction_title_balance_detail);
    }

    @Override
    protected BaseListAdapter<Auction> getAdapter() {
        // Created on first request; every later call returns the same adapter.
        if (mAdapter == null) {
            mAdapter = new BalanceDetailAdapter(this);
        }
        return mAdapter;
    }

    @Override
    protected boolean showEmptyViewForNullList() {
        return false;
    }

    @Override
    protected void initIntent() {

    }

    @Override
    protected View initHeaderView(ViewGroup root) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.auction_balance_detail_header_layout, root, false);
        mBalanceView = (BalanceView) view.findViewById(R.id.balanceView);
        return view;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The presenter must exist before loadData runs, since loadData calls it straight away.
        mTimer = new AuctionTimer(this);
        mPresenter = new BalanceDetailPresenter(this);
        loadData(true);
    }

    @Override
    protected void loadData(boolean isRefresh) {
        mPresenter.load(isRefresh);
        // Only a refresh reloads the balance header, so loading more pages leaves it as it is.
        if (isRefresh) {
            mBalanceView.refresh();
        }
    }

    @Override
    protected void onDestroyed() {
        // Detaching the presenter and cancelling the timer stops callbacks into this destroyed
        // page.
        mPresenter.detach();
        mTimer.cancel();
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
    public void onNotifyCurDate(Date curDate) {
        if (mList == null || mList.size() == 0) {
            return;
        }

        // Every loaded auction gets the same date on each tick.
        for (Auction auction : mList) {
            auction.setCurDate(curDate);
        }
    }

    @Override
    protected void doOnListViewItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The last header row opens nothing.
        if (position == LIST_HEADER_COUNT - 1) {
            return;
        }

        // For example, position 3 becomes mList index 1.
        int dataPosition = position - LIST_HEADER_COUNT;
        long auctionId = mList.get(dataPosition).getId();
        ToPageHelper.toAuctionDetail(mContext, auctionId);
    }

    @Override
    protected void doOnAfterSetList(List<Auction> result) {
        super.doOnAfterSetList(result);
        if (mList == null || mList.size() == 0) {
            return;
        }

        mTimer.start();
        // The timer is started on each non-empty list and seeded with the date held by the last
        // item.
        mTimer.notify(mList.get(mList.size() - 1).getCurDate());
    }
}
