/*
 * Process-wide registry read by the web-view page: modules are keyed by entry name and menus by
 * menu id, so registering the same key again replaces the earlier entry while it keeps its first
 * position.
 */
package com.nd.smartcan.appfactory.script.common;

import com.nd.smartcan.frame.js.IJsModule;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the JS modules and the menu items registered for the web-view page, each by its name or id.
 */
public class JsBridgeManager {
    private static final JsBridgeManager INSTANCE = new JsBridgeManager();
    private final Map<String, IJsModule> mJsModules = new LinkedHashMap<>();
    private final Map<String, MenuBean> mMenus = new LinkedHashMap<>();

    public static JsBridgeManager getInstance() {
        return INSTANCE;
    }

    public synchronized void registerJsBirdge(IJsModule jsModule) {
        mJsModules.put(jsModule.getEntryName(), jsModule);
    }

    public synchronized void regiestMenu(MenuBean menuBean) {
        mMenus.put(menuBean.getMenuId(), menuBean);
    }

    public synchronized List<IJsModule> getJsModules() {
        // Returns copies taken under the lock, so callers can iterate them while others register.
        return new ArrayList<>(mJsModules.values());
    }

    public synchronized List<MenuBean> getMenus() {
        return new ArrayList<>(mMenus.values());
    }
}
