/*
 * Builds a text row with an optional divider by inflating a fixed layout into this LinearLayout.
 * Two styled attributes are then applied to the inflated children: an optional left drawable on
 * the text view, and a flag that shows or hides the divider view. All of this runs once in the
 * constructor chain; after that, only the text can change.
 */
package com.nd.social.auction.module.detail.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.app.factory.imapp1.R;
import com.nd.sdp.imapp.fix.Hack;

public class TextViewWithDivider extends LinearLayout {

    private TextView mTextTv;
    private View mDividerView;

    private Drawable mLeftDrawable;
    private boolean mIsWithDivider;

    public TextViewWithDivider(Context context) {
        this(context, null);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public TextViewWithDivider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors pass null attributes and a zero default style down to
     * here, so every instance goes through the same init.
     */
    public TextViewWithDivider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        LayoutInflater.from(context).inflate(R.layout.auction_detail_textview_with_divider, this, true);
        // The two values are read by index, in the order of the styleable array: index 0 is the
        // left drawable and index 1 is the divider flag. The defStyle value is used as the default
        // style attribute.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AuctionDetailTextViewWithDivider, defStyle, 0);
        mLeftDrawable = a.getDrawable(0);
        // When the attribute is absent the divider defaults to shown.
        mIsWithDivider = a.getBoolean(1, true);
        if (a != null) {
            a.recycle();
        }

        mTextTv = (TextView) findViewById(R.id.text);
        if (mLeftDrawable != null) {
            // setCompoundDrawables draws a drawable within its own bounds, so the bounds are set
            // to its minimum size first. Without this it could be laid out with empty bounds.
            mLeftDrawable.setBounds(0, 0, mLeftDrawable.getMinimumWidth(), mLeftDrawable.getMinimumHeight());
            mTextTv.setCompoundDrawables(mLeftDrawable, null, null, null);
        }
        mDividerView = findViewById(R.id.divider);
        if (mIsWithDivider) {
            mDividerView.setVisibility(View.VISIBLE);
        } else {
            mDividerView.setVisibility(View.GONE);
        }
    }

    public void setText(String text) {
        // Null or empty text is ignored, so the view keeps whatever text it showed before.
        if (!TextUtils.isEmpty(text)) {
            mTextTv.setText(text);
        }
    }
}
