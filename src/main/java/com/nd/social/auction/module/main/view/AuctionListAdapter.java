/*
 * List adapter that picks a row class from each auction's type: plain bid, black box or price
 * reduction. getView records the position's view type in mViewType and then hands over to the base
 * adapter. getProxy, which receives only a position, builds a new row of the class recorded by the
 * latest getView call.
 */
package com.nd.social.auction.module.main.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.nd.social.auction.base.BaseListAdapter;
import com.nd.social.auction.base.IViewProxy;
import com.nd.social.auction.model.entity.Auction;
import com.nd.social.auction.sdk.constant.AuctionType;

public class AuctionListAdapter extends BaseListAdapter<Auction> {

	private static final int TYPE_BID = 0;
	private static final int TYPE_BLACK_BID = 1;
	private static final int TYPE_REDUCE = 2;
	/**
	 * Must equal the number of TYPE_ values, which are 0 to COUNT - 1, as ListView requires for
	 * view type ids.
	 */
	private static final int COUNT = 3;
	/**
	 * Set by getView just before super.getView and read by getProxy.
	 */
	private int mViewType;
	
	public AuctionListAdapter(Context context) {
		super(context);
	}
	
	@Override
	public int getItemViewType(int position) {
		// Black box and price reduction have their own rows. Any other type gets the plain bid
		// row.
		int viewType = TYPE_BID;
		Auction item = mList.get(position);
		switch (item.getType()) {
		case AuctionType.TYPE_BLACK_BOX:
			viewType = TYPE_BLACK_BID;
			break;
		case AuctionType.TYPE_PRICE_REDUCE:
			viewType = TYPE_REDUCE;
			break;
		default:
			break;
		}
		return viewType;
	}
	
	@Override
	public int getViewTypeCount() {
		return COUNT;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Must run before super.getView so that mViewType matches this position when getProxy
		// reads it.
		mViewType = getItemViewType(position);
		return super.getView(position, convertView, parent);
	}

	@Override
	public IViewProxy<Auction> getProxy(int position) {
		IViewProxy<Auction> view = null;
		switch (mViewType) {
		case TYPE_BID:
			view = new AuctionItemBidView(mContext);
			break;
		case TYPE_BLACK_BID:
			view = new AuctionItemBlackBoxView(mContext);
			break;
		case TYPE_REDUCE:
			view = new AuctionItemReduceBidView(mContext);
			break;
		default:
			// getItemViewType returns only the three types above, so this branch is a fallback for
			// other values of mViewType.
			view = new AuctionItemBidView(mContext);
			break;
		}
		return view;
	}

}
