/*
 * Jackson-bound notice that an auction's end moved. It carries goods_id and end_time, which
 * Jackson turns into a Date. Unknown keys are ignored, and a missing end_time stays null.
 */
package com.nd.social.auction.event.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PostponeEvent {
    @JsonProperty("goods_id")
    private long goodId;
    @JsonProperty("end_time")
    private Date endTime;

    public long getGoodId() {
        return goodId;
    }

    public void setGoodId(long goodId) {
        this.goodId = goodId;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }
}
