/*
 * Turns auction type, status and price data into localized text, colors and styled price strings
 * for list and detail screens, reading resources through the application context from AppFactory.
 * The list label id, the detail format id and the price string each check the same cases in the
 * same order: dealt, then already bid, then a started price-reduce auction with a current price,
 * else the start price. getDetailAuctionPriceStr joins the detail format id and the price string
 * through buildPriceWithColor, which colors the price by auction status. getDisplayBidPrice
 * formats a single bid and masks it during a live black-box auction.
 */
package com.nd.social.auction.module;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.nd.app.factory.imapp1.R;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.social.auction.model.entity.Auction;
import com.nd.social.auction.module.payment.CurrencyRule;
import com.nd.social.auction.sdk.bean.AuctionInfo;
import com.nd.social.auction.sdk.bean.BidInfo;
import com.nd.social.auction.sdk.constant.AuctionState;
import com.nd.social.auction.sdk.constant.AuctionType;

/**
 * 拍卖业务中显示工具类
 * <ul>
 * <li>拍卖类型</li>
 * <li>状态</li>
 * <li>状态颜色</li>
 * <li>列表出价信息显示</li>
 * <li>竞价显示</li>
 * </ul>
 *
 */
public class AuctionDisplayHelper {
	
    /**
     * Shown by getDisplayBidPrice in place of a bid's amount while a black-box auction is
     * auctioning; the bid's unit is still appended after it.
     */
    public static final String BID_PRICE_HIDE_DISPLAY = "****";
	
	/**
	 * Only the three auction types have a label; any other type returns null rather than a string.
	 */
	public static String getAuctionStrWithType(int type) {
		Context context = AppFactory.instance().getApplicationContext();
		// Zero marks no match, since Android resource ids are never zero.
		int strId = 0;
		switch (type) {
		case AuctionType.TYPE_BID:
			strId = R.string.auction_type_bid;
			break;
		case AuctionType.TYPE_BLACK_BOX:
			strId = R.string.auction_type_black_box;
			break;
		case AuctionType.TYPE_PRICE_REDUCE:
			strId = R.string.auction_type_price_reduce;
			break;
		}
		if(strId == 0) {
			return null;
		}
		return context.getResources().getString(strId);
	}
	
	public static String getTextStrWithStatus(int status) {
		Context context = AppFactory.instance().getApplicationContext();
		// Starting at the will-start label makes it the fallback for an unrecognized status; a
		// missing application context returns null before any lookup.
		int strId = R.string.auction_state_will_start;
		if(context == null) {
			return null;
		}
		switch (status) {
		case AuctionState.AUCTION_STATE_WILL_START:
			strId = R.string.auction_state_will_start;
			break;
		case AuctionState.AUCTION_STATE_AUCTIONING:
			strId =R.string.auction_state_auctioning;
			break;
		case AuctionState.AUCTION_STATE_END:
			strId = R.string.auction_state_end;
			break;
		case AuctionState.AUCTION_STATE_LIU_PAI:
			strId = R.string.auction_state_liupai;
			break;
		}
		return context.getResources().getString(strId);
	}
	/**
	 * Returns a resolved color value, not a resource id. Ended and unsold (liu pai) share the end
	 * color, and an unknown status gets the "will start" color.
	 */
	public static int getTextColorWithStatus(int status) {
		Context context = AppFactory.instance().getApplicationContext();
		int colorId = R.color.auction_state_willStart_textColor;
		switch (status) {
		case AuctionState.AUCTION_STATE_WILL_START:
			colorId = R.color.auction_state_willStart_textColor;
			break;
		case AuctionState.AUCTION_STATE_AUCTIONING:
			colorId = R.color.auction_state_auctioning_textColor;
			break;
		case AuctionState.AUCTION_STATE_END:
		case AuctionState.AUCTION_STATE_LIU_PAI:
			colorId = R.color.auction_state_end_textColor;
			break;
		}
		return context.getResources().getColor(colorId);
	}

	/**
	 * 列表中的商品的出价价格显示的标签 <br> 
     * <pre>
     * 起拍价
     * 当前价
     * 成交价
     * 就券式（明码）当前价：（开始后）有人出过价  起拍价：（开始前）没有人出价或明码开始前显示起拍价
     * 模拟网拍当前价：有人出过价 起拍价：没有人出价
     * 黑匣子  起拍价：一直显示起拍价
     * 未开始  起拍价
     * </pre>
	 */
	public static int getAuctionPriceLabelStrId(AuctionInfo info) {
        // Precedence: a dealt auction shows the deal label; a bid-on auction shows the current
        // label unless it is black-box, which keeps the start label; a started price-reduce
        // auction with a current price shows current; anything else keeps start. info must be
        // non-null.
        int strId = R.string.auction_price_start;
        if (info.isDeal()) { //已成交 ：成交价：xx
            strId = R.string.auction_price_deal;
        } else if (info.isBeBid()) { //已拍中 ：起拍价：xx ｜  当前价：xx -黑匣子 显示起拍价
            if (!info.isBlackBoxType()) { //模拟 有人出过价 ：当前价
                strId = R.string.auction_price_current;
            }
        } else if (info.isBidReduceType() && info.isStarted() && !TextUtils.isEmpty(info.getCurPrice())) { //就券式（明码），未拍中
            strId = R.string.auction_price_current;
        }
        return strId;
	}
	
