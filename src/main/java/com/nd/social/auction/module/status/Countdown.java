/*
 * Turns a current time and an auction's start and end times into display text and routes it to one
 * of five listener callbacks. A caller sets the window with notify(Date, Date), enables ticking
 * with start(), then feeds the clock through notify(long), and each time fed while running
 * recomputes the text. The phase comes from comparing the current time with start and end. Within
 * a phase, more than 30 minutes away shows a clock time, and 30 minutes or less shows an HH:mm:ss
 * countdown. The static helpers format durations, format epoch milliseconds and count calendar
 * days between dates.
 */
package com.nd.social.auction.module.status;

import android.content.Context;

import com.nd.app.factory.imapp1.R;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.AppFactory;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 拍卖倒计时
 * 距开始或结束超过30分钟时显示具体时间，30分钟以内显示倒计时
 */
public class Countdown {
    private static final long  SECOND = 1000;
    private static final long  MINUTE = 60 * SECOND;
    /**
     * Threshold between showing a clock time and a running countdown: 30 minutes.
     */
    private static final long  DEFAULT_COUNT_DOWN_TIME = 30 * MINUTE;
    public static final String AUCTION_TIME_FORMAT     = "HH:mm:ss";
    public static final String AUCTION_DATE_FORMAT     = "yyyy-MM-dd HH:mm:ss";

    private Context mContext;
    private IAuctionCountDownListener mListener;
    /**
     * Reused Date holders: the notify methods overwrite their millisecond values in place, so
     * these fields are never null after construction.
     */
    private Date                      mCur;
    private Date                      mStart;
    private Date                      mEnd;
    /**
     * Gates notify(long): while false, the current time is still stored but no text is computed or
     * delivered.
     */
    private boolean                   mIsRun;

    /**
     * Exactly one of these is called per computed tick, chosen by doCountDownAuctionTime from the
     * phase and the time remaining.
     */
    public interface IAuctionCountDownListener {
        void onLessThanCountdownToStart(String text);

        void onCountdownToStart(String text);

        void onLessThanCountdownToEnd(String text);

        void onCountdownToEnd(String text);

        void onGraterThanEnd(String text);
    }

