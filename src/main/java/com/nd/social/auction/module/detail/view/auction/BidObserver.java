/*
 * Drives a press-and-hold bid stepper: it derives the lowest allowed bid from an auction, starts
 * the user's bid there, and raises or lowers it by the auction's price step while a plus or minus
 * view is held. A touch-down starts a scheduler that posts the pressed view's id every 100 ms, and
 * the handler routes each tick to the increase or reduce logic. That logic changes the shared bid
 * string and reports it to the registered listener. Release, cancel or unRegister stops the
 * scheduler and drops queued ticks.
 */
package com.nd.social.auction.module.detail.view.auction;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.nd.app.factory.imapp1.R;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.social.auction.StatisticsHelper;
import com.nd.social.auction.model.entity.Auction;
import com.nd.social.auction.module.payment.CurrencyRule;
import com.nd.social.auction.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class BidObserver {
    /**
     * Upper bound for the bid, 10^13 in price units; any step that would pass it is refused with a
     * toast.
     */
    private static final long MAX_PRICE = 10000000000000l;
    /**
     * Milliseconds between repeated steps while a button is held.
     */
    private static final long DIFF = 100l;

    /**
     * 正在进行减、加操作
     */
    private boolean mIsTouchActionDown = false;

    /**
     * 减
     */
    private View mReduceView;

    /**
     * 加
     */
    private View mIncreaseView;

    /**
     * 数据源
     */
    @Nullable
    private Auction mInfo;

    /**
     * 当前可竞拍
     */
    private String mMinimumBid;

    /**
     * 我的出价
     */
    private String mCurMyBid;

    /**
     * 线程池，处理加减操作
     */
    private ScheduledExecutorService scheduledExecutor;

    /**
     * 主线程
     */
    private Handler mHandler;

    /**
     * 出价更新通知
     */
    private IBidOptionListener mListener;

    private Context mContext;

    public BidObserver() {
        try {
            mContext = AppFactory.instance().getApplicationContext();
            init();
        } catch (Exception e) {
        }
    }

    private void init() {
        // The handler is bound to the looper of the thread that builds this object, so bid steps
        // run there and not on the scheduler thread; msg.what carries the pressed view's id.
        mHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                int msgId = msg.what;
                // Both views must be registered before a tick arrives, since the id is compared
                // against each of them.
                if(msgId == mReduceView.getId()){
                    handleOnReduceEvent(mReduceView);
                }else if(msgId == mIncreaseView.getId()){
                    handleOnIncreaseEvent(mIncreaseView);
                }
            }
        };
    }

    public void register(IBidOptionListener listener){
        this.mListener = listener;
    }

    public void unRegister(){
        stopAddOrSubtract();
    }

    /**
     * Each new auction resets the user's bid to the freshly derived minimum and reports it,
     * discarding any stepped value.
     */
    public void addAuctionInfoObserver(Auction info) {
        if(info != null){
            mInfo = info;
            mMinimumBid = getMinimumBid();
            mCurMyBid = getCurBid();

            if(mListener != null) {
                mListener.getMyBid(mCurMyBid);
            }
        }
    }

    public void addReduceObserver(View view) {
        mReduceView = view;
        // Enabled state is computed once here from the current bid and minimum, so
        // addAuctionInfoObserver should run first; after that only the step handlers change it.
        view.setEnabled(CurrencyRule.isGraterThan(mCurMyBid, mMinimumBid));

        // The empty click listener makes the view clickable, so it consumes ACTION_DOWN and still
        // gets the ACTION_UP or ACTION_CANCEL that stops repeating, because the touch listener
        // returns false.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return handleOnTouchEvent(v, event);
            }
        });
    }

    public void addIncreaseObserver(View view) {
        mIncreaseView = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return handleOnTouchEvent(v, event);
            }
        });
    }

    private boolean handleOnTouchEvent(View v, MotionEvent event){
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            // The flag stops a second down event, such as on the other button while one is held,
            // from starting another scheduler.
            if(!mIsTouchActionDown) {
                mIsTouchActionDown = true;
                updateAddOrSubtract(v.getId());
            }
        }else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL){
            mIsTouchActionDown = false;
            stopAddOrSubtract();
        }

        return false;
    }

    private void handleOnReduceEvent(View v){
        if(mInfo != null) {
            StatisticsHelper.statsDetailReducePriceOption(mInfo.getId());
            // Example with minimum 100 and step 15: a bid of 120 becomes 105, and the next tick
            // gives 90, which is not above 100. The bid is then clamped to 100, the minus view is
            // disabled and repeating stops. A result exactly equal to the minimum takes the same
            // path.
            if(CurrencyRule.isGraterThan(mCurMyBid, mMinimumBid)) {
                String temp = doDiff(mCurMyBid, mInfo.getPriceRange());
                if(CurrencyRule.isGraterThan(temp, mMinimumBid)) {
                    mCurMyBid = temp;
                }else{
                    mCurMyBid = mMinimumBid;
                    mIsTouchActionDown = false;
                    v.setEnabled(false);
                    stopAddOrSubtract();
                }
                if (mListener != null){
                    mListener.getMyBid(mCurMyBid);
                }
            }else{
                mIsTouchActionDown = false;
                v.setEnabled(false);
                stopAddOrSubtract();
            }
        }
    }

    private void handleOnIncreaseEvent(View v){
        if(mInfo != null) {
            StatisticsHelper.statsDetailIncreaseOption(mInfo.getId());
            String maxPrice = Long.toString(MAX_PRICE);
            // Example: with the bid at 9999999999990 and a step of 20, the sum 10000000000010
            // exceeds MAX_PRICE, so the toast shows and the bid stays the same; any successful
            // step re-enables the minus view.
            if (CurrencyRule.isEqualTo(mCurMyBid, maxPrice)) {
                String tip = String.format(Locale.US,
                    mContext.getResources().getString(R.string.auction_detail_auction_bid_greater_than_max_price),
                    (maxPrice + mInfo.getPriceUnit()));
                ToastUtils.show(tip);
                return;
            } else {
                String temp = doSum(mCurMyBid, mInfo.getPriceRange());
                if (CurrencyRule.isGraterThan(temp, maxPrice)) {
                    String tip = String.format(Locale.US,
                        mContext.getResources().getString(R.string.auction_detail_auction_bid_greater_than_max_price),
                        (maxPrice + mInfo.getPriceUnit()));
                    ToastUtils.show(tip);
                    return;
                } else {
                    mCurMyBid = temp;
                    mReduceView.setEnabled(true);

                    if (mListener != null) {
                        mListener.getMyBid(mCurMyBid);
                    }
                }
            }
        }
    }

    private synchronized void updateAddOrSubtract(int id){
        // Each press gets a new executor. Its task runs at once and then 100 ms after each run
        // ends, and it only posts a message, so the bid itself changes on the handler thread.
        // synchronized pairs this method with stopAddOrSubtract on the shared executor field.
        scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
        if(scheduledExecutor != null) {
            scheduledExecutor.scheduleWithFixedDelay(new Runnable() {
                @Override
                public void run() {
                    Message msg = new Message();
                    msg.what = id;
                    mHandler.sendMessage(msg);
                }
            }, 0, DIFF, TimeUnit.MILLISECONDS);
        }
    }

    private synchronized void stopAddOrSubtract() {
        if (scheduledExecutor != null) {
            // shutdownNow cancels the repeating task, and clearing the handler drops ticks already
            // queued, so no extra step lands after release.
            scheduledExecutor.shutdownNow();
            scheduledExecutor = null;
        }
        if(mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 用户出价
     */
    private String getCurBid() {
        return getMinimumBid();
    }

    /**
     * 获取最小竞拍价
     */
    private String getMinimumBid() {
        String price;
        if(mInfo == null){
            price = "";
        }else{
            String userBidPrice = mInfo.getUserBidPrice();
            String curPrice = mInfo.getCurPrice();
            // Example, step 10: an auction not yet bid on, or one with fewer bidders than goods
            // and no own bid, gives the start price. A black-box auction gives the start price if
            // the user has not bid, else own bid 150 plus step, which is 160. Other types add the
            // step to own bid only if it is above the current price, so own 150 and current 200
            // give 210.
            if(mInfo.isBeBid() && (mInfo.getBidUserCount() >= mInfo.getGoodCount() || !TextUtils.isEmpty(userBidPrice))){
                if(mInfo.isBlackBoxType()){
                    price = TextUtils.isEmpty(userBidPrice) ? mInfo.getStartPrice() : doSum(userBidPrice, mInfo.getPriceRange());
                }else{
                    if(CurrencyRule.isGraterThan(userBidPrice, curPrice)){
                        price = doSum(userBidPrice, mInfo.getPriceRange());
                    }else{
                        price = doSum(mInfo.getCurPrice(), mInfo.getPriceRange());
                    }
                }
            }else{
                price = mInfo.getStartPrice();
            }
        }
        return price;
    }

    private String doSum(String price, String range) {
        // Returns price unchanged if either string is empty or not a number; BigDecimal keeps the
        // larger scale, so 100 plus 0.50 gives 100.50.
        if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(range)) {
            BigDecimal realPrice,realRange,decimal ;
            try {
                realPrice = new BigDecimal(price);
                realRange = new BigDecimal(range);
                decimal = realPrice.add(realRange);
                price = decimal.toString();
            }catch(Exception e){
            }
        }
        return price;
    }

    private String doDiff(String price, String range) {
        // Follows the same rules as doSum but subtracts the step; the caller checks the result
        // against the minimum.
        if(!TextUtils.isEmpty(price) && !TextUtils.isEmpty(range)) {
            BigDecimal realPrice,realRange,decimal ;
            try {
                realPrice = new BigDecimal(price);
                realRange = new BigDecimal(range);
                decimal = realPrice.subtract(realRange);
                price = decimal.toString();
            }catch(Exception e){
            }
        }
        return price;
    }

    public interface IBidOptionListener{
        void getMyBid(String bid);
    }
}
