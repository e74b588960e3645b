/*
 * Renders one auction as a list row: picture, name, type, price, apply/offer counts, status and
 * remaining time. setData stores the auction, gives it to StatusManager, registers and binds with
 * PushEventHandler and draws every section. The row then redraws parts of itself from three
 * sources. StatusManager status callbacks redraw price, status and time. PushEventHandler bid and
 * winner callbacks redraw counts and price, and end and failed-sale callbacks redraw price, status
 * and time. EventBus Auction events with the same id rerun setData. The three registrations are
 * made in onAttachedToWindow and removed in onDetachedFromWindow. Subclasses add behaviour by
 * overriding the status callbacks.
 */
package com.nd.social.auction.module.main.view;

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
import com.nd.social.auction.widget.view.RoundTextView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.util.Locale;

public class AuctionItemBidView extends RelativeLayout implements IViewProxy<Auction>, PushEventHandler.IEventCallback, IStatusListener {

	private Context mContext;

	private ImageView mAuctionIv;// 拍品图
	private TextView mAuctionNameTv;// 拍品名
	private TextView mAuctionTypeTv;// 拍品类别

	private TextView mPriceTv;// 拍品价格
	private TextView mPriceSateTv;// 拍品价格状态

	private View mApplyAndOfferRootLv;// 申请人数与出价人数view
	private TextView mApplyNumTv;// 申请人数
	private TextView mOfferNumTv;// 出价人数
	private View mDividerInApplyAndOffer;// 人数间隔

	private RoundTextView mStateTv;// 拍品状态
	private TextView mTimeTv;// 时间
	private DisplayImageOptions mOptions;// 图片加载属性

	/**
	 * Created with this row as its listener; it calls the onStatus methods below for the auction
	 * set in setData.
	 */
	protected StatusManager mStatusMgr;

	protected Auction mInfo;// 数据源
	/**
	 * Position and total are kept so that onEventMainThread can call setData again with the same
	 * values.
	 */
	protected int mPosition;// 位置
	protected int mTotal;// 总数

	public AuctionItemBidView(Context context) {
		this(context, null);
	}

	public AuctionItemBidView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AuctionItemBidView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	protected void init(Context context) {
		mContext = context;
		mStatusMgr = new StatusManager(this);

		// attachToRoot true adds the row layout's children directly to this RelativeLayout.
		LayoutInflater.from(context).inflate(R.layout.auction_main_list_item, this, true);
		mAuctionIv = (ImageView) findViewById(R.id.item_img_iv);
		mAuctionNameTv = (TextView) findViewById(R.id.item_name_tv);
		mAuctionTypeTv = (TextView) findViewById(R.id.item_type_tv);

		// mPriceSateTv holds item_price_tv and shows the price label; mPriceTv holds
		// item_price_gold_tv and shows the amount.
		mPriceSateTv = (TextView) findViewById(R.id.item_price_tv);
		mPriceTv = (TextView) findViewById(R.id.item_price_gold_tv);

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
		super.onAttachedToWindow();
		mStatusMgr.register();
		PushEventHandler.INSTANCE.register(this, this);
		// mInfo may still be null if the row is attached before setData; setData binds again once
		// data arrives.
		PushEventHandler.INSTANCE.bind(this, mInfo);
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Unregisters from all three sources so a detached row stops receiving status, push and
		// bus callbacks.
		super.onDetachedFromWindow();
		mStatusMgr.unRegister();
		PushEventHandler.INSTANCE.unRegister(this);
		EventBus.getDefault().unregister(this);
	}

	@Override
	public View getView() {
		return this;
	}

	/**
	 * 设置数据 设置完后各view所要显示的竞拍信息
	 */
	@Override
	public void setData(Auction data, int position, int total, Object extraData) {
		mInfo = data;
		mPosition = position;
		mTotal = total;

		mStatusMgr.setAuction(mInfo);
		// setData can run with a different auction while the row stays attached, so the push
		// binding is renewed here and not only on attach.
		PushEventHandler.INSTANCE.register(this, this);
		PushEventHandler.INSTANCE.bind(this, mInfo);
		
		showView();
	}

	/**
	 * 倒计时状态回调
	 */
	@Override
	public void onStatusCountdown() {
		// A countdown tick only changes the time text.
		showCountDownView();
	}

	/**
	 * 未开始状态回调
	 */
	@Override
	public void onStatusWillStart() {
		updateViewByStatus();
	}

	/**
	 * 竞拍中状态回调
	 */
	@Override
	public void onStatusAuctionIng() {
		updateViewByStatus();
	}

	/**
	 * 已结束状态回调
	 */
	@Override
	public void onStatusEnd() {
		updateViewByStatus();
	}

	/**
	 * 流拍状态回调
	 */
	@Override
	public void onStatusLiuPai() {
		updateViewByStatus();
	}

	/**
	 * Auction 推送延时消息回调
	 */
	@Override
	public void onPostponeEvent() {

	}

	/**
	 * Auction 推送中标消息回调
	 */
	@Override
	public void onWinnerEvent(BidInfo extra) {
		updateViewByWinnerMsg();
	}

