package com.nd.social.auction.module.detail.view.basicinfo;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The panel of a black-box (sealed-bid) auction: its price, delivery and count, but no price range
 * and no buyout, since sealed bids are not raised step by step.
 */
public class BlackBoxBasicInfoView extends BidBasicInfoView {

    public BlackBoxBasicInfoView(Context context) {
        this(context, null);
    }

    public BlackBoxBasicInfoView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    protected void showView() {
        super.showView();
        mPriceAddRangeTv.setVisibility(GONE);
    }

    @Override
    protected void showBuyoutPrice() {
        mBuyoutPriceTv.setVisibility(GONE);
    }
}
