/*
 * Fills the price-reduce panel and reacts to two sources of events. As an IStatusListener
 * registered with DetailStatusSubject, it switches rows by auction status. Before the start it
 * hides the start price and countdown. While running it shows the struck-through start price and
 * starts the reduce-bid handler. At end or liupai it hides the countdown and stops the handler. As
 * a ReduceBidHandler listener registered through ReduceBidHandlers, it redraws the current price,
 * posting a ReduceBidCurPriceEvent on the EventBus, and updates the countdown text. The price
 * callbacks read the auction id, so they require setData to have run.
 */
package com.nd.social.auction.module.detail.view.basicinfo;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.app.factory.imapp1.R;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.social.auction.model.entity.Auction;
import com.nd.social.auction.module.AuctionDisplayHelper;
import com.nd.social.auction.module.detail.event.ReduceBidCurPriceEvent;
import com.nd.social.auction.module.detail.view.DetailStatusSubject;
import com.nd.social.auction.module.reducebid.ReduceBidHandler;
import com.nd.social.auction.module.reducebid.ReduceBidHandlers;
import com.nd.social.auction.module.status.IStatusListener;

import de.greenrobot.event.EventBus;

import java.util.Locale;

/**
 * Panel for the price reduce type. Status callbacks from DetailStatusSubject decide which
 * rows show. Callbacks from the reduce-bid handler refresh the current price and the countdown.
 */
public class ReduceBidInfoView extends LinearLayout implements ReduceBidHandler.IReduceBidListener, IStatusListener {
    private TextView mStatusPriceTv;
    /**
     * This is the container for the start price label and value. It is hidden as a unit, rather
     * than the two texts separately.
     */
    private View mStartPriceView;
    private TextView mStartPriceLabelTv;
    private TextView mStartPriceContentTv;
    private TextView mPriceReduceCountDownTv;
    private TextView mPriceReduceRangeTv;
    private ExpressAndCountView mExpressAndCountView;
    private TextView mDelayPeriodTv;

    public ReduceBidInfoView(Context context) {
        this(context, null);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public ReduceBidInfoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReduceBidInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.auction_detail_basic_type_price_reduce_layout, this, true);
        mStatusPriceTv = (TextView) findViewById(R.id.detail_status_price_tv);
        mStartPriceView = findViewById(R.id.reduceBid_start_price_root);
        mStartPriceLabelTv = (TextView) findViewById(R.id.detail_start_price_label_tv);
        mStartPriceContentTv = (TextView) findViewById(R.id.detail_start_price_content_tv);
        mPriceReduceCountDownTv = (TextView) findViewById(R.id.detail_price_reduce_countdown_tv);
        mPriceReduceRangeTv = (TextView) findViewById(R.id.detail_price_reduce_tv);
        mExpressAndCountView = (ExpressAndCountView) findViewById(R.id.detail_express_and_count_view);
        mDelayPeriodTv = (TextView) findViewById(R.id.detail_delay_tv);

