/*
 * setList swaps the backing list and redraws. getView reuses the proxy stored on a recycled row
 * view, so getProxy runs only when the list has no view to recycle. Each call passes the proxy its
 * item, position, count and getExtraData.
 */
package com.nd.social.auction.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter whose rows are IViewProxy views, made by getProxy and kept as the row's tag.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mList;

    public BaseListAdapter(Context context) {
        mContext = context;
    }

    public void setList(List<T> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list reads as empty, so the adapter can be attached before setList is called.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with items across setList.
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        IViewProxy<T> proxy;
        if (convertView == null) {
            // getProxy gets the position of the first row built with the proxy. A recycled view
            // keeps that proxy for other positions, so the proxy must not rely on it.
            proxy = getProxy(position);
            convertView = proxy.getView();
            convertView.setTag(proxy);
        } else {
            proxy = (IViewProxy<T>) convertView.getTag();
        }
        proxy.setData(mList.get(position), position, getCount(), getExtraData());
        return proxy.getView();
    }

    /** What each row gets besides its item. */
    public Object getExtraData() {
        return null;
    }

    public abstract IViewProxy<T> getProxy(int position);
}
