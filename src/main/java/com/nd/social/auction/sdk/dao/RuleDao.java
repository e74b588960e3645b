/*
 * Fetches the rules text for one auction type through a single get on AuctionConfig.BASE_URL.
 */
package com.nd.social.auction.sdk.dao;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.frame.dao.RestDao;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.social.auction.sdk.bean.AuctionRule;
import com.nd.social.auction.sdk.bean.request.AuctionRuleRequest;
import com.nd.social.auction.sdk.config.AuctionConfig;

import java.text.MessageFormat;

/**
 * 拍卖规则dao
 * <p>获取拍卖规则</p>
 */
public class RuleDao extends RestDao<AuctionRule> {
    /**
     * 构造方法
     */
    public RuleDao() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Every URL built here starts from the base URL, which must be set in AuctionConfig before a
     * request.
     */
    @Override
    protected String getResourceUri() {
        return AuctionConfig.BASE_URL;
    }

    /**
     * 获取拍卖规则
     * @param request 拍卖规则请求
     * @return 拍卖规则
     * @throws DaoException 异常
     */
    public AuctionRule getAuctionRule(AuctionRuleRequest request) throws DaoException {

        // The type goes into the query as a String, so a type of 2 yields
        // /auction/rule/intro?auctionType=2 after the base URL.
        String getUrl = getResourceUri() + MessageFormat.format(AuctionConfig.API_GET_AUCTION_RULE, request.getAuctionType() + "");
        return get(getUrl, null, AuctionRule.class);
    }
}
