/*
 * A process-wide registry that gives each subscriber object its own ReduceBidHandler. register
 * creates the handler once, bind records the auction and passes it to that handler, and start and
 * stop forward to it. Every public method is synchronized on the single enum instance. register
 * does not read stored auctions, so bind must follow register for the handler to receive an
 * auction.
 */
package com.nd.social.auction.module.reducebid;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.social.auction.model.entity.Auction;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 本类的实例是全局唯一的
 */
public enum ReduceBidHandlers {
    INSTANCE;

    ReduceBidHandlers(){
        if (false) {
            System.out.println(Hack.class);
        }
    }

    /**
     * ConcurrentHashMap rejects null keys and values, so a null subscriber, listener or auction
     * throws NullPointerException.
     */
    private Map<Object, ReduceBidHandler.IReduceBidListener> mSubscriberListeners = new ConcurrentHashMap<Object, ReduceBidHandler.IReduceBidListener>();
    private Map<Object, Auction> mSubscriberDatas = new ConcurrentHashMap<Object, Auction>();
    private Map<Object, ReduceBidHandler> mHandlers = new ConcurrentHashMap<Object, ReduceBidHandler>();

    /**
     * A repeat register replaces the stored listener, but an existing handler keeps the listener
     * it was first given.
     */
    public synchronized void register(Object subscriber, final ReduceBidHandler.IReduceBidListener listener){
        mSubscriberListeners.put(subscriber, listener);

        ReduceBidHandler handler = null;
        if (mHandlers.containsKey(subscriber)) {
            handler = mHandlers.get(subscriber);
        }

        if(handler == null){
            handler = new ReduceBidHandler();
            handler.register(listener);
            mHandlers.put(subscriber, handler);
        }
    }

    /**
     * The handler, listener and auction entries of the subscriber are all removed.
     */
    public synchronized void unRegister(Object subscriber){
        ReduceBidHandler handler = null;
        if (mHandlers.containsKey(subscriber)) {
            handler = mHandlers.get(subscriber);
        }

        if (handler != null){
            handler.unRegister();
        }
        mHandlers.remove(subscriber);
        mSubscriberListeners.remove(subscriber);
        mSubscriberDatas.remove(subscriber);
    }

    public synchronized void bind(Object subscriber, Auction auction){
        // Entry for the subscriber is replaced; the auction reaches a handler only if one is
        // already registered.
        mSubscriberDatas.remove(subscriber);
        mSubscriberDatas.put(subscriber, auction);

        ReduceBidHandler handler = null;
        if (mHandlers.containsKey(subscriber)) {
            handler = mHandlers.get(subscriber);
        }

        if (handler != null){
            handler.bind(auction);
        }
    }

    public synchronized void start(Object subscriber){
        ReduceBidHandler handler = null;
        if (mHandlers.containsKey(subscriber)) {
            handler = mHandlers.get(subscriber);
        }

        if (handler != null){
            handler.startCountDown();
        }
    }

    public synchronized void stop(Object subscriber){
        ReduceBidHandler handler = null;
        if (mHandlers.containsKey(subscriber)) {
            handler = mHandlers.get(subscriber);
        }

        if (handler != null){
            handler.stopCountdown();
        }
    }
}
