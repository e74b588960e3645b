/*
 * Base list screen that implements IListView on a pull-to-refresh ListView and turns pull gestures
 * into loadData calls: pulling down refreshes and pulling up loads more. initView builds the list
 * from the subclass's id, an optional header and footer, and the adapter. setList stores the data,
 * gives it to the adapter and switches the pull mode, so pulling up is offered only when items
 * exist. Progress shows in the load dialog unless a pull gesture is already showing its own
 * indicator.
 */
package com.nd.social.auction.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nd.app.factory.imapp1.R;
import com.nd.social.auction.utils.ToastUtils;
import com.nd.social.auction.widget.view.EmptyView;

import java.util.List;

public abstract class BaseListViewActivity<T> extends BaseAuctionActivity implements IListView<T> {

    protected PullToRefreshListView mListView;

    protected EmptyView mEmptyView;

    protected List<T> mList;

    @Override
    protected void initView() {
        initListView();
    }

    protected void initListView() {
        mListView = (PullToRefreshListView) findViewById(getPullToRefreshListViewId());

        // The header and footer are added before setAdapter, the order that older ListView
        // versions require.
        initHeaderView();

        initFooterView();

        mListView.setAdapter(getAdapter());
        // Starts with pull-down only; setList turns on pull-up once the list has items.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                loadData(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                loadData(false);
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                doOnListViewItemClick(adapterView, view, i, l);
            }
        });
    }

    /**
     * 初始化头部页面
     */
    private final void initHeaderView() {
        ListView listView = getListView();

        View headerView = initHeaderView(listView);
        if (headerView != null) {
            listView.addHeaderView(headerView);
        }
    }

    /**
     * 初始化底部页面
     */
    private final void initFooterView() {
        ListView listView = getListView();
        View footerView = initFooterView(listView);
        if (footerView != null) {
            listView.addFooterView(footerView);
        }
    }

    /**
     * 初始化头部布局
     *
     * @param rootView 父容器
     * @return
     */
    protected View initHeaderView(ViewGroup rootView) {
        return null;
    }

    /**
     * 初始化尾部布局
     *
     * @param rootView 父容器
     * @return
     */
    protected View initFooterView(ViewGroup rootView) {
        return null;
    }

    protected ListView getListView() {
        // Returns the inner ListView of the pull-to-refresh wrapper, or null before mListView has
        // been found.
        return mListView == null ? null : mListView.getRefreshableView();
    }

    @Override
    public void showProgress(String msg) {
        // During a pull gesture the list's own indicator shows progress, so the dialog is skipped.
        if (!mListView.isRefreshing()) {
            mDialog.show(msg);
        }
    }

    @Override
    public void hideProgress() {
        // Dismisses the dialog if it was shown; otherwise progress was shown by the pull
        // indicator, which is ended instead.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        } else {
            mListView.onRefreshComplete();
        }
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void setList(List<T> list) {
        this.mList = list;

        if (mList != null && mList.size() > 0) {
            mListView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            // A null or empty list installs the empty view, which triggers a refresh when tapped,
            // unless showEmptyViewForNullList returns false.
            if (showEmptyViewForNullList()) {
                mListView.setEmptyView(getEmptyView());
            }
            mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }

        getAdapter().setList(mList);

        doOnAfterSetList(this.mList);
    }

    private EmptyView getEmptyView() {
        // Built on first use and reused for later empty results.
        if (mEmptyView != null) {
            return mEmptyView;
        }

        mEmptyView = new EmptyView(this);
        mEmptyView.setListener(new EmptyView.OnEmptyViewClickListener() {
            @Override
            public void onEmptyViewClick() {
                loadData(true);
            }
        });
        mEmptyView.setMainTip(R.string.auction_list_empty_content);
        return mEmptyView;
    }

    /**
     * Override to return false to leave the list without an empty view when no items arrive.
     */
    protected boolean showEmptyViewForNullList() {
        return true;
    }

    protected void doOnListViewItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    }

    /**
     * 在设置列表数据后回调
     *
     * @param list
     */
    protected void doOnAfterSetList(List<T> list) {
    }

    /**
     * 获取PullToRefreshListView资源id
     *
     * @return
     */
    protected abstract int getPullToRefreshListViewId();

    /**
     * 获取Adapter
     *
     * @return
     */
    protected abstract BaseListAdapter<T> getAdapter();

    /**
     * 加载数据
     *
     * @param isRefresh
     */
    protected abstract void loadData(boolean isRefresh);

}
