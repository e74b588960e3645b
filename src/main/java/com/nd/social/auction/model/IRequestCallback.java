package com.nd.social.auction.model;

/**
 * 请求回调接口
 */
public interface IRequestCallback<T> {
    /**
     * 请求完成后的执行动作
     *
     * @param success 是否成功
     * @param t       结果对象
     * @param ex      异常对象
     */
    void onCompleted(boolean success, T t, Exception ex);
}
