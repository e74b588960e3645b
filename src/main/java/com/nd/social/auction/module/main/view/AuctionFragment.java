/*
 * Fragment for a pull-to-refresh list of auctions, filtered by status, with a balance header above
 * the items. newInstance puts a STATUS_ constant into the arguments, and initIntent turns it into
 * the filter code that loadData passes to AuctionPresenter together with the refresh flag. Each
 * time a list is set, the rows are bound to PushEventHandler and an AuctionTimer is started, and
 * its ticks write the current date into every Auction. Auction events from EventBus replace the
 * list entry with the same id. The timer follows pause, resume and destroy, and both registrations
 * are dropped in onDestroy.
 */
package com.nd.social.auction.module.main.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.nd.app.factory.imapp1.R;
import com.nd.social.auction.StatisticsHelper;
import com.nd.social.auction.ToPageHelper;
import com.nd.social.auction.base.BaseListAdapter;
import com.nd.social.auction.base.BaseListViewFragment;
import com.nd.social.auction.base.IListView;
import com.nd.social.auction.event.PushEventHandler;
import com.nd.social.auction.model.entity.Auction;
import com.nd.social.auction.module.balance.balance.BalanceView;
import com.nd.social.auction.module.main.presenter.AuctionPresenter;
import com.nd.social.auction.module.timer.AuctionTimer;

import de.greenrobot.event.EventBus;

import java.util.Date;
import java.util.List;

public class AuctionFragment extends BaseListViewFragment<Auction> implements IListView<Auction> {
	
	private static final String BUNDLE_STATUS_KEY = "status";// 状态Key
    public static final int STATUS_ALL = 0;// 全部
    public static final int STATUS_WILL_START = 1;// 未开始
    public static final int STATUS_ING = 2;// 进行中
    public static final int STATUS_END = 3;// 已结束
    /**
     * List view positions are offset by this count: position 1 opens the balance detail, and
     * position p maps to mList[p - 2], e.g. position 2 is mList[0].
     */
    private static final int LIST_HEADER_COUNT = 2;// 有两个header
    
	/**
	 * After initIntent this holds the presenter's filter code, not a STATUS_ constant: -1 for all,
	 * 0 will start, 1 in progress, 2 ended.
	 */
	private int mStatus = STATUS_ALL;// 默认都有
    
    protected AuctionListAdapter mAdapter;
    protected AuctionPresenter mPresenter;
    protected AuctionTimer mTimer;
    protected AuctionTimer.ITimeListener mTimeListener;
    
	protected BalanceView mBalanceView;//余额显示
    
    /**
     * status should be one of the STATUS_ constants; initIntent reads it back from the arguments.
     */
    public static AuctionFragment newInstance(int status){
    	AuctionFragment newFragment = new AuctionFragment();
    	Bundle bundle = new Bundle();
    	bundle.putInt(BUNDLE_STATUS_KEY, status);
		newFragment.setArguments(bundle);
    	return newFragment;
    }

	@Override
	protected int getLayoutId() {
		return R.layout.auction_main_container;
	}
	
	@Override
	protected int getPullToRefreshListViewId() {
		return R.id.auction_main_listView;
	}

	@Override
	protected BaseListAdapter<Auction> getAdapter() {
		return mAdapter;
	}
	
	@Override
	protected boolean showEmptyViewForNullList() {
		return false;
	}

	@Override
	protected void initIntent() {
		Bundle bundle = getArguments();
		if (bundle != null && bundle.containsKey(BUNDLE_STATUS_KEY)) {
			int status = bundle.getInt(BUNDLE_STATUS_KEY, STATUS_ALL);
			switch (status) {
			case STATUS_ALL:
				// -1 sends no status condition with the load request.
				mStatus = -1;//不加入筛选条件
				break;
			case STATUS_WILL_START:
				mStatus= 0;
				break;
			case STATUS_ING:
				mStatus= 1;
				break;
			case STATUS_END:
				mStatus= 2;
				break;
			// Unknown values leave mStatus at its current value.
			default:
				break;
			}
		}
	}

