package com.nd.smartcan.appfactory.script.webkit.utils;

/**
 * Constants of the app's web-view page.
 */
public class WebViewConst {

    /** How a registered menu item is shown. */
    public enum MenuType {
        BASIC
    }
}
