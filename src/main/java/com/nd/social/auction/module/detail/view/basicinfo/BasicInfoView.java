/*
 * Shows an auction's shared header details and picks one type-specific panel to sit below them.
 * setData stores the Auction, then fills the name and type label, toggles the bid-frequency row,
 * and makes at most one of three child panels visible, handing that panel the same Auction. The
 * child views are looked up from the layout inflated in init, so setData only works after
 * construction. A null Auction is ignored, and the previously shown data stays in place.
 */
package com.nd.social.auction.module.detail.view.basicinfo;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.app.factory.imapp1.R;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.social.auction.model.entity.Auction;
import com.nd.social.auction.module.AuctionDisplayHelper;
import com.nd.social.auction.sdk.constant.AuctionType;

import java.util.Locale;

public class BasicInfoView extends LinearLayout {

    private TextView mGoodTypeTv;
    private TextView mGoodNameTv;
    private TextView mBidFrequencyTv;

    /**
     * Holds the last non-null auction passed to setData. Every show method reads it and assumes it
     * is already set.
     */
    private Auction mInfo;

    public BasicInfoView(Context context) {
        this(context, null);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public BasicInfoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BasicInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Passing true attaches the inflated layout to this view, so the findViewById calls below
        // search its children.
        LayoutInflater.from(getContext()).inflate(R.layout.auction_detail_basic_layout, this, true);
        mGoodTypeTv = (TextView) findViewById(R.id.detail_type_tv);
        mGoodNameTv = (TextView) findViewById(R.id.detail_name_tv);
        mBidFrequencyTv = (TextView) findViewById(R.id.detail_bid_upper_limit_tv);
        mBidTypeView = (BidBasicInfoView) findViewById(R.id.basic_bidView);
        mBlackBoxView = (BlackBoxBasicInfoView) findViewById(R.id.basic_blackBoxView);
        mPriceReduceView = (ReduceBidInfoView) findViewById(R.id.basic_priceReduceView);
    }

    /**
     * Null input is dropped without clearing anything, so the panel keeps showing the previous
     * auction.
     */
    public void setData(Auction info) {
        if (info != null) {
            mInfo = info;
            showView();
        }
    }

    private void showView() {
        showNameView();
        showTypeView();
        showBidFrequencyView();
    }

    /**
     * Also fills the type label, not only the name. An empty string from the helper hides the
     * label instead of leaving a blank row.
     */
    private void showNameView() {
        mGoodNameTv.setText(mInfo.getName());
        String result = AuctionDisplayHelper.getAuctionStrWithType(mInfo.getType());
        if (TextUtils.isEmpty(result)) {
           mGoodTypeTv.setVisibility(GONE);
        } else {
            mGoodTypeTv.setText(result);
            mGoodTypeTv.setVisibility(VISIBLE);
        }
    }

    private void showBidFrequencyView() {
        int count = mInfo.getFrequencyLimit();
        // A limit of 0 hides the row. Any other value, for example 3, is formatted with the US
        // locale into the upper-limit string and shown.
        if (count == 0) {
            mBidFrequencyTv.setVisibility(GONE);
        } else {
            String result = String.format(Locale.US, getResources().getString(R.string.auction_detail_basic_upper_limit_of_bid_frequency), count);
            mBidFrequencyTv.setText(result);
            mBidFrequencyTv.setVisibility(VISIBLE);
        }
    }

    /**
     * These three type panels are assigned in init and toggled only by showTypeView.
     */
    private BidBasicInfoView mBidTypeView;
    private BlackBoxBasicInfoView mBlackBoxView;
    private ReduceBidInfoView mPriceReduceView;

    private void showTypeView() {
        // Hiding all three first means a repeat call with a different type does not leave the old
        // panel visible. A type matching no case leaves all three hidden.
        mBidTypeView.setVisibility(GONE);
        mBlackBoxView.setVisibility(GONE);
        mPriceReduceView.setVisibility(GONE);
        int type = mInfo.getType();
        switch (type) {
            case AuctionType.TYPE_BID:
                mBidTypeView.setVisibility(VISIBLE);
                mBidTypeView.setData(mInfo);
                break;
            case AuctionType.TYPE_BLACK_BOX:
                mBlackBoxView.setVisibility(VISIBLE);
                mBlackBoxView.setData(mInfo);
                break;
            case AuctionType.TYPE_PRICE_REDUCE:
                mPriceReduceView.setVisibility(VISIBLE);
                mPriceReduceView.setData(mInfo);
                break;
        }

    }
}
