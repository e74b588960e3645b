package com.nd.sdp.module.bridge.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup shown at a gravity of its parent; with auto-dismiss it closes itself after a while.
 */
public class ExpandPopupWindow extends PopupWindow {
    private static final long AUTO_DISMISS_MILLIS = 2000;
    private boolean mAutoDismiss;

    public ExpandPopupWindow(Context context) {
        super(context);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setAutoDismiss(boolean autoDismiss) {
        mAutoDismiss = autoDismiss;
    }

    /** Shows the popup at the gravity, in the window of the parent. */
    public void show(View parent, int gravity) {
        checkGravity(gravity);
        showAtLocation(parent, gravity, 0, 0);
        if (mAutoDismiss) {
            parent.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isShowing()) {
                        dismiss();
                    }
                }
            }, AUTO_DISMISS_MILLIS);
        }
    }

    /** Lets a subclass restyle itself for the gravity it is shown at. */
    protected void checkGravity(int gravity) {
    }
}