	@Override
	protected void initViews(View view) {
		mAdapter = new AuctionListAdapter(mContext);
		mPresenter = new AuctionPresenter(this);
		// The timer receives the lazily created listener that pushes each tick's date into the
		// list items.
		mTimer = new AuctionTimer(getTimeListener());
		
		// Registers for onEventMainThread(Auction); onDestroy unregisters it.
		EventBus.getDefault().register(this);
		PushEventHandler.INSTANCE.register(this, null);
		
		// Called last, after mAdapter exists, because getAdapter returns that field.
		super.initViews(view);
	}
	
	@Override
	protected View initHeaderView(ViewGroup rootView) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.auction_main_header_layout, rootView, false);
		mBalanceView = (BalanceView) view.findViewById(R.id.balanceView);
		return view;
	}

	@Override
	protected void initListeners() {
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
		super.onDestroy();
		// Cancels the timer and drops both registrations so this fragment gets no more ticks or
		// events.
		mTimer.cancel();
		EventBus.getDefault().unregister(this);
		PushEventHandler.INSTANCE.unRegister(this);
	}

	@Override
	protected void loadData(boolean isRefresh) {
		if(isRefresh){
			//下拉刷新时刷新下余额数据
			mBalanceView.refresh();
			StatisticsHelper.statsMainPullDownToRefresh();
		}else {
			StatisticsHelper.statsMainPullUpToRefresh();
		}
		// The presenter receives the page mode and the status filter code computed in initIntent.
		mPresenter.load(isRefresh, mStatus);
	}
	
	@Override
	protected void doOnListViewItemClick(AdapterView<?> parent, View view, int position, long id) {
		// With two headers, position 1 is the balance header.
		if(position == LIST_HEADER_COUNT - 1){
			ToPageHelper.toBalanceDetail(mContext);
		}else {
			// Subtracts the header count to index the data list, e.g. position 4 is mList[2].
			long auctionId = mList.get(position - LIST_HEADER_COUNT).getId();
			ToPageHelper.toAuctionDetail(mContext, auctionId);
			StatisticsHelper.statsMainToDetail(auctionId);
		}
	}
	
	@Override
	protected void doOnAfterSetList(List<Auction> list) {
		super.doOnAfterSetList(list);
		// Binds the push handler to the whole current list each time it is set, then restarts the
		// timer.
		PushEventHandler.INSTANCE.bind(this, mList);
		startTimer();
	}
	
	private void startTimer() {
		// An empty or missing list does not start the timer.
		if (mList == null || mList.size() == 0) {
			return;
		}
		mTimer.start();
		// Seeds the timer with the current date carried by the last item in the list.
		mTimer.notify(mList.get(mList.size()-1).getCurDate());
	}
	
	private AuctionTimer.ITimeListener getTimeListener(){
		if(mTimeListener == null){
			// Created once and reused, so the timer and this fragment share one listener.
			mTimeListener = new AuctionTimer.ITimeListener() {
				@Override
				public void onNotifyCurDate(Date curDate) {
					if (mList == null || mList.size() == 0) {
						return;
					}
					for (Auction item : mList) {
						// Only updates the model objects; redrawing the rows is not done here.
						item.setCurDate(curDate);
					}
				}
			};
		}
		return mTimeListener;
	}
	
	/**
	 * EventBus calls this on the main thread for each posted Auction. Ids that are not in the list
	 * are ignored.
	 */
	public void onEventMainThread(Auction item) {
		if(mList == null || mList.size() == 0){
			return;
		}
		int index = -1;
		int current = -1;
		for (Auction temp : mList) {
			current++;
			if (temp.getId() == item.getId()) {
				index = current;
				break;
			}
		}
		if (index != -1) {
			// Removing and re-inserting at the same index swaps in the new object without changing
			// the list order.
			mList.remove(index);
			mList.add(index, item);
		}
	}

}
