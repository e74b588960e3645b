/*
 * Adapter for ended auctions with a single row kind: getProxy ignores the position and builds a
 * new AuctionEndItemView on every call.
 */
package com.nd.social.auction.module.myauction.view;

import android.content.Context;

import com.nd.social.auction.base.BaseListAdapter;
import com.nd.social.auction.base.IViewProxy;
import com.nd.social.auction.model.entity.TerminatedAuction;

/**
 * 描述:已结束拍卖列表适配器
 */
public class AuctionEndAdapter extends BaseListAdapter<TerminatedAuction> {


    public AuctionEndAdapter(Context context) {
        super(context);
    }

    @Override
    public IViewProxy<TerminatedAuction> getProxy(int position) {
        return new AuctionEndItemView(mContext);
    }
}
