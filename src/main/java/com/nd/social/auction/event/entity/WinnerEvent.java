/*
 * BidInfo subtype for winner pushes; PushManager sets its status to 3.
 */
package com.nd.social.auction.event.entity;

import com.nd.social.auction.sdk.bean.BidInfo;

public class WinnerEvent extends BidInfo{
    public WinnerEvent() {

    }
}
