package com.nd.smartcan.appfactory.script.hotfix;

import com.nd.smartcan.appfactory.script.hotfix.bean.LightVersionInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The light components: the ones in place, the ones downloaded and waiting to be put in place, the
 * folder they live in, and the executor of the update tasks.
 */
public class LightAppFactory {
    private static final LightAppFactory INSTANCE = new LightAppFactory();
    private final Executor mExecutor = Executors.newSingleThreadExecutor();
    private final ComponentList mComponents = new ComponentList();
    private final ComponentList mUpdating = new ComponentList();

    public static LightAppFactory getInstance() {
        return INSTANCE;
    }

    public Executor getLightTaskExecutor() {
        return mExecutor;
    }

    /** The components in place. */
    public ComponentList getLightComponentList() {
        return mComponents;
    }

    /** The components downloaded and not yet in place. */
    public ComponentList getLightUpdatingComponentList() {
        return mUpdating;
    }

    /** Where the components live. */
    public static File getRoot(android.content.Context context) {
        return new File(context.getFilesDir(), "light_app");
    }

    /** Components by id, the newest version of each. */
    public static class ComponentList {
        private final Map<String, LightVersionInfo> mMap = new LinkedHashMap<>();

        public synchronized void put(LightVersionInfo info) {
            mMap.put(info.getComponentId(), info);
        }

        public synchronized LightVersionInfo get(String componentId) {
            return mMap.get(componentId);
        }

        public synchronized void remove(String componentId) {
            mMap.remove(componentId);
        }

        public synchronized List<LightVersionInfo> getRaw() {
            return new ArrayList<>(mMap.values());
        }
    }
}
