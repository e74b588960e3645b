/*
 * Renders one bid row with the bidder name, state label, time and price, and uses a highlight
 * color for guard or hold bids. setData binds the record and draws at once, using the numeric uid
 * in place of a missing name. It also asks BidRecordItemPresenter for the User when the record has
 * none; setUser later stores that User on the record and redraws the name. Tapping the name opens
 * the bidder's personal page and logs a statistics event.
 */
package com.nd.social.auction.module.bidrecord;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.android.mycontact.common.UserHelper;
import com.nd.app.factory.imapp1.R;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.accountclient.core.User;
import com.nd.social.auction.StatisticsHelper;
import com.nd.social.auction.ToPageHelper;
import com.nd.social.auction.base.IViewProxy;
import com.nd.social.auction.model.entity.Auction;
import com.nd.social.auction.model.entity.BidRecord;
import com.nd.social.auction.module.AuctionDisplayHelper;
import com.nd.social.auction.sdk.bean.BidInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BidRecordItemView extends LinearLayout implements IViewProxy<BidRecord>, IBidRecordItemView {

    private BidRecord mRecord;
    private BidInfo mBidInfo;
    /**
     * Kept from an earlier binding when setData receives no Auction.
     */
    private Auction mAuction;

    private Context mContext;
    private TextView mNameTv;
    private TextView mStateTv;
    private TextView mTimeTv;
    private TextView mPriceTv;

    private BidRecordItemPresenter mPresenter;

    public BidRecordItemView(Context context) {
        this(context, null);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public BidRecordItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BidRecordItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The presenter is created before inflation and holds this view as its callback target.
        mPresenter = new BidRecordItemPresenter(this);
        mContext = context;
        // Inflates the row layout directly into this LinearLayout.
        LayoutInflater.from(getContext()).inflate(R.layout.auction_bid_record_list_item, this);

        mNameTv = (TextView) findViewById(R.id.bid_item_user_name_tv);
        mStateTv = (TextView) findViewById(R.id.bid_item_user_state_tv);
        mTimeTv = (TextView) findViewById(R.id.bid_item_time_tv);
        mPriceTv = (TextView) findViewById(R.id.bid_item_price_tv);

        mNameTv.setOnClickListener(new OnClickListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onClick(View v) {
                // Uses the uid of the bid bound at click time, so it follows rebinding.
                ToPageHelper.toPersonMainPage(mContext, mBidInfo.getUid());
                StatisticsHelper.statsBidRecordsToSeeBidUserPage();
            }
        });
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setData(BidRecord data, int position, int total, Object extraData) {
        this.mRecord = data;
        this.mBidInfo = data.getInfo();
        // Fetches only when the record has no User; setUser stores one, so later bindings of the
        // same record skip the request.
        if (mRecord.getUser() == null) {
            mPresenter.loadUser(mBidInfo.getUid());
        }

        // Leaves the previous auction in place when the extra data is missing or is not an
        // Auction.
        if (extraData != null && extraData instanceof Auction) {
            this.mAuction = (Auction) extraData;
        }
        showView();
    }

    @Override
    public void setUser(User user) {
        // Stores the User on the record so it is already present when the record is bound again.
        mRecord.setUser(user);
        showUser(user);
    }

    private void showView() {
        // All three fields share one color: the high color for guard or hold bids, the normal
        // color otherwise.
        mStateTv.setTextColor(mContext.getResources().getColor(getColor()));
        mTimeTv.setTextColor(mContext.getResources().getColor(getColor()));
        mPriceTv.setTextColor(mContext.getResources().getColor(getColor()));

        mStateTv.setText(getUserStateStr(mBidInfo.getStatus()));

        Date date = mBidInfo.getTime();
        // When the bid has no time, mTimeTv keeps the text it already had.
        if (date != null) {
            // Month-day plus 24-hour time, with no year. The fixed locale keeps digits and
            // separators the same on every device.
            SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm", Locale.US);
            // Passes epoch milliseconds as a Long, which DateFormat.format(Object) accepts as a
            // Number.
            mTimeTv.setText(formatter.format(date.getTime()));
        }
        // The price text comes from AuctionDisplayHelper using both the auction and the bid.
        mPriceTv.setText(AuctionDisplayHelper.getDisplayBidPrice(mAuction, mBidInfo));

        showUser(mRecord.getUser());
    }

    private void showUser(User user) {
        String name;
        if (user != null) {
            name = UserHelper.getUserDisplayName(user);
        } else {
            // Without a User the raw uid is shown; for example, uid 12345 displays as "12345".
            name = "" + mBidInfo.getUid();
        }

        // The uid fallback is never empty, so the name is hidden only when a User exists but its
        // display name is empty or null.
        if (TextUtils.isEmpty(name)) {
            mNameTv.setVisibility(View.GONE);
        } else {
            mNameTv.setTextColor(mContext.getResources().getColor(getColor()));
            mNameTv.setVisibility(View.VISIBLE);
            mNameTv.setText(name);
        }
    }

    // status codes: 1 guard, 2 out, 3 hold
    private String getUserStateStr(int state) {
        // Codes outside 1 to 3, for example 0 or 4, fall back to the out label.
        int strId = R.string.auction_user_state_out;
        switch (state) {
        case 1:
            strId = R.string.auction_user_state_guard;
            break;
        case 2:
            strId = R.string.auction_user_state_out;
            break;
        case 3:
            strId = R.string.auction_user_state_hold;
            break;
        }
        return mContext.getResources().getString(strId);
    }

    private int getColor() {
        int colorId = R.color.auction_bid_record_normal_textColor;
        if (mBidInfo.isGuard() || mBidInfo.isHold()) {
            colorId = R.color.auction_bid_record_high_textColor;
        }
        return colorId;
    }

}
