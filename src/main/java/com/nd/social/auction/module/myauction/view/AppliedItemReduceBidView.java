/*
 * Draws a price-reduce auction row the same way as the ordinary bid row, with ReduceBidHandlers
 * added as a second price source. The view registers with the handler on attach and unregisters on
 * detach. setData registers again and binds the new auction before the base class stores and draws
 * it. The handler is started when the status becomes in progress and stopped on end or on
 * onStatusLiuPai. Its start, stop and current-price callbacks redraw only the price.
 */
package com.nd.social.auction.module.myauction.view;

import android.content.Context;
import android.util.AttributeSet;

import com.nd.social.auction.model.entity.Auction;
import com.nd.social.auction.module.reducebid.ReduceBidHandler;
import com.nd.social.auction.module.reducebid.ReduceBidHandlers;

/**
 * 描述:降价
 */
public class AppliedItemReduceBidView extends AppliedItemBidView implements ReduceBidHandler.IReduceBidListener {

    public AppliedItemReduceBidView(Context context) {
        super(context);
    }

    public AppliedItemReduceBidView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppliedItemReduceBidView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        ReduceBidHandlers.INSTANCE.register(this, this);

        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        ReduceBidHandlers.INSTANCE.unRegister(this);

        super.onDetachedFromWindow();
    }

    @Override
    public void setData(Auction obj, int position, int total, Object extra) {
        // A null auction returns before anything else, so the row keeps its previous auction and
        // drawing; the base class alone would store the null.
        if (obj == null) {
            return;
        }

        ReduceBidHandlers.INSTANCE.register(this, this);
        ReduceBidHandlers.INSTANCE.bind(this, obj);

        super.setData(obj, position, total, extra);
    }

    @Override
    public void onStatusAuctionIng() {
        super.onStatusAuctionIng();

        // Reduce ticking runs only while the auction is in progress; onStatusEnd and
        // onStatusLiuPai stop it.
        ReduceBidHandlers.INSTANCE.start(this);
    }

    @Override
    public void onStatusEnd() {
        super.onStatusEnd();

        ReduceBidHandlers.INSTANCE.stop(this);
    }

    @Override
    public void onStatusLiuPai() {
        super.onStatusLiuPai();

        ReduceBidHandlers.INSTANCE.stop(this);
    }

    @Override
    public void onReduceBidCurPrice() {
        showPriceView();
    }

    @Override
    public void onReduceBidStart() {
        showPriceView();
    }

    @Override
    public void onReduceBidStop() {
        showPriceView();
    }

    @Override
    public void onReduceBidCountdown(String strTimeTick) {
        //主界面无需处理此问题
    }
}
