/*
 * Builds one row view per applied auction and picks among three row classes by auction type.
 * getView stores the current position's row type in mViewType and then calls the base adapter's
 * getView. getProxy ignores its position argument and reads mViewType instead, so it picks the
 * right class only when it runs after that assignment. getViewTypeCount reports three types, which
 * gives each row class its own recycled views.
 */
package com.nd.social.auction.module.myauction.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.nd.social.auction.base.BaseListAdapter;
import com.nd.social.auction.base.IViewProxy;
import com.nd.social.auction.model.entity.Auction;
import com.nd.social.auction.sdk.constant.AuctionType;

/**
 * 描述:参拍列表适配器
 */
public class AppliedAdapter extends BaseListAdapter<Auction> {

    private static final int TYPE_BID = 0;
    private static final int TYPE_BLACK_BID = 1;
    private static final int TYPE_REDUCE = 2;

    /**
     * Must equal the number of TYPE_ constants, because Android requires getItemViewType to return
     * values from 0 up to getViewTypeCount minus 1.
     */
    private static final int COUNT = 3;

    /**
     * Row type of the position most recently passed to getView; it is 0, the ordinary bid type,
     * until the first call.
     */
    private int mViewType;

    public AppliedAdapter(Context context) {
        super(context);
    }

    /**
     * Maps Auction.getType() to a row type: black box is black bid, price reduce is reduce, and any
     * other value is an ordinary bid.
     */
    @Override
    public int getItemViewType(int position) {

        Auction info = mList.get(position);
        int type = TYPE_BID;
        switch (info.getType()) {
            case AuctionType.TYPE_BLACK_BOX:
                type = TYPE_BLACK_BID;
                break;
            case AuctionType.TYPE_PRICE_REDUCE:
                type = TYPE_REDUCE;
                break;
            default:
                type = TYPE_BID;
                break;
        }
        return type;
    }

    @Override
    public int getViewTypeCount() {
        return COUNT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Set before super.getView so that getProxy sees this position's type rather than the
        // previous row's.
        mViewType = getItemViewType(position);
        convertView = super.getView(position, convertView, parent);
        return convertView;
    }

    @Override
    public IViewProxy<Auction> getProxy(int position) {
        IViewProxy<Auction> view = null;

        switch (mViewType) {
            case TYPE_BID:
                view = new AppliedItemBidView(mContext);
                break;
            case TYPE_BLACK_BID:
                view = new AppliedItemBlackBoxView(mContext);
                break;
            case TYPE_REDUCE:
                view = new AppliedItemReduceBidView(mContext);
                break;

            // mViewType only ever holds the three values above, so this branch just repeats the
            // ordinary bid case as a fallback.
            default:
                view = new AppliedItemBidView(mContext);
                break;
        }
        return view;
    }
}
