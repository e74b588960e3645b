package com.nd.social.auction.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A label in a rounded box: a coloured border (setStrokeColor) or a filled one (setBgColor).
 */
public class RoundTextView extends TextView {
    private final GradientDrawable mBackground = new GradientDrawable();

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBackground.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        mBackground.setColor(Color.TRANSPARENT);
        setBackground(mBackground);
    }

    /** A border and text of the colour, on no fill. */
    public void setStrokeColor(int color) {
        mBackground.setColor(Color.TRANSPARENT);
        mBackground.setStroke(Math.max(1, (int) getResources().getDisplayMetrics().density), color);
        setTextColor(color);
    }

    /** A fill of the colour, with white text. */
    public void setBgColor(int color) {
        mBackground.setStroke(0, Color.TRANSPARENT);
        mBackground.setColor(color);
        setTextColor(Color.WHITE);
    }
}
