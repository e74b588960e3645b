/*
 * Draws one auction row: cover image, type label, name, the user's bid, an applicant or offer
 * count, a status badge and time text. setData stores the auction, hands it to the StatusManager
 * and then redraws every part. The manager is registered only while the row is attached to a
 * window, and it calls back the IStatusListener methods. A countdown tick refreshes only the time
 * text, while any other status change redraws the price, status and time.
 */
package com.nd.social.auction.module.balance.detail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.app.factory.imapp1.R;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.content.CsManager;
import com.nd.social.auction.base.IViewProxy;
import com.nd.social.auction.config.ImageLoaderConfig;
import com.nd.social.auction.model.entity.Auction;
import com.nd.social.auction.module.AuctionDisplayHelper;
import com.nd.social.auction.module.status.IStatusListener;
import com.nd.social.auction.module.status.StatusManager;
import com.nd.social.auction.widget.view.RoundTextView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Locale;

/**
 * 余额明细 的 item
 */
public class BalanceDetailItemView extends RelativeLayout implements IViewProxy<Auction>, IStatusListener {

    private ImageView mAuctionIv;
    private TextView mAuctionTypeTv;
    private TextView mAuctionNameTv;
    private TextView mPriceTv;
    private TextView mApplyNumTv;
    private TextView mOfferNumTv;
    private RoundTextView mStateTv;
    private TextView mTimeTv;
    private View mDividerInApplyAndOffer;
    private View mApplyAndOfferRootLv;

    private DisplayImageOptions mOptions;

    protected Auction mInfo;
    protected int mPosition;
    protected int mTotal;

    /**
     * Created in init with this row as its listener, before the layout is inflated.
     */
    protected StatusManager mStatusMgr;

