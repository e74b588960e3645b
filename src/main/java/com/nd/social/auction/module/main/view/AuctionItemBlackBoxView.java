/*
 * Row for black box auctions; it adds nothing to AuctionItemBidView, but it gets its own adapter
 * view type, so recycled rows are not shared with other auction types.
 */
package com.nd.social.auction.module.main.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 黑箱竞拍
 */
public class AuctionItemBlackBoxView extends AuctionItemBidView {
		
    public AuctionItemBlackBoxView(Context context) {
        super(context);
    }

    public AuctionItemBlackBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AuctionItemBlackBoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
}
