/*
 * Static helpers for the guest proxy: a login check against the account client, and a lookup from
 * a proxy page id to its configured target page.
 */
package com.nd.sdp.android.social3.guest_proxy;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.appfactory.Config.Bean.IConfigBean;

/**
 * 工具类.
 *
 */

public final class Util {

    private Util(){
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * 判断用户是否已经登录.
     * @return true 已经登录
     * false 未登录
     */
    public static boolean isLogin() {
        // Logged in means a positive current user id; zero or negative counts as logged out.
        return 0 < UCManager.getInstance().getCurrentUserId();
    }

    /**
     * 获取需要代理跳转的页面地址.判断是否为触发登陆的页面，如果是， 从config中读取被代理页面地址
     *
     * @return 被代理页面地址
     */
    public static String getProxiedUrl(IConfigBean config, String curPageUri) {
        // curPageUri must be non-null. E.g. proxy_page_home strips to home, then property
        // proxied_page_home is read, defaulting to empty; a URI without the prefix also gives
        // empty.
        if (curPageUri.startsWith(Const.PROXY_PAGE_PREFIX)) {
            String page = curPageUri.substring(curPageUri.indexOf(Const.PROXY_PAGE_PREFIX) + Const.PROXY_PAGE_PREFIX
                    .length());
            String id = Const.PROXIED_PAGE_PREFIX + page;
            return config.getProperty(id, "");
        }

        return "";
    }
}
