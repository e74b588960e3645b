/*
 * Callback contract that receives the new vertical scroll position on each change.
 */
package com.nd.social.auction.module.detail.event;

public interface IScrollViewListener {
    void onScrollChanged( int scrollY);
}
