// Replacement for the maker's common-ui gallery library: the members that the image pager calls.
package com.nd.sdp.android.common.ui.gallery.pagerloader.adapter;

import android.view.View;

/** The holder of a page's extra views. */
public class ExtViewHolder {
    public final View itemView;

    public ExtViewHolder(View itemView) {
        this.itemView = itemView;
    }
}
