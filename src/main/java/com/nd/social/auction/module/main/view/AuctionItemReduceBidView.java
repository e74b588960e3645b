/*
 * Row for price-reduction auctions. On top of the base row's registrations, it registers with
 * ReduceBidHandlers on attach and in setData, and unregisters on detach. The handler is started
 * when the status turns to in progress and stopped when it ends or the sale fails. The handler's
 * price, start and stop callbacks redraw only the price.
 */
package com.nd.social.auction.module.main.view;

import android.content.Context;
import android.util.AttributeSet;

import com.nd.social.auction.model.entity.Auction;
import com.nd.social.auction.module.reducebid.ReduceBidHandler;
import com.nd.social.auction.module.reducebid.ReduceBidHandlers;

/**
 * 降价拍卖
 */
public class AuctionItemReduceBidView extends AuctionItemBidView implements ReduceBidHandler.IReduceBidListener {

	public AuctionItemReduceBidView(Context context) {
		super(context);
	}

	public AuctionItemReduceBidView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AuctionItemReduceBidView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onAttachedToWindow() {
		// Registers with the reduce handler before the base registrations, and on detach
		// unregisters it before them.
		ReduceBidHandlers.INSTANCE.register(this, this);
		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow() {
		ReduceBidHandlers.INSTANCE.unRegister(this);
		super.onDetachedFromWindow();
	}

	@Override
	public void setData(Auction data, int position, int total, Object extraData) {
		// Null data is ignored completely, so the row keeps showing its previous auction.
		if (data != null) {
			ReduceBidHandlers.INSTANCE.register(this, this);
			ReduceBidHandlers.INSTANCE.bind(this, data);
			super.setData(data, position, total, extraData);
		}
	}
	
	@Override
	public void onStatusAuctionIng() {
		super.onStatusAuctionIng();
		// Starts price reduction after the base row has redrawn for the in-progress status.
		ReduceBidHandlers.INSTANCE.start(this);
	}

	@Override
	public void onStatusEnd() {
		super.onStatusEnd();
		// Stops price reduction after the row has redrawn for the ended status.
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
	public void onReduceBidCountdown(String time) {
	}

}
