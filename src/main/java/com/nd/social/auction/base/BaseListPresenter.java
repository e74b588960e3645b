/*
 * Pages a list for an IListView. load works out the offset, shows progress and hands a callback to
 * the subclass's loadList. The callback merges the results into mList and pushes them to the view,
 * or turns a failure into a message.
 */
package com.nd.social.auction.base;

import com.nd.social.auction.AuctionErrorHelper;
import com.nd.social.auction.model.IRequestCallback;

import java.util.List;

/**
 * This K-typed mView hides BasePresenter.mView. attach there never changes this field; detach
 * clears it, so results that arrive afterwards are dropped.
 */
public abstract class BaseListPresenter<K extends IListView, T> extends BasePresenter {

    protected K mView;
    protected List<T> mList;

    //偏移量
    protected int mOffset = 0;
    //查询条数
    protected int mLimit = 20;

    public BaseListPresenter(K view) {
        mView = view;
    }

    @Override
    protected void onDetach() {
        mView = null;
    }

    public void load(boolean isRefresh) {
        // The empty string is passed as the only vararg, so loadList receives a one-element args
        // array.
        load(isRefresh, "");
    }

    /**
     * Example: with 20 items held, load(false) sets mOffset to 20, while load(true) or an empty
     * list sets it to 0; the offset is set before loadList runs, so an implementation can read it.
     */
    public void load(boolean isRefresh, Object... args) {
        if (isRefresh || mList == null || mList.size() == 0) {
            mOffset = 0;
        } else {
            mOffset = mList.size();
        }

        mView.showProgress(null);
        loadList(getCallback(isRefresh), args);
    }

    protected IRequestCallback<List<T>> getCallback(boolean isRefresh) {
        return new IRequestCallback<List<T>>() {

            @Override
            public void onCompleted(boolean isSuccess, List<T> data, Exception exception) {
                if (mView == null) {
                    return;
                }
                mView.hideProgress();
                if (!isSuccess) {
                    mView.showMsg(AuctionErrorHelper.getExceptionErrorMsg(exception));
                } else {
                    // A refresh replaces the list with whatever arrived, even null or empty, and
                    // leaves the empty case to setList.
                    if (isRefresh) {
                        mList = data;
                        mView.setList(mList);
                    } else {
                        // An empty load-more page keeps the current list and only shows the
                        // message.
                        if (data == null || data.size() == 0) {
                            mView.showMsg(getMsgForNoDataOnLoadMore());
                        } else {
                            if (mList != null) {
                                mList.addAll(data);
                            } else {
                                mList = data;
                            }
                            mView.setList(mList);
                        }
                    }
                }
            }
        };
    }

    protected abstract void loadList(IRequestCallback<List<T>> callback, Object... args);

    protected abstract String getMsgForNoDataOnLoadMore();

    protected abstract String getMsgForNoDataOnRefresh();
}
