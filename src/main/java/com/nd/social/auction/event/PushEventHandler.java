/*
 * Applies auction push events to bound Auction objects and then notifies the callbacks of their
 * binders. Subscribers register an IEventCallback and bind Auction objects, which are also indexed
 * by auction id in mDatas. post queues events and processes them one at a time. handleOnEvent
 * updates the matching Auctions on an io thread and collects the callbacks to notify. The main
 * thread then dispatches by event type, and handleOnCompletedEvent starts the next queued event.
 * unRegister() cancels the running work and clears all state.
 */
package com.nd.social.auction.event;

import android.text.TextUtils;

import com.nd.smartcan.frame.command.CommandCallback;
import com.nd.smartcan.frame.command.RequestCommand;
import com.nd.social.auction.GlobalHelper;
import com.nd.social.auction.event.entity.AuctionEndEvent;
import com.nd.social.auction.event.entity.AuctionLiuPaiEvent;
import com.nd.social.auction.event.entity.PostponeEvent;
import com.nd.social.auction.event.entity.WinnerEvent;
import com.nd.social.auction.model.entity.Auction;
import com.nd.social.auction.module.payment.CurrencyRule;
import com.nd.social.auction.sdk.bean.BidInfo;
import com.nd.social.auction.sdk.constant.AuctionState;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.RejectedExecutionException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

/**
 * 事件处理,事件分发
 */
public enum PushEventHandler {
    /**
     * The single enum constant is the process-wide instance that owns all the maps below.
     */
    INSTANCE;

    /**
     * Holds only the subscription made by the most recent handleOnPostEvent.
     */
    private Subscription mSubscription;

    /**
     * Maps each binder to the exact list passed to bind; buildCallbacks scans it to find which
     * binders hold an updated Auction.
     */
    private Map<Object, List<Auction>> mBindDatas = new ConcurrentHashMap<Object, List<Auction>>();

    /**
     * Maps an auction id to every bound Auction object with that id, across binders, so each
     * handler updates all of them.
     */
    private Map<Long, List<Auction>> mDatas = new ConcurrentHashMap<Long, List<Auction>>();

    private Map<Object, Date> mLastBidDates = new ConcurrentHashMap<Object, Date>();

    private Map<Object, IEventCallback> mSubscriberCallbacks = new ConcurrentHashMap<Object, IEventCallback>();

    /**
     * Pending events; the head is the event being processed and stays queued until
     * handleOnCompletedEvent polls it.
     */
    private LinkedBlockingDeque<Object> mQueues = new LinkedBlockingDeque<Object>();

    public void register() {
        // Gives unRegister() a subscription to cancel even before any event has run.
        mSubscription = Subscriptions.empty();
    }

