/*
 * Places bids, cancels automatic bidding, checks payment results for bid orders and loads bid
 * histories through the auction service taken from AuctionSdkManager. Several operations come in
 * pairs. A synchronous method calls the service and throws, and a callback overload runs that same
 * method inside a RequestCommand and maps the outcome to onCompleted(success, result, ex). Bid
 * histories, whether paged by offset or by start price, go through buildBidRecords, which joins
 * each BidInfo with its bidder's User from one batch lookup. The service reference captured at
 * construction is the only shared state.
 */
package com.nd.social.auction.model;

import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.frame.command.CommandCallback;
import com.nd.smartcan.frame.command.RequestCommand;
import com.nd.social.auction.model.entity.BidRecord;
import com.nd.social.auction.sdk.AuctionSdkManager;
import com.nd.social.auction.sdk.bean.BidInfo;
import com.nd.social.auction.sdk.bean.BidInfoList;
import com.nd.social.auction.sdk.bean.BidOrder;
import com.nd.social.auction.sdk.bean.BidResult;
import com.nd.social.auction.sdk.bean.request.BidRecordRequest;
import com.nd.social.auction.sdk.bean.request.BidRequest;
import com.nd.social.auction.sdk.bean.request.BidRequest2;
import com.nd.social.auction.sdk.service.IAuctionService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 拍卖出价相关管理类
 */
public class BidManager {

    private IAuctionService mAuctionService;

    public BidManager() {
        mAuctionService = AuctionSdkManager.getInstance().getAuctionService();
    }

    /**
     * Holder idiom: INSTANCE is created once, on the first getInstance call.
     */
    private static class SingletonHolder {
        public static final BidManager INSTANCE = new BidManager();
    }

    public static BidManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Synchronous bid with the newer request type; exceptions from the service reach the caller.
     */
    public BidOrder doBid(BidRequest2 request) throws Exception {
        return mAuctionService.doBid(request);
    }

    /**
     * Calls the synchronous doBid inside execute, so both paths send the same request and the
     * service's BidOrder reaches the callback unchanged.
     */
    public void doBid(final BidRequest2 request, final IRequestCallback<BidOrder> callback) {
        RequestCommand<BidOrder> cmd = new RequestCommand<BidOrder>() {
            @Override
            public BidOrder execute() throws Exception {
                return doBid(request);
            }
        };
        cmd.post(new CommandCallback<BidOrder>() {

            @Override
            public void onSuccess(BidOrder bidOrder) {
                callback.onCompleted(true, bidOrder, null);
            }

            @Override
            public void onFail(Exception ex) {
                callback.onCompleted(false, null, ex);
            }
        });
    }

    /**
     * Deprecated by doBid(BidRequest2 request)
     *
     * @param id
     * @param price
     * @param callback
     */
    @Deprecated
    public void doBid(final long id, final String price, final IRequestCallback<BidInfo> callback) {
        // Builds a BidRequest from id and price inside execute and returns the service's BidInfo,
        // not a BidOrder as the newer overload does.
        RequestCommand<BidInfo> cmd = new RequestCommand<BidInfo>() {
            @Override
            public BidInfo execute() throws Exception {
                BidRequest request = new BidRequest();
                request.setAuctionId(id);
                request.setPrice(price);
                return mAuctionService.doBid(request);
            }
        };
        cmd.post(new CommandCallback<BidInfo>() {

            @Override
            public void onSuccess(BidInfo result) {
                callback.onCompleted(true, result, null);
            }

            @Override
            public void onFail(Exception ex) {
                callback.onCompleted(false, null, ex);
            }
        });
    }

    public void cancelAutoBid(long id) throws Exception {
        // The service takes the id as text, and id + "" gives its decimal form, so 1024 becomes
        // "1024".
        mAuctionService.cancelAutoBid(id + "");
    }

    /**
     * Success always reports a null result, whatever execute returned, because cancelling yields
     * no data.
     */
    public void cancelAutoBid(final long id, final IRequestCallback callback) {
        RequestCommand cmd = new RequestCommand() {
            @Override
            public Object execute() throws Exception {
                cancelAutoBid(id);
                return null;
            }
        };
        cmd.post(new CommandCallback() {

            @Override
            public void onSuccess(Object value) {
                callback.onCompleted(true, null, null);
            }

            @Override
            public void onFail(Exception ex) {
                callback.onCompleted(false, null, ex);
            }
        });
    }

