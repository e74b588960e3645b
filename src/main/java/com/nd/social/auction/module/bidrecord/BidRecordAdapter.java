/*
 * Supplies a fresh BidRecordItemView for each position. It returns the auction given at
 * construction as extra data, which each row keeps and uses to compute its price text.
 */
package com.nd.social.auction.module.bidrecord;

import android.content.Context;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.social.auction.base.BaseListAdapter;
import com.nd.social.auction.base.IViewProxy;
import com.nd.social.auction.model.entity.Auction;
import com.nd.social.auction.model.entity.BidRecord;

public class BidRecordAdapter extends BaseListAdapter<BidRecord> {

    private Auction mAuction;

    public BidRecordAdapter(Context context, Auction auction) {
        super(context);
        this.mAuction = auction;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public IViewProxy<BidRecord> getProxy(int position) {
        // Builds a new row view on every request, whatever the position.
        return new BidRecordItemView(mContext);
    }

    @Override
    public Object getExtraData() {
        return mAuction;
    }
}
