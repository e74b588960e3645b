/*
 * Adapts the bid panel for price-reduction auctions. It has no BidObserver and disables the
 * plus/minus icons, so the user cannot step the amount. Instead, the bid amount is the auction's
 * current price, falling back to its start price. While attached it listens on the default
 * EventBus and refreshes the amount when a ReduceBidCurPriceEvent for the same auction id arrives.
 */
package com.nd.social.auction.module.detail.view.auction;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.social.auction.model.entity.Auction;
import com.nd.social.auction.module.detail.event.ReduceBidCurPriceEvent;

import de.greenrobot.event.EventBus;

/**
 * 降价拍类型出价布局
 *
 */
public class AuctionTypePriceReduceView extends AuctionTypeBidView {

    public AuctionTypePriceReduceView(Context context) {
        super(context);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public AuctionTypePriceReduceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AuctionTypePriceReduceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Leaves mObserver null, so the base class skips observer registration and setBidObserver does
     * nothing. mDisplayBid then comes only from showDisplayBid.
     */
    @Override
    protected void initBidOptionObserver() {
        //nothing to do
    }

    @Override
    protected void initTopView() {
        super.initTopView();
        // With no observer to step the amount, the icons are disabled.
        mLessIv.setEnabled(false);
        mPlusIv.setEnabled(false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setAuction(Auction info) {
        // The amount is computed after the base redraw, because the base showView only displays an
        // mDisplayBid that already exists.
        super.setAuction(info);
        showDisplayBid();
    }

    /**
     * EventBus calls this on the main thread. Only the auction id is taken from the event; the
     * displayed prices are read from mAuction.
     */
    public void onEventMainThread(ReduceBidCurPriceEvent event) {
        if (mAuction != null && mAuction.getId() == event.getAuctionId()) {
            showDisplayBid();
        }
    }

    private void showDisplayBid() {
        if (mAuction != null) {
            String startPrice = mAuction.getStartPrice();
            String curPrice = mAuction.getCurPrice();
            // For example, a start price of "100" with an empty current price shows "100", while a
            // current price of "80" shows "80".
            if (TextUtils.isEmpty(curPrice)) { //未出价
                mDisplayBid = startPrice;
            } else {
                mDisplayBid = curPrice;
            }
            showCurMyBid();
        }
    }
}
