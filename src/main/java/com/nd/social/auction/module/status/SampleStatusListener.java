/*
 * Adapter for IStatusListener that funnels the four status callbacks into one abstract
 * onStatusChanged, while onStatusCountdown ticks are ignored unless a subclass overrides it.
 */
package com.nd.social.auction.module.status;

import com.nd.sdp.imapp.fix.Hack;

public abstract class SampleStatusListener implements IStatusListener {

    public SampleStatusListener() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public void onStatusCountdown() {
    }

    @Override
    public void onStatusWillStart() {
        onStatusChanged();
    }

    @Override
    public void onStatusAuctionIng() {
        onStatusChanged();
    }

    @Override
    public void onStatusEnd() {
        onStatusChanged();
    }

    @Override
    public void onStatusLiuPai() {
        onStatusChanged();
    }

    public abstract void onStatusChanged();
}
