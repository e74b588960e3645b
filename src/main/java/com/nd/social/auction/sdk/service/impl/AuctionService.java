/*
 * A lazily created singleton that serves the auction interface by passing every call straight to
 * one of five DAO objects, which are built once in the private constructor and shared by all
 * callers. Each call runs on the caller's thread and lets any DaoException from the DAO propagate
 * unchanged. The only method that adds logic is getBidListByPrice, which turns a price and a
 * comparison rule into a filter expression and then reuses the same BidDao list query that
 * getBidList uses.
 */
package com.nd.social.auction.sdk.service.impl;

import android.text.TextUtils;

import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.social.auction.sdk.bean.Agreement;
import com.nd.social.auction.sdk.bean.AuctionInfo;
import com.nd.social.auction.sdk.bean.AuctionInfoList;
import com.nd.social.auction.sdk.bean.AuctionRule;
import com.nd.social.auction.sdk.bean.AutoBidInfo;
import com.nd.social.auction.sdk.bean.BidInfo;
import com.nd.social.auction.sdk.bean.BidInfoList;
import com.nd.social.auction.sdk.bean.BidOrder;
import com.nd.social.auction.sdk.bean.BidResult;
import com.nd.social.auction.sdk.bean.request.AuctionListRequest;
import com.nd.social.auction.sdk.bean.request.AuctionRuleRequest;
import com.nd.social.auction.sdk.bean.request.AutoBidSetRequest;
import com.nd.social.auction.sdk.bean.request.BidRecordRequest;
import com.nd.social.auction.sdk.bean.request.BidRequest;
import com.nd.social.auction.sdk.bean.request.BidRequest2;
import com.nd.social.auction.sdk.bean.request.MyGuardListRequest;
import com.nd.social.auction.sdk.bean.request.SignUpRequest;
import com.nd.social.auction.sdk.dao.AuctionDao;
import com.nd.social.auction.sdk.dao.AuctionListDao;
import com.nd.social.auction.sdk.dao.BidDao;
import com.nd.social.auction.sdk.dao.BidSettingDao;
import com.nd.social.auction.sdk.dao.RuleDao;
import com.nd.social.auction.sdk.service.IAuctionService;

import java.text.MessageFormat;

/**
 * 拍卖主组件接口实现类
 */
@SuppressWarnings("unused")
public class AuctionService implements IAuctionService {
    /**
     * DAO fields are assigned only in the constructor and never reassigned. Routing: mAuctionDao
     * handles agreement, detail and sign-up; mAuctionListDao handles every list query; mBidDao
     * handles bids, bid lists and pay results; mBidSetDao handles auto-bid settings; mRuleDao
     * handles rules.
     */
    private AuctionDao mAuctionDao;
    private AuctionListDao mAuctionListDao;
    private BidDao mBidDao;
    private BidSettingDao mBidSetDao;
    private RuleDao mRuleDao;
    /**
     * 获取单例<br>
     *
     */
    public static AuctionService getInstance() {
        // The holder class is initialised by the JVM on the first call here, so INSTANCE is
        // created lazily and exactly once, even with concurrent first callers.
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        public static final AuctionService INSTANCE = new AuctionService();
    }
    /**
     * A NoSuchMethodError thrown while building a DAO is logged and not rethrown, so the singleton
     * still comes into existence; fields assigned before the error keep their DAOs.
     */
    private AuctionService() {
        try {
            mAuctionDao = new AuctionDao();
            mAuctionListDao = new AuctionListDao();
            mBidDao = new BidDao();
            mBidSetDao = new BidSettingDao();
            mRuleDao = new RuleDao();
        } catch (NoSuchMethodError e) {
            Logger.w("AuctionService", "NoSuchMethodError");
        }
    }


    @Override
    public AuctionRule getAuctionRule(AuctionRuleRequest auctionRequest) throws DaoException {
        return mRuleDao.getAuctionRule(auctionRequest);
    }

