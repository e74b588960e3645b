/*
 * Adapts gallery image pages to the GalleryViewBinder contract: it inflates a page layout into a
 * GalleryImagePageHolder, then hands binding and recycling straight to that holder. The static ext
 * helper pairs a fresh binder with an extension binder inside an ExtWrapViewBinder.
 */
package com.nd.sdp.android.rncommon.module.imagepager.common;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.app.factory.imapp1.R;
import com.nd.sdp.android.common.ui.gallery.page.image.GalleryImage;
import com.nd.sdp.android.common.ui.gallery.page.image.GalleryImagePageHolder;
import com.nd.sdp.android.common.ui.gallery.pagerloader.adapter.ExtViewHolder;
import com.nd.sdp.android.common.ui.gallery.pagerloader.adapter.ExtWrapViewBinder;
import com.nd.sdp.android.common.ui.gallery.pagerloader.adapter.IExtViewBinder;
import com.nd.sdp.android.common.ui.gallery.pagerloader.binder.GalleryViewBinder;

/**
 * 图片展示ViewBinder
 */
public class GalleryPhotoViewBinder<T extends GalleryImage> implements GalleryViewBinder<T, GalleryImagePageHolder<T>> {

    @Override
    public GalleryImagePageHolder<T> onCreateViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false, so the page is not added to parent here; parent is passed on to
        // the holder as a separate argument.
        View imagePage = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.common_ui_gallery_page_image, parent, false);
        return new GalleryImagePageHolder<>(imagePage, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull GalleryImagePageHolder<T> holder, T data) {
        holder.bindData(data);
    }

    @Override
    public void onRecycleViewHolder(@NonNull GalleryImagePageHolder<T> holder) {
        holder.recycle();
    }

    /**
     * Each call creates a new GalleryPhotoViewBinder, so no two wrappers share a base binder.
     */
    public static <T extends GalleryImage, V extends ExtViewHolder> ExtWrapViewBinder<T, V, GalleryImagePageHolder<T>,
            GalleryPhotoViewBinder<T>> ext(IExtViewBinder<T, V> extViewBinder) {
        return new ExtWrapViewBinder<>(new GalleryPhotoViewBinder<>(), extViewBinder);
    }
}
