/*
 * Contract for sub-views that take one data object to display.
 */
package com.nd.social.auction.module.detail.view;

/**
 * 子View加载数据接口
 */
public interface ISubView<T> {
    void load(T data);
}
