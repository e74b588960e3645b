package com.nd.smartcan.appfactory.script.hotfix;

import com.nd.smartcan.appfactory.script.hotfix.bean.LightVersionInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * The light pages that are open and the version each shows; a page whose component got a newer
 * version in place is to be reloaded.
 */
public class LightUpdateManager {
    private static final LightUpdateManager INSTANCE = new LightUpdateManager();
    /** "comId:type" -> the update time of the version the open page shows. */
    private final Map<String, Long> mOpen = new HashMap<>();

    public static LightUpdateManager getInstance() {
        return INSTANCE;
    }

    private static long installedTime(String comId) {
        LightVersionInfo info = LightAppFactory.getInstance().getLightComponentList().get(comId);
        return info == null ? 0 : info.getUpdateTime();
    }

    public synchronized void create(String comId, int type) {
        mOpen.put(comId + ":" + type, installedTime(comId));
    }

    public synchronized void destroy(String comId, int type) {
        mOpen.remove(comId + ":" + type);
    }

    /** Whether a newer version was put in place since the page opened. */
    public synchronized boolean shouldUpdateOnTab(String comId, int type) {
        Long shown = mOpen.get(comId + ":" + type);
        return shown != null && shown != installedTime(comId);
    }

    /** The page shows the version in place from now on. */
    public synchronized void forceUpdate(String comId, int type) {
        mOpen.put(comId + ":" + type, installedTime(comId));
    }

    /** The downloads that are in place now are no longer waiting. */
    public synchronized void updateWithUnusedComponent() {
        LightAppFactory factory = LightAppFactory.getInstance();
        for (LightVersionInfo waiting : factory.getLightUpdatingComponentList().getRaw()) {
            if (installedTime(waiting.getComponentId()) == waiting.getUpdateTime()) {
                factory.getLightUpdatingComponentList().remove(waiting.getComponentId());
            }
        }
    }
}
