/*
 * A no-title dialog that shows a spinner beside a message. It is created only through Builder,
 * because the constructor is private. Builder starts cancelable with no cancel listener and copies
 * its settings onto each dialog it builds, so one Builder can make several alike dialogs.
 * show(String) sets the message before showing; plain show() keeps the previous text, which is
 * empty at first.
 */
package com.nd.social.auction.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nd.app.factory.imapp1.R;

/**
 * A busy dialog: a spinner and a message.
 */
public class GeneralLoadDialog extends Dialog {
    private final TextView mMessageTv;

    private GeneralLoadDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // 20 dp converted to pixels; the same value also separates the message from the spinner.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        mMessageTv = new TextView(context);
        mMessageTv.setPadding(padding, 0, 0, 0);
        layout.addView(mMessageTv);
        setContentView(layout);
    }

    /** Shows the message, or the default one for null. */
    public void show(String msg) {
        mMessageTv.setText(msg != null ? msg : getContext().getString(R.string.auction_loading));
        show();
    }

    public static class Builder {
        private boolean mCancelable = true;
        private DialogInterface.OnCancelListener mOnCancelListener;

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            mOnCancelListener = listener;
            return this;
        }

        public GeneralLoadDialog build(Context context) {
            GeneralLoadDialog dialog = new GeneralLoadDialog(context);
            // Defaults to true, so the back key can cancel the dialog unless setCancelable(false)
            // was called.
            dialog.setCancelable(mCancelable);
            dialog.setOnCancelListener(mOnCancelListener);
            return dialog;
        }
    }
}
