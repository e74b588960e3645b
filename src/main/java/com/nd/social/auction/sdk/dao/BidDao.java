/*
 * Places bids, checks payment for price-change bids and reads bid records. Both doBid overloads
 * sign the request with an MD5 of the user id, auction id and price and put that sign into the
 * URL's query. The BidRequest2 overload posts to the order endpoint and returns a BidOrder, and
 * checkPayResult queries a payment result by order id. Bid records come either from a query built
 * here or, for a BidRecordRequest, from BaseDao.getList.
 */
package com.nd.social.auction.sdk.dao;

import android.net.Uri;
import android.text.TextUtils;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.social.auction.sdk.bean.BidInfo;
import com.nd.social.auction.sdk.bean.BidInfoList;
import com.nd.social.auction.sdk.bean.BidOrder;
import com.nd.social.auction.sdk.bean.BidResult;
import com.nd.social.auction.sdk.bean.request.BidRecordRequest;
import com.nd.social.auction.sdk.bean.request.BidRequest;
import com.nd.social.auction.sdk.bean.request.BidRequest2;
import com.nd.social.auction.sdk.config.AuctionConfig;
import com.nd.social.auction.sdk.util.EncryptionUtil;
import com.nd.social.auction.sdk.util.UserHelper;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * 拍卖出价相关
 * <p>出价</p>
 * <p>获取出价记录</p>
 */
public class BidDao extends BaseDao<String> {
    /**构造方法**/
    public BidDao() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**获取基础地址**/
    @Override
    protected String getResourceUri() {
        return AuctionConfig.BASE_URL;
    }

    /**
     * 出价
     * @param request 请求
     * @return 拍卖出价结果
     * @throws DaoException 异常
     */
    public BidInfo doBid(BidRequest request) throws DaoException {

        // The signed text joins user id, auction id and price with no separators; for user 1001,
        // auction 42 and a price rendered as 50 it is 10014250.
        StringBuilder builder = new StringBuilder(UserHelper.getUid() + "");
        builder.append(request.getAuctionId() + "");
        builder.append(request.getPrice());
        // The sign is a String, so MessageFormat inserts it unchanged into sign={0}.
        String sign = EncryptionUtil.MD5(builder.toString());
        String postUrl = getResourceUri() + MessageFormat.format(AuctionConfig.API_BID_REQUEST, sign);
        return post(postUrl, request, null, BidInfo.class);

    }

    /**
     * 拍卖出价-变价拍卖
     * @param request 拍卖出价请求
     * @return 拍卖出价结果
     * @throws DaoException throws
     */
    public BidOrder doBid(BidRequest2 request) throws DaoException {

        // Signed the same way as the other overload; only the endpoint and the response type
        // differ.
        StringBuilder builder = new StringBuilder(UserHelper.getUid() + "");
        builder.append(request.getAuctionId() + "");
        builder.append(request.getPrice());
        String sign = EncryptionUtil.MD5(builder.toString());
        String postUrl = getResourceUri() + MessageFormat.format(AuctionConfig.API_BID_ORDER_REQUEST, sign);
        return post(postUrl, request, null, BidOrder.class);
    }

    /**
     * 查询拍卖出价的支付结果
     * @param orderId 支付orderId
     * @return 支付结果
     */
    public BidResult checkPayResult(String orderId) throws DaoException {
        StringBuilder getUrl = new StringBuilder(getResourceUri());
        // The order id is a String and goes into the path as given.
        getUrl.append(MessageFormat.format(AuctionConfig.API_BID_ORDER_CHECK, orderId));
        return get(getUrl.toString(), null, BidResult.class);
    }


    /**
     * 获取出价记录列表
     * <P>$count=false&$offset=${offset}&$limit=${limit}&$filter=${filter}</P>
     * @param auctionId 拍卖会id
     * @param offset 起始位置
     * @param limit 拍品个数
     * @param filter 过滤条件
     * @return 出价记录列表
     * @throws DaoException 异常
     */
    public BidInfoList getBidList(long auctionId, int offset, int limit, String filter) throws DaoException {
        String getUrl;
        // Adding "" keeps MessageFormat from grouping the digits of a long id, such as 1234567
        // becoming 1,234,567.
        getUrl = getResourceUri() + MessageFormat.format(AuctionConfig.API_GET_BID_RECORDS, auctionId + "");
        StringBuilder sBuilder = new StringBuilder(getUrl);
        // Count is always false here, and offset and limit are always present.
        sBuilder.append("?$count=false");
        sBuilder.append("&$offset=${offset}");
        sBuilder.append("&$limit=${limit}");
        // The filter option and its map entry are both added only for a non-empty filter, and the
        // value is URI-encoded first.
        if (!TextUtils.isEmpty(filter)) {
            sBuilder.append("&$filter=${filter}");
        }
        getUrl = sBuilder.toString();
        Map<String, Object> map = new HashMap<>();
        map.put("offset", offset);
        map.put("limit", limit);
        if (!TextUtils.isEmpty(filter)) {
            map.put("filter", Uri.encode(filter));
        }
        return get(getUrl, map, BidInfoList.class);
    }

    /**
     * 获取出价记录列表
     * <p>$count=${count}&$offset=${offset}&$limit=${limit}&$filter=${filter}&$orderby=${orderby}</p>
     * @param request 请求参数
     * @return 出价记录信息列表
     * @throws DaoException 异常
     */
    public BidInfoList getBidList(BidRecordRequest request) throws DaoException {
        StringBuilder getUrl = new StringBuilder(getResourceUri());
        getUrl.append(MessageFormat.format(AuctionConfig.API_GET_BID_RECORDS, request.getId()));

        // BaseDao.getList appends the count, offset, limit, filter and orderby options as the
        // request allows.
        return getList(getUrl.toString(), request, BidInfoList.class);
    }
}
