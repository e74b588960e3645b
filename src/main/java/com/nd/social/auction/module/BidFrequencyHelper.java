/*
 * Keeps, per auction id, a minimum bid interval in seconds and the local time of the last bid, and
 * answers whether a new bid is allowed yet; instance() returns one shared helper created on first
 * use through a holder class. Both maps are created lazily on the first put, and a bid is limited
 * only once both an interval and a time exist for that auction.
 */
package com.nd.social.auction.module;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 拍卖 出价频率处理
 *
 */
public class BidFrequencyHelper {
    /* 竞价频率 */
    private Map<Long, Integer> mAuctionFrequency; //单位s
    /* 最后一次竞价时间（本地） */
    private Map<Long, Date> mLastBidTimes;
    
    public BidFrequencyHelper(){}
    
    public static BidFrequencyHelper instance() {
        return SingletonHolder.INSTANCE;
    }
    
    private static class SingletonHolder {
        public static final BidFrequencyHelper INSTANCE = new BidFrequencyHelper();
    }
    
    public void putFrequency(long auctionId, int frequency) {
        if (mAuctionFrequency == null) {
            mAuctionFrequency = new ConcurrentHashMap<>();
        }
        mAuctionFrequency.put(auctionId, frequency);
    }
    
    public void putBidTime(long auctionId, Date bidTime) {
        if (mLastBidTimes == null) {
            mLastBidTimes = new ConcurrentHashMap<>();
        }
        mLastBidTimes.put(auctionId, bidTime);
    }
    
    public boolean isCanBid(long auctionId) {
        boolean canBid = true; //允许竞拍
        if (mAuctionFrequency == null || mLastBidTimes == null) {
            return canBid;
        }
        int bidFrequency = 0; 
        Date lastBidTime = null; 
        if (mAuctionFrequency.containsKey(auctionId)) {
            bidFrequency = mAuctionFrequency.get(auctionId);
        }
        if (mLastBidTimes.containsKey(auctionId)) {
            lastBidTime = mLastBidTimes.get(auctionId);
        }
        
        //约定 ： bidFrequency 和 lastBidTime 同时存在才生效
        if (bidFrequency != 0 && lastBidTime != null) {
            // Seconds are scaled to milliseconds: with frequency 5 and a last bid 3000 ms ago,
            // 3000 < 5000 so the bid is refused; at 5000 ms or later it is allowed.
            long curTime = System.currentTimeMillis();
            long bidTime = lastBidTime.getTime();
            long balance = curTime - bidTime;
            return balance >= (bidFrequency * 1000);
        }
        return canBid;
    }
}
