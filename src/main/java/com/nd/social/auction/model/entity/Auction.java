/*
 * Extends the SDK's AuctionInfo with a local current time, a display time string, change events
 * for the current and end dates, bid-permission checks, and conversions to and from SDK objects
 * and JSON. Listeners hear "curDate" and "endDate" events and tell them apart with
 * isCurDateProperty and isEndDateProperty. buildData copies an AuctionInfo through JSON and then
 * resets its dates, so curDate starts at the server time. Conversion and cloning failures return
 * null rather than throw.
 */
package com.nd.social.auction.model.entity;

import android.text.TextUtils;

import com.fasterxml.jackson.core.type.TypeReference;
import com.nd.smartcan.commons.util.language.Json2Std;
import com.nd.smartcan.commons.util.language.JsonUtils;
import com.nd.social.auction.module.payment.CurrencyRule;
import com.nd.social.auction.sdk.bean.AuctionInfo;
import com.nd.social.auction.sdk.bean.AuctionInfoList;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Auction extends AuctionInfo {
	
	/**
	 * A buyout price not greater than this value means no buyout. The field is public and not
	 * final, so an assignment elsewhere changes every check.
	 */
	public static String BUYOUT_INVALID = "0";
	private static final String PROPERTY_CUR_DATE = "curDate";
	private static final String PROPERTY_END_DATE = "endDate";
	
	/**
	 * Epoch milliseconds; starts at the server time in buildData and changes only through
	 * setCurDate.
	 */
	private long curDate;
	private String mTime;
	
    /**
     * firePropertyChange sends no event when the old and new values are equal and non-null.
     */
    private PropertyChangeSupport changes = new PropertyChangeSupport(this);

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        changes.addPropertyChangeListener(listener);
    }
    
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        changes.removePropertyChangeListener(listener);
    }
    
    public void setCurDate(Date date) {
    	long oldDate = this.curDate;
    	// date must not be null, since getTime is called on it directly; setting the same
    	// millisecond again fires no event.
    	this.curDate = date.getTime();
    	changes.firePropertyChange(PROPERTY_CUR_DATE, oldDate, this.curDate);
    }
    
    public long getCurDate() {
    	return curDate;
    }
    
    @Override
    public void setEndTime(Date date) {
    	Date oldEndTime = this.endTime;
    	// Writes the inherited field directly and then notifies; a null date is stored and
    	// reported.
    	this.endTime = date;
    	changes.firePropertyChange(PROPERTY_END_DATE, oldEndTime, this.endTime);
    }

    public String getTime() {
    	return mTime;
    }

    public void setTime(String time) {
    	mTime = time;
    }
    
    public boolean isAuctionSuccess() {
    	// For the reduce type, success is isBidUser; for any other type it is isBuyoutUser.
    	return isBidReduceType() ? isBidUser() : isBuyoutUser();
    }
    
    public boolean isAllowBid() {
    	// Bidding needs an auction in progress and an applied user who has not already succeeded.
    	return isAuctioning() && isAppliedUser() && !isAuctionSuccess();
    }
    
    public boolean isAllowAutoBid() {
    	// Auto bid also needs the auction type not to be price reduce.
    	return isAllowBid() && isAutoBidding() && !isBidReduceType();
    }
    
    public boolean isSupportBuyout() {
    	try {
			// Any exception from CurrencyRule counts as no buyout support.
			return CurrencyRule.isGraterThan(getBuyoutPrice(), BUYOUT_INVALID);
		} catch (Exception e) {
		}
		
    	return false;
    }
    
    public boolean isBuyoutUser() {
    	String userPrice = getUserBidPrice();
    	String buyoutPrice = getBuyoutPrice();
    	
    	// Needs buyout support and a non-empty own bid that CurrencyRule finds equal to the buyout
    	// price.
    	return isSupportBuyout() && !TextUtils.isEmpty(userPrice) && CurrencyRule.isEqualTo(userPrice, buyoutPrice);
    }
    
    public static boolean isCurDateProperty(String property) {
    	return PROPERTY_CUR_DATE.equals(property);
    }
    
    public static boolean isEndDateProperty(String property) {
    	return PROPERTY_END_DATE.equals(property);
    }
    
    /**
     * Copies through Java serialization, so non-serializable listeners are not carried into the
     * copy, and any failure returns null.
     */
    public Auction deepClone() {
    	Auction cloneObj = null;
    	
		try {
			ByteArrayOutputStream bo = new ByteArrayOutputStream();  
	    	ObjectOutputStream oo = new ObjectOutputStream(bo);
			oo.writeObject(this);
			ByteArrayInputStream bi = new ByteArrayInputStream(bo.toByteArray());
	    	ObjectInputStream oi = new ObjectInputStream(bi);
	    	cloneObj = (Auction) oi.readObject();
		} catch (Exception e) {
		}
		
		return cloneObj;
    }
    
    public static List<Auction> buildData(AuctionInfoList infoList) {
    	List<Auction> items = null;
    	
    	if (infoList != null) {
    		List<AuctionInfo> infos = infoList.getItems();
    		
    		// A null or empty source gives null, not an empty list.
    		if (infos != null && infos.size() != 0) {
    			items = new ArrayList<Auction>();
    			
    			for (AuctionInfo info : infos) {
    				// An item that fails conversion is added as null, so the result keeps the
    				// source size.
    				items.add(Auction.buildData(info));
    			}
    		}
    	}
    	
    	return items;
    }
    
    public static List<Auction> buildData(List<AuctionInfo> infos) {
    	List<Auction> items = null;
    	
    	if (infos != null && infos.size() != 0) {
    		items = new ArrayList<Auction>();

    		for (AuctionInfo info : infos) {
    			items.add(Auction.buildData(info));
    		}
    	}
    	
    	return items;
    }
    
    public static Auction buildData(AuctionInfo info) {
    	Auction auction = null;
    	
    	try {
			String json = JsonUtils.obj2json(info);
			// The JSON round trip gives a fresh Auction that carries the AuctionInfo fields.
			auction = JsonUtils.json2pojo(json, Auction.class);
			
			// A null date in the source throws here, and the whole conversion then returns null.
			auction.setServerTime(new Date(info.getServerTime().getTime()));
			auction.setCurDate(new Date(info.getServerTime().getTime()));
			auction.setStartTime(new Date(info.getStartTime().getTime()));
			auction.setEndTime(new Date(info.getEndTime().getTime()));
		} catch (Exception e) {
			auction = null;
		}
    	
    	return auction;
    }
    
    public static Auction buildData(String json) {
    	Auction auction = null;
    	
    	try {
			// Malformed JSON returns null.
			auction =  Json2Std.getObectMapper().readValue(json, new TypeReference<Auction>() {});
		} catch (Exception e) {
		}
    	
    	return auction;
    }
    
    public static String buildJson(Auction auction) {
    	String json = null;
    	
    	try {
			json =  Json2Std.getObectMapper().writeValueAsString(auction);
		} catch (Exception e) {
		}
    	
    	return json;
    }
}
