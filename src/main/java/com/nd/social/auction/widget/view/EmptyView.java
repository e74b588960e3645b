/*
 * A centred text view with 32 dp padding that shows a string resource; taps go to the listener
 * once one is set and are ignored before that.
 */
package com.nd.social.auction.widget.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * What a list shows when it has nothing; a tap asks the listener to load again.
 */
public class EmptyView extends TextView {
    private OnEmptyViewClickListener mListener;

    public interface OnEmptyViewClickListener {
        void onEmptyViewClick();
    }

    public EmptyView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (32 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener yet, the tap does nothing; setListener can be called at any
                // time, even after construction.
                if (mListener != null) {
                    mListener.onEmptyViewClick();
                }
            }
        });
    }

    public void setListener(OnEmptyViewClickListener listener) {
        mListener = listener;
    }

    /**
     * Takes a string resource id, not text.
     */
    public void setMainTip(int stringRes) {
        setText(stringRes);
    }
}
