package com.nd.social.auction.module.myauction.view;

import android.view.View;
import android.widget.AdapterView;

import com.nd.app.factory.imapp1.R;
import com.nd.social.auction.StatisticsHelper;
import com.nd.social.auction.base.BaseListAdapter;
import com.nd.social.auction.base.BaseListViewFragment;
import com.nd.social.auction.model.entity.AuctionOrder;
import com.nd.social.auction.module.myauction.msg.MsgReadEvent;
import com.nd.social.auction.module.myauction.presenter.MyOrderPresenter;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * The orders tab of my auctions: an order for each auction won.
 */
public class MyOrderFragment extends BaseListViewFragment<AuctionOrder> {
    private MyOrderAdapter mAdapter;
    private MyOrderPresenter mPresenter;
    private boolean mIsRefresh;

    public static MyOrderFragment newInstance() {
        return new MyOrderFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.auction_my_auction_order_fragment;
    }

    @Override
    protected int getPullToRefreshListViewId() {
        return R.id.order_listView;
    }

    @Override
    protected BaseListAdapter<AuctionOrder> getAdapter() {
        return mAdapter;
    }

    @Override
    protected void initIntent() {
    }

    @Override
    protected void initViews(View view) {
        mAdapter = new MyOrderAdapter(mContext);
        mPresenter = new MyOrderPresenter(this);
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
        StatisticsHelper.statsMyAuctionOrderPageItemClick();
    }

    @Override
    public void doOnAfterSetList(List<AuctionOrder> list) {
        super.doOnAfterSetList(list);
        if (mIsRefresh) {
            EventBus.getDefault().post(new MsgReadEvent(1));
        }
    }
}
