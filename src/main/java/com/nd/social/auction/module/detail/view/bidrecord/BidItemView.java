/*
 * Renders one bid as a row showing bidder name, bid state, time and price, coloured by whether the
 * bid is guarding or holding. BidListView feeds it through setData. When the same record object
 * comes back, setData repaints at once; otherwise it starts AuctionBidAnim, whose onRefresh
 * callback repaints. Repainting reads mRecord, mBidInfo, mAuction and mPosition, so setData must
 * have stored a record before refreshView runs. When the record has no user yet, BidItemPresenter
 * is asked to load one and answers through setUser, which caches the user on the record so later
 * repaints skip the load.
 */
package com.nd.social.auction.module.detail.view.bidrecord;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.android.mycontact.common.UserHelper;
import com.nd.app.factory.imapp1.R;
import com.nd.smartcan.accountclient.core.User;
import com.nd.social.auction.StatisticsHelper;
import com.nd.social.auction.ToPageHelper;
import com.nd.social.auction.base.IViewProxy;
import com.nd.social.auction.model.entity.Auction;
import com.nd.social.auction.model.entity.BidRecord;
import com.nd.social.auction.module.AuctionDisplayHelper;
import com.nd.social.auction.module.anim.AuctionBidAnim;
import com.nd.social.auction.module.detail.presenter.BidItemPresenter;
import com.nd.social.auction.sdk.bean.BidInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BidItemView extends LinearLayout implements IViewProxy<BidRecord>, IBidItemView {

    /**
     * Row index from setData; only the row at index 0 shows the divider.
     */
    private int mPosition;

    private BidItemPresenter mPresenter;
    private BidInfo mBidInfo;
    private BidRecord mRecord;
    private Auction mAuction;

    /**
     * Animates mContentView and repaints the row through onRefresh.
     */
    private AuctionBidAnim mAuctionBidAnim;

    private Context mContext;
    private View mContentView;
    private View mDividerView;
    private TextView mNameTv, mStateTv, mTimeTv, mPriceTv;

    public BidItemView(Context context) {
        this(context, null);
    }

    public BidItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BidItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // The presenter gets this view as IBidItemView, so a loaded user comes back through
        // setUser.
        mPresenter = new BidItemPresenter(this);
        // Inflated with attachToRoot true, so the layout's children become children of this
        // LinearLayout and the findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.auction_detail_bid_record_item, this, true);

        mContentView = findViewById(R.id.detail_bid_content);
        mStateTv = (TextView) findViewById(R.id.detail_bid_user_state_tv);
        mNameTv = (TextView) findViewById(R.id.detail_bid_user_name_tv);
        mTimeTv = (TextView) findViewById(R.id.detail_bid_time_tv);
        mPriceTv = (TextView) findViewById(R.id.detail_bid_price_tv);
        mDividerView = findViewById(R.id.detail_bid_item_divider);

        mNameTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the uid of the bid most recently stored by setData.
                ToPageHelper.toPersonMainPage(mContext, mBidInfo.getUid());
                StatisticsHelper.statsDetailBidUserClick();
            }
        });

        mAuctionBidAnim = new AuctionBidAnim(mContentView, new AuctionBidAnim.OnBidAnimListener() {
            @Override
            public void onRefresh() {
                refreshView();
            }
        });
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setData(BidRecord data, int position, int total, Object extraData) {
        if (data != null && data.getInfo() != null) {

            // This is an identity comparison, not equals. A list rebuilt with new record objects
            // animates each row again, while passing the same object only repaints it.
            boolean isSameData = (mRecord == data);

            mRecord = data;
            mBidInfo = data.getInfo();
            mPosition = position;

            // Any other extra value keeps the auction stored earlier, and the price text goes on
            // using it.
            if (extraData != null && extraData instanceof Auction) {
                mAuction = (Auction) extraData;
            }

            if (isSameData) {
                refreshView();
            } else {
                // new record: the animation refreshes the view through onRefresh
                mAuctionBidAnim.addAnim();
            }
        }
    }

    @Override
    public void setUser(User user) {
        // Storing the user on the record makes refreshView find it non-null next time, so it does
        // not load the user again.
        mRecord.setUser(user);
        showUser(user);
    }

    public void refreshView() {
        // showView below runs either way, so the name shows the raw uid until a user is stored on
        // the record.
        if (mRecord.getUser() == null) {
            mPresenter.loadUser(mBidInfo.getUid());
        }
        showView();
    }

    private void showView() {
        if (mPosition == 0) {
            mDividerView.setVisibility(View.VISIBLE);
        } else {
            mDividerView.setVisibility(View.GONE);
        }

        int color = getColor();
        mStateTv.setTextColor(color);
        mTimeTv.setTextColor(color);
        mPriceTv.setTextColor(color);

        mStateTv.setText(getUserStateStr(mBidInfo.getStatus()));
        Date date = mBidInfo.getTime();
        if (date != null) {
            // Shows month-day and hour:minute in the default time zone; for example, a bid at
            // 14:05 on 3 March shows as 03-03 14:05. A null time leaves the earlier text in place,
            // which matters when the row is reused.
            SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm", Locale.US);
            mTimeTv.setText(formatter.format(date.getTime()));
        }
        mPriceTv.setText(AuctionDisplayHelper.getDisplayBidPrice(mAuction, mBidInfo));

        showUser(mRecord.getUser());
    }

    private void showUser(User user) {
        String name = "";
        if (user != null) {
            name = UserHelper.getUserDisplayName(user);
        } else {
            // Concatenating with the empty string turns the numeric uid into text, e.g. 12345
            // becomes "12345".
            name += mBidInfo.getUid();
        }

        // An empty display name hides the name view instead of showing a blank, clickable name.
        if (TextUtils.isEmpty(name)) {
            mNameTv.setVisibility(View.GONE);
        } else {
            mNameTv.setTextColor(getColor());
            mNameTv.setVisibility(View.VISIBLE);
            mNameTv.setText(name);
        }
    }

    /**
     * Maps status 1 to guard and 3 to hold; status 2 and any other value map to out.
     */
    private String getUserStateStr(int state) {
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
            default:
                break;
        }
        return mContext.getResources().getString(strId);
    }

    /**
     * Guarding or holding bids use the normal text colour, and every other state uses the hint
     * colour.
     */
    private int getColor() {
        if (mBidInfo.isGuard() || mBidInfo.isHold()) {
            return mContext.getResources().getColor(R.color.auction_detail_bid_item_normal_textColor);
        } else {
            return mContext.getResources().getColor(R.color.auction_detail_bid_item_hint_textColor);
        }
    }
}
