/*
 * Builds a reusable modal dialog with a message text, an optional image and up to three buttons,
 * all looked up from one layout in the constructor. Setters return the dialog so calls can be
 * chained before show(). Each button routes its click through this class's onClick, which forwards
 * to whichever listener was stored for that button. reset() clears the message and hides buttons 1
 * and 2 so one instance can be refilled and shown again.
 */
package com.nd.sdp.module.bridge.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.app.factory.imapp1.R;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.module.bridge.utils.ImageCacheUtil;

/**
 * A expand dialog.
 */
public class ExpandDialog extends Dialog implements View.OnClickListener {
    private TextView mMessageTextView;
    private ImageView mMessageImage;
    private Button mButton1;
    private Button mButton2;
    private Button mButton3;
    private View.OnClickListener mButton1ClickListener;
    private View.OnClickListener mButton2ClickListener;
    private View.OnClickListener mButton3ClickListener;
    private RelativeLayout rlMainWidth;

    public ExpandDialog(Context context) {
        this(context, R.style.module_bridge_ExpandDialog);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public ExpandDialog(Context context, int theme) {
        this(context, theme, 0);
    }

    /**
     * A layoutId of zero or below selects the default layout. A custom layout must still contain
     * the three dialog_button ids, because listeners are attached to them here without a null
     * check, while rl_exit_main may be absent since setWidth checks for it.
     */
    public ExpandDialog(Context context, int theme, int layoutId) {
        super(context, theme);
        if (layoutId <= 0) {
            setContentView(R.layout.module_bridge_dialog_icr_general);
        } else {
            setContentView(layoutId);
        }
        // Touches outside the window do not dismiss the dialog, so the user has to act through the
        // buttons.
        setCanceledOnTouchOutside(false);

        mMessageTextView = (TextView) findViewById(R.id.dialog_message);
        mMessageImage = (ImageView) findViewById(R.id.dialog_image);

        mButton1 = (Button) findViewById(R.id.dialog_button_1);
        mButton1.setOnClickListener(this);
        mButton2 = (Button) findViewById(R.id.dialog_button_2);
        mButton2.setOnClickListener(this);
        mButton3 = (Button) findViewById(R.id.dialog_button_3);
        mButton3.setOnClickListener(this);

        rlMainWidth = (RelativeLayout) findViewById(R.id.rl_exit_main);
    }

    public ExpandDialog setText4Message(String message) {
        mMessageTextView.setText(message);
        return this;
    }

    public ExpandDialog setTextSize4Message(int px) {
        mMessageTextView.setTextSize(px);
        return this;
    }

    public ExpandDialog setTextColor4Message(int color) {
        mMessageTextView.setTextColor(color);
        return this;
    }

    public ExpandDialog setTextGravity4Message(int gravity) {
        mMessageTextView.setGravity(gravity);
        return this;
    }

    /**
     * A null or blank url hides the image with INVISIBLE, which keeps its space, and shrinks that
     * space to the no-exit height. Otherwise the image is shown at the full height and loaded
     * asynchronously.
     */
    public ExpandDialog setImageUrl(String url) {
        if (url == null || url.trim().isEmpty()) {
            mMessageImage.setVisibility(View.INVISIBLE);
            ViewGroup.LayoutParams lpImg = mMessageImage.getLayoutParams();
            lpImg.height = getContext().getResources().getDimensionPixelSize(R.dimen.module_bridge_exit_app_main_img_no_exit_height);
            mMessageImage.setLayoutParams(lpImg);
        } else {
            //转换为图片加载器支持的路径格式
            if (url.contains("file:///android_asset/")) {
                url = url.replace("file:///android_asset/", "assets://");
            }
            if (url.startsWith("/sdcard")) {
                url = url.replace("/sdcard", "file:///sdcard");
            }

            mMessageImage.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams lpImg = mMessageImage.getLayoutParams();
            lpImg.height = getContext().getResources().getDimensionPixelSize(R.dimen.module_bridge_exit_app_main_img_height);
            mMessageImage.setLayoutParams(lpImg);
            ImageCacheUtil.displayImage(url, mMessageImage);
        }
        return this;
    }

    /**
     * Setting the text also makes the button visible, so a button hidden by reset() reappears once
     * it is given text again.
     */
    public ExpandDialog setText4Button1(String buttonText, int textColor) {
        mButton1.setText(buttonText);
        mButton1.setTextColor(textColor);
        mButton1.setVisibility(View.VISIBLE);
        return this;
    }

    public ExpandDialog setText4Button2(String buttonText, int textColor) {
        mButton2.setText(buttonText);
        mButton2.setTextColor(textColor);
        mButton2.setVisibility(View.VISIBLE);
        return this;
    }

    @Deprecated
    public ExpandDialog setText4Button3(String buttonText, int textColor) {
        mButton3.setText(buttonText);
        mButton3.setTextColor(textColor);
        mButton3.setVisibility(View.VISIBLE);
        return this;
    }

    public void setButton1Enabled(boolean enabled) {
        mButton1.setEnabled(enabled);
    }

    public void setButton2Enabled(boolean enabled) {
        mButton2.setEnabled(enabled);
    }

    public ExpandDialog setOnClickListener4Button1(View.OnClickListener listener) {
        mButton1ClickListener = listener;
        return this;
    }

    public ExpandDialog setOnClickListener4Button2(View.OnClickListener listener) {
        mButton2ClickListener = listener;
        return this;
    }

    public ExpandDialog setOnClickListener4Button3(View.OnClickListener listener) {
        mButton3ClickListener = listener;
        return this;
    }

    /**
     * Clicks never dismiss the dialog here; a button whose listener was never set does nothing
     * when tapped.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dialog_button_1) {
            if (mButton1ClickListener != null) {
                mButton1ClickListener.onClick(view);
            }
        } else if (id == R.id.dialog_button_2) {
            if (mButton2ClickListener != null) {
                mButton2ClickListener.onClick(view);
            }
        } else if (id == R.id.dialog_button_3) {
            if (mButton3ClickListener != null) {
                mButton3ClickListener.onClick(view);
            }
        }
    }

    /**
     * Button 3, the image and the stored listeners are left as they are.
     */
    public void reset() {
        mButton2.setVisibility(View.GONE);
        mButton2.setText("");
        mButton1.setVisibility(View.GONE);
        mButton1.setText("");
        mMessageTextView.setText("");
    }

    public void setButton2Visibility(int visibility) {
        mButton2.setVisibility(visibility);
    }

    public void setButton1Visibility(int visibility) {
        mButton1.setVisibility(visibility);
    }

    /**
     * The cast requires rl_exit_main to sit inside a RelativeLayout, because a view's layout
     * params belong to its parent's type. The width is in pixels.
     */
    public void setWidth(int width) {
        if (rlMainWidth != null) {
            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) rlMainWidth.getLayoutParams();
            layoutParams.width = width;
            rlMainWidth.setLayoutParams(layoutParams);
        }
    }
}
