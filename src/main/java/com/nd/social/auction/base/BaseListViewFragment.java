/*
 * Fragment version of the pull-to-refresh list base, implementing IListView. initViews builds the
 * list from the root view with an optional header, footer and the adapter, and pulling down or up
 * calls loadData with true or false. lazyLoad starts a refresh unless a pull is already running.
 * setList stores the data, shows or hides the empty view, sets the pull mode and then gives the
 * list to the adapter. Progress uses the inherited load dialog only when no pull indicator is
 * active, and onDestroy releases that dialog.
 */
package com.nd.social.auction.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nd.app.factory.imapp1.R;
import com.nd.social.auction.utils.DialogUtil;
import com.nd.social.auction.utils.ToastUtils;
import com.nd.social.auction.widget.view.EmptyView;

import java.util.List;

public abstract class BaseListViewFragment<T> extends BaseLazyFragment implements IListView<T> {

    protected PullToRefreshListView mListView;

    protected List<T> mList;

    protected EmptyView mEmptyView;

    @Override
    public void onDestroy() {
        // Releases the inherited load dialog when the fragment itself is destroyed, not when only
        // its view is.
        DialogUtil.release(mDialog);
        super.onDestroy();
    }

    @Override
    protected void initViews(View rootView) {
        initListView(rootView);
    }

    private final void initListView(View rootView) {
        mListView = (PullToRefreshListView) rootView.findViewById(getPullToRefreshListViewId());

        // The header and footer go in before setAdapter, the order that older ListView versions
        // require.
        initHeaderView();

        initFooterView();

        mListView.setAdapter(getAdapter());
        // Pull-up stays off until setList receives items.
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

    private ListView getListView() {
        return mListView == null ? null : mListView.getRefreshableView();
    }

    @Override
    protected void lazyLoad() {
        try {
            // Skips the refresh when a pull gesture has already started one; any exception here,
            // for example from a null mListView before the views exist, is printed and not
            // rethrown.
            if (!mListView.isRefreshing()) {
                loadData(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showProgress(String msg) {
        // The pull indicator already shows progress, so the dialog opens only when no pull is
        // running.
        if (!mListView.isRefreshing()) {
            mDialog.show(msg);
        }
    }

    @Override
    public void hideProgress() {
        // Progress was shown either by the dialog or by the pull indicator, and only that one is
        // ended.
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

        // A non-empty list hides any empty view left from an earlier empty result and turns on
        // pull-up; a null or empty list shows the empty view and allows only pull-down.
        if (mList != null && mList.size() > 0) {
            showEmptyView(false);
            mListView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            showEmptyView(true);
            mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }

        getAdapter().setList(mList);

        doOnAfterSetList(this.mList);
    }

    protected boolean showEmptyViewForNullList() {
        return true;
    }

    private void showEmptyView(boolean isShow){
        if (mListView == null) {
            return;
        }

        // If isShow is true but showEmptyViewForNullList returns false, the else branch still
        // hides an existing empty view.
        if (isShow && showEmptyViewForNullList()) {
            mListView.setEmptyView(getEmptyView());
        } else if (mEmptyView != null){
            mEmptyView.setVisibility(View.GONE);
        }
    }

    private EmptyView getEmptyView() {
        if (mEmptyView != null) {
            // A reused empty view may have been hidden by showEmptyView(false), so it is made
            // visible again.
            mEmptyView.setVisibility(View.VISIBLE);
            return mEmptyView;
        }

        mEmptyView = new EmptyView(mContext);
        mEmptyView.setListener(new EmptyView.OnEmptyViewClickListener() {
            @Override
            public void onEmptyViewClick() {
                loadData(true);
            }
        });
        mEmptyView.setMainTip(R.string.auction_list_empty_content);
        return mEmptyView;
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
