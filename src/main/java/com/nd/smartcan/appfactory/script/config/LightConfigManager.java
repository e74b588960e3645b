package com.nd.smartcan.appfactory.script.config;

import android.content.Context;

import com.nd.smartcan.appfactory.Config.ConfigHelper;
import com.nd.smartcan.appfactory.utils.JsonFileUtils;
import com.nd.smartcan.commons.util.language.JsonUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * A light component's language (i18n) or config files: each JSON file of a folder, registered with
 * the host under the component and the file's name.
 */
public class LightConfigManager {
    private final String mComId;
    private final int mType;

    public LightConfigManager(Context context, String comId, int type, Object listener) {
        mComId = comId;
        mType = type;
    }

    /** Registers every JSON file of the folder; with override, a file replaces the one before. */
    public void updateAllJson(String configPath, boolean override) {
        File[] files = new File(configPath).listFiles();
        if (files == null) {
            return;
        }
        Map<String, Object> config = new HashMap<>();
        for (File file : files) {
            if (!file.getName().endsWith(".json")) {
                continue;
            }
            try {
                config.put(file.getName(), JsonUtils.json2map(JsonFileUtils.getJsonStringFromHttpOrLocal(file.getPath())));
            } catch (IOException e) {
                // a broken file is left out
            }
        }
        ConfigHelper.addLanguageConfig(mComId, mType, config, override);
    }
}
