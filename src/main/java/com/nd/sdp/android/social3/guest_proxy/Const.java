/*
 * Shared string keys for the guest proxy: the login event that WelcomeActivity triggers, and the
 * page prefixes that Util.getProxiedUrl maps between.
 */
package com.nd.sdp.android.social3.guest_proxy;

import com.nd.sdp.imapp.fix.Hack;

/**
 * 常量定义
 */
class Const {
    public static final String UC_START_PAGE_LOGIN = "uc_start_page_login";

    static final String PROXIED_PAGE_PREFIX = "proxied_page_";
    static final String PROXY_PAGE_PREFIX = "proxy_page_";

    private Const(){
        //no instance
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