    @Override
    public Agreement getAgreement() throws DaoException {
        return mAuctionDao.getAgreement();
    }

    @Override
    public AuctionInfo getAuctionInfo(long auctionId) throws DaoException {
        return mAuctionDao.getAuctionInfo(auctionId);
    }

    @Override
    public AuctionInfoList getAuctionList(int updateTime, int pageSize) throws DaoException {
        // Both ints are passed through unchanged, in the same order, as the DAO's update time and
        // page size.
        return mAuctionListDao.getAuctionList(updateTime, pageSize);
    }

    /**
     * 获取拍品列表
     */
    @Override
    public AuctionInfoList getAuctionList(AuctionListRequest request) throws DaoException {
        return mAuctionListDao.getAuctionList(request);
    }

    @Override
    public AuctionInfoList getSignUpList(int updateTime, int pageSize) throws DaoException {
        return mAuctionListDao.getSignUpList(updateTime, pageSize);
    }

    @Override
    public AuctionInfoList getTerminatedList(int updateTime, int pageSize) throws DaoException {
        return mAuctionListDao.getTerminatedList(updateTime, pageSize);
    }

    @Override
    public void doSignUpAuction(SignUpRequest signUpRequest) throws DaoException {
        mAuctionDao.doSignUpAuction(signUpRequest);
    }

    @Override
    public BidInfo doBid(BidRequest bidRequest) throws DaoException {
        return mBidDao.doBid(bidRequest);
    }

    @Override
    public BidInfoList getBidList(long auctionId, int updateTime, int pageSize, String filter) throws DaoException {
        return mBidDao.getBidList(auctionId, updateTime, pageSize, filter);
    }

    @Override
    public BidInfoList getBidListByPrice(long auctionId, int updateTime, int pageSize, String filter, String rule) throws DaoException {
        BidInfoList list;
        // The price condition is applied only when both filter and rule are non-empty, since
        // TextUtils.isEmpty is true for null and for "". For example, rule ">" and filter "100"
        // give "bidding_price > 100", because {0} takes the rule and {1} takes the price.
        if (!TextUtils.isEmpty(filter) && !TextUtils.isEmpty(rule)) {
            String filterEx = "bidding_price {0} {1}";
            String newFilter = MessageFormat.format(filterEx, rule, filter);
            list = mBidDao.getBidList(auctionId, updateTime, pageSize, newFilter);
        } else {
            // If either part is missing, the call falls back to the plain bid list with a null
            // filter rather than building a half-formed expression.
            list = mBidDao.getBidList(auctionId, updateTime, pageSize, null);
        }
        return list;
    }

    @Override
    public BidInfoList getBidList(BidRecordRequest bidHistoryRequest) throws DaoException {
        return mBidDao.getBidList(bidHistoryRequest);
    }

    @Override
    public AutoBidInfo setAutoBid(String auctionId, AutoBidSetRequest autoBidSetRequest) throws DaoException {
        // Still forwarded to the settings DAO even though the interface marks this method
        // deprecated.
        return mBidSetDao.setAutoBid(auctionId, autoBidSetRequest);
    }

    @Override
    public AutoBidInfo getAutoBidInfo(String auctionId) throws DaoException {
        return mBidSetDao.getAutoBidInfo(auctionId);
    }

    @Override
    public AuctionInfoList getMyGuardList(MyGuardListRequest request) throws DaoException {
        return mAuctionListDao.getMyGuardList(request);
    }

    @Override
    public BidOrder doBid(BidRequest2 request) throws DaoException{
        // This overload takes BidRequest2 and returns a BidOrder, unlike the BidRequest overload
        // above, which returns a BidInfo.
        return mBidDao.doBid(request);
    }

    @Override
    public BidResult checkPayResult(String orderId) throws DaoException{
        return mBidDao.checkPayResult(orderId);
    }

    @Override
    public void cancelAutoBid(String auction_id) throws DaoException {
        mBidSetDao.cancelAutoBid(auction_id);
    }

}
