/*
 * State for a finished auction. Entering it stops the Countdown, and if the auction is flagged as
 * LiuPai it moves straight on to StatusLiuPai. Ticks showing the end has not been reached, such as
 * after the end time is pushed back, return the machine to StatusDoing.
 */
package com.nd.social.auction.module.status;

import com.nd.sdp.imapp.fix.Hack;

public class StatusEnd extends Status {

    protected StatusEnd(StatusManager manager) {
        super(manager);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected void onStatusReset() {
        // Because entry stops ticking, StatusManager.setAuction restarts the Countdown after
        // choosing the state; when the end has passed, that gives one tick that lands in
        // onGraterThanEnd.
        mManager.stopCountDown();
        if (getAuction().isLiuPai()) {
            toStatus(mManager.getStatusLiuPai());
        } else {
            setStatus(2);
            IStatusListener listener = getListener();
            if (listener != null) {
                listener.onStatusEnd();
            }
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
        toStatus(mManager.getStatusDoing(), time);
    }

    @Override
    protected void onCountdownToEnd(String time) {
        toStatus(mManager.getStatusDoing(), time);
    }

    @Override
    protected void onGraterThanEnd(String time) {
        // Stops ticking again, and without the LiuPai flag it writes the status, time and
        // callbacks only once per entry.
        mManager.stopCountDown();
        if (getAuction().isLiuPai()) {
            toStatus(mManager.getStatusLiuPai(), time);
        } else if (isNeedCallbackStatus()) {
            setStatus(2);
            setTime(time);
            getListener().onStatusEnd();
            getListener().onStatusCountdown();
        }
    }
}
