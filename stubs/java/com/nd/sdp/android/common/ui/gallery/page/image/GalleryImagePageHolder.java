// Replacement for the maker's common-ui gallery library: the members that the image pager calls.
// A page that shows its image's original in common_ui_gallery_image.
package com.nd.sdp.android.common.ui.gallery.page.image;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nd.app.factory.imapp1.R;

public class GalleryImagePageHolder<T extends GalleryImage> {
    private final View mItemView;
    private final ImageView mImageView;
    private T mData;

    public GalleryImagePageHolder(View itemView, ViewGroup parent) {
        mItemView = itemView;
        mImageView = (ImageView) itemView.findViewById(R.id.common_ui_gallery_image);
    }

    public View getItemView() {
        return mItemView;
    }

    public T getData() {
        return mData;
    }

    public void bindData(T data) {
        mData = data;
        mImageView.setImageURI(data == null ? null : data.getOriginal());
    }

    public void recycle() {
        mData = null;
        mImageView.setImageDrawable(null);
    }
}