    public void unRegister() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }

        // A cancelled run never reaches handleOnCompletedEvent and so never polls itself, so
        // clearing the queue lets the next post start at once.
        mQueues.clear();
        mBindDatas.clear();
        mDatas.clear();
        mLastBidDates.clear();

        mSubscriberCallbacks.clear();
    }

    /**
     * A null subscriber or callback is ignored; registering again replaces the earlier callback.
     */
    public void register(Object subscriber, IEventCallback callback) {
        if (subscriber != null && callback != null) {
            mSubscriberCallbacks.put(subscriber, callback);
        }
    }

    public void unRegister(Object subscriber) {
        mSubscriberCallbacks.remove(subscriber);

        unBind(subscriber);
    }

    public void bind(Object binder, Auction data) {
        if (data != null && binder != null) {
            List<Auction> binds = new ArrayList<Auction>();
            binds.add(data);

            bind(binder, binds);
        }
    }

    public void bind(Object binder, List<Auction> datas) {
        if (binder != null && datas != null) {
            // Any earlier binding of this binder is dropped first, so each bind replaces its set;
            // the given list itself is stored.
            unBind(binder);
            mBindDatas.put(binder, datas);

            long id;
            List<Auction> infos;
            // Each Auction is appended to its id's list, so objects for one auction from several
            // binders sit together and are all updated by that id's events.
            for (Auction info : datas) {
                id = info.getId();
                infos = mDatas.get(id);

                if (infos == null) {
                    // Handlers read these lists on the io thread while binds change them here.
                    infos = new CopyOnWriteArrayList<Auction>();

                    mDatas.put(id, infos);
                }

                mDatas.get(id).add(info);
            }
        }
    }

    private void unBind(Object binder) {
        if (binder != null) {
            List<Auction> datas = mBindDatas.get(binder);

            if (datas != null) {
                long id = 0;
                List<Auction> infos = null;
                for (Auction info : datas) {
                    id = info.getId();
                    infos = mDatas.get(id);

                    // Objects are removed from the id lists, which may then be left empty;
                    // getAuctions treats an empty list as no entry.
                    if (infos != null && infos.size() != 0) {
                        if (infos.contains(info)) {
                            infos.remove(info);
                        }

                        mLastBidDates.remove(info);
                    }
                }

                mBindDatas.remove(binder);
            }
        }
    }

    //竞标事件通知
    public void post(final Object event) {
        if (event != null) {
            try {
                // put does not block, since the deque has no capacity bound. Processing starts
                // only if this is the sole queued event. Example: post A starts A; post B during A
                // finds size 2 and waits; when A finishes it is polled and B is started via peek.
                mQueues.put(event);

                if (mQueues.size() <= 1) {
                    handleOnPostEvent(event);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public void handleOnPostEvent(final Object event) {
        // handleOnEvent runs on an io thread, so the Auction changes happen there; the callbacks
        // run on the Android main thread.
        Observable<List<IEventCallback>> observable = Observable.create(new Observable.OnSubscribe<List<IEventCallback>>() {
            @Override
            public void call(Subscriber<? super List<IEventCallback>> subscriber) {
                try {
                    subscriber.onNext(handleOnEvent(event));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        Subscriber<List<IEventCallback>> subscriber = new Subscriber<List<IEventCallback>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The throwable is passed on so that a RejectedExecutionException can trigger the
                // fallback run.
                handleOnCompletedEvent(false, event, e);
            }

            @Override
            public void onNext(List<IEventCallback> result) {
                // Callbacks run before completion, so the next queued event starts only after this
                // one is dispatched.
                handleOnCallbacks(event, result);
                handleOnCompletedEvent(true, event, null);
            }
        };

        mSubscription = observable.subscribe(subscriber);
    }
    
    private void handleOnPostEventWithBak(final Object event) {
        // Reruns the same event through RequestCommand; a failure is reported without a throwable,
        // so the queue then advances.
        RequestCommand<List<IEventCallback>> command = new RequestCommand<List<IEventCallback>>() {
            @Override
            public List<IEventCallback> execute() throws Exception {
                return handleOnEvent(event);
            }
        };

        command.post(new CommandCallback<List<IEventCallback>>() {
            @Override
            public void onSuccess(List<IEventCallback> result) {
                handleOnCallbacks(event, result);
                handleOnCompletedEvent(true, event, null);
            }

            @Override
            public void onFail(Exception e) {
                handleOnCompletedEvent(false, event, null);
            }
        });
    }

    private void handleOnCompletedEvent(boolean success, Object event, Throwable e) {
        // Only a rejected execution keeps the head queued and retries it. Success and any other
        // failure drop the head and start the next event, so a failing event is not retried.
        if (!success && e != null && e instanceof RejectedExecutionException) {
            handleOnPostEventWithBak(event);
        } else {
            try {
                mQueues.poll();

                if (mQueues.size() > 0) {
                    handleOnPostEvent(mQueues.peek());
                }
            } catch (Exception ex) {
            }
        }
    }

    private void handleOnCallbacks(Object event, List<IEventCallback> callbacks) {
        if (callbacks != null && callbacks.size() != 0 && event != null) {
            for (IEventCallback callback : callbacks) {
                // WinnerEvent is tested before BidInfo and passed on as a BidInfo. A callback
                // collected several times, once for each matching Auction, is called once per
                // entry.
                if (callback != null) {
                    // 中标事件
                    if (event instanceof WinnerEvent) {
                        callback.onWinnerEvent((BidInfo) event);
                    }
                    // 竞标事件
                    else if (event instanceof BidInfo) {
                        callback.onBidEvent((BidInfo) event);
                    }
                    // 结束事件
                    else if (event instanceof AuctionEndEvent) {
                        callback.onEndEvent();
                    }
                    // 流拍事件
                    else if (event instanceof AuctionLiuPaiEvent) {
                        callback.onLiuPaiEvent();
                    }
                    // 延长事件
                    else if (event instanceof PostponeEvent) {
                        callback.onPostponeEvent();
                    }
                }
            }
        }
    }

    //region:处理数据事件
    private List<IEventCallback> handleOnEvent(Object event) {
        // Unknown event types, like handlers that find no bound Auctions, yield null, so nothing
        // is dispatched but the queue still advances.
        List<IEventCallback> callbacks = null;

        if (event != null) {
            // 中标事件
            if (event instanceof WinnerEvent) {
                callbacks = handleOnWinnerEvent((WinnerEvent) event);
            }
            // 竞标事件
            else if (event instanceof BidInfo) {
                callbacks = handleOnBidEvent((BidInfo) event);
            }
            // 结束事件
            else if (event instanceof AuctionEndEvent) {
                callbacks = handleOnEndEvent((AuctionEndEvent) event);
            }
            // 流拍事件
            else if (event instanceof AuctionLiuPaiEvent) {
                callbacks = handleOnLiuPaiEvent((AuctionLiuPaiEvent) event);
            }
            // 延长事件
            else if (event instanceof PostponeEvent) {
                callbacks = handleOnPostponeEvent((PostponeEvent) event);
            }
        }

        return callbacks;
    }

    //延长事件
    private List<IEventCallback> handleOnPostponeEvent(PostponeEvent event) {
        long id = event.getGoodId();
        List<Auction> datas = getAuctions(id);

        List<IEventCallback> callbacks = null;
        if (datas == null) {
            return callbacks;
        }

        callbacks = new ArrayList<IEventCallback>();

        Date preEndDate;
        Date newEndDate;
        for (Auction data : datas) {
            //时间延长后向后延长
            preEndDate = data.getEndTime();
            newEndDate = event.getEndTime();
            if (newEndDate != null && preEndDate != null) {
                // End times only move later: a stored end of 100 with an event end of 90 is
                // skipped unnotified. A null on either side skips the comparison, and a null event
                // end keeps the stored time but still notifies.
                if (preEndDate.after(newEndDate)) {
                    continue;
                }
            }

            if (newEndDate != null) {
                data.setEndTime(newEndDate);
            }

            buildCallbacks(callbacks, data);
        }

        return callbacks;
    }

    //结束事件
    private List<IEventCallback> handleOnEndEvent(AuctionEndEvent event) {
        long id = event.getGoodId();
        List<Auction> datas = getAuctions(id);

        List<IEventCallback> callbacks = null;
        if (datas == null) {
            return callbacks;
        }

        callbacks = new ArrayList<IEventCallback>();

        for (Auction data : datas) {
            // Marks the item ended and overwrites its end time and both strike prices with the
            // event's values.
            data.setStatus(AuctionState.AUCTION_STATE_END);
            data.setEndTime(event.getEndDate());
            data.setStrikePrice(event.getStrikePrice());
            data.setMaxStrikePrice(event.getMaxStrikePrice());

            buildCallbacks(callbacks, data);
        }

        return callbacks;
    }

    //流拍事件
    private List<IEventCallback> handleOnLiuPaiEvent(AuctionLiuPaiEvent event) {
        long id = event.getGoodId();
        List<Auction> datas = getAuctions(id);

        List<IEventCallback> callbacks = null;
        if (datas == null) {
            return callbacks;
        }

        callbacks = new ArrayList<IEventCallback>();

        for (Auction data : datas) {
            data.setStatus(AuctionState.AUCTION_STATE_LIU_PAI);

            buildCallbacks(callbacks, data);
        }

        return callbacks;
    }

    //中标事件
    private List<IEventCallback> handleOnWinnerEvent(WinnerEvent bid) {
        long id = bid.getAuctionId();
        List<Auction> data = getAuctions(id);

        List<IEventCallback> callbacks = null;
        if (data == null) {
            return callbacks;
        }

        callbacks = new ArrayList<IEventCallback>();

        String bidPrice = bid.getPrice();
        String minStrikePrice = null;
        String maxStrikePrice = null;
        for (Auction item : data) {
            // The strike price is filled from the bid only when none is stored. The max is raised
            // when CurrencyRule.isGraterThan reports the bid above it, and then the item is marked
            // ended.
            minStrikePrice = item.getStrikePrice();
            maxStrikePrice = item.getMaxStrikePrice();

            //1.无最终最小价
            if (TextUtils.isEmpty(minStrikePrice)) {
                item.setStrikePrice(bidPrice);
            }

            //2.bidPrice>maxStrikePrice
            if (CurrencyRule.isGraterThan(bidPrice, maxStrikePrice)) {
                item.setMaxStrikePrice(bidPrice);
            }

            item.setStatus(AuctionState.AUCTION_STATE_END);

            buildCallbacks(callbacks, item);
        }

        return callbacks;
    }

    //出价事件
    private List<IEventCallback> handleOnBidEvent(BidInfo bid) {
        Date bidTime = bid.getTime();
        String bidPrice = bid.getPrice();
        String curPrice = bid.getCurPrice();
        long bidCount = bid.getBiddingSeq();
        long userCount = bid.getGuardCount();
        long bidUid = bid.getUid();
        long curUid = GlobalHelper.getUid();

        List<IEventCallback> callbacks = null;
        // A bid without a time is dropped, with no callbacks.
        if (bidTime == null) {
            return callbacks;
        }

        List<Auction> data = null;
        long id = bid.getAuctionId();
        data = getAuctions(id);
        if (data == null) {
            return callbacks;
        }

        callbacks = new ArrayList<IEventCallback>();

        long count = 0;
        for (Auction item : data) {
            count = item.getOfferCount();

            // A bid applies only when its sequence exceeds the stored offer count. Example: count
            // 5 and sequence 6 updates the price and sets the count to 6; a replay of sequence 6
            // fails 6 < 6 and is skipped without a callback.
            if (count < bidCount) {
                item.setCurPrice(curPrice);
                item.setOfferCount(bidCount);

                // The bid user count is only raised here, never lowered by a smaller guard count.
                if (userCount > item.getBidUserCount()) {
                    item.setBidUserCount(userCount);
                }

                // The bidder is compared with GlobalHelper.getUid(). A match records the user's
                // own state and bid price; otherwise only a non-reduce item the user has bid on
                // can change state.
                if (curUid == bidUid) {
                    item.setUserAuctionState(2);
                    item.setUserBidPrice(bidPrice);
                } else if (!item.isBidReduceType()) {
                    if (item.isBidUser()) {
                        if (CurrencyRule.isGraterThan(curPrice, item.getUserBidPrice())) {
                            // 非减价模式下,参与人的出价已低于当前价
                            item.setUserAuctionState(3);
                        }
                    }
                }

                // Both branches set only the end time, to the bid's time; the status is not
                // changed here.
                if (item.isAuctioning() && item.isBidReduceType() &&
                        item.getGoodCount() == item.getOfferCount()) {
                    //减价模式(第一个人代表结束),竞拍数和商品数相等
                    item.setEndTime(bidTime);
                } else if (CurrencyRule.isEqualTo(item.getBuyoutPrice(), curPrice) &&
                        userCount == item.getGoodCount()) {
                    // 当前价和一口价相等且出价人数和商品数相等
                    item.setEndTime(bidTime);
                }

                buildCallbacks(callbacks, item);
            }
        }

        return callbacks;
    }
    //endregion

    /**
     * 根据id获取拍品集合
     *
     * @param id
     */
    private List<Auction> getAuctions(long id) {
        // Empty lists left by unBind come back as null, so every handler tests a single case.
        List<Auction> datas = mDatas.get(id);
        if (datas == null || datas.size() == 0) {
            datas = null;
        }

        return datas;
    }

    /**
     * 构建回调
     *
     * @param callbacks
     * @param data
     */
    private void buildCallbacks(List<IEventCallback> callbacks, Auction data) {
        if (callbacks != null && data != null) {
            IEventCallback callback = null;
            List<Auction> infos = null;

            // Adds one callback per binder whose list contains data by Auction.equals.
            for (Object key : mBindDatas.keySet()) {
                infos = mBindDatas.get(key);

                if (infos != null && infos.size() != 0) {
                    if (infos.contains(data)) {
                        // Callbacks are looked up with the binder as key, so only a binder that is
                        // also a registered subscriber is notified.
                        callback = mSubscriberCallbacks.get(key);

                        if (callback != null) {
                            callbacks.add(callback);
                        }
                    }
                }
            }
        }
    }

    /**
     * 事件回调
     */
    public interface IEventCallback extends Serializable {
        /*
         * 出价事件
         */
        void onBidEvent(BidInfo data);

        /*
         * 结束事件
         */
        void onEndEvent();

        /*
         * 流拍事件
         */
        void onLiuPaiEvent();

        /*
         * 延长事件
         */
        void onPostponeEvent();

        /*
         * 中标事件
         */
        void onWinnerEvent(BidInfo data);
    }
}
