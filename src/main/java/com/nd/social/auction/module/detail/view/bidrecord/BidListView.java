/*
 * Keeps a vertical stack of BidItemView rows in step with a list of bid records, reusing rows by
 * index instead of rebuilding them. setList stamps the auction's current price on each record. It
 * then hands each record to the row at the same index, with the auction as extra data, and drops
 * surplus rows. Call setAuction first, because records passed before it get neither the current
 * price nor the auction.
 */
package com.nd.social.auction.module.detail.view.bidrecord;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.nd.app.factory.imapp1.R;
import com.nd.social.auction.model.entity.Auction;
import com.nd.social.auction.model.entity.BidRecord;

import java.util.ArrayList;
import java.util.List;

public class BidListView extends LinearLayout {
    private Context mContext;
    private List<BidRecord> mList;
    /**
     * Holds only the rows added by getView, not children of the inflated layout, so surplus rows
     * are removed through this list rather than by child index.
     */
    private List<BidItemView> mViews;
    private LayoutParams mParams;

    private Auction mAuction;

    public BidListView(Context context) {
        this(context, null);
    }

    public BidListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BidListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.auction_detail_bid_record_listview, this, true);
        mContext = context;

        mViews = new ArrayList<BidItemView>();
        mParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setAuction(Auction auction) {
        if (auction != null) {
            // A null auction is ignored and the previous one is kept.
            mAuction = auction;
        }
    }

    public void setList(List<BidRecord> bidRecord) {
        // A null or empty list returns early and leaves the current rows untouched.
        if (bidRecord == null || bidRecord.size() == 0) {
            return;
        }
        this.mList = bidRecord;

        for (int i = 0; i < mList.size(); i++) {
            BidRecord record = mList.get(i);

            if (mAuction != null) {
                // Writes into the caller's BidInfo, so each row's price display sees the auction's
                // latest price.
                record.getInfo().setCurPrice(mAuction.getCurPrice());
            }

            BidItemView view = getView(i);
            view.setData(record, i, mList.size(), mAuction);
        }
        // Rows left over from a longer earlier list are removed.
        while (mViews.size() > mList.size()) {
            removeView(mViews.remove(mViews.size() - 1));
        }
    }

    // reuses an existing item view or creates and adds a new one
    private BidItemView getView(int position) {
        BidItemView view;
        // Because setList walks positions upward from 0, position equals mViews.size() whenever a
        // new row is needed, so rows are added one at a time at the end.
        if (mViews.size() < position + 1) {
            view = new BidItemView(mContext);
            addView(view, mParams);
            mViews.add(view);
        } else {
            view = mViews.get(position);
        }
        return view;
    }

}
