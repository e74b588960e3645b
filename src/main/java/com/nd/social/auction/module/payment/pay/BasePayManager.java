/*
 * Runs one payment from start to end for a subclass. doPay stores the request and listener, and a
 * background command asks the subclass for a Request. PayHandler then drives the payment component
 * with it, and after a successful payment the subclass's BaseOrderQuery polls the order. The
 * listener gets onStart at each stage and then onCompleted with a Result whose code shows where
 * the run stopped. The request and listener sit in single fields, so a second doPay replaces the
 * listener of a run that is still in progress.
 */
package com.nd.social.auction.module.payment.pay;

import com.nd.smartcan.core.restful.ExtraErrorInfo;
import com.nd.smartcan.frame.command.CommandCallback;
import com.nd.smartcan.frame.command.RequestCommand;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.social.auction.module.payment.entity.PayResult;
import com.nd.social.auction.module.payment.entity.Request;
import com.nd.social.auction.module.payment.entity.Result;
import com.nd.social.auction.module.payment.entity.StartStatus;

/**
 * 支付管理器。
 *
 * 支付逻辑管理类。处理业务的一些共同流程。
 *
 * @param <T> 请求参数泛型。
 * @param <Q> 订单查询。
 * @param <R> 查询结果的参数泛型。
 */
public abstract class BasePayManager<T, Q extends BaseOrderQuery<R>, R> {


    protected Q mOrderQuery;

    protected T mRequest;

    protected IPayListener mListener;

    /**
     * 执行支付流程。
     *
     * 流程：业务层 => 支付组件=>支付结果=>业务层
     *
     * 涉及的各种状态见{@link StartStatus}
     *
     * @param request  业务层请求参数
     * @param listener 支付监听，注意判空。支付过程业务层会收到不同类型的{@link StartStatus}，注意处理。
     */
    public final void doPay(T request, IPayListener listener){

        // A null request or listener makes doPay return without any callback.
        if (request == null || listener == null) {
            return;
        }

        try {
            this.mRequest = request;
            // 保存当前回调对象
            // 在整个支付过程中，回调对象不能改变
            this.mListener = listener;
            handleOnRequest(request, listener);
        } catch (Exception e) {
            // The Result made here has a null code and success false. Failures thrown by
            // getRequest arrive through the command's onFail instead.
            listener.onCompleted(new Result<R>(e));
        }
    }

    /**
     * 获取支付请求。
     *
     * 这个支付请求会提交给支付组件，支付组件会通过这个请求完成支付过程。
     *
     * @param request  业务层请求参数
     * @param listener 支付监听，请参考{@link IPayListener}的说明。
     */
    private void handleOnRequest(final T request, final IPayListener listener){
        if(request == null || listener == null )
            return;

        handleOnGetRequestStart();

        // getRequest runs inside the command's execute. Its Request or its exception comes back
        // through the callback below.
        RequestCommand<Request> command = new RequestCommand<Request>() {
            @Override
            public Request execute() throws Exception {
                return getRequest(request);
            }
        };
        command.post(new CommandCallback<Request>() {
            @Override
            public void onSuccess(Request model) {
                handleOnGetRequestSuccess(model);
            }

            @Override
            public void onFail(Exception e) {
                handelOnGetRequestFail(e);
            }
        });
    }

    /**
     * 请求开始时回调监听，这个过程会回调监听的
     * {@link IPayListener#onStart(StartStatus)}方法。
     */
    protected void handleOnGetRequestStart(){
        // 这里直接获取了回调对象
        // 主要是考虑到支付流程耗时的时候，中途Activity被销毁的情况
        if(getCurrentListener() == null){
            handleOnCompleted();
        }  else {
            getCurrentListener().onStart(getChargeStartStatus());
        }
    }

    /**
     * 业务请求处理成功。生成支付请求成功。
     * @param request
     */
    protected void handleOnGetRequestSuccess(Request request){
        getCurrentListener().onStart(StartStatus.buildClientPayType());

        // 开启支付
        PayHandler handler = PayHandler.getInstance();
        // PayHandler reports back the order ID it was given. A non-null result whose isSuccess is
        // true starts polling, and anything else ends the run with PAY_FAIL.
        handler.doPayRequest(request.getOrderId(), request.getRequest(), new PayHandler.IPayHandlerListener() {

            @Override
            public void OnPayResult(String orderId, PayResult result) {
                if(result != null && result.isSuccess()){
                    // 支付成功
                    handleOnQuery(orderId);
                } else {
                    // 支付失败
                    if(getCurrentListener() != null){
                        // The exception only carries the payment component's error code in its
                        // ExtraErrorInfo. That code is null when no result came back.
                        getCurrentListener().onCompleted(new Result<R>(Result.PAY_FAIL, buildException(result != null ? result.getCode() : null)));
                    }
                    handleOnCompleted();
                }
            }
        });
    }

