/*
 * Fetches pages of auctions: all auctions, the user's registered ones, ended ones and guarded
 * ones. Each method builds a URL from AuctionConfig.BASE_URL, an endpoint path and a query
 * template with ${name} placeholders, passes get a map whose keys match those placeholders, and
 * hands the parsed AuctionInfoList to checkIsLiuPai. That step changes items in place, marking
 * each ended auction without a deal as unsold, so every list returned here already carries that
 * status. The guarded list instead delegates query building to BaseDao.getList.
 */
package com.nd.social.auction.sdk.dao;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.social.auction.sdk.bean.AuctionInfo;
import com.nd.social.auction.sdk.bean.AuctionInfoList;
import com.nd.social.auction.sdk.bean.request.AuctionListRequest;
import com.nd.social.auction.sdk.bean.request.MyGuardListRequest;
import com.nd.social.auction.sdk.config.AuctionConfig;
import com.nd.social.auction.sdk.constant.AuctionState;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 拍品列表相关
 * <p>获取拍品列表</p>
 * <p>获取已报名拍品列表</p>
 * <p>获取拍品结束列表</p>
 */
public class AuctionListDao extends BaseDao<String> {
    /**构造方法**/
    public AuctionListDao() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**获取API基础地址**/
    @Override
    protected String getResourceUri() {
        return AuctionConfig.BASE_URL;
    }

    /**
     * 获取拍品列表
     * @param offset 拍品起始位置
     * @param limit 拍品个数
     * @return 拍品列表
     * @throws DaoException 异常
     */
    public AuctionInfoList getAuctionList(int offset, int limit) throws DaoException {
        // Count is fixed to true in the literal, so only offset and limit come from the map.
        String query = "?$count=true" + AuctionConfig.QUERY_OPTION_OFFSET + AuctionConfig.QUERY_OPTION_LIMIT;
        String getUrl = getResourceUri() + AuctionConfig.API_GET_AUCTION_LIST + query;
        Map<String, Object> querys = new HashMap<>();
        querys.put(AuctionConfig.QUERY_KEY_OFFSET, offset);
        querys.put(AuctionConfig.QUERY_KEY_LIMIT, limit);
        return checkIsLiuPai(get(getUrl, querys, AuctionInfoList.class));
    }

    /**
     * 获取拍品列表
     * @param request 请求参数
     * @return 拍品列表
     * @throws DaoException 异常
     */
    public AuctionInfoList getAuctionList(AuctionListRequest request) throws DaoException {
        // The count option goes first because it alone has no leading '&'; its value, like offset
        // and limit, comes from the request.
        String query = "?" + AuctionConfig.QUERY_OPTION_COUNT + AuctionConfig.QUERY_OPTION_OFFSET + AuctionConfig.QUERY_OPTION_LIMIT;
        Map<String, Object> querys = new HashMap<>();
        querys.put(AuctionConfig.QUERY_KEY_OFFSET, request.getOffset());
        querys.put(AuctionConfig.QUERY_KEY_LIMIT, request.getLimit());
        querys.put(AuctionConfig.QUERY_KEY_COUNT, request.isCount());
        int state = request.getState();
        // -1 表示不按状态过滤
        if (state != -1) {
            query += "&state=${state}";
            querys.put("state", state);
        }
        String getUrl = getResourceUri() + AuctionConfig.API_GET_AUCTION_LIST + query;
        // Logs the requested limit at warning level on every call.
        Logger.w("---------", "测试--limit" + request.getLimit());
        return checkIsLiuPai(get(getUrl, querys, AuctionInfoList.class));
    }

    /**
     * 获取已报名的拍品
     * @param offset 拍品起始位置
     * @param limit 拍品个数
     * @return 已报名的拍品列表
     * @throws DaoException 异常
     */
    public AuctionInfoList getSignUpList(int offset, int limit) throws DaoException {
        // Unlike the other list calls here, this one fixes count to false in the literal.
        String query = "?$count=false" + AuctionConfig.QUERY_OPTION_OFFSET + AuctionConfig.QUERY_OPTION_LIMIT;
        String getUrl = getResourceUri() + AuctionConfig.API_GET_REGISTERED_LIST + query;
        Map<String, Object> querys = new HashMap<>();
        querys.put(AuctionConfig.QUERY_KEY_OFFSET, offset);
        querys.put(AuctionConfig.QUERY_KEY_LIMIT, limit);
        return checkIsLiuPai(get(getUrl, querys, AuctionInfoList.class));
    }

    /**
     * 获取结束的拍品
     * @param offset 拍品起始位置
     * @param limit 拍品个数
     * @return 已结束的拍品列表
     * @throws DaoException 异常
     */
    public AuctionInfoList getTerminatedList(int offset, int limit) throws DaoException {
        String query = "?$count=true" + AuctionConfig.QUERY_OPTION_OFFSET + AuctionConfig.QUERY_OPTION_LIMIT;
        String getUrl = getResourceUri() + AuctionConfig.API_GET_TERMINATED_LIST + query;
        Map<String, Object> querys = new HashMap<>();
        querys.put(AuctionConfig.QUERY_KEY_OFFSET, offset);
        querys.put(AuctionConfig.QUERY_KEY_LIMIT, limit);
        return checkIsLiuPai(get(getUrl, querys, AuctionInfoList.class));
    }

    /**
     * 获取围观的拍品
     * @param request 请求参数
     * @return 围观的拍品列表
     * @throws DaoException 异常
     */
    public AuctionInfoList getMyGuardList(MyGuardListRequest request) throws DaoException {
        StringBuilder getUrl = new StringBuilder(getResourceUri());
        getUrl.append(AuctionConfig.API_MY_GUARD_LIST);
        // BaseDao.getList adds count and offset always, and limit, filter and orderby only when
        // the request sets them.
        AuctionInfoList infoList = getList(getUrl.toString(), request, AuctionInfoList.class);
        infoList = checkIsLiuPai(infoList);
        return infoList;
    }

    /**
     * 检测是否是流拍
     * @param infoList infoList
     * @return 改动过后的列表
     */
    private AuctionInfoList checkIsLiuPai(AuctionInfoList infoList) {
        // A null list or empty items is returned as is; otherwise the same object comes back with
        // its items changed in place.
        if (infoList == null) {
            return infoList;
        }
        List<AuctionInfo> list = infoList.getItems();
        if (list == null || list.size() == 0) {
            return infoList;
        }
        for (int i = 0; i < list.size(); i++) {
            AuctionInfo info = list.get(i);
            // For example, an item with isEnd true and isDeal false gets status 3, while an ended
            // item that was dealt keeps the server's status.
            if (info.isEnd() && !info.isDeal()) {
                info.setStatus(AuctionState.AUCTION_STATE_LIU_PAI);
            }
        }
        return infoList;
    }
}