	/**
	 * 详情中的商品的出价价格显示拼接的字符串 <br> 
     * <pre>
     * 起拍价
     * 当前价
     * 成交价
     * 就券式（明码）当前价：有人出过价  起拍价：没有人出价
     * 模拟网拍当前价：有人出过价 起拍价：没有人出价
     * 黑匣子  起拍价：一直显示起拍价
     * 未开始  起拍价
     * </pre>
	 */
    public static CharSequence getDetailAuctionPriceStr(AuctionInfo info) {
        // The format id and the price string come from parallel branches over the same states,
        // then are combined and colored by status.
        int strId = getDetailAuctionPriceFormatStrId(info);
        String priceStr = getAuctionPriceStr(info);
        return buildPriceWithColor(info, strId, priceStr);
    }
	
    /**
     * 成交完状态不单独显示，在详情中综合显示：成交$xx
     */
    private static int getDetailAuctionPriceFormatStrId(AuctionInfo info) {
        // Returns format resources, not plain labels: buildPriceWithColor passes the colored price
        // as their format argument.
        int strId = R.string.auction_detail_basic_start_price;
        if (info.isDeal()) { //已成交
            strId = R.string.auction_detail_basic_deal_price;
        } else if (info.isBeBid()) { //已拍中 ：起拍价：xx ｜  当前价：xx -黑匣子 显示起拍价
            if (!info.isBlackBoxType()) { //模拟 有人出过价 ：当前价
                strId = R.string.auction_detail_basic_cur_price;
            }
        } else if (info.isBidReduceType() && info.isStarted() && !TextUtils.isEmpty(info.getCurPrice())) { //就券式（明码），未拍中
            strId = R.string.auction_detail_basic_cur_price;
        }
        return strId;
    }
    
	/**
	 * 详情中的商品的出价价格拼接的价格 <br> 
     * <pre>
     * 起拍价
     * 当前价
     * 成交价
     * 就券式（明码）当前价：有人出过价  起拍价：没有人出价
     * 模拟网拍当前价：有人出过价 起拍价：没有人出价
     * 黑匣子  起拍价：一直显示起拍价
     * 未开始  起拍价
     * </pre>
	 */
	public static String getAuctionPriceStr(AuctionInfo info) {
        // Each branch appends one price or range followed by the unit.
        StringBuilder sb = new StringBuilder();
        String unit = info.getPriceUnit();

        String startPriceStr = info.getStartPrice();
        String curPriceStr = info.getCurPrice();
        if (info.isDeal()) { //已成交 ：成交价（最低-最高）
            String minPiceStr = info.getStrikePrice(); //成交最低
            String maxPiceStr = info.getMaxStrikePrice(); //成交最高
            // A range is shown only when the highest strike price is present and differs from the
            // lowest: min 100 and max 150 give "100-150" plus unit, while max 100 or an empty max
            // give "100" plus unit. Equality goes through CurrencyRule, not string comparison.
            if (TextUtils.isEmpty(maxPiceStr) || CurrencyRule.isEqualTo(minPiceStr, maxPiceStr)) {
                sb.append(minPiceStr).append(unit);
            } else {
                sb.append(minPiceStr).append("-").append(maxPiceStr).append(unit);
            }
        } else if (info.isBeBid()) { //已拍中 ：起拍价：xx ｜  当前价：xx -黑匣子 显示起拍价
            if (info.isBlackBoxType()) { //黑匣子 起拍价：xx
                sb.append(startPriceStr).append(unit);
            } else if (!TextUtils.isEmpty(curPriceStr)) { //模拟 有人出过价 ：当前价、起拍价
                sb.append(curPriceStr).append(unit);
            } else {
                sb.append(startPriceStr).append(unit);
            }
        } else if (info.isBidReduceType() && info.isStarted() && !TextUtils.isEmpty(curPriceStr)) { //就券式（明码），未拍中
            sb.append(curPriceStr).append(unit);
        } else { //其他：起拍价
            sb.append(startPriceStr).append(unit);
        }
        return sb.toString();
	}
	
	public static String getDisplayBidPrice(Auction auctionInfo, BidInfo bidInfo) {
		// Stays null when there is no bid or its price is empty; otherwise the result is price
		// then unit.
		String bidStr = null;
		if(bidInfo != null) {
			String priceStr = bidInfo.getPrice();
			if(!TextUtils.isEmpty(priceStr)) {
				// Masking needs both the black-box type and the auctioning state; with a null
				// auction the real price is shown.
				if(auctionInfo != null && auctionInfo.isBlackBoxType() && auctionInfo.isAuctioning()) {
					priceStr = BID_PRICE_HIDE_DISPLAY;
				}
				StringBuilder sb = new StringBuilder(priceStr);
				sb.append(bidInfo.getPriceUnit());
				
				bidStr = sb.toString();
			} else {
				bidStr = null;
			}
		}
		return bidStr;
	}
	
	public static CharSequence buildPriceWithColor(AuctionInfo info, int strId, String priceStr) {
        CharSequence priceTxt = null;
        // Returns null for a non-positive resource id or an empty price, so callers must handle a
        // missing text.
        if ((strId > 0) && !TextUtils.isEmpty(priceStr)) {
            Context context = AppFactory.instance().getApplicationContext();
            // The color is the resolved int from getTextColorWithStatus, concatenated as a number
            // into a font element around the price; that markup is substituted into the format
            // string, and the HTML is parsed into a Spanned.
            String mainPriceTxt = "<font color='"
                    + getTextColorWithStatus(info.getStatus()) 
                    + "'>"
                    + priceStr + "</font>";
            String formatStr = context.getResources().getString(strId, mainPriceTxt);
            Spanned spanned = Html.fromHtml(formatStr);
            priceTxt = spanned;
        }
        return priceTxt;
    }
}
