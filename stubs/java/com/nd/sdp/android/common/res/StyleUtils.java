// Stand-in for the maker's common resource library: the activity behind a (themed) context, or null.
package com.nd.sdp.android.common.res;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class StyleUtils {
    public static Activity contextThemeWrapperToActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
