/*
 * Shows a short white message on a rounded dark background as a popup that dismisses itself. The
 * constructor builds a TextView as the whole content, sizing its text in pixels from dimension
 * resources and padding it horizontally and vertically. When a gravity is checked, the background
 * switches to a tip drawable for the bottom-end corner and back to the rounded shape for any other
 * gravity.
 */
package com.nd.sdp.module.bridge.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.nd.app.factory.imapp1.R;
import com.nd.sdp.imapp.fix.Hack;

public class ToastPopupWindow extends ExpandPopupWindow {
    private TextView mMessageView;

    public ToastPopupWindow(Context context) {
        super(context);
        setAutoDismiss(true);
        setBackgroundDrawable(null);

        Resources resources = context.getResources();
        mMessageView = new TextView(context);
        // COMPLEX_UNIT_PX keeps the dimension in raw pixels; the one-argument setTextSize below
        // treats its value as scaled pixels instead.
        mMessageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.module_bridge_toast_style_dialog_text_size));
        mMessageView.setTextColor(Color.WHITE);
        mMessageView.setBackgroundResource(R.drawable.module_bridge_shape_round_toast_background);
        int padH = resources.getDimensionPixelSize(R.dimen.module_bridge_toast_style_dialog_padding_horizontal);
        int padV = resources.getDimensionPixelSize(R.dimen.module_bridge_toast_style_dialog_padding_vertical);
        setPadding4Title(padH, padV, padH, padV);
        setContentView(mMessageView);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * 设置文本区域内边距
     */
    public void setPadding4Title(int left, int top, int right, int bottom) {
        mMessageView.setPadding(left, top, right, bottom);
    }

    /**
     * 设置显示文本
     */
    public void setTitle(String title) {
        mMessageView.setText(title);
    }

    /**
     * 设置背景
     */
    public void setBackground(int resid) {
        mMessageView.setBackgroundResource(resid);
    }

    /**
     * 设置字体大小
     *
     * @param textSize 字体大小
     */
    public void setTextSize(int textSize) {
        mMessageView.setTextSize(textSize);
    }

    @Override
    protected void checkGravity(int gravity) {
        super.checkGravity(gravity);
        // Only an exact END|BOTTOM value matches; END|BOTTOM|CENTER_HORIZONTAL, for example, gets
        // the rounded background. This call replaces any background set earlier through
        // setBackground.
        if (gravity == (Gravity.END | Gravity.BOTTOM)) {
            mMessageView.setBackgroundResource(R.drawable.module_bridge_tip);
        } else {
            mMessageView.setBackgroundResource(R.drawable.module_bridge_shape_round_toast_background);
        }
    }
}
