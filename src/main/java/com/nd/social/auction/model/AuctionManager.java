/*
 * Fetches auction data from the service that AuctionSdkManager provides and converts it into the
 * app's model types. getAuction calls the service directly and lets exceptions reach the caller.
 * Every other public method puts its service call in a RequestCommand's execute and posts it with
 * a CommandCallback. That callback reports a returned value as callback.onCompleted(true, result,
 * null) and a failure as onCompleted(false, null, ex). Auction lists go through Auction.buildData,
 * while terminated auctions are paired with their winners' User records from one batch lookup. The
 * only shared state is the service reference captured at construction.
 */
package com.nd.social.auction.model;

import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.frame.command.CommandCallback;
import com.nd.smartcan.frame.command.RequestCommand;
import com.nd.social.auction.model.entity.AddressInfo;
import com.nd.social.auction.model.entity.Auction;
import com.nd.social.auction.model.entity.TerminatedAuction;
import com.nd.social.auction.sdk.AuctionSdkManager;
import com.nd.social.auction.sdk.bean.Agreement;
import com.nd.social.auction.sdk.bean.AuctionInfo;
import com.nd.social.auction.sdk.bean.AuctionInfoList;
import com.nd.social.auction.sdk.bean.AuctionRule;
import com.nd.social.auction.sdk.bean.request.AuctionListRequest;
import com.nd.social.auction.sdk.bean.request.AuctionRuleRequest;
import com.nd.social.auction.sdk.bean.request.MyGuardListRequest;
import com.nd.social.auction.sdk.bean.request.SignUpRequest;
import com.nd.social.auction.sdk.service.IAuctionService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 拍卖相关管理类
 */
public class AuctionManager {
    /**
     * Fetched once in the constructor and reused by every call, so an instance keeps the service
     * it got at creation.
     */
    private IAuctionService mAuctionService;

    public AuctionManager() {
        mAuctionService = AuctionSdkManager.getInstance().getAuctionService();
    }

    /**
     * Holder idiom: the JVM initializes this nested class on the first getInstance call, so
     * INSTANCE is created lazily and only once.
     */
    private static class SingletonHolder {
        public static final AuctionManager INSTANCE = new AuctionManager();
    }

    public static AuctionManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 获取拍卖详情
     *
     * @param id long
     * @return Auction
     * @throws Exception
     */
    public Auction getAuction(long id) throws Exception {
        // Runs on the calling thread with no command wrapper, so any exception from the service or
        // from buildData reaches the caller.
        return Auction.buildData(mAuctionService.getAuctionInfo(id));
    }

    /**
     * 拍卖列表  
     *
     * @param offset   int
     * @param limit    int
     * @param callback
     */
    public void getAuctionList(final int offset, final int limit, final IRequestCallback<List<Auction>> callback) {
        // execute reads the final offset and limit, fetches that page and converts the returned
        // list with Auction.buildData.
        RequestCommand<List<Auction>> cmd = new RequestCommand<List<Auction>>() {
            @Override
            public List<Auction> execute() throws Exception {
                return Auction.buildData(mAuctionService.getAuctionList(offset, limit));
            }
        };
        // Success passes the built list through with a null exception, and failure passes a null
        // result, so callers should check the flag before using the list.
        cmd.post(new CommandCallback<List<Auction>>() {

            @Override
            public void onSuccess(List<Auction> result) {
                callback.onCompleted(true, result, null);
            }

            @Override
            public void onFail(Exception ex) {
                callback.onCompleted(false, null, ex);
            }
        });
    }

    /**
     * 拍卖列表
     *
     * @param request
     * @param callback
     */
    public void getAuctionList(final AuctionListRequest request, final IRequestCallback<List<Auction>> callback) {
        // Same flow as the offset/limit overload, but paging and filters come from the caller's
        // AuctionListRequest, which is handed to the service as given.
        RequestCommand<List<Auction>> cmd = new RequestCommand<List<Auction>>() {
            @Override
            public List<Auction> execute() throws Exception {
                return Auction.buildData(mAuctionService.getAuctionList(request));
            }
        };
        cmd.post(new CommandCallback<List<Auction>>() {

            @Override
            public void onSuccess(List<Auction> result) {
                callback.onCompleted(true, result, null);
            }

            @Override
            public void onFail(Exception ex) {
                callback.onCompleted(false, null, ex);
            }
        });
    }

    /**
     * 正在报名
     *
     * @param offset   int
     * @param limit    int
     * @param callback
     */
    public void getAppliedList(final int offset, final int limit, final IRequestCallback<List<Auction>> callback) {
        // Pages through the service's sign-up list by offset and limit and converts it with the
        // same buildData step as the other lists.
        RequestCommand<List<Auction>> cmd = new RequestCommand<List<Auction>>() {
            @Override
            public List<Auction> execute() throws Exception {
                return Auction.buildData(mAuctionService.getSignUpList(offset, limit));
            }
        };
        cmd.post(new CommandCallback<List<Auction>>() {

            @Override
            public void onSuccess(List<Auction> result) {
                callback.onCompleted(true, result, null);
            }

            @Override
            public void onFail(Exception ex) {
                callback.onCompleted(false, null, ex);
            }
        });
    }

    /**
     * 我的守候
     * <p/>
     * {@see MyGuardListRequest}
     *
     * @param request
     * @param callback
     */
    public void getGuardList(final MyGuardListRequest request, final IRequestCallback<List<Auction>> callback) {
        // The request goes to getMyGuardList unchanged, and the result is converted like the other
        // auction lists.
        RequestCommand<List<Auction>> cmd = new RequestCommand<List<Auction>>() {
            @Override
            public List<Auction> execute() throws Exception {
                return Auction.buildData(mAuctionService.getMyGuardList(request));
            }
        };
        cmd.post(new CommandCallback<List<Auction>>() {

            @Override
            public void onSuccess(List<Auction> value) {
                callback.onCompleted(true, value, null);
            }

            @Override
            public void onFail(Exception ex) {
                callback.onCompleted(false, null, ex);
            }
        });
    }

