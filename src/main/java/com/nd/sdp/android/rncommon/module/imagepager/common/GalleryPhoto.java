package com.nd.sdp.android.rncommon.module.imagepager.common;

import android.net.Uri;

import com.nd.sdp.android.common.ui.gallery.page.image.GalleryImage;

/**
 * A photo of the image pager: its thumbnail and its original.
 */
public class GalleryPhoto extends GalleryImage {

    public GalleryPhoto(Uri thumbnail, Uri original) {
        super(thumbnail, original);
    }
}
