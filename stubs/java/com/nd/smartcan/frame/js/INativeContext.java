// Stand-in for the maker's JS bridge library: the native side that a page's call reaches.
package com.nd.smartcan.frame.js;

import android.app.Activity;

public interface INativeContext {
    Activity getActivity();
}
