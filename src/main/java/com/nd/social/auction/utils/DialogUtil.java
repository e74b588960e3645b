/*
 * Dismisses the given dialog, or does nothing when it is null.
 */
package com.nd.social.auction.utils;

import android.app.Dialog;

public class DialogUtil {

    public static void release(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
