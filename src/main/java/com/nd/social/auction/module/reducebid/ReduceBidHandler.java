/*
 * Drives a falling auction price by pairing an Auction with a ReduceBidCountDown. Changes to the
 * auction's current-date property are forwarded as ticks. The countdown's callbacks recompute the
 * price from the start price, step, period and floor, write it into the auction and notify an
 * IReduceBidListener. When the price reaches the minimum, the countdown is stopped and the
 * listener is told to stop. An auction must be bound before startCountDown does anything.
 */
package com.nd.social.auction.module.reducebid;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.social.auction.model.entity.Auction;
import com.nd.social.auction.module.payment.CurrencyRule;
import com.nd.social.auction.utils.StringUtil;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Date;

/**
 * 降价包处理类
 */
public class ReduceBidHandler implements ReduceBidCountDown.IReduceBidCountdownListener, PropertyChangeListener{

    public interface IReduceBidListener{
        void onReduceBidStart();
        void onReduceBidStop();
        void onReduceBidCurPrice();
        void onReduceBidCountdown(String countDownText);
    }

    private static final long SECOND = 1000;
    private static final long MINUTE = 60*SECOND;

    private ReduceBidCountDown mCountDown;
    private IReduceBidListener mListener;
    private Auction mAuction;

    protected ReduceBidHandler(){
        // The handler acts as its own countdown's listener, so countdown events come back through
        // the overrides below.
        mCountDown  = new ReduceBidCountDown(this);
        if (false) {
            System.out.println(Hack.class);
        }
    }

    /**
     * This re-attaches any previously bound auction. With none bound yet, the null is ignored.
     */
    protected void register(IReduceBidListener listener){
        mListener = listener;
        bind(mAuction);
    }

    /**
     * The property listener is detached but mAuction is kept, so a later register re-attaches it.
     */
    protected void unRegister(){
        mListener = null;
        if(mAuction != null) {
            mAuction.removePropertyChangeListener(this);
        }
        mCountDown.stop();
    }

    /**
     * The countdown is reset and the previous auction is detached, so ticks from an old auction no
     * longer reach this handler. A null auction keeps the current binding.
     */
    protected void bind(Auction auction){
        if (auction != null){
            mCountDown.reset();
            if (mAuction != null) {
                mAuction.removePropertyChangeListener(this);
            }
            mAuction = auction;
            mAuction.addPropertyChangeListener(this);
        }
    }

    protected void startCountDown(){
        if(mAuction != null){
            String curPrice = countCurPrice(mAuction);
            mAuction.setCurPrice(curPrice);
            // If the price is already at the floor, the countdown is stopped instead of started.
            if(CurrencyRule.isEqualTo(curPrice, mAuction.getDecreaseMinPrice())){
                stopCountdown();
            } else {
                mCountDown.notify(mAuction);
                mCountDown.start();
                if(mListener != null){
                    mListener.onReduceBidCurPrice();
                }
            }
        }
    }

    protected void stopCountdown(){
        if(mAuction != null){
            mCountDown.stop();
            mAuction.setCurPrice(countCurPrice(mAuction));
            if(mListener != null){
                mListener.onReduceBidStop();
                mListener.onReduceBidCurPrice();
            }
        }
    }

    /**
     * Only current-date changes are forwarded, and they reach the countdown only while it runs.
     */
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        if(Auction.isCurDateProperty(evt.getPropertyName())) {
            mCountDown.notify(mAuction.getCurDate());
        }
    }

    /**
     * Called when a reduction moment passes: the price is recomputed, and reaching the floor ends
     * the countdown.
     */
    @Override
    public void onReduceBidStart() {
        if(mAuction != null){
            String curPrice = countCurPrice(mAuction);
            mAuction.setCurPrice(curPrice);
            if(CurrencyRule.isEqualTo(curPrice, mAuction.getDecreaseMinPrice())){
                stopCountdown();
            } else {
                if(mListener != null){
                    mListener.onReduceBidCurPrice();
                    mListener.onReduceBidStart();
                }
            }
        }
    }

    @Override
    public void onReduceBidStop(){
        stopCountdown();
    }

    @Override
    public void onReduceBidCountdown(String countDownText) {
        if(mListener != null){
            mListener.onReduceBidCountdown(countDownText);
        }
    }

    /**
     * Returns null when the times are missing or the current time is before the start. After the
     * end, the time is clamped, so the price stops falling. The start price is returned as is
     * until one full period has passed.
     */
    private static String countCurPrice(Auction auction){
        String countCurPrice = null;
        if(auction == null){
            return countCurPrice;
        }

        String basicPrice = auction.getStartPrice();
        String reducePrice = auction.getDecreasePrice();
        String reduceMinPrice = auction.getDecreaseMinPrice();
        Date curDate = new Date(auction.getCurDate());
        Date startTime = auction.getStartTime();
        Date endTime = auction.getEndTime();

        if (startTime == null || endTime == null || curDate == null){
            // Invalid parameter
            return countCurPrice;
        }

        long start = startTime.getTime();
        long cur = curDate.getTime();
        // Period in milliseconds. A period of 0 gives 0 and skips all reductions below.
        long period = MINUTE*auction.getDecreasePeriod();

        if (curDate.before(startTime)){
            return countCurPrice;
        }

        if (curDate.after(endTime)){
            cur = endTime.getTime();
        }

        // No reduction yet: the price stays at the start price
        countCurPrice = basicPrice;

        long time = cur - start;
        // count is the number of period boundaries reached, one landing exactly on cur included:
        // period 5 min at 12 min gives 2, at 10 min gives 2 too. period != 0 guards the division.
        if (time >= period && period != 0) {
            long count = time / period;
            // The total reduction as a double string, for example count 2 times step "1.5" gives
            // "3.0", is taken from the start price by CurrencyRule.doDiff.
            String totalPrice = "" + count * StringUtil.toDouble(reducePrice);
            String curPrice = CurrencyRule.doDiff(basicPrice, totalPrice);
            // Results at or below the floor are replaced by the floor, for example 88 with a floor
            // of 95 becomes 95.
            if (CurrencyRule.isEqualTo(curPrice, reduceMinPrice) || CurrencyRule.isLessThan(curPrice, reduceMinPrice)) {
                curPrice = reduceMinPrice;
            }

            countCurPrice = StringUtil.subZeroAndDot(curPrice);
        }

        return countCurPrice;
    }
}
