// Stand-in for the app factory host's protocol helpers.
package com.nd.smartcan.appfactory.utils;

import android.net.Uri;

public class ProtocolUtils {
    /** A component's id: namespace.name. */
    public static String getComId(String namespace, String name) {
        return namespace + "." + name;
    }

    /** The language folder of the app's language, e.g. "en" or "zh-CN". */
    public static String getLocalConfig() {
        java.util.Locale locale = java.util.Locale.getDefault();
        return locale.getCountry().isEmpty() ? locale.getLanguage() : locale.getLanguage() + "-" + locale.getCountry();
    }

    /** The text with its %XX escapes decoded. */
    public static String UriDecode(String text) {
        return Uri.decode(text);
    }
}
