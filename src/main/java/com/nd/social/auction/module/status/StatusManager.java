/*
 * Coordinates the auction state machine: it owns one instance of each Status, a Countdown whose
 * ticks it receives, and the current state, to which it forwards each tick. Input comes from three
 * sources. setAuction picks the starting state from the auction's status and primes the Countdown.
 * Property changes on the Auction feed the current time and the end date. An EventBus event
 * switches the machine to StatusLiuPai. States move themselves by calling setCurStatus, and status
 * changes leave through the single IStatusListener.
 */
package com.nd.social.auction.module.status;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.social.auction.event.entity.AuctionLiuPaiEvent;
import com.nd.social.auction.model.entity.Auction;
import com.nd.social.auction.sdk.constant.AuctionState;

import de.greenrobot.event.EventBus;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * 拍卖状态管理器
 */
public class StatusManager implements Countdown.IAuctionCountDownListener, PropertyChangeListener {

    private IStatusListener mListener;

    private Countdown mCountDown;
    private Auction mAuction;

    /**
     * One shared instance per state, reused across transitions; each keeps its one-shot flag until
     * its next reset.
     */
    private Status mStatusWillStart;
    private Status mStatusDoing;
    private Status mStatusEnd;
    private Status mStatusLiuPai;

    /**
     * Null until setAuction maps a known status; ticks are not forwarded while it is null.
     */
    private Status mCurStatus;

    public StatusManager(IStatusListener listener) {
        mListener = listener;
        mStatusWillStart = new StatusWillStart(this);
        mStatusDoing = new StatusDoing(this);
        mStatusEnd = new StatusEnd(this);
        mStatusLiuPai = new StatusLiuPai(this);
        mCountDown = new Countdown(this);
        register();
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * The property listener is attached only when the bus registration is new; in the constructor
     * no auction exists yet, so setAuction attaches it instead.
     */
    public void register() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            if (mAuction != null) {
                mAuction.addPropertyChangeListener(this);
            }
        }
    }

    public void unRegister() {
        EventBus.getDefault().unregister(this);
        if (mAuction != null) {
            mAuction.removePropertyChangeListener(this);
        }
    }

    /**
     * Runs the entered state's reset synchronously, so its listener callbacks, and any further
     * transition such as StatusEnd to StatusLiuPai, happen before this returns.
     */
    public void setCurStatus(Status status) {
        mCurStatus = status;
        mCurStatus.reset();
    }

    public Status getStatusWillStart() {
        return mStatusWillStart;
    }

    public Status getStatusDoing() {
        return mStatusDoing;
    }

    public Status getStatusEnd() {
        return mStatusEnd;
    }

    public Status getStatusLiuPai() {
        return mStatusLiuPai;
    }

    public IStatusListener getListener() {
        return mListener;
    }

    public void startCountDown() {
        mCountDown.start();
    }

    public void stopCountDown() {
        mCountDown.stop();
    }

    public Auction getAuction() {
        return mAuction;
    }

    public void setAuction(Auction auction) {
        // A null auction is ignored; the old auction's listener is detached first so it no longer
        // drives ticks.
        if (auction != null) {
            if (mAuction != null) {
                mAuction.removePropertyChangeListener(this);
            }
            mAuction = auction;
            // A status matching none of the cases leaves the previous state in place.
            switch (auction.getStatus()) {
                case AuctionState.AUCTION_STATE_AUCTIONING:
                    setCurStatus(getStatusDoing());
                    break;
                case AuctionState.AUCTION_STATE_END:
                    setCurStatus(getStatusEnd());
                    break;
                case AuctionState.AUCTION_STATE_WILL_START:
                    setCurStatus(getStatusWillStart());
                    break;
                case AuctionState.AUCTION_STATE_LIU_PAI:
                    setCurStatus(getStatusLiuPai());
                    break;
            }
            // Restarting is needed because StatusEnd stops the Countdown on entry. Start and end
            // are loaded before the current time, so the immediate tick from notify(long) is
            // computed against this auction.
            startCountDown();
            mCountDown.notify(auction.getStartTime(), auction.getEndTime());
            mCountDown.notify(auction.getCurDate());
            mAuction.addPropertyChangeListener(this);
        }
    }

    //流拍事件消息
    public void onEventMainThread(AuctionLiuPaiEvent event) {
        // EventBus delivers this on the main thread by its onEventMainThread naming rule; events
        // for other goods are ignored by comparing ids.
        if (mAuction != null && mAuction.getId() == event.getGoodId()) {
            setCurStatus(getStatusLiuPai());
        }
    }

    /**
     * 拍卖属性改变监听
     */
    @Override
    public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
        // Each current-time change becomes one tick. An end-date change reloads both times and
        // restarts ticking, since StatusEnd or StatusLiuPai may have stopped it, and the new
        // window takes effect on the next current-time change.
        if (Auction.isCurDateProperty(propertyChangeEvent.getPropertyName())) {
            //同步当前时间
            mCountDown.notify(mAuction.getCurDate());
        } else if (Auction.isEndDateProperty(propertyChangeEvent.getPropertyName())) {
            //结束时间变化，重新倒计时
            mCountDown.notify(mAuction.getStartTime(), mAuction.getEndTime());
            startCountDown();
        }
    }

    @Override
    public void onLessThanCountdownToStart(String text) {
        // Ticks are dropped until both a state and an auction exist.
        if (mCurStatus != null && mAuction != null) {
            mCurStatus.onLessThanCountdownToStart(text);
        }
    }

    @Override
    public void onCountdownToStart(String text) {
        if (mCurStatus != null && mAuction != null) {
            mCurStatus.onCountdownToStart(text);
        }
    }

    @Override
    public void onLessThanCountdownToEnd(String text) {
        if (mCurStatus != null && mAuction != null) {
            mCurStatus.onLessThanCountdownToEnd(text);
        }
    }

    @Override
    public void onCountdownToEnd(String text) {
        if (mCurStatus != null && mAuction != null) {
            mCurStatus.onCountdownToEnd(text);
        }
    }

    @Override
    public void onGraterThanEnd(String text) {
        if (mCurStatus != null && mAuction != null) {
            mCurStatus.onGraterThanEnd(text);
        }
    }
}
