/*
 * Fans out status callbacks to any number of listeners: it is the only IStatusListener of its own
 * StatusManager and relays each callback to every registered listener in registration order,
 * skipping null entries. Adding a listener makes sure the manager is registered on the EventBus,
 * and removing the last one unregisters it. post hands a new auction to the manager, which
 * restarts the state machine.
 */
package com.nd.social.auction.module.status;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.social.auction.model.entity.Auction;

import java.util.ArrayList;
import java.util.List;

/**
 * 观察者模式：被观察者
 */
public class Subject implements IStatusListener {

    protected StatusManager mStatusManager;
    /**
     * Duplicates are allowed: a listener added twice is called twice, and each remove drops one
     * occurrence. Listeners must not add or remove listeners inside a callback, since the for-each
     * loops would throw ConcurrentModificationException.
     */
    protected List<IStatusListener> mListeners;

    protected Subject() {
        mListeners = new ArrayList<IStatusListener>();
        mStatusManager = new StatusManager(this);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public void registerListener(IStatusListener listener) {
        mListeners.add(listener);
        mStatusManager.register();
    }

    public void removeListener(IStatusListener listener) {
        mListeners.remove(listener);
        // The manager stays registered while any listener remains, and registerListener registers
        // it again.
        if(null == mListeners || 0 == mListeners.size()) {
            mStatusManager.unRegister();
        }
    }

    public void post(Auction auction) {
        // Passing null does nothing, since setAuction ignores it.
        mStatusManager.setAuction(auction);
    }

    @Override
    public void onStatusCountdown() {
        if (mListeners.size() != 0) {
            for (IStatusListener listener : mListeners) {
                if (listener != null) {
                    listener.onStatusCountdown();
                }
            }
        }
    }

    @Override
    public void onStatusWillStart() {
        if (mListeners.size() != 0) {
            for (IStatusListener listener : mListeners) {
                if (listener != null) {
                    listener.onStatusWillStart();
                }
            }
        }
    }

    @Override
    public void onStatusAuctionIng() {
        if (mListeners.size() != 0) {
            for (IStatusListener listener : mListeners) {
                if (listener != null) {
                    listener.onStatusAuctionIng();
                }
            }
        }
    }

    @Override
    public void onStatusEnd() {
        if (mListeners.size() != 0) {
            for (IStatusListener listener : mListeners) {
                if (listener != null) {
                    listener.onStatusEnd();
                }
            }
        }
    }

    @Override
    public void onStatusLiuPai() {
        if (mListeners.size() != 0) {
            for (IStatusListener listener : mListeners) {
                if (listener != null) {
                    listener.onStatusLiuPai();
                }
            }
        }
    }
}
