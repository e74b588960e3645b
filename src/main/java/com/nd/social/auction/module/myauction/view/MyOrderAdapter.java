package com.nd.social.auction.module.myauction.view;

import android.content.Context;

import com.nd.social.auction.base.BaseListAdapter;
import com.nd.social.auction.base.IViewProxy;
import com.nd.social.auction.model.entity.AuctionOrder;

public class MyOrderAdapter extends BaseListAdapter<AuctionOrder> {

    public MyOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public IViewProxy<AuctionOrder> getProxy(int position) {
        return new MyOrderItemView(mContext);
    }
}
