/*
 * Supplies rows for the balance detail list: for every position the base adapter asks for,
 * getProxy returns a new BalanceDetailItemView, ignoring the index.
 */
package com.nd.social.auction.module.balance.detail;

import android.content.Context;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.social.auction.base.BaseListAdapter;
import com.nd.social.auction.base.IViewProxy;
import com.nd.social.auction.model.entity.Auction;

/**
 * 余额明细 列表的 adapter
 */
public class BalanceDetailAdapter extends BaseListAdapter<Auction> {

    public BalanceDetailAdapter(Context context) {
        super(context);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public IViewProxy<Auction> getProxy(int position) {
        return new BalanceDetailItemView(mContext);
    }
}
