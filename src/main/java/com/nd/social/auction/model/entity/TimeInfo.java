/*
 * Splits a millisecond duration into whole days, hours, minutes and seconds and stores the parts
 * for the getters.
 */
package com.nd.social.auction.model.entity;

public class TimeInfo {
	private long day;
	private long hour;
	private long min;
	private long second;
	
    private final static long DAY = 86400*1000;
    private final static long HOUR = 3600*1000;
    private final static long MIN = 60*1000;
    private final static long SECOND= 1000;
	
    public long getDay() {
    	return day;
    }
    
    public long getHour() {
    	return hour;
    }
    
    public long getSecond() {
    	return second;
    }
    
    public long getMin() {
    	return min;
    }

    /**
     * Removes larger units first; for example, 90061500 gives 1 day, 1 hour, 1 minute and 1
     * second, and the 500 leftover milliseconds are dropped. Returns this for chaining.
     */
    public TimeInfo count(long time) {
    	day = time / DAY;
    	hour = (time - day * DAY)/HOUR;
    	min = (time - day * DAY - hour * HOUR) / MIN;
    	second = (time - day * DAY - hour * HOUR - min * MIN) / SECOND;
    	
    	return this;
    }
}
