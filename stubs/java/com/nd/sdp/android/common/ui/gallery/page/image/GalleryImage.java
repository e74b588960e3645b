// Replacement for the maker's common-ui gallery library: the members that the image pager calls.
package com.nd.sdp.android.common.ui.gallery.page.image;

import android.net.Uri;

/** An image of the gallery: a thumbnail and the original. */
public class GalleryImage {
    private final Uri mThumbnail;
    private final Uri mOriginal;

    public GalleryImage(Uri thumbnail, Uri original) {
        mThumbnail = thumbnail;
        mOriginal = original;
    }

    public Uri getThumbnail() {
        return mThumbnail;
    }

    public Uri getOriginal() {
        return mOriginal;
    }
}
