/*
 * Compound view for the off-shelf state. It inflates its own layout into itself and wires one
 * button that opens the auction main page and then notifies an optional listener. Every
 * constructor ends in init, so the layout and the click handler exist however the view is created,
 * including from XML.
 */
package com.nd.social.auction.module.detail.view.offshelf;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.nd.app.factory.imapp1.R;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.social.auction.ToPageHelper;

/**
 * 下架自定义view
 */
public class OffShelfView extends LinearLayout {

    private Context mContext;

    private Button mSeeAuctionBtn;

    private OnOffShelfListener mListener;

    public OffShelfView(Context context) {
        this(context, null);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public OffShelfView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OffShelfView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // Passing this as root with attachToRoot true adds the inflated children directly to this
        // LinearLayout, which is why findViewById on this view finds the button next.
        LayoutInflater.from(mContext).inflate(R.layout.auction_detail_off_shelf_layout, this, true);
        mSeeAuctionBtn = (Button) findViewById(R.id.see_auction_btn);

        mSeeAuctionBtn.setOnClickListener(new OnClickListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onClick(View view) {
                // Navigation happens first and does not depend on a listener being set; the
                // listener is told afterwards only if one exists.
                ToPageHelper.toAuctionMain(getContext());
                if (mListener != null) {
                    mListener.onSkipOtherPage();
                }
            }
        });
    }

    /**
     * Holds one listener at a time; a later call replaces the earlier one, and null turns the
     * callback off.
     */
    public void setListener(OnOffShelfListener listener) {
        mListener = listener;
    }

    // 事件监听接口
    public interface OnOffShelfListener {
        void onSkipOtherPage();
    }
}
