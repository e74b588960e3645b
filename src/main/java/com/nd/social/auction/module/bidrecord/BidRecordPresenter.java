/*
 * Loads one auction's bid records page by page through BidManager, using the mOffset and mLimit
 * paging fields inherited from BaseListPresenter. It also supplies the messages shown when a
 * refresh or a load-more returns nothing. The auction id is expected as the first extra argument.
 */
package com.nd.social.auction.module.bidrecord;

import com.nd.app.factory.imapp1.R;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.social.auction.base.BaseListPresenter;
import com.nd.social.auction.base.IListView;
import com.nd.social.auction.model.BidManager;
import com.nd.social.auction.model.IRequestCallback;
import com.nd.social.auction.model.entity.BidRecord;
import com.nd.social.auction.utils.ResourceUtils;

import java.util.List;

public class BidRecordPresenter extends BaseListPresenter<IListView, BidRecord> {

    private BidManager mBidMgr;

    public BidRecordPresenter(IListView<BidRecord> view) {
        super(view);
        mBidMgr = new BidManager();
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected String getMsgForNoDataOnRefresh() {
        return ResourceUtils.getString(R.string.auction_bid_record_list_refresh_no_data);
    }

    @Override
    protected String getMsgForNoDataOnLoadMore() {
        return ResourceUtils.getString(R.string.auction_bid_record_list_loadMore_no_data);
    }

    @Override
    protected void loadList(IRequestCallback<List<BidRecord>> callback, Object... args) {
        // Stays 0 when no usable id is passed.
        long id = 0;
        if (args != null) {
            Object obj = args[0];
            // Only args[0] is read, and it counts only as a Long; BidRecordActivity's long mId
            // arrives boxed as one.
            if (obj instanceof Long) {
                id = (Long) obj;
            }
        }

        // Offset and limit come from the inherited paging state, and the callback receives the
        // page.
        mBidMgr.getBidRecords(id, mOffset, mLimit, callback);
    }

}
