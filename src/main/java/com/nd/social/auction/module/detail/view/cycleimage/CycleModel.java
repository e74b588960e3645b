/*
 * Immutable carrier of one image URI, which CycleView's adapter hands to ImageLoader when it
 * builds that page.
 */
package com.nd.social.auction.module.detail.view.cycleimage;

/**
 * One picture of the carousel.
 */
public class CycleModel {
    private final String mUri;

    public CycleModel(String uri) {
        mUri = uri;
    }

    public String getUri() {
        return mUri;
    }
}