    public BalanceDetailItemView(Context context) {
        this(context, null);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public BalanceDetailItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BalanceDetailItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    protected void init(Context context) {
        mStatusMgr = new StatusManager(this);
        LayoutInflater.from(context).inflate(R.layout.auction_balance_detail_item_layout, this, true);
        mAuctionIv = (ImageView) findViewById(R.id.item_img_iv);
        mAuctionTypeTv = (TextView) findViewById(R.id.item_type_tv);
        mAuctionNameTv = (TextView) findViewById(R.id.item_name_tv);
        mPriceTv = (TextView) findViewById(R.id.item_myBid_tv);
        mStateTv = (RoundTextView) findViewById(R.id.item_state_tv);
        mTimeTv = (TextView) findViewById(R.id.item_time_tv);

        mOptions = ImageLoaderConfig.getInstance().getListItemImageOptions();

        initApplyAndOfferView();
    }

    private void initApplyAndOfferView() {
        mApplyAndOfferRootLv = findViewById(R.id.item_apply_and_offer_lv);
        mDividerInApplyAndOffer = findViewById(R.id.item_divider_after_tv);
        mApplyNumTv = (TextView) findViewById(R.id.item_apply_tv);
        mOfferNumTv = (TextView) findViewById(R.id.item_offer_tv);
    }

    @Override
    protected void onAttachedToWindow() {
        // Registered on attach and unregistered on detach, so rows that have left the window stop
        // getting status callbacks.
        mStatusMgr.register();
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        mStatusMgr.unRegister();
        super.onDetachedFromWindow();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setData(Auction data, int position, int total, Object extraData) {
        mInfo = data;
        mPosition = position;
        mTotal = total;

        // The manager is pointed at the new auction before redrawing, so a reused row tracks only
        // its current data.
        mStatusMgr.setAuction(mInfo);
        showView();
    }

    @Override
    public void onStatusCountdown() {
        showCountDownView();
    }

    @Override
    public void onStatusWillStart() {
        updateViewByStatus();
    }

    @Override
    public void onStatusAuctionIng() {
        updateViewByStatus();
    }

    @Override
    public void onStatusEnd() {
        updateViewByStatus();
    }

    @Override
    public void onStatusLiuPai() {
        updateViewByStatus();
    }

    protected void showView() {
        // With no auction, the row keeps whatever it showed before.
        if (mInfo == null) {
            return;
        }
        mAuctionNameTv.setText(mInfo.getName());
        try {
            // Any exception while building the URL or starting the image load is dropped, so the
            // text fields are still filled.
            String url = CsManager.getDownCsUrlByRangeDen(mInfo.getCoverPicId());
            ImageLoader.getInstance().displayImage(url, mAuctionIv, mOptions);
        } catch (Exception e) {
        }

        showTypeView();
        showPriceView();
        showApplyAndOfferView();
        showStatusView();
        showCountDownView();
    }

    protected void showTypeView() {
        String str = AuctionDisplayHelper.getAuctionStrWithType(mInfo.getType());
        // An empty type string hides the label instead of showing blank text.
        if (TextUtils.isEmpty(str)) {
            mAuctionTypeTv.setVisibility(GONE);
        } else {
            mAuctionTypeTv.setText(str);
            mAuctionTypeTv.setVisibility(VISIBLE);
        }
    }

    protected void showPriceView() {
        if (mInfo == null) {
            return;
        }

        StringBuilder priceStrBuilder = new StringBuilder();
        String price = mInfo.getUserBidPrice();
        // An empty bid shows as zero. With unit "U", an empty bid gives "0U" and a bid of "120"
        // gives "120U".
        if (TextUtils.isEmpty(price)) {
            priceStrBuilder.append(0);
        } else {
            priceStrBuilder.append(price);
        }

        priceStrBuilder.append(mInfo.getPriceUnit());

        CharSequence priceWithColor = AuctionDisplayHelper.buildPriceWithColor(mInfo, R.string.auction_balanceDetail_myBid, priceStrBuilder.toString());

        mPriceTv.setText(priceWithColor);
    }

    protected void showApplyAndOfferView() {
        long applyNum = mInfo.getApplyCount();
        long offerNum = mInfo.getOfferCount();

        // At most one count shows, and offers win. Apply 3 with offer 2 shows only the offer
        // count; apply 3 with offer 0 shows the apply count; both 0 hides the whole block. The
        // divider is always hidden.
        if (applyNum <= 0 && offerNum <= 0) {
            mApplyAndOfferRootLv.setVisibility(GONE);
        } else {
            mApplyAndOfferRootLv.setVisibility(VISIBLE);
            mDividerInApplyAndOffer.setVisibility(GONE);

            if (offerNum > 0) {
                mApplyNumTv.setVisibility(GONE);
                mOfferNumTv.setVisibility(VISIBLE);
                // Locale.US keeps the number formatting the same whatever the device locale.
                mOfferNumTv.setText(String.format(Locale.US, getResources().getString(R.string.auction_main_offer_num), offerNum));
            } else {
                mOfferNumTv.setVisibility(GONE);

                if (applyNum > 0) {
                    mApplyNumTv.setVisibility(VISIBLE);
                    mApplyNumTv.setText(String.format(Locale.US, getResources().getString(R.string.auction_main_apply_num), applyNum));
                } else {
                    mApplyNumTv.setVisibility(GONE);
                }
            }
        }
    }

    protected void showStatusView() {
        // The same status colour is used for both the text and the badge outline.
        int color = AuctionDisplayHelper.getTextColorWithStatus(mInfo.getStatus());
        mStateTv.setText(AuctionDisplayHelper.getTextStrWithStatus(mInfo.getStatus()));
        mStateTv.setTextColor(color);
        mStateTv.setStrokeColor(color);
    }

    protected void showCountDownView() {
        String time = mInfo.getTime();
        // An empty time leaves the earlier text in place, which can come from the row's previous
        // auction.
        if (mTimeTv != null && !TextUtils.isEmpty(time)) {
            mTimeTv.setText(time);
        }
    }

    /**
     * Image, name, type and counts are not redrawn on a status change.
     */
    protected void updateViewByStatus() {
        showPriceView();
        showStatusView();
        showCountDownView();
    }
}
