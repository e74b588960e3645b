/*
 * Shows the bid-record section of an auction detail page: a label with the offer count that opens
 * the full record page, a notice when isLiuPai is true, and the list of bids. Records arrive from
 * BidRecordPresenter through onGetRecords after setAuctionId, or directly through setBidRecords;
 * setAuction supplies the auction. Each of these paths ends in showRecords, so the list appears
 * once both an auction and records are present, whichever comes first. DetailStatusSubject
 * notifications re-run the notice and list logic while the listener is registered.
 */
package com.nd.social.auction.module.detail.view.bidrecord;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.app.factory.imapp1.R;
import com.nd.social.auction.StatisticsHelper;
import com.nd.social.auction.ToPageHelper;
import com.nd.social.auction.model.entity.Auction;
import com.nd.social.auction.model.entity.BidRecord;
import com.nd.social.auction.module.detail.presenter.BidRecordPresenter;
import com.nd.social.auction.module.detail.view.DetailStatusSubject;
import com.nd.social.auction.module.status.IStatusListener;
import com.nd.social.auction.module.status.SampleStatusListener;

import java.util.List;
import java.util.Locale;

public class BidRecordView extends LinearLayout implements IBidRecordView {

    private BidRecordPresenter mPresenter;

    private Auction mAuction;
    /**
     * Latest records from either the presenter or setBidRecords; whichever arrived last is shown.
     */
    private List<BidRecord> mRecords;

    private Context mContext;
    private View mBidLabelView;
    private TextView mBidCountTv;
    private ImageView mArrowIv;
    private TextView mLiuPaiTv;
    private BidListView mListView;

    private IStatusListener mStatusListener;

    public BidRecordView(Context context) {
        this(context, null);
    }

    public BidRecordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BidRecordView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        mPresenter = new BidRecordPresenter();
        // Attached at construction, so the presenter already has this view if setAuctionId is
        // called before the view reaches a window.
        mPresenter.attach(this);
        LayoutInflater.from(context).inflate(R.layout.auction_detail_bid_record_layout, this, true);

        mBidLabelView = findViewById(R.id.detail_bid_label_view);
        mBidCountTv = (TextView) findViewById(R.id.detail_bid_count_tv);
        mArrowIv = (ImageView) findViewById(R.id.detail_bid_arrow_iv);
        mLiuPaiTv = (TextView) findViewById(R.id.detail_bid_fail_to_auction_tv);
        mListView = (BidListView) findViewById(R.id.detail_bid_listView);

        mBidLabelView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no auction there is nothing to open; showBidLabel also makes the label
                // unclickable when the count is 0.
                if (mAuction != null) {
                    ToPageHelper.toBidRecords(mContext, mAuction);
                    StatisticsHelper.statsDetailToSeeBidRecords();
                }
            }
        });

        mStatusListener = new SampleStatusListener() {
            @Override
            public void onStatusChanged() {

                // The offer count label is not refreshed here; it changes only through setAuction.
                showBidView();
                showRecords();
            }
        };
        DetailStatusSubject.getInstance().registerListener(mStatusListener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mPresenter.attach(this);
        // Restores the presenter and listener that onDetachedFromWindow removed, so a view that is
        // detached and re-attached gets updates again.
        DetailStatusSubject.getInstance().registerListener(mStatusListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Unregistering stops status callbacks from updating this view while it is off screen.
        DetailStatusSubject.getInstance().removeListener(mStatusListener);

        mPresenter.detach();
    }

    @Override
    public void onGetRecords(List<BidRecord> records) {
        // The external listener receives the records before this view stores and shows them.
        if (mListener != null) {
            mListener.onGetRecords(records);
        }

        mRecords = records;
        showRecords();
    }

    private IBidRecordViewListener mListener;

    public void setListener(IBidRecordViewListener mListener) {
        this.mListener = mListener;
    }

    public void setAuctionId(long id) {
        // The results come back through onGetRecords.
        mPresenter.loadRecords(id);
    }

    public void setAuction(Auction auction) {
        this.mAuction = auction;
        // The list gets the auction before showRecords runs, so each row prices its bid against
        // it.
        mListView.setAuction(mAuction);
        showBidLabel();
        showBidView();
        showRecords();
    }

    public void setBidRecords(List<BidRecord> data) {
        // Null or empty data keeps the earlier records, unlike onGetRecords, which stores whatever
        // it receives.
        if (data == null || data.size() == 0) {
            return;
        }
        this.mRecords = data;
        showRecords();
    }

    private void showBidLabel() {
        long count = 0;
        if (mAuction != null) {
            count = mAuction.getOfferCount();
        }
        // The count is formatted into the label string with Locale.US; with no auction it shows 0.
        mBidCountTv.setText(String.format(Locale.US, mContext.getResources().getString(R.string.auction_detail_price_record_with_count), count));

        // With no offers, the label cannot open the record page and its arrow is hidden.
        if (count == 0) {
            mBidLabelView.setClickable(false);
            mArrowIv.setVisibility(View.GONE);
        } else {
            mBidLabelView.setClickable(true);
            mArrowIv.setVisibility(View.VISIBLE);
        }
    }

    private void showBidView() {
        if (mAuction != null && mAuction.isLiuPai()) {
            mLiuPaiTv.setVisibility(View.VISIBLE);
        } else {
            mLiuPaiTv.setVisibility(View.GONE);
        }
    }

    private void showRecords() {
        // The list shows only with an auction that is not isLiuPai and a non-empty record list.
        if (mAuction == null || mAuction.isLiuPai() || mRecords == null || mRecords.size() == 0) {
            mListView.setVisibility(GONE);
        } else {
            mListView.setList(mRecords);
            mListView.setVisibility(VISIBLE);
        }
    }

    public interface IBidRecordViewListener {
        void onGetRecords(List<BidRecord> list);
    }
}
