/*
 * Handles the actions on one auction order row: confirming receipt of the goods and paying for the
 * order. doReceive shows progress, records a statistics event and asks the TradeManager singleton
 * to confirm receipt, then hides progress and reports either the result or an error message. doPay
 * hands the order to the OrderPayManager singleton; its listener turns each start stage into a
 * progress message and each outcome into a view notification plus a message. onDetach calls
 * destroy on that same shared pay manager.
 */
package com.nd.social.auction.module.myauction.presenter;

import com.nd.app.factory.imapp1.R;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.social.auction.AuctionErrorHelper;
import com.nd.social.auction.StatisticsHelper;
import com.nd.social.auction.base.BasePresenter;
import com.nd.social.auction.model.IRequestCallback;
import com.nd.social.auction.model.TradeManager;
import com.nd.social.auction.module.myauction.view.IMyOrderItemView;
import com.nd.social.auction.module.payment.entity.Result;
import com.nd.social.auction.module.payment.entity.StartStatus;
import com.nd.social.auction.module.payment.pay.IPayListener;
import com.nd.social.auction.module.payment.pay.OrderPayManager;
import com.nd.social.auction.utils.ResourceUtils;
import com.nd.social.rbac.aspect.annotation.RbacCheck;
import com.nd.social.trade.sdk.trade.bean.DeliverInfo;
import com.nd.social.trade.sdk.trade.bean.OrderInfo;

/**
 * Presenter - 拍品订单Item
 *
 */
public class MyOrderItemPresenter extends BasePresenter<IMyOrderItemView> {
    private String mOrderId;

    public MyOrderItemPresenter() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // OrderPayManager is reached through instance(), so destroy here acts on the same object
        // that doPay used.
        OrderPayManager.instance().destroy();
    }

    /**
     * 拍品确认收货
     *
     * @param orderId 订单id
     */
    public void doReceive(String orderId) {
        mView.showProgress(null);
        StatisticsHelper.statsMyAuctionOrderPageGoodReceiveEvent();
        TradeManager.getInstance().doReceiveGood(orderId, new IRequestCallback<DeliverInfo>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onCompleted(boolean isSuccess, DeliverInfo data, Exception exception) {
                // Each callback reads mView when the reply arrives, not when the request started,
                // so a null view at that point skips all UI work.
                if (mView != null) {
                    mView.hideProgress();
                    if (isSuccess) {
                        mView.notifyReceiveResult(data);
                    } else {
                        mView.showMsg(AuctionErrorHelper.getExceptionErrorMsg(exception));
                    }
                }
            }
        });
    }

    /**
     * 订单支付
     *
     * @param orderId 订单id
     */
    @RbacCheck(code = "com.nd.social.component.auction.myauction_pay_button",
            componentId = "com.nd.social.component.auction")
    public void doPay(final String orderId) {
        mOrderId = orderId;
        OrderPayManager.instance().doPay(orderId, new IPayListener<OrderInfo>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onStart(StartStatus status) {
                if (mView != null) {
                    // The checks run in order: a client-pay stage hides the spinner, the
                    // charge-fetching and order-querying stages each get their own text, and any
                    // other stage shows a spinner with no text.
                    if (status.isClientPay()) {
                        mView.hideProgress();
                    } else if (status.isGetCharge()) {
                        mView.showProgress(ResourceUtils.getString(R.string.auction_order_querying_charge));
                    } else if (status.isQuerying()) {
                        mView.showProgress(ResourceUtils.getString(R.string.auction_order_querying_order));
                    } else {
                        mView.showProgress(null);
                    }
                }
            }

            @Override
            public void onCompleted(Result<OrderInfo> result) {
                if (mView != null) {
                    mView.hideProgress();

                    // The view gets the raw result before any message, on success and failure
                    // alike.
                    mView.notifyPayResult(result);

                    if (result.isSuccess()) {
                        mView.showMsg(ResourceUtils.getString(R.string.auction_order_success_to_pay));
                    } else {
                        OrderInfo info = result.getData();

                        // 订单信息没有查询到支付状态
                        if (info != null && (info.getStatus() == 0
                                || info.getStatus() == 5)) {
                            mView.showMsg(ResourceUtils.getString(R.string.auction_order_pay_success_but_query_order_later));
                        } else if (result.isGetChargeFail()) {
                            mView.showMsg(AuctionErrorHelper.getThrowableErrorMsg(result.getException(),
                                    R.string.auction_order_fail_to_get_pay_voucher));
                        } else if (result.isQueryTimeout()) {
                            // A query timeout and a query failure both end with the same
                            // pay-success-but-query-later text, passed with the exception to
                            // getThrowableErrorMsg.
                            mView.showMsg(AuctionErrorHelper.getThrowableErrorMsg(result.getException(),
                                    R.string.auction_order_pay_success_but_query_order_later));
                        } else if (result.isQueryFail()) {
                            mView.showMsg(AuctionErrorHelper.getThrowableErrorMsg(result.getException(),
                                    R.string.auction_order_pay_success_but_query_order_later));
                        } else {
                            // Any other failure uses the generic fail-to-pay text.
                            mView.showMsg(AuctionErrorHelper.getThrowableErrorMsg(result.getException(),
                                    R.string.auction_order_fail_to_pay));
                        }
                    }
                }
            }
        });
    }

}
