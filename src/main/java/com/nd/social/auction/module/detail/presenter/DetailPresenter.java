/*
 * Loads one auction's details and shows them on the detail view. The fetch runs on the io
 * scheduler and the result is delivered on the Android main thread. The subscription is held in
 * mSubs, which onAttach creates and onDetach unsubscribes, so a detach stops delivery of pending
 * loads. Errors are mapped either to a shelf view for missing or off-shelf auctions or to a
 * message.
 */
package com.nd.social.auction.module.detail.presenter;

import android.util.Log;

import com.nd.smartcan.core.restful.ExtraErrorInfo;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.social.auction.AuctionErrorHelper;
import com.nd.social.auction.base.BasePresenter;
import com.nd.social.auction.model.AuctionManager;
import com.nd.social.auction.model.entity.Auction;
import com.nd.social.auction.module.detail.view.IDetailView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class DetailPresenter extends BasePresenter<IDetailView> {

    private static final String TAG = "DetailPresenter";
    private AuctionManager mAuctionMgr = new AuctionManager();
    /**
     * Holds the subscription of every load for the current attach period.
     */
    private CompositeSubscription mSubs;

    @Override
    public void onAttach() {
        super.onAttach();
        // Created on the first attach, and again after a detach unsubscribed it. load adds to it
        // without a null check, so onAttach must run first.
        if (mSubs == null || mSubs.isUnsubscribed()) {
            mSubs = new CompositeSubscription();
        }
    }

    @Override
    protected void onDetach() {
        super.onDetach();
        // Unsubscribing cancels delivery of unfinished loads to a view that is going away; the
        // next onAttach replaces the spent composite.
        if (mSubs != null && !mSubs.isUnsubscribed()) {
            mSubs.unsubscribe();
        }
    }

    public void load(long auctionId) {
        // Does nothing without a view, so no progress is shown that nothing would hide.
        if (mView != null) {
            mView.showProgress(null);
            Observable<Auction> ob = getAuctionInfoObservable(auctionId);
            // Results are observed on the main thread because the subscriber touches the view.
            mSubs.add(ob
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(getAuctionInfoSubscriber()));
        }
    }

    private Observable<Auction> getAuctionInfoObservable(final long id) {
        // Each subscription makes one blocking getAuction call on an io thread and emits one
        // auction then completes, or emits the caught exception as an error.
        return Observable
                .create(new Observable.OnSubscribe<Auction>() {
                    @Override
                    public void call(Subscriber<? super Auction> subscriber) {
                        try {
                            Auction info = mAuctionMgr.getAuction(id);
                            subscriber.onNext(info);
                            subscriber.onCompleted();
                        } catch (Exception e) {
                            subscriber.onError(e);
                        }
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * A new subscriber is built for every load, because an RxJava subscriber cannot be reused once
     * it has terminated.
     */
    private Subscriber<Auction> getAuctionInfoSubscriber() {
        return new Subscriber<Auction>() {
            @Override
            public void onCompleted() {
                // onNext has already delivered the auction, so completion only hides the progress.
                if (mView != null) {
                    mView.hideProgress();
                }
            }

            @Override
            public void onError(Throwable e) {
                handleLoadingError(e);
            }

            @Override
            public void onNext(Auction info) {
                if (mView != null) {
                    mView.onAuctionInfoLoaded(info);
                }
            }
        };
    }

    private void handleLoadingError(Throwable e) {
        // The error is logged even when no view is attached to show it.
        Log.e(TAG, "handleLoadingError, " + e.getMessage(), e);
        if (mView == null) {
            return;
        }
        mView.hideProgress();
        // Only a DaoException that carries error info is matched by code. The three not-found or
        // off-shelf codes switch the view to its shelf view, and every other error becomes a
        // message.
        if (e instanceof DaoException) {
            DaoException ee = (DaoException) e;
            ExtraErrorInfo errorInfo = ee.getExtraErrorInfo();
            if (errorInfo == null) {
                mView.showMsg(AuctionErrorHelper.getThrowableErrorMsg(e));
            } else {
                final String code = errorInfo.getCode();
                switch (code) {
                    case "AUCTION/AUCTION_NOT_FOUND":
                    case "AUCTION/AUCTION_GOOD_NOT_FOUND":
                    case "AUCTION/AUCTION_GOOD_OFF_SHELVES":
                        mView.showShelfView();
                        break;
                    default:
                        mView.showMsg(AuctionErrorHelper.getThrowableErrorMsg(e));
                        break;
                }
            }
        } else {
            mView.showMsg(AuctionErrorHelper.getThrowableErrorMsg(e));
        }
    }
}
