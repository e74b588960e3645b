/*
 * Wraps a View that setData fills for each item, given its position, the list size and an extra
 * value.
 */
package com.nd.social.auction.base;

import android.view.View;

/**
 *  View 代理接口
 */
public interface IViewProxy<T> {

    /**
     * 获取实现的View
     *
     * @return
     */
    View getView();

    void setData(T data, int position, int listSize, Object extra);
}
