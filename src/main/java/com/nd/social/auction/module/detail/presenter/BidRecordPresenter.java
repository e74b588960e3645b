/*
 * Loads a short list of bid records for an auction and passes it to the list view. onAttach
 * creates the subscription container, and loadRecords adds a query that runs on an io thread and
 * delivers on the main thread. onDetach cancels it, and loadRecords must not run before onAttach
 * because mSubs would still be null.
 */
package com.nd.social.auction.module.detail.presenter;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.social.auction.base.BasePresenter;
import com.nd.social.auction.model.BidManager;
import com.nd.social.auction.model.entity.BidRecord;
import com.nd.social.auction.module.detail.view.bidrecord.IBidRecordView;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * com.nd.social.auction.module.detail
 * 出⾼高价记录列表控制器
 */
public class BidRecordPresenter extends BasePresenter<IBidRecordView> {

    private CompositeSubscription mSubs;

    /**
     * Passed to getBidRecords after a starting value of 0, so the screen requests two records.
     */
    public static final int MAX_BID_RECORD = 2;
    public BidRecordPresenter(){
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
    @Override
    public void onAttach(){
        super.onAttach();
        // The container is recreated after a detach because an unsubscribed CompositeSubscription
        // immediately unsubscribes anything added to it later.
        if (null == mSubs || mSubs.isUnsubscribed()) {
            mSubs = new CompositeSubscription();
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        if ((null != mSubs) && (!mSubs.isUnsubscribed())) {
            mSubs.unsubscribe();
        }
    }

    /**
     * 加载出价记录
     */
    public void loadRecords(long id){
        mSubs.add(
                getBidRecord(id)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(getBidRecordsSubscriber())
        );
    }


    /**
     * 获取拍品出价
     */
    private Observable<List<BidRecord>> getBidRecord(final long id){
        return Observable.create(new Observable.OnSubscribe<List<BidRecord>>() {
            @Override
            public void call(Subscriber<? super List<BidRecord>> subscriber) {
                try {
                    // A blocking call, which is why the source subscribes on the io scheduler. It
                    // emits the list once and completes, and any exception goes to onError
                    // instead.
                    List<BidRecord> records = BidManager.getInstance().getBidRecords(id,0,MAX_BID_RECORD);
                    subscriber.onNext(records);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    private Subscriber<List<BidRecord>> getBidRecordsSubscriber(){
        return new Subscriber<List<BidRecord>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(List<BidRecord> bidRecords) {
                // A null view means the presenter is detached, so the records are discarded.
                if(null != mView){
                    mView.onGetRecords(bidRecords);
                }
            }
        };
    }


}
