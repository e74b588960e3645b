// Stand-in for the app factory host's protocol helpers.
package com.nd.smartcan.appfactory.utils;

import android.net.Uri;

public class ProtocolUtils {
    /** The text with its %XX escapes decoded. */
    public static String UriDecode(String text) {
        return Uri.decode(text);
    }
}