    /**
     * 结束拍卖列表
     */
    public void getTerminatedList(final int offset, final int limit, final IRequestCallback<List<TerminatedAuction>> callback) {
        RequestCommand<List<TerminatedAuction>> cmd = new RequestCommand<List<TerminatedAuction>>() {
            @Override
            public List<TerminatedAuction> execute() throws Exception {
                // Builds one TerminatedAuction per item and attaches the winner's User when one is
                // found. result stays null if the service returns null or null items, and becomes
                // an empty list when the items list is empty.
                AuctionInfoList list = mAuctionService.getTerminatedList(offset, limit);
                List<TerminatedAuction> result = null;
                if (list != null && list.getItems() != null) {
                    List<AuctionInfo> infoList = list.getItems();

                    // One slot per item, so indexes line up with infoList. Items whose winner is
                    // not positive leave their slot at the default 0, so winners 12, -1 and 12
                    // give the array [12, 0, 12].
                    long[] uids = new long[infoList.size()];
                    for (int i = 0; i < infoList.size(); i++) {
                        if (infoList.get(i).getWinner() > 0) {
                            uids[i] = infoList.get(i).getWinner();
                        }
                    }

                    // One batch lookup covers all winners instead of one request per auction.
                    List<User> userList = User.getUserInfoDetailCacheList(uids);
                    // Indexes users by uid, and a uid returned twice keeps its later entry. A null
                    // or empty user list leaves the map empty, so no item gets a user.
                    HashMap<Long, User> userMap = new HashMap<>();
                    if (userList != null && userList.size() > 0) {
                        for (int i = 0; i < userList.size(); i++) {
                            User user = userList.get(i);
                            userMap.put(user.getUid(), user);
                        }
                    }
                    // Output keeps the service's order and count. With the map {12: user}, the
                    // items won by 12 get that user and the item with slot 0 gets none.
                    result = new ArrayList<>();
                    for (int i = 0; i < infoList.size(); i++) {
                        AuctionInfo info = infoList.get(i);
                        TerminatedAuction data = new TerminatedAuction();
                        // Items with no matching user, including those without a winner, are still
                        // added with only their info set.
                        if (userMap.containsKey(info.getWinner())) {
                            data.setUser(userMap.get(info.getWinner()));
                        }
                        data.setInfo(info);
                        result.add(data);
                    }
                }
                return result;
            }
        };
        cmd.post(new CommandCallback<List<TerminatedAuction>>() {

            @Override
            public void onSuccess(List<TerminatedAuction> result) {
                callback.onCompleted(true, result, null);
            }

            @Override
            public void onFail(Exception ex) {
                callback.onCompleted(false, null, ex);
            }
        });

    }


    /**
     * 获取拍卖规则
     *
     * @param request
     * @param callback
     */
    public void getAuctionRule(final AuctionRuleRequest request, final IRequestCallback<AuctionRule> callback) {
        // The service's AuctionRule goes to the callback unchanged, with no model conversion.
        RequestCommand<AuctionRule> cmd = new RequestCommand<AuctionRule>() {
            @Override
            public AuctionRule execute() throws Exception {
                return mAuctionService.getAuctionRule(request);
            }
        };
        cmd.post(new CommandCallback<AuctionRule>() {

            @Override
            public void onSuccess(AuctionRule result) {
                callback.onCompleted(true, result, null);
            }

            @Override
            public void onFail(Exception ex) {
                callback.onCompleted(false, null, ex);
            }
        });
    }

    /**
     * 获取协议
     *
     * @param callback
     */
    public void getAgreement(final IRequestCallback<Agreement> callback) {
        RequestCommand<Agreement> cmd = new RequestCommand<Agreement>() {
            @Override
            public Agreement execute() throws Exception {
                return mAuctionService.getAgreement();
            }
        };
        cmd.post(new CommandCallback<Agreement>() {

            @Override
            public void onSuccess(Agreement result) {
                callback.onCompleted(true, result, null);
            }

            @Override
            public void onFail(Exception ex) {
                callback.onCompleted(false, null, ex);
            }
        });
    }

    /**
     * 参拍
     *
     * @param auctionId long
     * @param info      AddressInfo
     * @param callback
     */
    public void doSignAuction(final long auctionId, final AddressInfo info, final IRequestCallback callback) {
        // Raw command and callback types are used because the sign-up yields no data: execute
        // returns null, so onSuccess delivers a null result.
        RequestCommand cmd = new RequestCommand() {
            @Override
            public Object execute() throws Exception {
                // The request is built inside execute, so info's fields are read when the command
                // runs, not when this method is called.
                SignUpRequest request = new SignUpRequest();
                request.setAuctionId(auctionId);
                // With a null info only the auction id is sent, and consignee, address and mobile
                // stay unset.
                if (info != null) {
                    request.setConsignee(info.getName());
                    request.setAddress(info.getAddress());
                    request.setMobile(info.getMobile());
                }
                mAuctionService.doSignUpAuction(request);
                return null;
            }
        };
        cmd.post(new CommandCallback() {

            @Override
            public void onSuccess(Object result) {
                callback.onCompleted(true, result, null);
            }

            @Override
            public void onFail(Exception ex) {
                callback.onCompleted(false, null, ex);
            }
        });
    }
}
