/*
 * Loads pages of auctions for a list screen. BaseListPresenter supplies the paging fields mOffset
 * and mLimit, and this class turns them, plus an optional status filter, into an
 * AuctionListRequest sent through AuctionManager. The two message methods return the texts shown
 * when a refresh or a load-more comes back empty.
 */
package com.nd.social.auction.module.main.presenter;

import com.nd.app.factory.imapp1.R;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.social.auction.base.BaseListPresenter;
import com.nd.social.auction.base.IListView;
import com.nd.social.auction.model.AuctionManager;
import com.nd.social.auction.model.IRequestCallback;
import com.nd.social.auction.model.entity.Auction;
import com.nd.social.auction.sdk.bean.request.AuctionListRequest;
import com.nd.social.auction.utils.ResourceUtils;

import java.util.List;

/**
 * Function：具体竞拍项目列表条目的Presenter
 *
 */
public class AuctionPresenter extends BaseListPresenter<IListView, Auction> {

    private AuctionManager mAuctionMgr;

    public AuctionPresenter(IListView<Auction> listView) {
        super(listView);
        mAuctionMgr = new AuctionManager();
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public String getMsgForNoDataOnRefresh() {

        return ResourceUtils.getString(R.string.auction_main_list_refresh_no_data);
    }

    @Override
    public String getMsgForNoDataOnLoadMore() {
        return ResourceUtils.getString(R.string.auction_main_list_loadMore_no_data);
    }

    @Override
    public void loadList(IRequestCallback<List<Auction>> callback, Object... args) {

        // Status stays -1 when no argument is passed or the first one is not an Integer, and any
        // arguments after the first are ignored. For example, loadList(cb, 2) requests state 2,
        // while loadList(cb, "2") requests -1.
        int status = -1;
        if(args != null && args.length > 0){
            if(args[0] instanceof Integer){
                status = (int) args[0];
            }
        }

        AuctionListRequest request = new AuctionListRequest();
        request.setOffset(mOffset);
        request.setLimit(mLimit);
        request.setState(status);

        // The caller's callback is passed on unchanged, so results and errors go straight back to
        // it.
        mAuctionMgr.getAuctionList(request, callback);
    }
}