	/**
	 * Auction 推送结束消息回调
	 */
	@Override
	public void onEndEvent() {
		updateViewByStatus();
	}

	/**
	 * Auction 推送流拍消息回调
	 */
	@Override
	public void onLiuPaiEvent() {
		updateViewByStatus();
	}

	/**
	 * Auction 推送出价消息回调
	 */
	@Override
	public void onBidEvent(BidInfo extra) {
		updateViewByBid();
	}

	public void onEventMainThread(Auction item) {
		// Ignores events before data is set and events for other auctions; a match redraws the
		// whole row.
		if (mInfo == null || mInfo.getId() != item.getId()) {
			return;
		}
		setData(item, mPosition, mTotal, null);
	}

	/**
	 * 展示view
	 */
	protected void showView() {
		// The other show methods read mInfo without checking it, so they need data to have been
		// set.
		if (mInfo == null) {
			return;
		}
		mAuctionNameTv.setText(mInfo.getName());

		// Any exception from building the image URL or starting the load is ignored, so the rest
		// of the row still renders.
		try {
			String uri = CsManager.getDownCsUrlByRangeDen(mInfo.getCoverPicId());
			ImageLoader.getInstance().displayImage(uri, mAuctionIv, mOptions);
		} catch (Exception e) {
		}

		showTypeView();

		showPriceView();

		showApplyAndOfferView();

		showStatusView();

		showCountDownView();
	}

	/**
	 * 展示拍品类型
	 */
	protected void showTypeView() {
		String result = AuctionDisplayHelper.getAuctionStrWithType(mInfo.getType());
		// An empty type string hides the type label instead of showing a blank one.
		if (TextUtils.isEmpty(result)) {
			mAuctionTypeTv.setVisibility(View.GONE);
		} else {
			mAuctionTypeTv.setText(result);
			mAuctionTypeTv.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 展示价格
	 */
	protected void showPriceView() {
		// The amount's colour follows the auction status, the same colour showView uses for the
		// status badge.
		mPriceTv.setTextColor(AuctionDisplayHelper.getTextColorWithStatus(mInfo.getStatus()));
		mPriceTv.setText(AuctionDisplayHelper.getAuctionPriceStr(mInfo));
		mPriceSateTv.setText(AuctionDisplayHelper.getAuctionPriceLabelStrId(mInfo));
	}

	/**
	 * 展示申请人数与出价人数
	 */
	protected void showApplyAndOfferView() {
		long applyCount = mInfo.getApplyCount();
		long offerCount = mInfo.getOfferCount();
		// The offer count wins over the apply count: apply 5 and offer 3 shows only the offer
		// text, apply 5 and offer 0 shows only the apply text, and both 0 hides the whole block.
		if (applyCount > 0 || offerCount > 0) {
			mApplyAndOfferRootLv.setVisibility(View.VISIBLE);
			// 默认隐藏
			mDividerInApplyAndOffer.setVisibility(View.GONE);
			if (offerCount > 0) {
				mApplyNumTv.setVisibility(View.GONE);
				mOfferNumTv.setVisibility(View.VISIBLE);
				// Locale.US keeps the number format the same whatever the device language.
				mOfferNumTv.setText(String.format(Locale.US, mContext.getResources().getString(R.string.auction_main_offer_num), offerCount));
			} else {
				mOfferNumTv.setVisibility(View.GONE);
				if (applyCount > 0) {
					mApplyNumTv.setVisibility(View.VISIBLE);
					mApplyNumTv.setText(String.format(Locale.US, mContext.getResources().getString(R.string.auction_main_apply_num), applyCount));
				} else {
					mApplyNumTv.setVisibility(View.GONE);
				}
			}
		} else {
			mApplyAndOfferRootLv.setVisibility(View.GONE);
		}
	}

	/**
	 * 展示拍品状态
	 */
	protected void showStatusView() {
		int color = AuctionDisplayHelper.getTextColorWithStatus(mInfo.getStatus());
		mStateTv.setText(AuctionDisplayHelper.getTextStrWithStatus(mInfo.getStatus()));
		// Text and border use the same status colour.
		mStateTv.setTextColor(color);
		mStateTv.setStrokeColor(color);
	}

	/**
	 * 展示倒计时
	 */
	protected void showCountDownView() {
		String time = mInfo.getTime();
		// An empty time string keeps the previous time text.
		if (mTimeTv != null && !TextUtils.isEmpty(time)) {
			mTimeTv.setText(time);
		}
	}

	/**
	 * 状态变更的时候，展示view，主要是Price，State，CountDown
	 */
	protected void updateViewByStatus() {
		showPriceView();
		showStatusView();
		showCountDownView();
	}

	/**
	 * 出价后，刷新view，主要是Apply和Offer，Price
	 */
	protected void updateViewByBid() {
		showApplyAndOfferView();
		showPriceView();
	}

	/**
	 * 中标消息后，刷新view，主要是Apply和Offer，Price
	 */
	protected void updateViewByWinnerMsg() {
		// A winner message redraws the same parts as a new bid.
		updateViewByBid();
	}

}
