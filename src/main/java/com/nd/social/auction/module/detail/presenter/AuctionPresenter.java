/*
 * Drives the auction detail screen: opening the apply page, paying for a bid through
 * BidPayManager, cancelling an auto bid through BidManager, and loading the balance through an
 * RxJava chain. The cached auction from setAuction drives the bid frequency check and balance
 * refresh, and most actions skip their auction-specific steps while it is null. onAttach must run
 * before loadBalance, because it creates the subscription container and registers this presenter
 * on EventBus. A successful bid posts LoadBalanceEvent, which returns to onEventMainThread here
 * and reloads the balance. onDetach cancels pending loads, unregisters from EventBus and destroys
 * the shared BidPayManager instance.
 */
package com.nd.social.auction.module.detail.presenter;

import android.content.Context;

import com.nd.app.factory.imapp1.R;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.social.auction.AuctionErrorHelper;
import com.nd.social.auction.StatisticsHelper;
import com.nd.social.auction.ToPageHelper;
import com.nd.social.auction.base.BasePresenter;
import com.nd.social.auction.event.PushEventHandler;
import com.nd.social.auction.model.BidManager;
import com.nd.social.auction.model.IRequestCallback;
import com.nd.social.auction.model.entity.Auction;
import com.nd.social.auction.module.BidFrequencyHelper;
import com.nd.social.auction.module.apply.ApplyBundle;
import com.nd.social.auction.module.detail.event.LoadBalanceEvent;
import com.nd.social.auction.module.detail.view.auction.IAuctionView;
import com.nd.social.auction.module.payment.BalanceManager;
import com.nd.social.auction.module.payment.entity.CurrencyMoney;
import com.nd.social.auction.module.payment.entity.Result;
import com.nd.social.auction.module.payment.entity.StartStatus;
import com.nd.social.auction.module.payment.pay.BidPayManager;
import com.nd.social.auction.module.payment.pay.IPayListener;
import com.nd.social.auction.sdk.bean.BidResult;
import com.nd.social.auction.sdk.bean.request.BidRequest2;
import com.nd.social.auction.utils.ResourceUtils;
import com.nd.social.rbac.aspect.annotation.RbacCheck;

import de.greenrobot.event.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.Date;

/**
 * com.nd.social.auction.module.detail.presenter
 * 拍卖详情
 */
public class AuctionPresenter extends BasePresenter<IAuctionView> {

    /**
     * Null until setAuction is called; while null, apply does nothing, the frequency check is
     * skipped and balance refresh events are ignored.
     */
    Auction mAuction;

    /**
     * Holds the balance-load subscriptions so onDetach can cancel them all at once; it stays null
     * until the first onAttach.
     */
    private CompositeSubscription mSubs;

    /**
     * Last balance returned successfully, written from the loadMyMoney callback just before it is
     * emitted.
     */
    private CurrencyMoney mMoney;

    public AuctionPresenter() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public void onAttach(){
        super.onAttach();
        // Created lazily, and again when reattaching after a detach unsubscribed it.
        if (null == mSubs || mSubs.isUnsubscribed()) {
            mSubs = new CompositeSubscription();
        }

        // EventBus throws if the same subscriber registers twice, so a repeated attach must check
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unsubscribing stops pending balance results from reaching the view after detach.
        if ((null != mSubs) && (!mSubs.isUnsubscribed())) {
            mSubs.unsubscribe();
        }
        EventBus.getDefault().unregister(this);
        BidPayManager.instance().destroy();
    }


    /**
     * 接收余额刷新事件
     */
    public void onEventMainThread(LoadBalanceEvent event){
        // EventBus calls this on the main thread for every posted LoadBalanceEvent, including the
        // one doBid posts after a successful payment, and reloads using the auction's price type.
        if(null != mAuction){
            loadBalance(mAuction.getPriceType());
        }
    }

    /**
     * 设置拍品
     */
    public void setAuction(Auction auction) {
        mAuction = auction;
    }


    /**
     * 申请拍卖
     */
    @RbacCheck(code = "com.nd.social.component.auction.detail_apply_button", componentId = "com.nd.social.component.auction")
    public void apply(Context context) {
        // needMail is the inverse of isExpressNotMail, so an item marked express-not-mail opens
        // the apply page without the mailing step.
        if (null != mAuction) {
            ApplyBundle applyBundle = new ApplyBundle();
            applyBundle.setId(mAuction.getId());
            applyBundle.setAuctionType(mAuction.getType());
            applyBundle.setNeedMail(!mAuction.isExpressNotMail());
            ToPageHelper.toApply(context, applyBundle);
            StatisticsHelper.statsDetailToSignUp();
        }
    }