        // The start price label and value are both drawn with a strike-through.
        mStartPriceLabelTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mStartPriceContentTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);


        // Both registrations happen here and again in onAttachedToWindow. onDetachedFromWindow
        // removes both.
        DetailStatusSubject.getInstance().registerListener(this);
        ReduceBidHandlers.INSTANCE.register(this, this);
    }

    private Auction mAuction;

    public void setData(Auction auction) {
        if (auction != null) {
            mAuction = auction;
            // Binds this auction to the handler registered for this view before any rows are
            // drawn.
            ReduceBidHandlers.INSTANCE.bind(this, mAuction);
            mExpressAndCountView.setData(mAuction);
            // showView sets only the delay row. The price, start-price, range and countdown rows
            // wait for a status callback.
            showView();
        }
    }


    @Override
    protected void onAttachedToWindow() {
        DetailStatusSubject.getInstance().registerListener(this);
        ReduceBidHandlers.INSTANCE.register(this, this);

        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        DetailStatusSubject.getInstance().removeListener(this);
        // Removes this view from both sources that were registered in onAttachedToWindow.
        ReduceBidHandlers.INSTANCE.unRegister(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onStatusCountdown() {

    }

    @Override
    public void onStatusWillStart() {
        showReduceRangeView();
        showStatusPriceView(true);
        showStartPriceView(false);
        // Before the start there is no countdown, so passing null hides it.
        showReduceCountdown(null);

    }

    @Override
    public void onStatusAuctionIng() {

        showReduceRangeView();
        showStatusPriceView(true);
        showStartPriceView(true);
        // Unlike the other statuses, the countdown is not hidden here. It is filled later through
        // onReduceBidCountdown once the handler runs.
        ReduceBidHandlers.INSTANCE.start(this);
    }

    @Override
    public void onStatusEnd() {
        showReduceRangeView();
        showStatusPriceView(true);
        showStartPriceView(true);
        showReduceCountdown(null);
        // End and liupai draw the same rows and both stop the handler.
        ReduceBidHandlers.INSTANCE.stop(this);
    }

    @Override
    public void onStatusLiuPai() {
        showReduceRangeView();
        showStatusPriceView(true);
        showStartPriceView(true);
        showReduceCountdown(null);
        ReduceBidHandlers.INSTANCE.stop(this);
    }

    @Override
    public void onReduceBidCurPrice() {
        // Posts the auction id on the default EventBus so other subscribers learn the current
        // price changed, then redraws the price row here. This needs mAuction to be set.
        EventBus.getDefault().post(new ReduceBidCurPriceEvent(mAuction.getId()));
        showStatusPriceView(true);

    }

    @Override
    public void onReduceBidStart() {
        EventBus.getDefault().post(new ReduceBidCurPriceEvent(mAuction.getId()));
        showStatusPriceView(true);
    }

    @Override
    public void onReduceBidStop() {
        // A stopped reduction hides the countdown row by passing null.
        showReduceCountdown(null);
    }

    @Override
    public void onReduceBidCountdown(String time) {
        showReduceCountdown(time);
    }

    private void showView() {

        // Uses the same delay rule as the bid panel: 0 hides the row, and any other value is
        // formatted into it.
        int delayTime = mAuction.getDelayTime();

        //延时周期
        if (delayTime == 0) {
            mDelayPeriodTv.setVisibility(GONE);
        } else {
            mDelayPeriodTv.setVisibility(VISIBLE);
            String delayPeriod = String.format(Locale.US, getResources().getString(R.string.auction_detail_basic_delay_period), delayTime);
            mDelayPeriodTv.setText(delayPeriod);
        }
    }

    private void showStartPriceView(boolean show) {
        if (mAuction != null) {

            if (show) {
                // The start price and unit are joined. The text color is chosen by the helper from
                // the auction's status.
                StringBuilder builder = new StringBuilder(mAuction.getStartPrice()).append(mAuction.getPriceUnit());
                mStartPriceContentTv.setTextColor(AuctionDisplayHelper.getTextColorWithStatus(mAuction.getStatus()));

                mStartPriceContentTv.setText(builder.toString());
                mStartPriceView.setVisibility(VISIBLE);
            } else {
                mStartPriceView.setVisibility(GONE);
            }


        }
    }

    private void showStatusPriceView(boolean show) {
        if (mAuction != null) {

            CharSequence price = AuctionDisplayHelper.getDetailAuctionPriceStr(mAuction);
            // The price is computed on each call, but the text is set only when show is true, and
            // visibility is never changed here. Every caller passes true.
            if (show) {
                mStatusPriceTv.setText(price);
            }

        }
    }

    private void showReduceRangeView() {
        if (mAuction != null) {
            String decreasePrice = mAuction.getDecreasePrice();
            // A null or empty decrease price hides the range row. Otherwise the decrease price
            // plus unit, and the decrease period, fill the two format arguments.
            if (TextUtils.isEmpty(decreasePrice)) {
                mPriceReduceRangeTv.setVisibility(GONE);
            } else {
                mPriceReduceRangeTv.setVisibility(VISIBLE);

                StringBuilder builder = new StringBuilder(decreasePrice);
                builder.append(mAuction.getPriceUnit());

                mPriceReduceRangeTv.setText(getResources().getString(R.string.auction_detail_basic_price_reduce_range, builder.toString(), mAuction.getDecreasePeriod()));
            }
        }

    }


    private void showReduceCountdown(String time) {

        if (mAuction != null) {

            // A null or empty time hides the countdown; onReduceBidStop and the status callbacks
            // pass null for this.
            if (TextUtils.isEmpty(time)) {
                mPriceReduceCountDownTv.setVisibility(GONE);
            } else {
                // isShown also checks ancestors and attachment, so this may set VISIBLE on a view
                // that is already visible. The text is updated either way.
                if (!mPriceReduceCountDownTv.isShown()) {
                    mPriceReduceCountDownTv.setVisibility(VISIBLE);
                }

                mPriceReduceCountDownTv.setText(time);
            }
        }


    }
}
