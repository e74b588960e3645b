/*
 * Fills the normal-bid panel from an Auction and keeps its two price rows current as the auction
 * status changes. setData stores the auction, passes it to the nested count-and-shipping view, and
 * draws every row. After that, an anonymous listener registered with the shared
 * DetailStatusSubject redraws only the status price and buyout price. The listener is registered
 * at construction and again on attach, and removed on detach.
 */
package com.nd.social.auction.module.detail.view.basicinfo;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.app.factory.imapp1.R;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.social.auction.model.entity.Auction;
import com.nd.social.auction.module.AuctionDisplayHelper;
import com.nd.social.auction.module.detail.view.DetailStatusSubject;
import com.nd.social.auction.module.payment.CurrencyRule;
import com.nd.social.auction.module.status.IStatusListener;
import com.nd.social.auction.module.status.SampleStatusListener;

import java.util.Locale;

/**
 * Panel for the normal bid type (TYPE_BID in BasicInfoView). It shows the status price, buyout
 * price, price add range, delay period, and the count and shipping rows.
 */
public class BidBasicInfoView extends LinearLayout {
    protected TextView mStatusPriceTv;
    protected TextView mBuyoutPriceTv;
    protected TextView mPriceAddRangeTv;
    protected TextView mDelayPeriodTv;
    protected ExpressAndCountView mExpressAndCountView;

    /**
     * Kept in a field so onDetachedFromWindow can remove the same instance that was registered.
     */
    protected IStatusListener mStatusListener;

    public BidBasicInfoView(Context context) {
        this(context, null);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public BidBasicInfoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BidBasicInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    protected void init(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.auction_detail_basic_type_bid_layout, this, true);
        mStatusPriceTv = (TextView) findViewById(R.id.detail_status_price_tv);
        mBuyoutPriceTv = (TextView) findViewById(R.id.detail_buyout_price_tv);
        mPriceAddRangeTv = (TextView) findViewById(R.id.detail_price_add_tv);
        mDelayPeriodTv = (TextView) findViewById(R.id.detail_delay_tv);
        mExpressAndCountView = (ExpressAndCountView) findViewById(R.id.detail_express_and_count_view);

        // Only the two price rows depend on status. The range and delay rows stay as showView drew
        // them.
        mStatusListener = new SampleStatusListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onStatusChanged() {
                showStatusPrice();
                showBuyoutPrice();
            }
        };
        // Registration happens before any setData call, so a status change can arrive while
        // mAuction is still null; both price methods guard against that.
        DetailStatusSubject.getInstance().registerListener(mStatusListener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-registering lets a view that was detached and attached again receive status changes
        // once more.
        DetailStatusSubject.getInstance().registerListener(mStatusListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        DetailStatusSubject.getInstance().removeListener(mStatusListener);
    }

    /**
     * Set only by setData with a non-null auction. It stays null until then, which the price
     * methods check.
     */
    protected Auction mAuction;

    public void setData(Auction auction) {
        if (auction != null) {
            mAuction = auction;
            mExpressAndCountView.setData(auction);
            showView();
        }
    }

    protected void showView() {
        showStatusPrice();
        showBuyoutPrice();
        // The range and the unit are joined with no separator, then substituted into the price-add
        // format string.
        String priceRange = String.format(Locale.US, getResources().getString(R.string.auction_detail_basic_price_add_range), mAuction.getPriceRange() + mAuction.getPriceUnit());
        mPriceAddRangeTv.setText(priceRange);
        // A delay time of 0 hides the delay row. Otherwise the number, for example 5, is formatted
        // into the delay string.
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

    protected void showStatusPrice() {
        if (mAuction != null) {

            CharSequence price = AuctionDisplayHelper.getDetailAuctionPriceStr(mAuction);
            // A null price from the helper hides the row. Any non-null value, even an empty one,
            // shows it.
            if (price == null) {
                mStatusPriceTv.setVisibility(GONE);
            } else {
                mStatusPriceTv.setVisibility(VISIBLE);
                mStatusPriceTv.setText(price);
            }
        }
    }

    protected void showBuyoutPrice() {
        if (mAuction != null) {
            String buyoutPrice = mAuction.getBuyoutPrice();
            // The buyout row shows only when CurrencyRule reports the price as greater than "0",
            // so a price of "0" hides it. Otherwise the amount plus unit is passed with the buyout
            // label to the helper, which builds the colored text.
            if (CurrencyRule.isGraterThan(buyoutPrice, "0")) {
                CharSequence text = AuctionDisplayHelper.buildPriceWithColor(mAuction, R.string.auction_detail_basic_buyout_price, buyoutPrice + mAuction.getPriceUnit());
                mBuyoutPriceTv.setText(text);
                mBuyoutPriceTv.setVisibility(VISIBLE);
            } else {
                mBuyoutPriceTv.setVisibility(GONE);
            }
        }
    }

}
