/*
 * Custom alert dialog with a title, a message, an optional rating bar, an optional extra view, and
 * up to two buttons. Builder collects these settings, and create() inflates the layout, sizes the
 * window to the screen and wires the buttons. After create(), the builder keeps references to the
 * message view and the rating bar, so setMessage changes the visible text and getRatingValue reads
 * the live rating.
 */
package com.nd.sdp.slp.sdk.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nd.app.factory.imapp1.R;

public class SlpAlertDialog extends Dialog {
    public SlpAlertDialog(Context context) {
        super(context);
    }

    public SlpAlertDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        /**
         * Used as the starting maximum, and whenever setMaxRatingValue receives a value of 0 or
         * less.
         */
        public static final int DEFAULT_MAX_RATING_VALUE = 5;

        private Context context;
        private String title;
        private String message;
        private String positiveButtonText;
        private String negativeButtonText;
        private View contentView;

        private int mMaxRatingValue = DEFAULT_MAX_RATING_VALUE;
        private int mRatingValue;
        private boolean mIsIndicator;

        private boolean mShowRatingBar;
        /**
         * Assigned in create(). Until then getRatingValue returns 0.
         */
        private RatingBar mSlpRb;

        /**
         * Assigned in create(), which lets setMessage change the text after the dialog is built.
         */
        private TextView mTvMsg;

        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        /**
         * Defaults to false. create() passes it to setCanceledOnTouchOutside.
         */
        private boolean mCancelable;
        /**
         * Becomes true on the first create() and never goes back to false.
         */
        private boolean mIsDialogCreated;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            // After create(), the shown text is updated too, and shown if it was hidden.
            if (mTvMsg != null) {
                mTvMsg.setText(message);
                mTvMsg.setVisibility(View.VISIBLE);
            }
            return this;
        }

        /**
         * The resource must be plain text, because the CharSequence from getText is cast to
         * String. The live view is given the resource id directly.
         */
        public Builder setMessage(@StringRes int message) {
            this.message = (String) context.getText(message);
            if (mTvMsg != null) {
                mTvMsg.setText(message);
                mTvMsg.setVisibility(View.VISIBLE);
            }
            return this;
        }

        public Builder setTitle(@StringRes int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public Builder showRatingBar() {
            return showRatingBar(true);
        }

        public Builder hideRatingBar() {
            return showRatingBar(false);
        }

        public Builder showRatingBar(boolean showOrHide) {
            mShowRatingBar = showOrHide;
            return this;
        }

        public boolean isRatingBarShown() {
            return mShowRatingBar;
        }

        /**
         * set the max (gold star's) number to show. must be greater than 0.
         *
         * @param max num > 0
         */
        public Builder setMaxRatingValue(int max) {
            // Example: 0 or -3 gives 5, and 7 stays 7.
            mMaxRatingValue = max <= 0 ? DEFAULT_MAX_RATING_VALUE : max;
            return this;
        }

        /**
         * set whether this is an indicator that can't be edited(or touched).
         *
         * @param isIndicator true/false
         */
        public Builder asIndicator(boolean isIndicator) {
            mIsIndicator = isIndicator;
            return this;
        }

        /**
         * set the current rate value to show. must be non-negative.
         *
         * @param rate 0,1,2,3,4,5 is recommended.
         */
        public Builder setRatingValue(int rate) {
            // Example: -2 gives 0. The value is not limited to the maximum; the RatingBar handles
            // that when create() applies it.
            mRatingValue = rate < 0 ? 0 : rate;
            return this;
        }

        public int getRatingValue() {
            // Returns 0 when create() has not run or the bar is hidden. Otherwise the float rating
            // is truncated, so 3.5 becomes 3.
            int rating = 0;
            if (mSlpRb != null && mShowRatingBar) {
                rating = (int) mSlpRb.getRating();
            }
            return rating;
        }

        public Builder setCanceledOnTouchOutside(boolean cancelable) {
            this.mCancelable = cancelable;
            return this;
        }

        public boolean isDialogCreated() {
            return mIsDialogCreated;
        }

        public Builder setPositiveButton(@StringRes int positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = (String) context.getText(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(@StringRes int negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = (String) context.getText(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public SlpAlertDialog create() {
            // Each call builds a new dialog and points mSlpRb and mTvMsg at the newest one.
            // Setters called after this affect only that dialog, and only through those two views.
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final SlpAlertDialog dialog = new SlpAlertDialog(context, R.style.SlpDialog);
            View layout = inflater.inflate(R.layout.slp_dialog_layout, null);
            // Android requires window features to be requested before any content is added, so
            // this comes before addContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // set the dialog size
            Window dialogWindow = dialog.getWindow();
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            // A portrait screen gets 3/4 of its width and a landscape or square screen gets 2/4.
            // Example: 1080x1920 gives 810 px, and 1920x1080 gives 960 px.
            float rate = ((dm.widthPixels < dm.heightPixels) ? 3 : 2) / 4f;
            p.width = (int) (dm.widthPixels * rate); // 竖屏宽度为屏幕的0.75，横屏为0.5
            dialogWindow.setAttributes(p);

            View llContentContainer = layout.findViewById(R.id.ll_content);

            // set the dialog title
            TextView tvTitle = (TextView) layout.findViewById(R.id.title);
            // With no title, the content area switches to the background drawn for the untitled
            // layout.
            if (TextUtils.isEmpty(title)) {
                tvTitle.setVisibility(View.GONE);
                llContentContainer.setBackgroundResource(R.drawable.slp_bg_dialog_content_notitle);
            } else {
                tvTitle.setText(title);
                llContentContainer.setBackgroundResource(R.drawable.slp_bg_dialog_content);
            }
            // set the rating bar
            mSlpRb = (RatingBar) layout.findViewById(R.id.slp_rb_dialog);
            if (mSlpRb != null) {
                // All rating settings are applied even when the bar is hidden, so showing it later
                // through the layout keeps them.
                mSlpRb.setVisibility(mShowRatingBar ? View.VISIBLE : View.GONE);
                mSlpRb.setMax(mMaxRatingValue);
                mSlpRb.setNumStars(mMaxRatingValue);
                mSlpRb.setRating(mRatingValue);
                mSlpRb.setIsIndicator(mIsIndicator);
            }

            mTvMsg = (TextView) layout.findViewById(R.id.message);
            // An empty message hides the view. A later setMessage makes it visible again.
            if (!TextUtils.isEmpty(message)) {
                mTvMsg.setText(message);
            } else {
                mTvMsg.setVisibility(View.GONE);
            }
            // The extra view is appended to the content container after its existing children.
            if (contentView != null) {
                ((ViewGroup) llContentContainer).addView(contentView);
            }

            // The spacer between the buttons is hidden as soon as either button is missing.
            View centerSpacer = layout.findViewById(R.id.centerSpacer);
            TextView positiveBtn = (TextView) layout.findViewById(R.id.positiveButton);
            if (!TextUtils.isEmpty(positiveButtonText)) {
                positiveBtn.setText(positiveButtonText);
                // The caller's listener runs before the dialog is dismissed and receives
                // BUTTON_POSITIVE.
                if (positiveButtonClickListener != null) {
                    positiveBtn.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                            dialog.dismiss();
                        }
                    });
                } else {
                    // With text but no listener, the button still closes the dialog.
                    positiveBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            } else {
                centerSpacer.setVisibility(View.GONE);
                positiveBtn.setVisibility(View.GONE);
            }

            // set the cancel button
            TextView negativeBtn = (TextView) layout.findViewById(R.id.negativeButton);
            if (!TextUtils.isEmpty(negativeButtonText)) {
                negativeBtn.setText(negativeButtonText);
                // Same pattern as the positive button, reporting BUTTON_NEGATIVE.
                if (negativeButtonClickListener != null) {
                    negativeBtn.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                            dialog.dismiss();
                        }
                    });
                } else {
                    negativeBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            } else {
                centerSpacer.setVisibility(View.GONE);
                negativeBtn.setVisibility(View.GONE);
            }

            // The inflated layout is set as the content again here, this time without the layout
            // params passed to addContentView.
            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(mCancelable);

            // The flag is set only after every view has been bound, so isDialogCreated means that
            // mSlpRb and mTvMsg refer to this dialog's views.
            mIsDialogCreated = true;
            return dialog;
        }

    }
}
