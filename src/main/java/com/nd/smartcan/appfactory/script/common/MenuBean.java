/*
 * Plain holder for one menu item a page adds; JsBridgeManager keys it by menuId, so two beans with
 * the same id replace each other there.
 */
package com.nd.smartcan.appfactory.script.common;

import android.graphics.drawable.Drawable;
import com.nd.smartcan.appfactory.script.webkit.utils.WebViewConst;

/**
 * A menu item that a page registers for the web-view page's menu.
 */
public class MenuBean {
    /**
     * A null id is still stored, under the null key, so only one null-id menu can be registered at
     * a time.
     */
    private String menuId;
    private String menuName;
    /**
     * The label may be given as text or as a resource name string; nothing here checks which one
     * is set.
     */
    private String menuNameResourceId;
    /**
     * Names of the events used for click and for callback, kept as plain strings with no check
     * here.
     */
    private String onClickEventName;
    private String onCallbackName;
    private WebViewConst.MenuType type;
    /**
     * The icon may likewise come as a Drawable or as a resource name in menuIconResName; both are
     * held just as set.
     */
    private Drawable menuIcon;
    private String menuIconResName;
    private String extendMsg;

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getMenuNameResourceId() {
        return menuNameResourceId;
    }

    public void setMenuNameResourceId(String menuNameResourceId) {
        this.menuNameResourceId = menuNameResourceId;
    }

    public String getOnClickEventName() {
        return onClickEventName;
    }

    public void setOnClickEventName(String onClickEventName) {
        this.onClickEventName = onClickEventName;
    }

    public String getOnCallbackName() {
        return onCallbackName;
    }

    public void setOnCallbackName(String onCallbackName) {
        this.onCallbackName = onCallbackName;
    }

    public WebViewConst.MenuType getType() {
        return type;
    }

    public void setType(WebViewConst.MenuType type) {
        this.type = type;
    }

    public Drawable getMenuIcon() {
        return menuIcon;
    }

    public void setMenuIcon(Drawable menuIcon) {
        this.menuIcon = menuIcon;
    }

    public String getMenuIconResName() {
        return menuIconResName;
    }

    public void setMenuIconResName(String menuIconResName) {
        this.menuIconResName = menuIconResName;
    }

    public String getExtendMsg() {
        return extendMsg;
    }

    public void setExtendMsg(String extendMsg) {
        this.extendMsg = extendMsg;
    }
}
