package com.nd.smartcan.appfactory.script.hotfix;

/**
 * A page that shows a light component: the URL it shows, the URL of the newest version, and reload.
 */
public interface ILightAppUpdate {
    String getCurrentLightUrl();

    String getWantLoadLightUrl();

    void reload(String url);
}
