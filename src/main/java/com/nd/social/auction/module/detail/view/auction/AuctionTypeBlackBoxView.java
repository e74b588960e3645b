/*
 * Provides the black-box auction bid panel, which adds no behaviour of its own. It reuses
 * AuctionTypeBidView's layout, observer-driven amount, confirmation dialog and status handling
 * unchanged.
 */
package com.nd.social.auction.module.detail.view.auction;

import android.content.Context;
import android.util.AttributeSet;

import com.nd.sdp.imapp.fix.Hack;

/**
 * 黑匣类型出价布局
 *
 */
public class AuctionTypeBlackBoxView extends AuctionTypeBidView {

    public AuctionTypeBlackBoxView(Context context) {
        super(context);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public AuctionTypeBlackBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AuctionTypeBlackBoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
