/*
 * Runs a local clock that moves forward one second per Handler tick and passes each new time to an
 * ITimeListener. The time is set through notify, either directly or from a TimerNotify posted on
 * EventBus, which start subscribes to and cancel drops. Each tick re-queues itself while mIsRun is
 * true, so pause ends the loop by clearing the flag. resume adds the paused span to the clock
 * before ticking again.
 */
package com.nd.social.auction.module.timer;

import android.os.Handler;
import android.os.Message;

import de.greenrobot.event.EventBus;

import java.util.Date;

/**
 * 拍卖计时器
 *
 */
public class AuctionTimer
{
    private static final long SECOND = 1000L;
    private Handler mHandler;
    private Date mCurDate;
    private boolean mIsRun = false;
    private static final int MSG_ID_DEFAULT = 121919;
    private ITimeListener mListener;
    private int mMsgId = 0;
    private static int sMsgId = MSG_ID_DEFAULT;
    private long mPauseDate;

    /**
     * 定时器事件监听器
     * 每秒通知一次当前日期
     */
    public interface ITimeListener {
        public void onNotifyCurDate(Date curDate);
    }

    public AuctionTimer(ITimeListener listener){
        mListener = listener;
        // The first timer created takes MSG_ID_DEFAULT as its message id; the static is then set
        // to 1, so every later timer uses id 1.
        mMsgId = sMsgId;
        sMsgId = 1;
    }

    /**
     * 通知时间
     */
    public void notify(long cur) {
        // Zero or negative times are ignored. The same Date object is reused, so the listener
        // always receives one instance whose value later ticks overwrite.
        if(cur > 0L) {
            if(mCurDate == null) {
                mCurDate = new Date();
            }
            mCurDate.setTime(cur);
        }
    }

    /**
     * 开始
     * 用于初始化及执行
     */
    public void start(){
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if(mHandler == null) {
            // The no-argument Handler binds to the Looper of the thread that calls start, which
            // must have one; all ticks run on that thread.
            mHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // A tick that arrives before any time has been set is only posted again, so
                    // the one-second loop waits for the first time.
                    if(mCurDate == null) {
                        if (msg.what == mMsgId && mIsRun) {
                            mHandler.sendEmptyMessageDelayed(mMsgId, SECOND);
                        }
                    } else {
                        if (msg.what == mMsgId && mIsRun) {
                            //每秒一次事件
                            mHandler.sendEmptyMessageDelayed(mMsgId, SECOND);

                            long cur = mCurDate.getTime();
                            //加一秒
                            cur += SECOND;

                            mCurDate.setTime(cur);

                            if (mListener != null) {
                                mListener.onNotifyCurDate(mCurDate);
                            }
                        }
                    }
                }
            };
        }

        if(!mIsRun) {
            mHandler.sendEmptyMessageDelayed(mMsgId, SECOND);

            mIsRun = true;
        }
    }

    /**
     * 暂停计时
     */
    public void pause() {
        if(mHandler != null) {
            mPauseDate = System.currentTimeMillis();

            mIsRun = false;
        }
    }

    /**
     * 恢复计时
     */
    public void resume() {
        if(mHandler != null) {
            if(mCurDate != null) {
                if(mPauseDate != 0) {
                    // Example: paused with the clock at T and resumed 5000 ms later, the clock
                    // becomes T+5000, and the immediate tick below makes it T+6000 before the
                    // listener sees it.
                    long date = System.currentTimeMillis() - mPauseDate;
                    if(date > 0) {
                        long cur = mCurDate.getTime();
                        cur += date;
                        mCurDate.setTime(cur);
                    }
                    mIsRun = true;

                    // Sent without delay, so the listener gets the adjusted date at once. A tick
                    // still queued from before the pause is dropped, so only one loop runs.
                    mHandler.removeMessages(mMsgId);
                    mHandler.sendEmptyMessage(mMsgId);

                    mPauseDate = 0;
                }
            }
        }
    }

    /**
     * 取消计时
     */
    public void cancel() {
        EventBus.getDefault().unregister(this);

        if(mHandler != null) {
            mHandler.removeMessages(mMsgId);
        }
        mIsRun = false;
    }

    /**
     * EventBus通知时间事件
     */
    public void onEventMainThread(TimerNotify event) {
        // EventBus calls this on the main thread for each posted TimerNotify, whatever thread
        // posted it.
        notify(event.getCurTime());
    }
}
