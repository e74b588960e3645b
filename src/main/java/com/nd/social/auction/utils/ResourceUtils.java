/*
 * Looks up a string resource through the application context held by AppFactory. It returns null
 * instead of throwing when the context or the resource id fails.
 */
package com.nd.social.auction.utils;

import android.content.Context;

import com.nd.smartcan.appfactory.AppFactory;

/**
 * 字符串资源文件工具类<br>
 */
public class ResourceUtils {

    public ResourceUtils() {}

    /**
     * 获取字符串<br>
     * @param resId 字符串资源id
     * @return 字符串
     */
    public static String getString(int resId) {
        String result = null;
        try {
            Context context = AppFactory.instance().getApplicationContext();
            result = context.getString(resId);
        } catch (Exception e) {
        }
        return result;
    }

}
