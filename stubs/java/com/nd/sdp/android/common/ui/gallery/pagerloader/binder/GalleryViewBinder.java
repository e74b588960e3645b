// Replacement for the maker's common-ui gallery library: the members that the image pager calls.
package com.nd.sdp.android.common.ui.gallery.pagerloader.binder;

import android.view.ViewGroup;

/** Makes, binds and recycles the page holders of the gallery's pager. */
public interface GalleryViewBinder<T, H> {
    H onCreateViewHolder(ViewGroup parent);

    void onBindViewHolder(H holder, T data);

    void onRecycleViewHolder(H holder);
}
