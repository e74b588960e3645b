/*
 * Polls the server until an order shows as paid, using at most five attempts spaced five seconds
 * apart, then reports the outcome to a listener. query resets the state and runs the first
 * attempt. Each reply goes through the subclass's valid check. An unpaid reply either schedules
 * another attempt through a Handler message that carries the order ID, or it ends the run. Order
 * ID, attempt count and listener are instance fields, so an instance follows one order at a time.
 * The no-argument Handler binds to the constructing thread's Looper, so construction needs a
 * thread that has one.
 */
package com.nd.social.auction.module.payment.pay;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.social.auction.model.IRequestCallback;
import com.nd.social.auction.utils.NetworkUtil;

public abstract class BaseOrderQuery<T> {


    /**
     * 轮询结果监听
     * @param <R>
     */
    public interface IOrderQueryListener<R>{
        void onQueryResultSuccess(R model);

        void onQueryResultFail(Exception e);
    }


    private static final int MSG_ID = 123456;
    private static final String MSG_KEY = "orderId";
    /**
     * Counts every attempt, the first one included. On the fifth unpaid reply polling ends, which
     * allows at most four delayed retries of 5000 ms each.
     */
    private static final int MAX_COUNT = 5;
    private static final long DIFF = 5000;

    private int mCount = 0;

    private Handler mHandler;

    protected String mOrderId;

    private IOrderQueryListener mListener;

    protected BaseOrderQuery(){
        init();
    }

    private void init(){
        mHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                if(msg.what == MSG_ID){
                    Bundle bundle = msg.getData();
                    if(bundle != null && bundle.containsKey(MSG_KEY)){
                        String orderId = bundle.getString(MSG_KEY);
                        // A retry runs only for the order still being polled. A message with an
                        // empty or different order ID ends the run as a failure with a null
                        // exception.
                        if(!TextUtils.isEmpty(orderId) && orderId.equals(mOrderId)){
                            queryOrder();
                        } else {
                            handleOnQueryFail(null);
                        }
                    }
                }
            }
        };
    }

    public void destroy(){
        if(mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    public void query(String orderId, IOrderQueryListener listener){
        // Drops a retry still queued for an earlier order.
        destroy();
        this.mOrderId = orderId;
        mCount = 0;
        this.mListener = listener;
        queryOrder();
    }

    private void queryOrder(){
        mCount++;
        IRequestCallback<T> callback = new IRequestCallback<T>() {
            @Override
            public void onCompleted(boolean isSuccess, T data, Exception e) {
                // A paid result wins even when isSuccess is false. A paid reply ends polling on
                // any attempt.
                if(valid(data)){
                    // 查询到订单已支付
                    handleOnQuerySuccess(data);
                } else {
                    // On the last attempt, an unpaid reply that came back without error is still
                    // passed on as success data. BasePayManager's subclasses then turn it into
                    // PAY_SUCCESS_BUT_QUERY_TIMEOUT.
                    if(mCount == MAX_COUNT){
                        if(isSuccess)
                            handleOnQuerySuccess(data);
                        else
                            handleOnQueryFail(e);
                    } else {
                        Context context = AppFactory.instance().getApplicationContext();
                        // With no network, polling stops at once as a failure instead of
                        // scheduling another retry.
                        if(!NetworkUtil.isConnected(context)){
                            handleOnQueryFail(e);
                        } else {
                            sendQueryMessage();
                        }
                    }
                }
            }
        };
        queryOrder(callback);
    }

    private final void handleOnQuerySuccess(T data){
        // Clearing queued messages before notifying stops a pending retry from querying again
        // after the outcome is reported.
        this.destroy();
        if(mListener != null){
            mListener.onQueryResultSuccess(data);
        }
    }

    private final void handleOnQueryFail(Exception e){
        this.destroy();
        if(mListener != null){
            mListener.onQueryResultFail(e);
        }
    }

    /**
     * 校验是否成功
     * @param data  服务端回调
     * @return
     */
    protected abstract boolean valid(T data);

    /**
     * 查询订单
     * @param callback
     */
    protected abstract void queryOrder(IRequestCallback<T> callback);

    /**
     * 延时发送下一次查询
     */
    private void sendQueryMessage(){
        try {
            Message msg = mHandler.obtainMessage();
            msg.what = MSG_ID;
            Bundle bundle = new Bundle();
            bundle.putString(MSG_KEY, mOrderId);
            msg.setData(bundle);
            mHandler.sendMessageDelayed(msg, DIFF);
        } catch (Exception e){
            handleOnQueryFail(e);
            Logger.w("----------", "轮询发送异常：" + e.getMessage());
        }
    }
}
