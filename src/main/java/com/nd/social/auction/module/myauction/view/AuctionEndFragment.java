/*
 * Lists the user's ended auctions in a pull-to-refresh list, loading through EndPresenter and
 * drawing rows with AuctionEndAdapter. initViews creates the adapter, presenter and read event
 * before the base class initViews. Unlike the applied list, it has no timer, push binding or
 * EventBus subscription. Its only event work is posting MsgReadEvent(2) after a list update that
 * came from a refresh.
 */
package com.nd.social.auction.module.myauction.view;

import android.view.View;
import android.widget.AdapterView;

import com.nd.app.factory.imapp1.R;
import com.nd.social.auction.StatisticsHelper;
import com.nd.social.auction.ToPageHelper;
import com.nd.social.auction.base.BaseListAdapter;
import com.nd.social.auction.base.BaseListViewFragment;
import com.nd.social.auction.model.entity.TerminatedAuction;
import com.nd.social.auction.module.myauction.msg.MsgReadEvent;
import com.nd.social.auction.module.myauction.presenter.EndPresenter;

import de.greenrobot.event.EventBus;

import java.util.List;

public class AuctionEndFragment extends BaseListViewFragment<TerminatedAuction> {

    private MsgReadEvent mMsgReadEvent;
    private AuctionEndAdapter mAdapter;
    private EndPresenter mPresenter;
    /**
     * Stored in loadData and read in doOnAfterSetList to decide whether to post the read event.
     */
    protected boolean mIsRefresh; //是否下拉刷新

    public static AuctionEndFragment newInstance() {
        AuctionEndFragment fragment = new AuctionEndFragment();

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.auction_my_auction_end_fragment;
    }

    @Override
    protected int getPullToRefreshListViewId() {
        return R.id.end_listView;
    }

    @Override
    protected BaseListAdapter<TerminatedAuction> getAdapter() {
        return mAdapter;
    }

    @Override
    protected void initIntent() {
    }

    @Override
    protected void initViews(View view) {
        mAdapter = new AuctionEndAdapter(mContext);
        mPresenter = new EndPresenter(this);

        // Same event type as the applied list, which passes 0 instead of 2.
        mMsgReadEvent = new MsgReadEvent(2);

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
        // List positions are one ahead of mList, and the auction id is read from the wrapped info:
        // a click at position 1 opens mList.get(0).getInfo().getId().
        ToPageHelper.toAuctionDetail(mContext, mList.get(position - 1).getInfo().getId());

        StatisticsHelper.statsMyAuctionFinishedPageItemClick();
    }

    @Override
    public void doOnAfterSetList(List<TerminatedAuction> list) {
        super.doOnAfterSetList(list);

        if (mIsRefresh) {
            EventBus.getDefault().post(mMsgReadEvent);
        }
    }
}
