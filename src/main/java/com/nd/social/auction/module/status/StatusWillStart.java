/*
 * State for an auction not yet started. Ticks before the start show the start time or a countdown
 * and announce the pending status once per entry. Ticks after the start hand over to StatusDoing,
 * and ticks at or after the end go directly to StatusEnd, each carrying the tick's text.
 */
package com.nd.social.auction.module.status;

import com.nd.sdp.imapp.fix.Hack;

public class StatusWillStart extends Status {

    protected StatusWillStart(StatusManager manager) {
        super(manager);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected void onStatusReset() {
        setStatus(0);
        IStatusListener listener = getListener();
        if (listener != null) {
            listener.onStatusWillStart();
        }
    }

    @Override
    protected void onLessThanCountdownToStart(String time) {
        // More than 30 minutes ahead, only the first tick after entry writes the time and fires
        // the callbacks.
        if (isNeedCallbackStatus()) {
            setTime(time);
            setStatus(0);
            getListener().onStatusWillStart();
            getListener().onStatusCountdown();
        }
    }

    @Override
    protected void onCountdownToStart(String time) {
        // Within 30 minutes every tick writes the countdown and fires onStatusCountdown, and only
        // the first also sets the status and fires onStatusWillStart.
        setTime(time);
        IStatusListener listener = getListener();
        if (listener != null) {
            listener.onStatusCountdown();
            if (isNeedCallbackStatus()) {
                setStatus(0);
                listener.onStatusWillStart();
            }
        }
    }

    @Override
    public void onLessThanCountdownToEnd(String time) {
        toStatus(mManager.getStatusDoing(), time);
    }

    @Override
    protected void onCountdownToEnd(String time) {
        toStatus(mManager.getStatusDoing(), time);
    }

    @Override
    protected void onGraterThanEnd(String time) {
        toStatus(mManager.getStatusEnd(), time);
    }
}
