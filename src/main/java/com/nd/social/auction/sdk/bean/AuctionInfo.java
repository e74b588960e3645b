package com.nd.social.auction.sdk.bean;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.nd.social.auction.sdk.constant.AuctionState;
import com.nd.social.auction.sdk.constant.AuctionType;
import com.nd.social.auction.sdk.constant.ExpressType;
import com.nd.social.auction.sdk.constant.UserAuctionState;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * One auction (goods) as the auction server answers it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AuctionInfo implements Serializable {
    @JsonProperty("id")
    private long id;
    @JsonProperty("name")
    private String name;
    @JsonProperty("type")
    private int type;
    @JsonProperty("status")
    private int status;
    @JsonProperty("cover_pic_id")
    private String coverPicId;
    @JsonProperty("desc_pic_ids")
    private List<String> descPicIds;
    @JsonProperty("description")
    private String description;
    @JsonProperty("start_price")
    private String startPrice;
    @JsonProperty("cur_price")
    private String curPrice;
    @JsonProperty("price_range")
    private String priceRange;
    @JsonProperty("buyout_price")
    private String buyoutPrice;
    @JsonProperty("strike_price")
    private String strikePrice;
    @JsonProperty("max_strike_price")
    private String maxStrikePrice;
    @JsonProperty("user_bid_price")
    private String userBidPrice;
    @JsonProperty("decrease_price")
    private String decreasePrice;
    @JsonProperty("decrease_min_price")
    private String decreaseMinPrice;
    @JsonProperty("decrease_period")
    private long decreasePeriod;
    @JsonProperty("price_unit")
    private String priceUnit;
    @JsonProperty("price_type")
    private String priceType;
    @JsonProperty("start_time")
    private Date startTime;
    @JsonProperty("end_time")
    protected Date endTime;
    @JsonProperty("server_time")
    private Date serverTime;
    @JsonProperty("offer_count")
    private long offerCount;
    @JsonProperty("bid_user_count")
    private long bidUserCount;
    @JsonProperty("apply_count")
    private long applyCount;
    @JsonProperty("good_count")
    private long goodCount;
    @JsonProperty("user_auction_state")
    private int userAuctionState;
    @JsonProperty("user_auto_bidding")
    private boolean userAutoBidding;
    @JsonProperty("auto_bidding")
    private boolean autoBidding;
    @JsonProperty("winner")
    private long winner;
    @JsonProperty("frequency_limit")
    private int frequencyLimit;
    @JsonProperty("delay_time")
    private int delayTime;
    @JsonProperty("express_type")
    private int expressType;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCoverPicId() {
        return coverPicId;
    }

    public void setCoverPicId(String coverPicId) {
        this.coverPicId = coverPicId;
    }

    public List<String> getDescPicIds() {
        return descPicIds;
    }

    public void setDescPicIds(List<String> descPicIds) {
        this.descPicIds = descPicIds;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(String startPrice) {
        this.startPrice = startPrice;
    }

    public String getCurPrice() {
        return curPrice;
    }

    public void setCurPrice(String curPrice) {
        this.curPrice = curPrice;
    }

    public String getPriceRange() {
        return priceRange;
    }

    public void setPriceRange(String priceRange) {
        this.priceRange = priceRange;
    }

    public String getBuyoutPrice() {
        return buyoutPrice;
    }

    public void setBuyoutPrice(String buyoutPrice) {
        this.buyoutPrice = buyoutPrice;
    }

    public String getStrikePrice() {
        return strikePrice;
    }

    public void setStrikePrice(String strikePrice) {
        this.strikePrice = strikePrice;
    }

    public String getMaxStrikePrice() {
        return maxStrikePrice;
    }

    public void setMaxStrikePrice(String maxStrikePrice) {
        this.maxStrikePrice = maxStrikePrice;
    }

    public String getUserBidPrice() {
        return userBidPrice;
    }

    public void setUserBidPrice(String userBidPrice) {
        this.userBidPrice = userBidPrice;
    }

    public String getDecreasePrice() {
        return decreasePrice;
    }

    public void setDecreasePrice(String decreasePrice) {
        this.decreasePrice = decreasePrice;
    }

    public String getDecreaseMinPrice() {
        return decreaseMinPrice;
    }

    public void setDecreaseMinPrice(String decreaseMinPrice) {
        this.decreaseMinPrice = decreaseMinPrice;
    }

    public long getDecreasePeriod() {
        return decreasePeriod;
    }

    public void setDecreasePeriod(long decreasePeriod) {
        this.decreasePeriod = decreasePeriod;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public Date getServerTime() {
        return serverTime;
    }

    public void setServerTime(Date serverTime) {
        this.serverTime = serverTime;
    }

    public long getOfferCount() {
        return offerCount;
    }

    public void setOfferCount(long offerCount) {
        this.offerCount = offerCount;
    }

    public long getBidUserCount() {
        return bidUserCount;
    }

    public void setBidUserCount(long bidUserCount) {
        this.bidUserCount = bidUserCount;
    }

    public long getApplyCount() {
        return applyCount;
    }

    public void setApplyCount(long applyCount) {
        this.applyCount = applyCount;
    }

    public long getGoodCount() {
        return goodCount;
    }

    public void setGoodCount(long goodCount) {
        this.goodCount = goodCount;
    }

    public int getUserAuctionState() {
        return userAuctionState;
    }

    public void setUserAuctionState(int userAuctionState) {
        this.userAuctionState = userAuctionState;
    }

    public boolean isUserAutoBidding() {
        return userAutoBidding;
    }

    public void setUserAutoBidding(boolean userAutoBidding) {
        this.userAutoBidding = userAutoBidding;
    }

    public boolean isAutoBidding() {
        return autoBidding;
    }

    public void setAutoBidding(boolean autoBidding) {
        this.autoBidding = autoBidding;
    }

    public long getWinner() {
        return winner;
    }

    public void setWinner(long winner) {
        this.winner = winner;
    }

    public int getFrequencyLimit() {
        return frequencyLimit;
    }

    public void setFrequencyLimit(int frequencyLimit) {
        this.frequencyLimit = frequencyLimit;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public int getExpressType() {
        return expressType;
    }

    public void setExpressType(int expressType) {
        this.expressType = expressType;
    }


    @JsonIgnore
    public boolean isStarted() {
        return status != AuctionState.AUCTION_STATE_WILL_START;
    }

    @JsonIgnore
    public boolean isAuctioning() {
        return status == AuctionState.AUCTION_STATE_AUCTIONING;
    }

    @JsonIgnore
    public boolean isEnd() {
        return status == AuctionState.AUCTION_STATE_END;
    }

    @JsonIgnore
    public boolean isLiuPai() {
        return status == AuctionState.AUCTION_STATE_LIU_PAI;
    }

    /** A deal was struck: the auction has a strike price. */
    @JsonIgnore
    public boolean isDeal() {
        return strikePrice != null && !strikePrice.isEmpty();
    }

    @JsonIgnore
    public boolean isBeBid() {
        return offerCount > 0;
    }

    @JsonIgnore
    public boolean isBlackBoxType() {
        return type == AuctionType.TYPE_BLACK_BOX;
    }

    @JsonIgnore
    public boolean isBidReduceType() {
        return type == AuctionType.TYPE_PRICE_REDUCE;
    }

    @JsonIgnore
    public boolean isAppliedUser() {
        return userAuctionState >= UserAuctionState.STATE_NOT_BID;
    }

    @JsonIgnore
    public boolean isBidUser() {
        return isHighestBidUser() || isOutBidUser();
    }

    @JsonIgnore
    public boolean isHighestBidUser() {
        return userAuctionState == UserAuctionState.STATE_HIGHEST_BID;
    }

    @JsonIgnore
    public boolean isOutBidUser() {
        return userAuctionState == UserAuctionState.STATE_OUT_BID;
    }

    @JsonIgnore
    public boolean isExpressNotMail() {
        return expressType == ExpressType.EXPRESS_TYPE_NOT_MAIL;
    }

    @JsonIgnore
    public boolean isExpressMailFree() {
        return expressType == ExpressType.EXPRESS_TYPE_MAIL_FREE;
    }

    @JsonIgnore
    public boolean isExpressFreightCollect() {
        return expressType == ExpressType.EXPRESS_TYPE_MAIL_PAY;
    }
}
