/*
 * Shows a single bid action: it inflates a layout holding a clickable area, a status label and a
 * tip label. Clicks on the area are forwarded to the IBidViewListener given through setListener.
 * The label text and tip visibility are set from the bidding flags of the Auction passed to
 * setData. A click made before a listener is set is dropped.
 */
package com.nd.social.auction.module.detail.view.auction;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.app.factory.imapp1.R;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.social.auction.model.entity.Auction;

/**
 * 拍卖类出价布局
 *
 */
public class AuctionBidView extends LinearLayout {

    private TextView mBidStatusTv;
    private TextView mBidTipTv;
    private View mBidView;

    /**
     * Holds the last non-null auction from setData. showView reads it without a null check, so it
     * only runs through setData.
     */
    private Auction mInfo;
    private IBidViewListener mListener;

    public AuctionBidView(Context context) {
        this(context, null);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public AuctionBidView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AuctionBidView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.auction_detail_auction_bid_layout, this, true);
        mBidView = findViewById(R.id.detail_auction_bid_operate_lv);
        mBidStatusTv = (TextView) findViewById(R.id.detail_auction_bid_operate_status_tv);
        mBidTipTv = (TextView) findViewById(R.id.detail_auction_bid_operate_tip_tv);
        mBidView.setOnClickListener(new OnClickListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onClick(View v) {
                // Clicks before setListener, or after it was given null, do nothing.
                if (mListener != null) {
                    mListener.onBid();
                }
            }
        });
    }

    public void setListener(IBidViewListener listener) {
        mListener = listener;
    }

    public void setData(Auction info) {
        // A null auction is ignored, so the previous auction and display stay in place.
        if (info != null) {
            mInfo = info;
            showView();
        }
    }

    /**
     * Nothing changes unless bidding is allowed. An out-bid user sees the tip and the bid-again
     * label. Otherwise the tip is hidden, and a user who has not bid sees bid-immediately while
     * the highest bidder sees bid-again. A user who has bid but is neither out-bid nor highest
     * keeps the label text from before.
     */
    private void showView() {
        if (mInfo.isAllowBid()) {
            if (mInfo.isOutBidUser()) {
                mBidTipTv.setVisibility(VISIBLE);
                mBidStatusTv.setText(getResources().getString(R.string.auction_detail_auction_bid_again));
            } else {
                mBidTipTv.setVisibility(GONE);
                if (!mInfo.isBidUser()) {
                    mBidStatusTv.setText(getResources().getString(R.string.auction_detail_auction_bid_immediate));
                } else if (mInfo.isHighestBidUser()){
                    mBidStatusTv.setText(getResources().getString(R.string.auction_detail_auction_bid_again));
                }
            }
        }
    }

    public interface IBidViewListener {
        /**
         * 出价事件
         */
        void onBid();
    }
}
