/*
 * Draws one list row for an applied auction: cover image, name, the user's bid state, price and a
 * status-and-time line. setData stores the auction, hands it to StatusManager, binds it to
 * PushEventHandler and redraws the whole row. StatusManager callbacks redraw the price and the
 * time, and push bid or winner callbacks redraw the user state and the price. Attaching to the
 * window registers with StatusManager, PushEventHandler and EventBus, and detaching unregisters
 * all three. An Auction posted on EventBus with the same id is applied again through setData,
 * keeping the stored position and total.
 */
package com.nd.social.auction.module.myauction.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.app.factory.imapp1.R;
import com.nd.smartcan.content.CsManager;
import com.nd.social.auction.base.IViewProxy;
import com.nd.social.auction.config.ImageLoaderConfig;
import com.nd.social.auction.event.PushEventHandler;
import com.nd.social.auction.model.entity.Auction;
import com.nd.social.auction.module.AuctionDisplayHelper;
import com.nd.social.auction.module.status.IStatusListener;
import com.nd.social.auction.module.status.StatusManager;
import com.nd.social.auction.sdk.bean.BidInfo;
import com.nd.social.auction.sdk.constant.UserAuctionState;
import com.nd.social.auction.widget.view.RoundTextView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

/**
 * 描述:参拍列表－普通拍卖项
 */