    /**
     * 出价
     */
    @RbacCheck(code = "com.nd.social.component.auction.detail_bid_button", componentId = "com.nd.social.component.auction")
    public void doBid(long id, String price) {
        if (mAuction != null) {
            // The auction's limit is registered before each check, so a limit changed on the
            // auction takes effect on the next bid. The bid time is recorded only after a
            // successful payment, so failed attempts do not count against the limit. With no
            // auction, the check is skipped and the bid goes ahead.
            BidFrequencyHelper.instance().putFrequency(mAuction.getId(), mAuction.getFrequencyLimit());
            if (!BidFrequencyHelper.instance().isCanBid(mAuction.getId())) {
                mView.showMsg(ResourceUtils.getString(R.string.auction_please_frequent_bids));
                return;
            }
        }
        // The request uses the id argument, not mAuction's id.
        BidRequest2 request2 = new BidRequest2();
        request2.setAuctionId(id);
        request2.setPrice(price);
        BidPayManager.instance().doPay(request2, new IPayListener<BidResult>() {
            @Override
            public void onStart(StartStatus status) {
                // Each payment stage gets its own progress state: client payment hides the
                // spinner, order creation and order querying show their own messages, and any
                // other stage shows a spinner with no text.
                if (mView != null) {
                    if (status.isClientPay()) {
                        mView.hideProgress();
                    } else if (status.isCreateOrder()) {
                        mView.showProgress(ResourceUtils.getString(R.string.auction_create_order));
                    } else if (status.isQuerying()) {
                        mView.showProgress(ResourceUtils.getString(R.string.auction_querying_order));
                    } else {
                        mView.showProgress(null);
                    }
                }
            }

            @Override
            public void onCompleted(Result<BidResult> result) {
                // The statistic is recorded even when the view is gone.
                StatisticsHelper.statsDetailPayResult(result.getCode());
                if (mView != null) {
                    mView.hideProgress();
                    if (result.isSuccess()) {
                        // On success, the bid time feeds the frequency limit, the bid info is
                        // handed to PushEventHandler, and a LoadBalanceEvent triggers a balance
                        // reload through onEventMainThread.
                        if (mAuction != null) {
                            BidFrequencyHelper.instance().putBidTime(mAuction.getId(), new Date());
                        }
                        mView.showMsg(ResourceUtils.getString(R.string.auction_success_to_pay));
                        BidResult bidResult = result.getData();
                        if (bidResult != null) {
                            PushEventHandler.INSTANCE.post(bidResult.getBidInfo());
                        }
                        EventBus.getDefault().post(new LoadBalanceEvent());
                    } else if (result.isCreateOrderFail()) {
                        mView.showMsg(AuctionErrorHelper.getThrowableErrorMsg(result.getException(), R.string.auction_fail_to_create_order));
                    } else if (result.isQueryTimeout()) {
                        // A query timeout and a query failure show the same message, which says
                        // the payment went through but the order should be checked later.
                        mView.showMsg(AuctionErrorHelper.getThrowableErrorMsg(result.getException(), R.string.auction_pay_success_but_query_order_later));
                    } else if (result.isQueryFail()) {
                        mView.showMsg(AuctionErrorHelper.getThrowableErrorMsg(result.getException(), R.string.auction_pay_success_but_query_order_later));
                    } else {
                        // Any other outcome falls back to the generic pay-failure message unless
                        // the exception carries its own.
                        mView.showMsg(AuctionErrorHelper.getThrowableErrorMsg(result.getException(), R.string.auction_fail_to_pay));
                    }
                }
            }
        });
    }

    /**
     * 取消自动出价
     */
    @RbacCheck(code = "com.nd.social.component.auction.detail_cancel_auto_bid_button", componentId = "com.nd.social.component.auction")
    public void cancelAutoBid(long auctionId) {
        // The statistic is always recorded, but the request is sent only while a view is attached.
        StatisticsHelper.statsDetailCancelAutoBidEvent();
        if (mView != null) {
            mView.showProgress(null);
            BidManager.getInstance().cancelAutoBid(auctionId, new IRequestCallback() {
                @Override
                public void onCompleted(boolean isSuccess, Object data, Exception e) {
                    if (mView != null) {
                        mView.hideProgress();
                        if (isSuccess) {
                            // Clearing the flag on the cached auction keeps later reads of it in
                            // step with the cancelled auto bid.
                            if (mAuction != null) {
                                mAuction.setUserAutoBidding(false);
                            }
                            mView.onCancelAutoBidSuccess();
                        } else {
                            mView.onCancelAutoBidFail(e);
                        }
                    }
                }
            });
        }
    }

    /**
     * 更新余额信息
     */
    public void loadBalance(String priceType) {
        // mSubs is null before the first onAttach, so calling this earlier throws. The load runs
        // on the io scheduler and its result is delivered on the main thread.
        mSubs.add(
                getBalanceObservable(priceType)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(getBalanceSubscriber())
        );
    }


    /**
     * 余额加载
     */
    private Observable<CurrencyMoney> getBalanceObservable(final String priceType) {
        // Wraps the callback-based loadMyMoney in an Observable. An exception thrown synchronously
        // by the call reaches onError just like a failed callback does. The source emits one value
        // but never calls onCompleted, so the subscription stays in mSubs until it is
        // unsubscribed.
        return Observable.create(new Observable.OnSubscribe<CurrencyMoney>() {
            @Override
            public void call(final Subscriber<? super CurrencyMoney> subscriber) {
                try {
                    BalanceManager.getInstance().loadMyMoney(priceType, new IRequestCallback<CurrencyMoney>() {
                        @Override
                        public void onCompleted(boolean isSuccess, CurrencyMoney data, Exception exception) {
                            if (isSuccess) {
                                mMoney = data;
                                subscriber.onNext(mMoney);
                            } else {
                                subscriber.onError(exception);
                            }
                        }
                    });
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 余额加载结果回调
     */
    private Subscriber<CurrencyMoney> getBalanceSubscriber() {
        return new Subscriber<CurrencyMoney>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Shows the error text from the throwable, or the balance-load-failure string if
                // it has none.
                if (null != mView) {
                    mView.showMsg(AuctionErrorHelper.getThrowableErrorMsg(e, R.string.AUCTION_BALANCE_LOAD_FAIL));
                }
            }

            @Override
            public void onNext(CurrencyMoney currencyMoney) {
                // A successful load hides any progress and pushes the amount to the view.
                if (null != mView) {
                    mView.hideProgress();
                    mView.setMoney(currencyMoney);
                }
            }
        };
    }
}
