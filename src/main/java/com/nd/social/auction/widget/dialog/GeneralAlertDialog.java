/*
 * Builds its whole layout in code: a title, a message line, an input field that starts hidden, and
 * two equal-width buttons labelled from auction_cancel and auction_confirm. setEditable swaps
 * which of the message and the input shows, and setMsg fills both, so the two may be called in
 * either order. The buttons only forward clicks to the listener, and nothing here dismisses the
 * dialog. The listener must dismiss it, reading the typed value through getContent.
 */
package com.nd.social.auction.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.method.KeyListener;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.app.factory.imapp1.R;

/**
 * A question with two buttons (left: cancel, right: confirm); editable, it asks for a value.
 */
public class GeneralAlertDialog extends Dialog {
    private final TextView mTitleTv;
    private final TextView mMsgTv;
    private final EditText mInputEt;
    private final Button mLeftBtn;
    private final Button mRightBtn;

    public interface OnDialogListener {
        void OnLeftClick();

        void OnRightClick();
    }

    /**
     * The listener is called without a null check, so it must not be null. Padding is 16 dp
     * converted to pixels: at density 2 that is 32 px.
     */
    public GeneralAlertDialog(Context context, final OnDialogListener listener) {
        super(context);
        // Must come before setContentView, because Android requires window features to be
        // requested first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        mTitleTv = new TextView(context);
        mTitleTv.setTextSize(18);
        layout.addView(mTitleTv);
        mMsgTv = new TextView(context);
        mMsgTv.setPadding(0, padding / 2, 0, padding / 2);
        layout.addView(mMsgTv);
        mInputEt = new EditText(context);
        mInputEt.setVisibility(View.GONE);
        layout.addView(mInputEt);
        LinearLayout buttons = new LinearLayout(context);
        mLeftBtn = new Button(context);
        mLeftBtn.setText(R.string.auction_cancel);
        mRightBtn = new Button(context);
        mRightBtn.setText(R.string.auction_confirm);
        // A width of 0 with weight 1 for each button splits the row into two equal halves.
        buttons.addView(mLeftBtn, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(mRightBtn, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(buttons);
        setContentView(layout);
        mLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnLeftClick();
            }
        });
        mRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnRightClick();
            }
        });
    }

    /**
     * An overload of Dialog.setTitle(CharSequence), so only a String argument reaches mTitleTv;
     * the window title is turned off anyway.
     */
    public void setTitle(String title) {
        mTitleTv.setText(title);
    }

    /** The message, or, when editable, the value in the input. */
    public void setMsg(CharSequence msg) {
        mMsgTv.setText(msg);
        mInputEt.setText(msg);
    }

    public void setLeftBtnText(String text) {
        mLeftBtn.setText(text);
    }

    public void setRightBtnText(String text) {
        mRightBtn.setText(text);
    }

    public void setEditable(boolean editable) {
        mInputEt.setVisibility(editable ? View.VISIBLE : View.GONE);
        mMsgTv.setVisibility(editable ? View.GONE : View.VISIBLE);
    }

    public void setHintText(String hint) {
        mInputEt.setHint(hint);
    }

    /**
     * Replaces the input's key listener, limiting what can be typed, for example to digits.
     */
    public void setDigitsKeyListener(KeyListener keyListener) {
        mInputEt.setKeyListener(keyListener);
    }

    public String getContent() {
        return mInputEt.getText().toString();
    }
}