    /**
     * 业务请求处理失败。生成支付请求失败。
     *
     * @param e 生成支付请求失败的原因。
     */
    protected void handelOnGetRequestFail(Exception e){
        if(getCurrentListener() != null){
            // The subclass picks the code: FAILED_TO_CREATE_ORDER for bids and
            // FAILED_TO_GET_PAY_CHARGE for plain orders.
            getCurrentListener().onCompleted(new Result<R>(getChargeFailCode(), e));
        }
        handleOnCompleted();
    }

    /**
     * 支付成功后开始查询订单。
     * @param orderId
     */
    private final void handleOnQuery(String orderId){
        if(getCurrentListener() == null){
            handleOnCompleted();
        } else {
            getCurrentListener().onStart(StartStatus.buildQueryStartType());
            // The subclass keeps and reuses one query object, and query clears any retry still
            // queued for an earlier order before polling this one.
            getOrderQuery().query(orderId, new BaseOrderQuery.IOrderQueryListener<R>() {
                @Override
                public void onQueryResultSuccess(R model) {
                    handleOnQuerySuccess(model);
                }

                @Override
                public void onQueryResultFail(Exception e) {
                    handleOnQueryFail(e);
                }
            });
        }
    }

    /**
     * 支付查询成功。
     * @param model
     */
    private void handleOnQuerySuccess(R model){
        if(this.getCurrentListener() != null){
            // getResult decides whether the run counts as paid. On its last attempt the query
            // passes on unpaid data, and both subclasses map that data to
            // PAY_SUCCESS_BUT_QUERY_TIMEOUT.
            getCurrentListener().onCompleted(getResult(model));
        }
        handleOnCompleted();
    }

    /**
     * 支付查询失败。
     * @param e
     */
    private void handleOnQueryFail(Exception e){
        if(this.getCurrentListener() != null){
            // Payment already succeeded at this point, so this code separates an unconfirmed order
            // from PAY_FAIL. e may be null.
            getCurrentListener().onCompleted(new Result<R>(Result.PAY_SUCCESS_BUT_QUERY_FAIL, e));
        }
        handleOnCompleted();
    }

    /**
     * 支付流程结束时调用。
     * 为了满足部分逻辑的需求，大部分情况设置listener对象为null即可。
     */
    protected void handleOnCompleted(){
    }

    /**
     * 当前的请求参数。
     * @return
     */
    protected T getCurrentRequest(){
        return mRequest;
    }

    /**
     * 获取当前的监听回调。
     * @return
     */
    protected IPayListener getCurrentListener(){
        return mListener;
    }

    /**
     * 获取当前请求的监听回调。
     * @param request
     * @return
     */
    protected IPayListener getListener(T request){
        // Ignores its argument and returns the one stored listener.
        return mListener;
    }

    private DaoException buildException(String errorCode){
        // Wraps the payment component's error code so listeners can read it from the exception's
        // ExtraErrorInfo.
        DaoException exception = new DaoException(0, null);
        ExtraErrorInfo info = new ExtraErrorInfo(errorCode, null, null, null, null,null);
        exception.setExtraErrorInfo(info);
        return exception;
    }

    /**
     * Only cancels pending query retries. The stored request and listener stay set.
     */
    public void destroy(){
        if(mOrderQuery != null){
            mOrderQuery.destroy();
        }
    }

    /**
     * 获取最初读取支付请求的起始状态枚举。
     * 不同的业务里的起始状态等枚举并不相同。
     * @return
     */
    protected abstract StartStatus getChargeStartStatus();

    /**
     * 获取支付失败原因枚举。
     *
     * 一般这里都是请求服务端并生成支付请求的时候报错。
     *
     * @return
     */
    protected abstract String getChargeFailCode();

    /**
     * 获取订单查询。
     * @return
     */
    protected abstract BaseOrderQuery getOrderQuery();

    /**
     * 获取支付请求。
     * @param request
     * @return
     * @throws Exception
     */
    protected abstract Request getRequest(final T request) throws Exception;

    /**
     * 获取支付结果。
     * @param model
     * @return
     */
    protected abstract Result<R> getResult(R model);
}
