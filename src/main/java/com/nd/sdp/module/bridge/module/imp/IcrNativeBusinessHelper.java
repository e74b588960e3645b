/*
 * Base for the native side of a player page: a subclass supplies capture, event and input-area
 * handling, and the activity given at construction stays fixed for the helper's life.
 */
package com.nd.sdp.module.bridge.module.imp;

import android.app.Activity;
import android.graphics.RectF;

import com.nd.sdp.module.bridge.model.JsScreenShotInfo;

/**
 * What the native side of a player page does for the page's script.
 */
public abstract class IcrNativeBusinessHelper {
    private final Activity mActivity;

    public IcrNativeBusinessHelper(Activity activity) {
        mActivity = activity;
    }

    public Activity getActivity() {
        return mActivity;
    }

    /**
     * Takes the requested area plus target and window sizes; what the returned String holds is
     * decided by the subclass.
     */
    public abstract String screenShot(JsScreenShotInfo screenShotInfo, int destWidth, int destHeight, int windowWidth,
                                      int windowHeight);

    public abstract void onEvent(String type, String dataStr);

    public abstract void notifyCurrentInputArea(RectF rect, int visibleHeight);
}
