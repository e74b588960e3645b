/*
 * Carries a time in milliseconds that, when posted on EventBus, sets the clock of each registered
 * AuctionTimer.
 */
package com.nd.social.auction.module.timer;

/**
 * 通知时间类
 *
 */
public class TimerNotify {
    private long curTime; //当前时间

    public TimerNotify(long curTime){
        this.curTime = curTime;
    }

    public long getCurTime() {
        return curTime;
    }

    public void setCurTime(long curTime) {
        this.curTime = curTime;
    }
}
