// Replacement for the maker's common-ui gallery library: the members that the image pager calls.
// A binder that binds, beside each page, its extra views.
package com.nd.sdp.android.common.ui.gallery.pagerloader.adapter;

import android.view.ViewGroup;

import com.nd.sdp.android.common.ui.gallery.pagerloader.binder.GalleryViewBinder;

import java.util.HashMap;
import java.util.Map;

public class ExtWrapViewBinder<T, V extends ExtViewHolder, H, B extends GalleryViewBinder<T, H>>
        implements GalleryViewBinder<T, H> {
    private final B mBinder;
    private final IExtViewBinder<T, V> mExtBinder;
    private final Map<H, V> mExtHolders = new HashMap<>();

    public ExtWrapViewBinder(B binder, IExtViewBinder<T, V> extBinder) {
        mBinder = binder;
        mExtBinder = extBinder;
    }

    @Override
    public H onCreateViewHolder(ViewGroup parent) {
        H holder = mBinder.onCreateViewHolder(parent);
        mExtHolders.put(holder, mExtBinder.onCreateExtViewHolder(parent));
        return holder;
    }

    @Override
    public void onBindViewHolder(H holder, T data) {
        mBinder.onBindViewHolder(holder, data);
        mExtBinder.onBindExtViewHolder(mExtHolders.get(holder), data);
    }

    @Override
    public void onRecycleViewHolder(H holder) {
        mBinder.onRecycleViewHolder(holder);
    }

    public V getExtViewHolder(H holder) {
        return mExtHolders.get(holder);
    }
}
