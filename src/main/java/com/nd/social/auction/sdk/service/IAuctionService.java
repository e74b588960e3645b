package com.nd.social.auction.sdk.service;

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

/**
 * 拍卖主组件接口类<br>
 * <ul>
 * <li>{@code getAuctionRule} 获取竞拍规则</li>
 * <li>{@code getAgreement} 获取免责声明</li>
 * <li>{@code getAuctionInfo} 获取拍品详情</li>
 * <li>{@code getAuctionList} {@link AuctionListRequest}
 * 获取拍品列表</li>
 * <li>{@code getSignUpList} 获取报名拍卖列表</li>
 * <li>{@code getTerminatedList}获取已结束的拍品列表</li>
 * <li>{@code doSignUpAuction}竞拍报名</li>
 * <li>{@code doBid}竞拍投标</li>
 * <li>{@code getBidList}获取竞拍价列表</li>
 * <li>{@code getBidListByPrice}根据条件搜索竞拍价</li>
 * <li>{@code getBidList}{@link BidRecordRequest} 获取出价历史记录</li>
 * <li>{@code setAutoBid}[已过期] 设置自动出价信息</li>
 * <li>{@code getAutoBidInfo}获取自动出价信息</li>
 * </ul>
 */
public interface IAuctionService {

    /**
     * 获取竞拍规则 getAuctionRule <br>
     * @param auctionRuleRequest 竞拍规则请求实体
     * @return 规则列表详情{@link AuctionRule}
     * @throws DaoException 网络异常
     */
    AuctionRule getAuctionRule(AuctionRuleRequest auctionRuleRequest) throws DaoException;

    /**
     * 获取免责声明 getAgreement <br>
     * @return 免责声明实体{@link Agreement}
     * @throws DaoException 网络异常
     */
    Agreement getAgreement() throws DaoException;

    /**
     * 获取拍品详情 getAuctionInfo <br>
     * @param auctionId 拍品id
     * @return 拍品实体{@link AuctionInfo}
     * @throws DaoException 网络异常
     */
    AuctionInfo getAuctionInfo(long auctionId) throws DaoException;


    /**
     * 获取拍品列表<br>
     * 
     * @param offset 列表偏移
     * @param limit 列表条目上限
     * @return AuctionInfo列表
     * @throws DaoException 网络异常
     */
    AuctionInfoList getAuctionList(int offset, int limit) throws DaoException;

    /**
     * 获取拍品列表
     * @param request 列表请求对象
     * @return AuctionInfo列表
     * @throws DaoException 网络异常
     */
    AuctionInfoList getAuctionList(AuctionListRequest request) throws DaoException;

    /**
     * 获取报名拍卖列表简版<br>
     * getSignUpList
     * 
     * @param offset 列表偏移
     * @param limit 列表条目上限
     * @return 拍品简版列表{@link AuctionInfoList}
     * @throws DaoException 网络异常
     */
    AuctionInfoList getSignUpList(int offset, int limit) throws DaoException;
    
    /**
     * 已结束列表<br>
     * getTerminatedList
     * 
     * @param offset 列表偏移
     * @param limit 列表条目上限
     * @return AuctionInfoList
     * @throws DaoException 网络异常
     */
    AuctionInfoList getTerminatedList(int offset, int limit) throws DaoException;

    
    /**
     * 竞拍报名
     * @param signUpRequest 报名请求实体
     * @throws DaoException 网络异常
     */
    void doSignUpAuction(SignUpRequest signUpRequest) throws DaoException;

    /**
     * 竞拍投标<br>
     * @param bidRequest 投标请求对象{@link BidRequest}
     * @return {@link BidInfo}
     * @throws DaoException 网络异常
     */
    BidInfo doBid(BidRequest bidRequest) throws DaoException;

    /**
     * 获得竞拍价列表<br>
     * @param auctionId 拍品id
     * @param updateTime 更新时间
     * @param pageSize SIZE
     * @param filter 过滤方式
     * @return BidInfoList列表
     * @throws DaoException 网络异常
     */
    BidInfoList getBidList(long auctionId, int updateTime, int pageSize, String filter) throws DaoException;

    /**
     * 指定价格查询<br>
     * @param auctionId 拍品id
     * @param updateTime 更新时间
     * @param pageSize SIZE
     * @param filter 指定价格
     * @param rule 过滤规则 大于/小于
     * @return BidInfoList列表
     * @throws DaoException 网络异常
     */
    BidInfoList getBidListByPrice(long auctionId, int updateTime, int pageSize, String filter, String rule) throws DaoException;

    /**
     * 获取出价历史记录<br>
     * @param bidHistoryRequest 请求对象{@link BidRecordRequest}
     * @return {@link BidInfoList}
     * @throws DaoException 网络异常
     */
    BidInfoList getBidList(BidRecordRequest bidHistoryRequest) throws DaoException;

    /**
     * 设置自动出价信息<br>
     * @param auctionId 拍品id
     * @param autoBidSetRequest 设置自动出价请求对象{@link AutoBidSetRequest}
     * @return {@link AutoBidInfo}
     * @throws DaoException 网络异常
     */
    @Deprecated
    AutoBidInfo setAutoBid(String auctionId, AutoBidSetRequest autoBidSetRequest) throws DaoException;

    /**
     * 获取自动出价信息<br>
     * @param auctionId 拍品id
     * @return {@link AutoBidInfo}
     * @throws DaoException 网络异常
     */
    AutoBidInfo getAutoBidInfo(String auctionId) throws DaoException;
    
    /**
     * 获取我关注列表<br>
     * @param request 关注列表请求对象
     * @return 拍品列表{@link AuctionInfoList}
     * @throws DaoException 网络异常
     */
    AuctionInfoList getMyGuardList(MyGuardListRequest request) throws DaoException;

    /**
     * 竞拍投标<br>
     * @param request 投标请求对象{@link BidRequest2}
     * @return 响应对象{@link BidOrder}
     * @throws DaoException 网络异常
     */
    BidOrder doBid(BidRequest2 request) throws DaoException;

    /**
     * 查询检查结果 checkPayResult
     * @param orderId 订单ID
     * @return {@link BidResult}
     * @throws DaoException 网络异常
     */
    BidResult checkPayResult(String orderId) throws DaoException;

    /**
     * 取消代理 <br>
     */
    void cancelAutoBid(String auction_id) throws DaoException;
}
