package com.nd.social.auction.module.payment.pay;

import com.nd.social.auction.module.payment.entity.Result;
import com.nd.social.auction.module.payment.entity.StartStatus;

/**
 * 支付过程监听。
 * @param <R> 支付查询结果，每次支付都有一个结果的，根据支付结果进行支付成功或者支付失败的处理。
 */
public interface IPayListener<R> {

    /**
     * 开始回调。获取到支付所需要的凭证回调。
     * @param status
     */
    void onStart(StartStatus status);

    /**
     * 支付完成回调。
     * @param result
     */
    void onCompleted(Result<R> result);
}