public class AppliedItemBidView extends RelativeLayout implements IViewProxy<Auction>,
        PushEventHandler.IEventCallback, IStatusListener {

    /**
     * Null until setData runs; showView draws nothing while it is null.
     */
    protected Auction mInfo;

    private ImageView mAuctionIv;
    private TextView mAuctionNameTv;
    private TextView mPriceSateTv;
    private TextView mPriceTv;
    private RoundTextView mUserStateTv;

    private TextView mTimeTv;

    private Context mContext;
    /**
     * mTotal and mPosition are only kept so that onEventMainThread can call setData again with the
     * same values.
     */
    private int mTotal;
    private int mPosition;

    /**
     * Created in init and protected so that subclasses reach the same status source.
     */
    protected StatusManager mStatusMgr;

    private DisplayImageOptions mOptions;

    public AppliedItemBidView(Context context) {
        this(context, null);
    }

    public AppliedItemBidView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppliedItemBidView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The one- and two-argument constructors both end here, so every instance inflates its
        // layout and creates its StatusManager.
        init(context);
    }

    protected void init(Context context) {
        mContext = context;

        mStatusMgr = new StatusManager(this);

        mOptions = ImageLoaderConfig.getInstance().getListItemImageOptions();

        // attachToRoot is true, so the inflated children belong to this RelativeLayout and the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.auction_my_auction_applied_list_item, this, true);
        mAuctionIv = (ImageView) findViewById(R.id.applied_item_img_iv);
        mAuctionNameTv = (TextView) findViewById(R.id.applied_item_name_tv);
        mPriceSateTv = (TextView) findViewById(R.id.applied_item_price_state_tv);
        mPriceTv = (TextView) findViewById(R.id.applied_item_price_tv);

        mUserStateTv = (RoundTextView) findViewById(R.id.applied_item_user_auction_state);

        mTimeTv = (TextView) findViewById(R.id.item_applied_auction_time);
    }

    @Override
    protected void onAttachedToWindow() {
        mStatusMgr.register();

        PushEventHandler.INSTANCE.register(this, this);
        // mInfo can still be null here if the row is attached before setData is called.
        PushEventHandler.INSTANCE.bind(this,mInfo);

        // Registered only while attached, so a detached row no longer receives Auction posts.
        EventBus.getDefault().register(this);

        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        mStatusMgr.unRegister();
        PushEventHandler.INSTANCE.unRegister(this);

        EventBus.getDefault().unregister(this);

        super.onDetachedFromWindow();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setData(Auction obj, int position, int total, Object extra) {
        mInfo = obj;
        mPosition = position;
        mTotal = total;

        mStatusMgr.setAuction(mInfo);

        // Also registering and binding here, not only on attach, ties push callbacks to the new
        // auction when a recycled row gets different data.
        PushEventHandler.INSTANCE.register(this, this);
        PushEventHandler.INSTANCE.bind(this, mInfo);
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

    @Override
    public void onPostponeEvent() {
        //无需处理
    }

    @Override
    public void onWinnerEvent(BidInfo bidInfo) {
        updateViewByBid();
    }

    @Override
    public void onEndEvent() {
        updateViewByStatus();
    }

    @Override
    public void onLiuPaiEvent() {
        updateViewByStatus();
    }

    @Override
    public void onBidEvent(BidInfo bidInfo) {
        updateViewByBid();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(Auction info) {
        // Ignores posts for other auctions, and ignores every post before the first setData.
        if (mInfo == null || mInfo.getId() != info.getId()) {
            return;
        }
        // extra is passed as null; this class never reads it.
        setData(info, mPosition, mTotal, null);
    }

    protected void showView() {
        if (mInfo == null) {
            return;
        }

        mAuctionNameTv.setText(mInfo.getName());

        // Any exception from the URL lookup or the image load is swallowed, so the state and price
        // below are still drawn.
        try {
            String url = CsManager.getDownCsUrlByRangeDen(mInfo.getCoverPicId());

            ImageLoader.getInstance().displayImage(url, mAuctionIv, mOptions);
        } catch (Exception e) {
        }

        showUserAuctionState();
        showPriceView();
    }

    //显示用户参拍状态
    protected void showUserAuctionState() {
        // These defaults match the highest-bid case.
        String strText = mContext.getString(R.string.auction_user_state_guard);
        int backColor = R.color.auction_my_auction_item_state_winner_bgColor;

        // Not bid, highest bid and out bid choose the text and colour. Any other value keeps the
        // defaults above, which match the highest bid.
        switch (mInfo.getUserAuctionState()) {
            case UserAuctionState.STATE_NOT_BID:
                strText = mContext.getString(R.string.auction_user_state_not_bid);
                backColor = R.color.auction_my_auction_item_state_not_bid_bgColor;
                break;
            case UserAuctionState.STATE_HIGHEST_BID:
                strText = mContext.getString(R.string.auction_user_state_guard);
                backColor = R.color.auction_my_auction_item_state_winner_bgColor;
                break;

            case UserAuctionState.STATE_OUT_BID:
                strText = mContext.getString(R.string.auction_user_state_out);
                backColor = R.color.auction_my_auction_item_state_out_bgColor;
                break;
        }

        mUserStateTv.setText(strText);
        // getColor turns the colour resource id into the colour value that setBgColor receives.
        mUserStateTv.setBgColor(getResources().getColor(backColor));
    }

    //显示价格
    protected void showPriceView() {
        mPriceTv.setText(AuctionDisplayHelper.getAuctionPriceStr(mInfo));
        mPriceSateTv.setText(AuctionDisplayHelper.getAuctionPriceLabelStrId(mInfo));
    }

    //显示时间
    protected void showCountDownView() {
        String strTime = mInfo.getTime();

        // A null or empty time leaves the previous text in place.
        if (mTimeTv == null || TextUtils.isEmpty(strTime)) {
            return;
        }

        String strState = AuctionDisplayHelper.getTextStrWithStatus(mInfo.getStatus());

        StringBuilder sb = new StringBuilder();
        // A status label S and a time of 01:20 give the text "S: 01:20".
        sb.append(strState).append(": ").append(strTime);

        mTimeTv.setText(sb.toString());
    }

    //根据拍卖状态来更新View
    protected void updateViewByStatus() {
        // Status changes redraw the price label and the time line but not the user's bid state.
        showPriceView();
        showCountDownView();
    }

    //根据竞价信息来更新View
    protected void updateViewByBid() {
        // Bid and winner events redraw the user's bid state and the price but not the time line.
        showUserAuctionState();
        showPriceView();
    }
}
