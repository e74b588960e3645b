package com.nd.social.auction.module.myauction.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 描述:暗拍
 */
public class AppliedItemBlackBoxView extends AppliedItemBidView{

    /**
     * Chosen by AppliedAdapter for the black box type. It adds nothing, so it draws exactly like
     * the ordinary bid row.
     */
    public AppliedItemBlackBoxView(Context context) {
        super(context);
    }

    public AppliedItemBlackBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppliedItemBlackBoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
