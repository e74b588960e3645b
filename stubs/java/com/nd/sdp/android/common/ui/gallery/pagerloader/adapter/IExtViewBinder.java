// Replacement for the maker's common-ui gallery library: the members that the image pager calls.
package com.nd.sdp.android.common.ui.gallery.pagerloader.adapter;

import android.view.ViewGroup;

/** Makes and binds the extra views of a page. */
public interface IExtViewBinder<T, V extends ExtViewHolder> {
    V onCreateExtViewHolder(ViewGroup parent);

    void onBindExtViewHolder(V holder, T data);
}
