/*
 * Supplies the applied-auction list to the shared list presenter machinery. It gives the two
 * empty-result messages, one for refresh and one for load-more, and fetches each page of Auction
 * items from its own AuctionManager using the paging position held by the base class.
 */
package com.nd.social.auction.module.myauction.presenter;

import com.nd.app.factory.imapp1.R;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.social.auction.base.BaseListPresenter;
import com.nd.social.auction.base.IListView;
import com.nd.social.auction.model.AuctionManager;
import com.nd.social.auction.model.IRequestCallback;
import com.nd.social.auction.model.entity.Auction;
import com.nd.social.auction.utils.ResourceUtils;

import java.util.List;

public class AppliedPresenter extends BaseListPresenter<IListView, Auction> {
    private AuctionManager mAuctionMgr = new AuctionManager();

    public AppliedPresenter(IListView<Auction> view) {
        super(view);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public String getMsgForNoDataOnRefresh() {
        return ResourceUtils.getString(R.string.auction_myAuction_applied_list_refresh_no_data);
    }

    @Override
    public String getMsgForNoDataOnLoadMore() {
        return ResourceUtils.getString(R.string.auction_myAuction_applied_list_loadMore_no_data);
    }

    @Override
    public void loadList(IRequestCallback<List<Auction>> callback, Object... args) {
        // The varargs are ignored; the page comes only from the inherited mOffset and mLimit,
        // whose current values are read at call time.
        mAuctionMgr.getAppliedList(mOffset, mLimit, callback);
    }
}
