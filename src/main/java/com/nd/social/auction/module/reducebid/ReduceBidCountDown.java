/*
 * Tracks when an auction's price next falls and turns the time left into countdown text for a
 * listener. notify(Auction) loads the start, end, current time and period in minutes, then
 * computes the next reduction moment. notify(long) moves the current time only after start() and
 * before stop(). Each tick either reports the time left, or, once a reduction moment has passed,
 * computes the next one and reports start, or reports stop when none is left before the end.
 */
package com.nd.social.auction.module.reducebid;

import android.content.Context;

import com.nd.app.factory.imapp1.R;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.social.auction.model.entity.Auction;

import java.util.Date;
import java.util.Locale;

/**
 * 降价倒计时。
 * 初始化：
 * mReduceBidCountDown = new ReduceBidCountDown(listener);
 * 启动倒计时：
 * mReduceBidCountDown.notify(auction);// 需要设置宝贝时调用
 * mReduceBidCountDown.start();
 * 时间变化：
 * mReduceBidCountDown.notify(curDate);
 * 停止倒计时：
 * mReduceBidCountDown.stop();
 */
public class ReduceBidCountDown {
    private static final long SECOND = 1000;
    private static final long MINUTE = 60*SECOND;

    public interface IReduceBidCountdownListener {
        void onReduceBidStart();
        void onReduceBidStop();
        void onReduceBidCountdown(String countDownText);
    }

    private Context mContext;

    private IReduceBidCountdownListener mListener;

    /**
     * Dates are reused and updated with setTime rather than replaced.
     */
    private Date mCur = new Date();
    private Date mStart = new Date();
    private Date mEnd = new Date();
    /**
     * Reduction period in milliseconds, derived from the auction's period in minutes.
     */
    private long mPeriod;
    private boolean mIsRun = false;
    private Auction mAuction;
    private Date mNextReduceDate;

    /**
     * If the app factory throws, mContext and mListener both stay null and no callbacks are made.
     */
    public ReduceBidCountDown(final IReduceBidCountdownListener listener){
        try{
            mContext = AppFactory.instance().getApplicationContext();
            mListener = listener;
        } catch (Exception e){
            // Do nothing
        }
        if (false) {
            System.out.println(Hack.class);
        }
    }

    public void start(){
        mIsRun = true;
    }

    public void stop(){
        mIsRun = false;
    }

    /**
     * Clearing the next reduction moment keeps a later notify(Auction) from acting on the previous
     * auction's schedule.
     */
    public void reset(){
        stop();
        mNextReduceDate = null;
    }

    public void notify(Auction auction){
        if (auction != null){
            mAuction = auction;
            Date start = mAuction.getStartTime();
            Date end = mAuction.getEndTime();
            long cur = mAuction.getCurDate();
            long period = mAuction.getDecreasePeriod();

            // An auction with missing times or a non-positive current time or period is ignored,
            // and the previous state is kept.
            if (start == null || end == null || cur <= 0 || period <= 0) {
                return;
            }

            mStart.setTime(start.getTime());
            mEnd.setTime(end.getTime());
            mCur.setTime(cur);
            mPeriod = MINUTE*period;
            // On a first bind mNextReduceDate is null, so this does nothing and the schedule comes
            // from the next line. On a rebind, the stored moment is checked against the new time
            // first.
            handleOnCountDown();

            handleOnCountReduceDate(cur);
        }
    }

    /**
     * Ticks are dropped while stopped, leaving mCur unchanged.
     */
    public void notify(long cur){
        if(mIsRun){
            mCur.setTime(cur);
            handleOnCountDown();
        }
    }

    private void handleOnCountDown(){
        if (mNextReduceDate != null ){
            long cur = mCur.getTime();
            long next = mNextReduceDate.getTime();
            long diff = next - cur;

            // A reduction moment was reached or passed: the next one is computed, and the
            // countdown text is sent before onReduceBidStart.
            if (diff <= 0) {
                Date nextDate = handleOnCountReduceDate(cur);
                if (mListener != null){
                    if(nextDate == null) {
                        mListener.onReduceBidStop();
                    }else {
                        mListener.onReduceBidCountdown(countTimeFormat(nextDate.getTime() - cur));
                        mListener.onReduceBidStart();
                    }
                }
            } else {
                if (mListener != null){
                    mListener.onReduceBidCountdown(countTimeFormat(diff));
                }
            }
        }
    }

    private Date handleOnCountReduceDate(long cur){
        long start = mStart.getTime();
        long end = mEnd.getTime();
        // Rounds up to the next period boundary after cur. With start 0 and a 5 min period, cur 12
        // min gives 12 + 3 = 15 min. cur exactly 10 min gives 15 min, not 10.
        long next = cur + (mPeriod - (cur - start)%mPeriod);
        // A moment outside [start, end) means no further reduction, signalled by null.
        if (!(start <= next && next < end)){
            mNextReduceDate = null;
        } else {
            if(mNextReduceDate == null){
                mNextReduceDate = new Date();
            }
            mNextReduceDate.setTime(next);
        }
        return mNextReduceDate;
    }

    /**
     * For example, 125000 ms gives 2 minutes and 5 seconds, formatted with the US locale into the
     * string resource.
     */
    private String countTimeFormat(long time){
        long minutes = time/MINUTE;
        long second = (time - minutes*MINUTE)/SECOND;
        return String.format(Locale.US, mContext.getResources().getString(R.string.auction_detail_basic_price_reduce_countdown), minutes, second);
    }

}
