/*
 * Base of a state machine for one auction: each subclass reacts to the five Countdown phases
 * forwarded by StatusManager and may switch the manager to another state. Entering a state goes
 * through StatusManager.setCurStatus, which calls reset(). reset clears the one-shot flag and runs
 * the subclass's onStatusReset. isNeedCallbackStatus lets a state fire its status callbacks once
 * per entry even though ticks keep arriving.
 */
package com.nd.social.auction.module.status;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.social.auction.model.entity.Auction;

public abstract class Status {
    protected StatusManager mManager;
    /**
     * Set by the first successful isNeedCallbackStatus after reset; it keeps repeated ticks from
     * firing the status callbacks again.
     */
    private boolean mChanged;

    protected Status(StatusManager manager) {
        mChanged = false;
        mManager = manager;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public void reset() {
        mChanged = false;
        onStatusReset();
    }

    protected abstract void onStatusReset();

    protected abstract void onLessThanCountdownToStart(String time);

    protected abstract void onCountdownToStart(String time);

    protected abstract void onLessThanCountdownToEnd(String time);

    protected abstract void onCountdownToEnd(String time);

    protected abstract void onGraterThanEnd(String time);

    protected IStatusListener getListener() {
        return mManager.getListener();
    }

    protected Auction getAuction() {
        return mManager.getAuction();
    }

    protected void toStatus(Status status) {
        mManager.setCurStatus(status);
    }

    /**
     * The time is written to the auction before switching, so the new state's onStatusReset
     * already sees it.
     */
    protected void toStatus(Status status, String time) {
        setTime(time);
        mManager.setCurStatus(status);
    }

    /**
     * Returns true at most once per reset, and only when both listener and auction exist; a call
     * that returns false does not use up the flag.
     */
    protected boolean isNeedCallbackStatus() {
        Auction auction = getAuction();
        IStatusListener listener = getListener();
        boolean result = true;
        if (null == listener || null == auction || mChanged) {
            result = false;
        } else if (!mChanged) {
            mChanged = true;
        }
        return result;
    }

    protected void setTime(String time) {
        Auction auction = getAuction();
        if (auction != null) {
            auction.setTime(time);
        }
    }

    protected void setStatus(int status) {
        Auction auction = getAuction();
        if (auction != null) {
            auction.setStatus(status);
        }
    }
}