    public void queryOrder(final String orderId, final IRequestCallback<BidResult> callback) {
        // With a null callback nothing is posted, so no payment check is made unless someone can
        // receive the result.
        if (callback != null) {
            RequestCommand<BidResult> cmd = new RequestCommand<BidResult>() {

                @Override
                public BidResult execute() throws Exception {
                    // orderId goes to the service with no check here.
                    return mAuctionService.checkPayResult(orderId);
                }
            };
            cmd.post(new CommandCallback<BidResult>() {

                @Override
                public void onSuccess(BidResult result) {
                    callback.onCompleted(true, result, null);
                }

                @Override
                public void onFail(Exception ex) {
                    callback.onCompleted(false, null, ex);
                }
            });
        }
    }

    /**
     * 根据当前价获取出价列表
     *
     * @param id
     * @param startPrice
     * @param limit
     * @param callback
     */
    @Deprecated
    public void getBidRecords(final long id, final String startPrice, final int limit, final IRequestCallback<List<BidRecord>> callback) {
        RequestCommand<List<BidRecord>> cmd = new RequestCommand<List<BidRecord>>() {
            @Override
            public List<BidRecord> execute() throws Exception {
                // The String type of startPrice selects the price-based synchronous overload, not
                // the offset one.
                return getBidRecords(id, startPrice, limit);
            }
        };
        cmd.post(new CommandCallback<List<BidRecord>>() {

            @Override
            public void onSuccess(List<BidRecord> result) {
                callback.onCompleted(true, result, null);
            }

            @Override
            public void onFail(Exception ex) {
                callback.onCompleted(false, null, ex);
            }
        });
    }

    public void getBidRecords(final long id, final int offset, final int limit, final IRequestCallback<List<BidRecord>> callback) {
        RequestCommand<List<BidRecord>> cmd = new RequestCommand<List<BidRecord>>() {
            @Override
            public List<BidRecord> execute() throws Exception {
                // The int offset selects the offset-paged synchronous overload.
                return getBidRecords(id, offset, limit);
            }
        };
        cmd.post(new CommandCallback<List<BidRecord>>() {

            @Override
            public void onSuccess(List<BidRecord> result) {
                callback.onCompleted(true, result, null);
            }

            @Override
            public void onFail(Exception ex) {
                callback.onCompleted(false, null, ex);
            }
        });
    }

    public List<BidRecord> getBidRecords(long id, int offset, int limit) throws Exception {
        // The id is sent as a decimal string, together with offset and limit, in a
        // BidRecordRequest.
        BidRecordRequest request = new BidRecordRequest();
        request.setId(id + "");
        request.setOffset(offset);
        request.setLimit(limit);

        BidInfoList infoList = mAuctionService.getBidList(request);
        return buildBidRecords(infoList);
    }

    public List<BidRecord> getBidRecords(long id, String startPrice, int limit) throws Exception {
        // Always asks from offset 0 with the fixed "lt" argument, so paging through the history
        // depends on the startPrice passed in, not on an offset.
        BidInfoList infoList = mAuctionService.getBidListByPrice(id, 0, limit, startPrice, "lt");
        return buildBidRecords(infoList);
    }

    /**
     * Returns null when infoList or its items are null and an empty list for empty items;
     * otherwise it returns one BidRecord per BidInfo in service order.
     */
    private static List<BidRecord> buildBidRecords(BidInfoList infoList) {
        List<BidRecord> result = null;
        if (infoList != null && infoList.getItems() != null) {
            List<BidInfo> bidInfoList = infoList.getItems();

            // Array index matches item index, and bids whose uid is not positive keep 0 in their
            // slot, so uids -1 and 7 give [0, 7].
            long[] uids = new long[bidInfoList.size()];
            for (int i = 0; i < bidInfoList.size(); i++) {
                if (bidInfoList.get(i).getUid() > 0) {
                    uids[i] = bidInfoList.get(i).getUid();
                }
            }

            List<User> userList = User.getUserInfoDetailCacheList(uids);
            // A uid returned twice keeps its later entry, and a null or empty user list leaves
            // every record without a user.
            HashMap<Long, User> userMap = new HashMap<>();
            if (userList != null && userList.size() > 0) {
                for (int i = 0; i < userList.size(); i++) {
                    User user = userList.get(i);
                    userMap.put(user.getUid(), user);
                }
            }

            result = new ArrayList<>();
            for (int i = 0; i < bidInfoList.size(); i++) {
                BidInfo info = bidInfoList.get(i);
                BidRecord data = new BidRecord();
                // Records whose bidder was not found are still added, carrying only the BidInfo.
                if (userMap.containsKey(info.getUid())) {
                    data.setUser(userMap.get(info.getUid()));
                }
                data.setInfo(info);
                result.add(data);
            }
        }
        return result;
    }
}