    public Countdown(IAuctionCountDownListener listener) {
        mCur = new Date();
        mStart = new Date();
        mEnd = new Date();
        mIsRun = false;
        try {
            mContext = AppFactory.instance().getApplicationContext();
            mListener = listener;
        } catch (Exception e) {
        }
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public void stop() {
        mIsRun = false;
    }

    public void start() {
        mIsRun = true;
    }

    /**
     * Copies both times into the held Dates; if either argument is null, neither is changed, so
     * start and end stay consistent with each other.
     */
    public void notify(Date start, Date end) {
        if (start != null && end != null) {
            mStart.setTime(start.getTime());
            mEnd.setTime(end.getTime());
        }
    }

    /**
     * Stores the time first, then computes only while running; the Date fields are created in the
     * constructor, so in practice only mIsRun decides.
     */
    public void notify(long cur) {
        mCur.setTime(cur);
        if (mStart != null && mEnd != null && mIsRun) {
            doCountDownAuctionTime();
        }
    }

    /**
     * Phases use strict comparisons: cur < start is before start, start <= cur < end is running,
     * and cur >= end is over. A time equal to start therefore counts as running, and one equal to
     * end counts as over.
     */
    private void doCountDownAuctionTime() {
        long cur = mCur.getTime();
        long start = mStart.getTime();
        long end = mEnd.getTime();
        String date;
        StringBuilder builder = new StringBuilder();
        if (cur < start) {
            long value = start - cur;
            // Strictly more than 30 minutes shows the start clock time, and exactly 30 minutes
            // (1,800,000 ms) falls to the countdown branch. Example: cur 10:00:00 and start
            // 10:20:00 give value 1,200,000 ms, so onCountdownToStart receives text built from
            // 00:20:00.
            if (value > DEFAULT_COUNT_DOWN_TIME) {
                // diffDays is 0 when both fall on the same local calendar day; then the short
                // HH:mm:ss form is prefixed with the today string, and otherwise the full date and
                // time is shown.
                if (diffDays(mCur, mStart) == 0) {
                    builder.append(mContext.getResources().getString(R.string.auction_time_today));
                    builder.append(String.format(Locale.US, mContext.getResources().getString(R.string.auction_time_start),
                            getTimeFromUnix(start, AUCTION_TIME_FORMAT)));
                } else {
                    date = String.format(Locale.US, mContext.getResources().getString(R.string.auction_time_start),
                            getTimeFromUnix(start, AUCTION_DATE_FORMAT));
                    builder.append(date);
                }
                if (mListener != null) {
                    mListener.onLessThanCountdownToStart(builder.toString());
                }
            } else {
                builder.append(String.format(Locale.US, mContext.getResources().getString(R.string.auction_time_to_start), countTimeFormat(value)));
                if (mListener != null) {
                    mListener.onCountdownToStart(builder.toString());
                }
            }
        } else if (cur < end) {
            // Same two-form rule, measured against the end time.
            long value = end - cur;
            if (value > DEFAULT_COUNT_DOWN_TIME) {
                if (diffDays(mCur, mEnd) == 0) {
                    builder.append(mContext.getResources().getString(R.string.auction_time_today));
                    builder.append(String.format(Locale.US, mContext.getResources().getString(R.string.auction_time_end),
                            getTimeFromUnix(end, AUCTION_TIME_FORMAT)));
                } else {
                    date = String.format(Locale.US, mContext.getResources().getString(R.string.auction_time_end),
                            getTimeFromUnix(end, AUCTION_DATE_FORMAT));
                    builder.append(date);
                }
                if (mListener != null) {
                    mListener.onLessThanCountdownToEnd(builder.toString());
                }
            } else {
                builder.append(String.format(Locale.US, mContext.getResources().getString(R.string.auction_time_to_end), countTimeFormat(value)));
                if (mListener != null) {
                    mListener.onCountdownToEnd(builder.toString());
                }
            }
        } else {
            // After the end no countdown is shown; the end time is formatted with the same
            // same-day rule and reported through onGraterThanEnd on every tick.
            if (diffDays(mCur, mEnd) == 0) {
                builder.append(mContext.getResources().getString(R.string.auction_time_today));
                builder.append(String.format(Locale.US, mContext.getResources().getString(R.string.auction_time_end),
                        getTimeFromUnix(end, AUCTION_TIME_FORMAT)));
            } else {
                date = String.format(Locale.US, mContext.getResources().getString(R.string.auction_time_end),
                        getTimeFromUnix(end, AUCTION_DATE_FORMAT));
                builder.append(date);
            }
            if (mListener != null) {
                mListener.onGraterThanEnd(builder.toString());
            }
        }
    }

    /**
     * Splits a millisecond duration into zero-padded hours, minutes and seconds, dropping leftover
     * milliseconds, and hours are not capped, so 100 hours prints as 100. Example: 3,725,000 ms
     * gives h = 1, the remainder 125,000 gives m = 2, and the remainder 5,000 gives s = 5,
     * producing 01:02:05.
     */
    public static String countTimeFormat(long time) {
        StringBuilder builder = new StringBuilder();
        long h, m, s;

        // MINUTE * 60 is one hour, 3,600,000 ms.
        h = time / MINUTE / 60;
        if (h < 10) {
            builder.append("0").append(h);
        } else {
            builder.append(h);
        }
        builder.append(":");

        m = (time - h * 60 * MINUTE) / MINUTE;
        if (m < 10) {
            builder.append("0").append(m);
        } else {
            builder.append(m);
        }
        builder.append(":");

        s = (time - h * 60 * MINUTE - m * MINUTE) / SECOND;
        if (s < 10) {
            builder.append("0").append(s);
        } else {
            builder.append(s);
        }

        return builder.toString();
    }

    public static String getTimeFromUnix(long time, String format) {
        // A new formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe;
        // output uses the device's default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.US);
        return formatter.format(time);
    }

    /**
     * Returns the whole number of local calendar days from two to one, positive when one is later;
     * callers here only compare it with 0 to test for the same day.
     */
    public static long diffDays(Date one, Date two) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.setTime(one);
        // Moves the date to local midnight; set() leaves the millisecond field taken from setTime
        // untouched.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        one = calendar.getTime();

        calendar.clear();
        calendar.setTime(two);
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        two = calendar.getTime();

        BigDecimal bigDecimal = new BigDecimal(new Double(one.getTime() - two.getTime()) / (1000 * 60 * 60 * 24));
        // Rounding rather than truncating absorbs those leftover milliseconds and days of 23 or 25
        // hours across daylight-saving changes. For example, two midnights 47 hours apart give
        // 1.958, which rounds to 2.
        BigDecimal result = new BigDecimal(Math.round(bigDecimal.doubleValue()));
        return result.longValue();
    }
}
