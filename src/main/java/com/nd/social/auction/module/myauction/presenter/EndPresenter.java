/*
 * Supplies the ended-auction tab list to the shared list presenter machinery. It gives the two
 * empty-result messages for refresh and load-more and fetches each page of TerminatedAuction items
 * from its own AuctionManager, using the paging position held by the base class.
 */
package com.nd.social.auction.module.myauction.presenter;

import com.nd.app.factory.imapp1.R;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.social.auction.base.BaseListPresenter;
import com.nd.social.auction.base.IListView;
import com.nd.social.auction.model.AuctionManager;
import com.nd.social.auction.model.IRequestCallback;
import com.nd.social.auction.model.entity.TerminatedAuction;
import com.nd.social.auction.utils.ResourceUtils;

import java.util.List;

/**
 * Presenter - 已结束活动Tab列表
 *
 */
public class EndPresenter extends BaseListPresenter<IListView, TerminatedAuction> {
    private AuctionManager mAuctionMgr = new AuctionManager();

    public EndPresenter(IListView<TerminatedAuction> view) {
        super(view);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected String getMsgForNoDataOnRefresh() {
        return ResourceUtils.getString(R.string.auction_myAuction_end_list_refresh_no_data);
    }

    @Override
    protected String getMsgForNoDataOnLoadMore() {
        return ResourceUtils.getString(R.string.auction_myAuction_end_list_loadMore_no_data);
    }

    @Override
    protected void loadList(IRequestCallback<List<TerminatedAuction>> callback, Object... args) {
        // The varargs are ignored; only the inherited mOffset and mLimit decide which page is
        // requested.
        mAuctionMgr.getTerminatedList(mOffset, mLimit, callback);
    }
}
