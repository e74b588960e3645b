/*
 * State for an auction in progress. Ticks before the start are ignored, and ticks before the end
 * update the shown time and announce the running status once per entry. Ticks at or after the end
 * hand over to StatusEnd.
 */
package com.nd.social.auction.module.status;

import com.nd.sdp.imapp.fix.Hack;

public class StatusDoing extends Status {

    protected StatusDoing(StatusManager manager) {
        super(manager);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected void onStatusReset() {
        setStatus(1);
        IStatusListener listener = getListener();
        if (listener != null) {
            listener.onStatusAuctionIng();
        }
    }

    @Override
    protected void onLessThanCountdownToStart(String time) {
        // do not thing
    }

    @Override
    protected void onCountdownToStart(String time) {
        // do not thing
    }

    @Override
    protected void onLessThanCountdownToEnd(String time) {
        // More than 30 minutes left: only the first tick after entry writes the time and fires
        // callbacks, so later ticks leave the shown clock time as it was.
        if (isNeedCallbackStatus()) {
            setTime(time);
            setStatus(1);
            getListener().onStatusCountdown();
            getListener().onStatusAuctionIng();
        }
    }

    @Override
    protected void onCountdownToEnd(String time) {
        // In the last 30 minutes every tick writes the countdown text and fires onStatusCountdown,
        // and only the first also sets the status and fires onStatusAuctionIng.
        setTime(time);
        IStatusListener listener = getListener();
        if (listener != null) {
            listener.onStatusCountdown();
            if (isNeedCallbackStatus()) {
                setStatus(1);
                listener.onStatusAuctionIng();
            }
        }
    }

    @Override
    protected void onGraterThanEnd(String time) {
        setTime(time);
        mManager.setCurStatus(mManager.getStatusEnd());
    }

}
