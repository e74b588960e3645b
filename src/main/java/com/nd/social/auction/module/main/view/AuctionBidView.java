/*
 * Shows the latest bid on one auction as an animated banner with the item name, the price and the
 * bidder. setData stores the bid and only queues an AuctionBidAnim animation. The text is filled
 * when the animation calls back into refreshByAnim, which draws name and price and then asks
 * BidViewPresenter to load the bidder's name for the bid's uid. setUserName writes the bidder
 * line, first with the raw uid from showView. Clicking the banner opens the auction detail page
 * for the current bid, if there is one.
 */
package com.nd.social.auction.module.main.view;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.app.factory.imapp1.R;
import com.nd.social.auction.StatisticsHelper;
import com.nd.social.auction.ToPageHelper;
import com.nd.social.auction.module.AuctionDisplayHelper;
import com.nd.social.auction.module.anim.AuctionBidAnim;
import com.nd.social.auction.module.main.presenter.BidViewPresenter;
import com.nd.social.auction.sdk.bean.BidInfo;
import com.nd.social.auction.sdk.constant.AuctionType;

public class AuctionBidView extends LinearLayout implements IAuctionBidView {

	/**
	 * Kept for the click handler, which opens the detail page with this context.
	 */
	private Context mContext;
	private View mRootView;
	private View mContentView;

	private TextView mLatestOfferTv;// 当前竞拍价
	private TextView mLatestBidUser;// 获得者
	private TextView mAuctionNameTv;// 拍品名

	private AuctionBidAnim mAuctionBidAnim;// 出价消息动画
	private BidViewPresenter mPresenter;// 通过Uid获取用户名
	private BidInfo mData;// 要展示的数据

	public AuctionBidView(Context context) {
		this(context, null);
	}

	public AuctionBidView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AuctionBidView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		mContext = context;
		// Inflating with this as parent adds the layout's children to this LinearLayout, so the
		// findViewById lookups below can find them.
		LayoutInflater.from(getContext()).inflate(R.layout.auction_main_bid_view, this);
		mRootView = findViewById(R.id.auction_main_bid_root);
		mContentView = findViewById(R.id.auction_main_bid_content);
		
		mAuctionNameTv = (TextView) findViewById(R.id.auction_name_tv);
		mLatestOfferTv = (TextView) findViewById(R.id.auction_new_offer_tv);
		mLatestBidUser = (TextView) findViewById(R.id.auction_new_offer_user_tv);
		
		// The presenter receives this view and is later asked to load the user for the bid's uid.
		mPresenter = new BidViewPresenter(this);
		mRootView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clicks before any data, or after setData(null), do nothing.
				if (mData != null) {
					ToPageHelper.toAuctionDetail(mContext,mData.getAuctionId());
					StatisticsHelper.statsMainBidClick();
				}
			}
		});

		// Text updates are driven by the animation's onRefresh callback, not by setData, so they
		// appear in step with the animation.
		mAuctionBidAnim = new AuctionBidAnim(mContentView, new AuctionBidAnim.OnBidAnimListener() {
			@Override
			public void onRefresh() {
				refreshByAnim();
			}
		});
	}

	/**
	 * Runs from the animation's refresh callback. setData only queues the animation for non-null
	 * data, but a later setData(null) may have cleared it before the callback runs.
	 */
	private void refreshByAnim() {
		if (mData != null) {
			showView();
			mPresenter.loadUser(mData.getUid());
		}
	}

	/**
	 * Stores the bid without drawing it; null clears the stored bid but leaves the shown text as
	 * it was.
	 */
	public void setData(final BidInfo data) {
		mData = data;
		if (mData != null) {
			mAuctionBidAnim.addAnim();
		}
	}

	@Override
	public void setUserName(String name) {
		// 用户名转义后再放入HTML
		String bidUserName = "<font color='" + getResources().getColor(R.color.auction_main_offer_view_high_textColor) + "'>" + TextUtils.htmlEncode(String.valueOf(name)) + "</font>";
		int strId = R.string.auction_main_top_latest_offer_person;
		// A held bid switches the wording from latest offer to winning offer. The name may arrive
		// after setData(null) has cleared the bid.
		if (mData != null && mData.isHold()) {
			strId = R.string.auction_main_top_winner_offer_person;
		}
		// The coloured name is put into the string resource's format argument, and Html.fromHtml
		// turns the font tag into styled text.
		String res = getResources().getString(strId, bidUserName);
		mLatestBidUser.setText(Html.fromHtml(res));
	}

	/**
	 * Expects mData to be non-null; its only caller, refreshByAnim, checks this first.
	 */
	private void showView() {
		mAuctionNameTv.setText("" + mData.getName());
		
		String biPrice = getDisplayBidPrice(mData);
		// When there is no price to show, the price line and bidder line keep their previous text
		// and only the name changes.
		if (!TextUtils.isEmpty(biPrice)) {
			StringBuilder builder = new StringBuilder(biPrice);
			// The unit is appended straight after the amount, e.g. "120" and unit "gold" give
			// "120gold".
			builder.append(mData.getPriceUnit());
			String price = "<font color='" + getResources().getColor(R.color.auction_main_offer_view_high_textColor) + "'>" + builder.toString() + "</font>";
			int strId = R.string.auction_main_top_latest_offer;
			// A held bid uses the winner wording instead of the latest-offer wording.
			if (mData.isHold()) {
				strId = R.string.auction_main_top_winner_offer;
			}
			String res = getResources().getString(strId, price);
			mLatestOfferTv.setText(Html.fromHtml(res));

			// The uid is shown as the bidder's name until the presenter's lookup calls setUserName
			// again.
			setUserName("" + mData.getUid());
		}
	}

	/**
	 * Returns null for a null bid or an empty price. For black box bids that are not held, the amount
	 * is hidden, e.g. price "120" becomes "****".
	 */
	public static String getDisplayBidPrice(BidInfo bid) {
		if (bid == null) {
			return null;
		}

		String price = bid.getPrice();
		if (TextUtils.isEmpty(price)) {
			return null;
		}

		// Only black box bids are masked; every other type returns the raw price string.
		if (bid.getType() == AuctionType.TYPE_BLACK_BOX) {
			boolean hasWin = bid.isHold();
			if (!hasWin) {
				price = AuctionDisplayHelper.BID_PRICE_HIDE_DISPLAY;
			}
		}

		return price;
	}

}
