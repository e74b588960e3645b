/*
 * Final state for an auction flagged as LiuPai: entry records the status and notifies the
 * listener, and every tick before the end is ignored, so no tick leads out of it.
 */
package com.nd.social.auction.module.status;

import com.nd.sdp.imapp.fix.Hack;

public class StatusLiuPai extends Status {

    protected StatusLiuPai(StatusManager manager) {
        super(manager);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected void onStatusReset() {
        setStatus(3);
        IStatusListener listener = getListener();
        if (listener != null) {
            listener.onStatusLiuPai();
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
        // do not thing
    }

    @Override
    protected void onCountdownToEnd(String time) {
        // do not thing
    }

    @Override
    protected void onGraterThanEnd(String time) {
        // Unlike StatusEnd, entry does not stop the Countdown; the first tick at or after the end
        // stops it, writes the time and fires the callbacks once per entry.
        mManager.stopCountDown();
        setTime(time);
        if (isNeedCallbackStatus()) {
            setStatus(3);
            getListener().onStatusLiuPai();
            getListener().onStatusCountdown();
        }
    }
}
