/*
 * Reads, sets and cancels a user's automatic bidding for one auction. All three methods use the
 * same path under AuctionConfig.BASE_URL and differ only in HTTP method: POST to set, DELETE to
 * cancel and GET to read.
 */
package com.nd.social.auction.sdk.dao;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.frame.dao.RestDao;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.social.auction.sdk.bean.AutoBidInfo;
import com.nd.social.auction.sdk.bean.request.AutoBidSetRequest;
import com.nd.social.auction.sdk.config.AuctionConfig;

import java.text.MessageFormat;

/**
 * 自动出价Dao
 * <p>设置自动出价信息</p>
 * <p>获取自动出价信息</p>
 * <p>取消自动出价</p>
 */
public class BidSettingDao extends RestDao<AutoBidInfo> {
    /**构造方法**/
    public BidSettingDao() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**获取基础url**/
    @Override
    protected String getResourceUri() {
        return AuctionConfig.BASE_URL;
    }

    /**
     * 设置自动出价信息
     * @param auctionId 拍卖会Id
     * @param request 请求
     * @return 自动出价信息
     * @throws DaoException 异常
     */
    public AutoBidInfo setAutoBid(String auctionId, AutoBidSetRequest request) throws DaoException {
        // The auction id is a String, so MessageFormat inserts it exactly as given, without number
        // formatting.
        String postUrl = getResourceUri() + MessageFormat.format(AuctionConfig.API_POST_AUTO_BID, auctionId);
        return post(postUrl, request, null, AutoBidInfo.class);
    }

    /**
     * 取消自动出价
     * @param auctionId 拍卖会id
     * @throws DaoException 异常
     */
    public void cancelAutoBid(String auctionId) throws DaoException {
        StringBuilder sBuilder = new StringBuilder(getResourceUri());
        sBuilder.append(MessageFormat.format(AuctionConfig.API_CANCEL_AUTO_BIDDING, auctionId));
        // The response is read as a String and nothing is returned to the caller.
        delete(sBuilder.toString(), null, String.class);
    }

    /**
     * 获取自动出价信息
     * @param auctionId 拍卖会id
     * @return 自动出价信息
     * @throws DaoException 异常
     */
    public AutoBidInfo getAutoBidInfo(String auctionId) throws DaoException {
        String getUrl = getResourceUri() + MessageFormat.format(AuctionConfig.API_GET_AUTO_BID_INFO, auctionId);
        // Returns the server's AutoBidInfo for the auction, parsed by get.
        return get(getUrl, null, AutoBidInfo.class);
    }
}
