/*
 * Feeds the balance detail list from the user's guard list. The base list presenter calls loadList
 * with a callback, and loadList builds a MyGuardListRequest from the inherited paging fields
 * mOffset and mLimit and passes both to AuctionManager, ignoring any extra params. Both no-data
 * message hooks return null.
 */
package com.nd.social.auction.module.balance.detail;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.social.auction.base.BaseListPresenter;
import com.nd.social.auction.model.AuctionManager;
import com.nd.social.auction.model.IRequestCallback;
import com.nd.social.auction.model.entity.Auction;
import com.nd.social.auction.sdk.bean.request.MyGuardListRequest;

import java.util.List;

/**
 * 余额明细页面 presenter
 */
public class BalanceDetailPresenter extends BaseListPresenter<IBalanceDetailView, Auction> {

    public BalanceDetailPresenter(IBalanceDetailView view) {
        super(view);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected String getMsgForNoDataOnRefresh() {
        return null;
    }

    @Override
    protected String getMsgForNoDataOnLoadMore() {
        return null;
    }

    @Override
    protected void loadList(IRequestCallback<List<Auction>> callback, Object... params) {
        MyGuardListRequest request = new MyGuardListRequest();
        request.setOffset(mOffset);
        request.setLimit(mLimit);
        AuctionManager.getInstance().getGuardList(request, callback);
    }
}
