/*
 * Base class for list-fetching DAOs: getList turns a BaseListRequest into a query template and a
 * parameter map, then issues one get. Subclasses supply the endpoint URL and the return class.
 */
package com.nd.social.auction.sdk.dao;

import android.net.Uri;
import android.text.TextUtils;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.frame.dao.RestDao;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.social.auction.sdk.bean.request.BaseListRequest;
import com.nd.social.auction.sdk.config.AuctionConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 基础dao
 * @param <T> 数据类型
 */
public abstract class BaseDao<T> extends RestDao<T> {
    public BaseDao() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * 组装列表请求参数
     * @param url 基础url
     * @param request 请求参数
     * @param returnClass 返回类型
     * @param <R> 返回
     * @return 数据
     * @throws DaoException 异常
     */
    protected <R> R getList(String url, BaseListRequest request, Class<R> returnClass) throws DaoException {
        StringBuilder getUrl = new StringBuilder(url);

        // Adds '?' only when the URL has none, so the count option that follows starts the query.
        if (!url.contains("?")) {
            getUrl.append("?");
        }

        // Count and offset are always requested, whatever the request holds.
        getUrl.append(AuctionConfig.QUERY_OPTION_COUNT);
        getUrl.append(AuctionConfig.QUERY_OPTION_OFFSET);

        Map<String, Object> querys = new HashMap<>();
        querys.put(AuctionConfig.QUERY_KEY_OFFSET, request.getOffset());
        querys.put(AuctionConfig.QUERY_KEY_COUNT, request.isCount());

        // A limit of 0 or less leaves the limit option out entirely.
        if (request.getLimit() > 0) {
            getUrl.append(AuctionConfig.QUERY_OPTION_LIMIT);
            querys.put(AuctionConfig.QUERY_KEY_LIMIT, request.getLimit());
        }

        // Filter and order-by are optional; when present they are encoded with Uri.encode, so a
        // filter of "a b" is stored as "a%20b".
        if (!TextUtils.isEmpty(request.getFilter())) {
            getUrl.append(AuctionConfig.QUERY_OPTION_FILTER);
            querys.put(AuctionConfig.QUERY_KEY_FILTER, Uri.encode(request.getFilter()));
        }

        if (!TextUtils.isEmpty(request.getOrderBy())) {
            getUrl.append(AuctionConfig.QUERY_OPTION_ORDERBY);
            querys.put(AuctionConfig.QUERY_KEY_ORDERBY, Uri.encode(request.getOrderBy()));
        }

        return get(getUrl.toString(), querys, returnClass);
    }
}
