package com.nd.smartcan.appfactory.script.hotfix.Utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Toast;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.Config.ConfigHelper;
import com.nd.smartcan.appfactory.Config.dao.AnnounceJsonBean;
import com.nd.smartcan.appfactory.Config.dao.ComponentJsonBean;
import com.nd.smartcan.appfactory.businessInterface.IContainInterface;
import com.nd.smartcan.appfactory.script.config.LightConfigManager;
import com.nd.smartcan.appfactory.script.hotfix.ILightAppUpdate;
import com.nd.smartcan.appfactory.script.hotfix.LightAppFactory;
import com.nd.smartcan.appfactory.script.hotfix.LightUpdateManager;
import com.nd.smartcan.appfactory.script.hotfix.bean.LightVersionInfo;
import com.nd.smartcan.appfactory.script.hotfix.task.LightDownloadAsyncListTask;
import com.nd.smartcan.appfactory.script.hotfix.task.LightRenameAsyncListTask;
import com.nd.smartcan.appfactory.script.hotfix.task.LightVerifyComponentAsyncListTask;
import com.nd.smartcan.appfactory.script.security.SecurityUtils;
import com.nd.smartcan.appfactory.utils.JsonFileUtils;
import com.nd.smartcan.appfactory.utils.ProtocolUtils;
import com.nd.smartcan.appfactory.utils.lightAppLog.LightAppLog;
import com.nd.smartcan.appfactory.virtual.PlugInUtils;
import com.nd.smartcan.commons.util.language.JsonUtils;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.commons.util.system.SharedPreferencesUtil;
import com.nd.smartcan.core.restful.ClientResource;
import com.nd.smartcan.core.restful.ResourceException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LightUpdateHelper {

    private static final String TAG = LightUpdateHelper.class.getName();

    /**
     * Filled in by getUpdateServerUrl with package name, version code and user id, then appended
     * to the configured host; for example package "com.a", version 12, user 7 gives
     * "/v0.1/app/com.a/android/12/coms?userId=7".
     */
    private static final String UPDATE_SERVER_URL = "/v0.1/app/%s/android/%d/coms?userId=%d";

    private static final String NAMESPACE = "namespace";
    private static final String NAME = "name";


    private static final String PLUGIN_ID = "plugin_id";
    private static final String PROPERTIES = "properties";

    private static final String I18N = "i18n";
    public static final String APP = "app";
    public static final String CONFIG = "config";

    private static final String COMPONENT = "component";

    private static final String TYPE = "type";
    private static final String ONLINE_H5 = "online-h5";
    private static final String LOCAL_H5 = "local-h5";

    private static final String SERVICE_JSON = "service.json";
    private static final String COMPONENTS_JSON = "components.json";

    public static final String PAGES_JSON = "pages.json";
    public static final String WIDGETS_JSON = "widgets.json";
    public static final String DATASOURCE_JSON = "datasources.json";
    public static final String PAGE_ATTRIBUTES_JSON = "page_attributes.json";
    public static final String PAGE_CONTROLLER_JSON = "page_controller.json";

    private static final String COMPONENT_ID = "component_id";
    /**
     * Key for the extracted root path inside each saved zip record; saved records also hold
     * COMPONENT_ID and TYPE, and saveZipInfo, getZipInfo and initJsonConfig all read and write
     * records with these keys.
     */
    private static final String PATH = "PATH";
    /**
     * Shared-preferences key under which the zip records are stored as one JSON array string.
     */
    private static final String SUB_APP_ZIP_INFO = "sub_app_zip_info";

    public LightUpdateHelper() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Registers the component with the update manager; onResume and onDestroy pass the same id and
     * type pair.
     */
    public static void onCreate(String currentComId, int type) {
        LightUpdateManager.getInstance().create(currentComId, type);
    }

    /**
     * Reloads only when the activity is hosted in a parent that implements IContainInterface and
     * the handler reports a current URL; any other activity returns silently.
     */
    public static void onResume(ILightAppUpdate lightAppUpdateHandler, Activity currentActivity,
                                String currentComId, int type) {
        if (currentActivity == null
                || currentActivity.getParent() == null
                || !(currentActivity.getParent() instanceof IContainInterface)
                || currentComId == null) {
            return;
        }
        if (lightAppUpdateHandler == null || lightAppUpdateHandler.getCurrentLightUrl() == null) {
            Logger.w(TAG, "lightAppUpdateHandler == null or"
                    + " lightAppUpdateHandler.getCurrentLightUrl() == null");
            return;
        }
        String newUrl = lightAppUpdateHandler.getWantLoadLightUrl();
        // Compared before the manager check, so this result reflects the wanted URL as it was
        // before any forced update.
        boolean pathEqual = lightAppUpdateHandler.getCurrentLightUrl().equals(newUrl);
        // Gets precedence over the URL comparison: when the manager reports a pending update for
        // this tab, it is forced first and the URL is read again, so the reload uses whatever the
        // handler reports after forceUpdate rather than the value captured earlier.
        if (LightUpdateManager.getInstance().shouldUpdateOnTab(currentComId, type)) {
            Toast.makeText(currentActivity, "发现新版本,刷新以使用新版本...", Toast.LENGTH_LONG).show();
            LightUpdateManager.getInstance().forceUpdate(currentComId, type);
            Logger.i(TAG, "LightUpdate 发现新版本， 内存时间和数据库时间不一致，重新reload... ");
            newUrl = lightAppUpdateHandler.getWantLoadLightUrl();
            lightAppUpdateHandler.reload(newUrl);
            return;
        }
        // With no pending update, a reload happens only if the handler's wanted URL differs from
        // the one currently loaded.
        if (!pathEqual) {
            Toast.makeText(currentActivity, "发现新版本,刷新以使用新版本...", Toast.LENGTH_LONG).show();
            Logger.i(TAG, "LightUpdate 发现新版本， 旧路径和新路径不相等，重新reload... ");
            lightAppUpdateHandler.reload(newUrl);
            return;
        }
        Logger.i(TAG, "LightUpdate 没有发现新版本， 无需更新... ");
    }

    /**
     * Ends the registration made by onCreate for the same id and type.
     */
    public static void onDestroy(String currentComId, int type) {
        LightUpdateManager.getInstance().destroy(currentComId, type);
    }


    /**
     * 解析服务器返回的组件版本信息
     *
     * @param message from server
     * @return list of LightVersionInfo
     * @throws JSONException parse the message
     */
    public static List<LightVersionInfo> getLightVersionInfoList(JSONArray message)
            throws JSONException {
        List<LightVersionInfo> infoList = new ArrayList<>();
        JSONArray array = message;
        // Walks the array from last to first, so the list is built in reverse server order. A
        // missing required key makes getString or getLong throw, which aborts the whole parse
        // rather than skipping one entry.
        for (int i = array.length(); i > 0; i--) {
            LightVersionInfo info = new LightVersionInfo();
            JSONObject object = array.getJSONObject(i - 1);
            info.setComponentId(ProtocolUtils.getComId(
                    object.getString("namespace"),
                    object.getString("bizName")));
            info.setVersionType(object.getString("version"));
            info.setType(object.getString("componentType"));
            info.setHost(object.getString("host"));
            info.setUpdateTime(object.getLong("updateTime"));
            info.setVersionUrl(object.getString("versionUrl"));
            infoList.add(info);
        }

        // Leaves one entry per component id. When more than one item was parsed, the result comes
        // from HashMap values and its order is unspecified.
        infoList = removeDuplicates(infoList);

        return infoList;
    }

    /**
     * 去除所有comId相同的项，保留updateTime最新项
     */
    public static List<LightVersionInfo> removeDuplicates(final List<LightVersionInfo> rawList) {
        // Null input and lists with zero or one item are returned as the same instance. Longer
        // lists are rebuilt from a map keyed by component id. Because the comparison uses >=, a
        // later item replaces an earlier one with an equal updateTime. Example: A@100, A@200,
        // A'@200 keeps A'@200. Since the caller reverses the server array, among equal times the
        // entry that came earliest in the server array wins.
        if (null != rawList && rawList.size() > 1) {
            Map<String, LightVersionInfo> map = new HashMap<String, LightVersionInfo>();
            for (LightVersionInfo item : rawList) {
                String comId = item.getComponentId();
                if (!map.containsKey(comId)) {
                    map.put(comId, item);
                } else {
                    if (item.getUpdateTime() >= map.get(comId).getUpdateTime()) {
                        map.put(comId, item);
                    }
                }
            }
            return new ArrayList<LightVersionInfo>(map.values());
        }
        return rawList;
    }

    /**
     * 从服务器更新组件
     *
     * @param context    context
     * @param updateInfo 组件信息
     * @param isSubApp   是否子应用
     * @return success
     */
    public static boolean updateLightComponentFromServer(
            Context context, List<LightVersionInfo> updateInfo, boolean isSubApp) {
        // Blocks the calling thread through three steps in a fixed order: download, rename,
        // verify. It returns false only for empty input or when a wait is interrupted.
        if (null == updateInfo || updateInfo.size() == 0) {
            Logger.w(TAG, "获取更新数据失败,退出");
            LightAppLog.e("获取更新数据失败, 退出");
            LightAppLog.commit();
            return false;
        }
        Logger.i(TAG, "启动下载任务");
        LightAppLog.i("启动下载任务");
        LightDownloadAsyncListTask task =
                new LightDownloadAsyncListTask(context, updateInfo, isSubApp);
        task.executeOnExecutor(LightAppFactory.getInstance().getLightTaskExecutor());
        try {
            // isAllFinish is checked while holding the task's monitor, so a task that has already
            // finished is not waited on; the task has to notify on its own instance to wake this
            // thread.
            synchronized (task) {
                if (!task.isAllFinish()) {
                    task.wait();
                }
            }
        } catch (InterruptedException e) {
            Logger.e(TAG, "下载出错:" + e.getMessage());
            LightAppLog.e("下载出错:" + e.getMessage());
            e.printStackTrace();
            return false;
        }
        Logger.i(TAG, "下载任务完成");
        LightAppLog.i("下载任务完成");
        Logger.i(TAG, "启动重命名任务");
        LightAppLog.i("启动重命名任务");
        LightAppFactory lightAppFactory = LightAppFactory.getInstance();
        // The rename step works on the factory's shared updating-component list, not on
        // updateInfo, so it sees whatever that list holds after the download step.
        LightRenameAsyncListTask lightRenameTask =
                new LightRenameAsyncListTask(context,
                        lightAppFactory.getLightUpdatingComponentList().getRaw(), isSubApp);
        lightRenameTask.executeOnExecutor(lightAppFactory.getLightTaskExecutor());
        try {
            synchronized (lightRenameTask) {
                if (!lightRenameTask.isAllFinish()) {
                    lightRenameTask.wait();
                }
            }
        } catch (InterruptedException e) {
            Logger.e(TAG, "重命名出错:" + e.getMessage());
            LightAppLog.e(TAG, "重命名出错:" + e.getMessage());
            e.printStackTrace();
            return false;
        }
        Logger.i(TAG, "重命名任务结束");
        LightAppLog.i("重命名任务结束");
        Logger.i(TAG, "启动校验任务");
        LightAppLog.i("启动校验任务");
        // Verification covers the factory's full component list, not only the components just
        // updated, and it does not receive isSubApp.
        LightVerifyComponentAsyncListTask verify =
                new LightVerifyComponentAsyncListTask(context,
                        lightAppFactory.getLightComponentList().getRaw());
        verify.executeOnExecutor(lightAppFactory.getLightTaskExecutor());
        try {
            synchronized (verify) {
                if (!verify.isAllFinish()) {
                    verify.wait();
                }
            }
        } catch (InterruptedException e) {
            Logger.e(TAG, "校验任务出错:" + e.getMessage());
            LightAppLog.e("校验任务出错:" + e.getMessage());
            e.printStackTrace();
            return false;
        }
        Logger.i(TAG, "校验任务完成");
        LightAppLog.i("校验任务完成");
        // Runs only after all three tasks have finished; true is returned without inspecting
        // individual task results.
        LightUpdateManager.getInstance().updateWithUnusedComponent();
        return true;
    }

    /**
     * 设置所有配置文件
     *
     * @param context    qContext
     * @param rootPath 解压后的路径
     * @param comId      组件id
     */
    public static void setJsonConfig(Context context, String rootPath, String comId, int type) {
        // Applies app-level maps from rootPath/app first, then the language or environment config
        // for this component.
        setAppConfig(rootPath);

        setI18nConfig(context, rootPath, comId, type);
    }

    /**
     * Skips silently when context, root path or component id is null.
     */
    private static void setI18nConfig(Context context, String rootPath, String comId, int type) {
        if (context == null || rootPath == null || comId == null) {
            return;
        }

        // Without a local config name there is no subdirectory to pick, so nothing is loaded.
        String envi = ProtocolUtils.getLocalConfig();
        if (TextUtils.isEmpty(envi)) {
            return;
        }
        String configPath = "";
        // Type 0 reads rootPath/i18n/<env> and type 1 reads rootPath/config/<env>; with rootPath
        // "/d/a" and type 1 this gives "/d/a/config/<env>". Any other type leaves the path empty,
        // so the existence check fails and only the warning is logged.
        if (type == 0) {
            configPath = rootPath + File.separator + I18N + File.separator + envi;
        } else if (type == 1) {
            configPath = rootPath + File.separator + CONFIG + File.separator + envi;
        }
        File file = new File(configPath);
        if (file.exists()) {
            LightConfigManager lightConfigManager = new LightConfigManager(context, comId, type, null);
            lightConfigManager.updateAllJson(configPath, true);
        } else {
            Logger.w(TAG, "找不到 " + comId + " 的配置文件");
        }
    }

    /**
     * Each getter returns null when its file is missing or cannot be parsed, and that null is
     * passed on to ConfigHelper or PlugInUtils unchanged.
     */
    private static void setAppConfig(String rootPath) {
        if (rootPath == null) {
            return;
        }
        Map<String, Map<String, Object>> serviceMap = getServiceMap(rootPath);
        ConfigHelper.addServiceMap(LightUpdateHelper.class, serviceMap);
        // components.json is parsed twice, once per host kind, so each map carries announce beans
        // built for that host.
        Map<String, AnnounceJsonBean> onlineMap = getComponentHostMap(rootPath, ONLINE_H5);
        Map<String, AnnounceJsonBean> localMap = getComponentHostMap(rootPath, LOCAL_H5);
        // The same service map is paired with the online map under flag 0 and the local map under
        // flag 1; only the local map seeds the announce database.
        ConfigHelper.setMapData(LightUpdateHelper.class, serviceMap, onlineMap, 0);
        ConfigHelper.setMapData(LightUpdateHelper.class, serviceMap, localMap, 1);
        ConfigHelper.initAnnounceDb(LightUpdateHelper.class, localMap);
        Map<String, Map<String, Object>> dataSourceMap = getDataSourceMap(rootPath);
        ConfigHelper.addDataSourceConfig(LightUpdateHelper.class, dataSourceMap);
        Map<String, Object> attributesMap = getPageAttributesMap(rootPath);
        ConfigHelper.addPageAttributesConfig(LightUpdateHelper.class, attributesMap);
        Map<String, Object> controllerMap = getPageControllerMap(rootPath);
        PlugInUtils.addPluginConfig(LightUpdateHelper.class, controllerMap);
    }

    /**
     * Reads rootPath/app/service.json as an array of objects. Returns null when the file is
     * missing or parsing fails, and an empty map for an empty array.
     */
    private static Map<String, Map<String, Object>> getServiceMap(String rootPath) {
        if (TextUtils.isEmpty(rootPath)) {
            return null;
        }
        String serviceJsonPath = rootPath + File.separator + APP + File.separator + SERVICE_JSON;
        File file = new File(serviceJsonPath);
        if (file.exists()) {
            String path = JsonFileUtils.getJsonStringFromHttpOrLocal(serviceJsonPath);
            try {
                Map<String, Map<String, Object>> service_jsonMap = new HashMap<>();
                JSONArray serviceJson = new JSONArray(path);
                for (int i = 0; i < serviceJson.length(); i++) {
                    // getString on an object element returns its JSON text, which json2map parses
                    // again into a map.
                    Map<String, Object> temp = JsonUtils.json2map(serviceJson.getString(i));
                    if (temp != null) {
                        @SuppressWarnings("unchecked")
                        Map<String, Object> comData = (Map<String, Object>) temp.get(COMPONENT);
                        // Entries without a component block, namespace or name are skipped. The
                        // key joins them with a dot, so
                        // {"component":{"namespace":"com.x","name":"svc"}} becomes "com.x.svc";
                        // its properties value, possibly null, is stored, and a later duplicate
                        // key replaces an earlier one.
                        if ((comData != null) && (comData.get(NAMESPACE) != null) && (comData.get(NAME) != null)) {
                            String key =
                                    comData.get(NAMESPACE).toString() + "." + comData.get(NAME).toString();
                            @SuppressWarnings("unchecked")
                            Map<String, Object> value = (Map<String, Object>) temp.get(PROPERTIES);
                            service_jsonMap.put(key, value);
                        }
                    }
                }
                return service_jsonMap;
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Reads rootPath/app/components.json and builds one announce bean per component for the given
     * host kind. Returns null for blank arguments, a missing file or a parse failure.
     */
    private static Map<String, AnnounceJsonBean> getComponentHostMap(String rootPath, String hostName) {
        if (TextUtils.isEmpty(rootPath) || TextUtils.isEmpty(hostName)) {
            return null;
        }
        String componentJsonPath = rootPath + File.separator + APP + File.separator + COMPONENTS_JSON;
        File file = new File(componentJsonPath);
        if (file.exists()) {
            String path = JsonFileUtils.getJsonStringFromHttpOrLocal(componentJsonPath);
            try {
                Map<String, AnnounceJsonBean> component_jsonMap = new HashMap<>();
                JSONArray component_json = new JSONArray(path);
                for (int i = 0; i < component_json.length(); i++) {
                    Map<String, Object> temp = JsonUtils.json2map(component_json.getString(i));
                    if (temp != null) {
                        String namespace = null;
                        String name = null;
                        String key = null;
                        @SuppressWarnings("unchecked")
                        Map<String, Object> comData = (Map<String, Object>) temp.get(COMPONENT);
                        if (comData != null) {
                            namespace = comData.get(NAMESPACE) == null ? null : comData.get(NAMESPACE).toString();
                            name = comData.get(NAME) == null ? null : comData.get(NAME).toString();
                            if (namespace != null && name != null) {
                                // Keyed through ProtocolUtils.getComId rather than the dotted join
                                // that getServiceMap uses; entries lacking a namespace or name are
                                // skipped by the continue branches.
                                key = ProtocolUtils.getComId(namespace, name);
                            } else {
                                continue;
                            }
                        } else {
                            continue;
                        }
                        // The "type" list names the sections to collect; a section is kept only if
                        // the element of that name parsed as a map. For example, type
                        // ["online-h5","local-h5"] with both objects present yields two
                        // sub-configs.
                        Map<String, Map> subConfig = new HashMap<>();
                        List<String> subType = (List<String>) temp.get(TYPE);
                        if (subType != null) {
                            for (String strType : subType) {
                                Object subObj = temp.get(strType);
                                if (subObj instanceof Map) {
                                    @SuppressWarnings("unchecked")
                                    Map<String, Object> data = (Map<String, Object>) subObj;
                                    subConfig.put(strType, data);
                                }
                            }
                        }
                        ComponentJsonBean componentJsonBean =
                                new ComponentJsonBean(namespace, name, subType, subConfig);
                        AnnounceJsonBean announceJsonBean = componentJsonBean.toAnnounceJsonBean(hostName);
                        component_jsonMap.put(key, announceJsonBean);
                    }
                }
                return component_jsonMap;
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Keeps at most one record per component. JSONArray.remove needs API 19, hence the lint
     * suppression.
     */
    @SuppressLint("NewApi")
    public static void saveZipInfo(String rootPath, String comId, int type) {
        if (TextUtils.isEmpty(rootPath)
                || TextUtils.isEmpty(comId)) {
            return;
        }
        SharedPreferencesUtil sharedPreferencesUtil = new SharedPreferencesUtil(
                AppFactory.instance().getIApfApplication().getApplicationContext());
        String zipInfo = sharedPreferencesUtil.getString(SUB_APP_ZIP_INFO);
        JSONObject jsonObject;
        JSONArray jsonArray;
        try {
            if (TextUtils.isEmpty(zipInfo)) {
                zipInfo = "[]";
            }
            // A missing or empty stored value starts from an empty array.
            jsonArray = new JSONArray(zipInfo);
            // 同一组件的旧记录若路径或类型不同则移除
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject oldJson = jsonArray.getJSONObject(i);
                if (!TextUtils.equals(oldJson.optString(COMPONENT_ID), comId)) {
                    continue;
                } else if (TextUtils.equals(oldJson.optString(PATH), rootPath) && oldJson.optInt(TYPE) == type) {
                    // The same record is stored already.
                    return;
                } else {
                    jsonArray.remove(i);
                    break;
                }
            }
            jsonObject = new JSONObject();
            jsonObject.put(PATH, rootPath);
            jsonObject.put(COMPONENT_ID, comId);
            jsonObject.put(TYPE, type);
            jsonArray.put(jsonObject);
            // The whole array is written back as one string; a JSONException before this point
            // leaves the stored value unchanged.
            sharedPreferencesUtil.putString(SUB_APP_ZIP_INFO, jsonArray.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when nothing is stored or the stored text does not parse as a JSON array.
     */
    public static JSONArray getZipInfo() {
        SharedPreferencesUtil sharedPreferencesUtil = new SharedPreferencesUtil(
                AppFactory.instance().getIApfApplication().getApplicationContext());
        String subAppZipPath = sharedPreferencesUtil.getString(SUB_APP_ZIP_INFO);
        if (!TextUtils.isEmpty(subAppZipPath)) {
            try {
                return new JSONArray(subAppZipPath);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Applies every saved record again through setJsonConfig. Missing fields become "" for strings
     * and 0 for type, and an empty path makes the app-level getters return null.
     */
    public static void initJsonConfig(Context context) {
        JSONArray zipInfo = getZipInfo();
        if (zipInfo != null && zipInfo.length() != 0) {
            for (int i = 0; i < zipInfo.length(); i++) {
                JSONObject jsonObject = zipInfo.optJSONObject(i);
                String path = jsonObject.optString(PATH);
                String componentId = jsonObject.optString(COMPONENT_ID);
                int type = jsonObject.optInt(TYPE);
                setJsonConfig(context, path, componentId, type);
            }
        } else {
            Logger.i(TAG, "存储的轻应用信息为空");
        }
    }


    /**
     * Reads rootPath/app/datasources.json, keying each entry's properties by its plugin_id;
     * entries without a plugin_id are skipped. Returns null for a missing file or parse failure.
     */
    public static Map<String, Map<String, Object>> getDataSourceMap(String rootPath) {
        if (TextUtils.isEmpty(rootPath)) {
            return null;
        }
        String dataSourceJsonPath = rootPath + File.separator + APP + File.separator + DATASOURCE_JSON;
        File file = new File(dataSourceJsonPath);
        if (file.exists()) {
            String path = JsonFileUtils.getJsonStringFromHttpOrLocal(dataSourceJsonPath);
            try {
                Map<String, Map<String, Object>> dataSourceJsonMap = new HashMap<>();
                JSONArray dataSourceJson = new JSONArray(path);
                for (int i = 0; i < dataSourceJson.length(); i++) {
                    Map<String, Object> temp = JsonUtils.json2map(dataSourceJson.getString(i));
                    if (temp != null) {
                        String key = (String) temp.get(PLUGIN_ID);
                        if (key != null) {
                            @SuppressWarnings("unchecked")
                            Map<String, Object> value = (Map<String, Object>) temp.get(PROPERTIES);
                            dataSourceJsonMap.put(key, value);
                        }
                    }
                }
                return dataSourceJsonMap;
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Parses rootPath/app/page_attributes.json as one object map; returns null if the file is
     * absent or json2map throws IOException.
     */
    public static Map<String, Object> getPageAttributesMap(String rootPath) {
        if (TextUtils.isEmpty(rootPath)) {
            return null;
        }
        String pageAttributesJsonPath = rootPath + File.separator + APP + File.separator
                + PAGE_ATTRIBUTES_JSON;
        File file = new File(pageAttributesJsonPath);
        if (file.exists()) {
            String path = JsonFileUtils.getJsonStringFromHttpOrLocal(pageAttributesJsonPath);
            try {
                return JsonUtils.json2map(path);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Same approach as getPageAttributesMap, but for page_controller.json; the result feeds
     * PlugInUtils.addPluginConfig.
     */
    public static Map<String, Object> getPageControllerMap(String rootPath) {
        if (TextUtils.isEmpty(rootPath)) {
            return null;
        }
        String path = rootPath + File.separator + APP + File.separator
                + PAGE_CONTROLLER_JSON;
        File file = new File(path);
        if (file.exists()) {
            String jsonStr = JsonFileUtils.getJsonStringFromHttpOrLocal(path);
            try {
                return JsonUtils.json2map(jsonStr);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * The host comes from the "lite_app_host" environment value and the version code from this
     * package's installed PackageInfo. Returns null only if the package lookup fails.
     */
    private static String getUpdateServerUrl(Context context, long userId) {
        String host = AppFactory.instance().getConfigManager().getEnvironment("lite_app_host");
        String url = null;
        try {
            String packageName = context.getPackageName();
            int versionCode =
                    context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
            url = host
                    + String.format(UPDATE_SERVER_URL, packageName, versionCode, userId);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Builds the URL from the current user id and then uses the URL overload.
     */
    public static List<LightVersionInfo> getVersionInfoFromServer(Context context)
            throws JSONException, IOException, ResourceException {
        String updateServerUrl = getUpdateServerUrl(context, AppFactory.instance().getUid());
        return getVersionInfoFromServer(updateServerUrl);
    }

    /**
     * Fetches in two steps: the first response is an object whose "cs_url" field is then loaded
     * through SecurityUtils.loadJson to get the version array. A blank URL yields an empty list,
     * not null. Unlike getLightVersionInfoList, no deduplication happens here, but the order is
     * reversed in the same way.
     */
    public static List<LightVersionInfo> getVersionInfoFromServer(String url) throws JSONException, IOException, ResourceException {
        List<LightVersionInfo> infoList = new ArrayList<>();
        if (TextUtils.isEmpty(url)) {
            return infoList;
        }
        Map headers = new HashMap();
        // Passed as request options to ClientResource before the GET.
        headers.put("_maf_no_authorization", true);

        ClientResource cr = new ClientResource(url);
        cr.setOptions(headers);
        String strRequestFileUrlJson = cr.get();
        String strQuestFileUrl = new JSONObject(strRequestFileUrlJson).getString("cs_url");
        String strJson = SecurityUtils.loadJson(strQuestFileUrl);
        JSONArray array = new JSONArray(strJson);
        for (int i = array.length(); i > 0; i--) {
            LightVersionInfo info = new LightVersionInfo();
            JSONObject object = array.getJSONObject(i - 1);
            info.setComponentId(ProtocolUtils.getComId(
                    object.getString("namespace"),
                    object.getString("bizName")));
            info.setVersionType(object.getString("version"));
            info.setType(object.getString("componentType"));
            info.setHost(object.getString("host"));
            info.setUpdateTime(object.getLong("updateTime"));
            info.setVersionUrl(object.getString("versionUrl"));
            infoList.add(info);
        }
        return infoList;
    }

    /**
     * Returns null for a blank URL, a blank response, or any exception while loading or parsing;
     * failures are logged, not thrown.
     */
    @Nullable
    public static JSONObject getServiceNotAuthInfo(@NonNull String url) {
        if (url == null || url.trim().isEmpty())
            return null;
        try {
            String strJson = SecurityUtils.loadJson(url);
            if (strJson == null || strJson.trim().isEmpty())
                return null;
            return new JSONObject(strJson);
        } catch (Exception e) {
            Logger.w("LightUpdateServiceHelper", "轻应用获取更新信息失败 " + e.getMessage());
        }
        return null;
    }

    /**
     * Fills in download data only when every step succeeds: the version URL resolves to an object
     * with non-blank "zip" and "md5FileRSA" fields. optString returns "" for a missing key, so
     * these checks in effect test for blanks. On any failure the item is left unchanged and false
     * is returned.
     */
    public static boolean setFileUrlAndMd5(@NonNull LightVersionInfo item) {
        if (item == null) {
            Logger.w("LightUpdateServiceHelper", "轻应用获取更新信息失败 item=null");
            return false;
        }
        String url = item.getVersionUrl();
        if (url == null || url.trim().isEmpty()) {
            Logger.w("LightUpdateServiceHelper", "轻应用获取更新信息失败 item.getVersionUrl() is null");
            return false;
        }
        JSONObject object = getServiceNotAuthInfo(url);
        if (object == null) {
            Logger.w("LightUpdateServiceHelper", "轻应用获取更新信息失败 getServiceNotAuthInfo is null");
            return false;
        }
        String downurl = object.optString("zip");
        if (downurl == null || downurl.trim().isEmpty()) {
            Logger.w("LightUpdateServiceHelper", "轻应用获取更新信息失败 zip is null ");
            return false;
        }
        String md5 = object.optString("md5FileRSA");
        if (md5 == null || md5.trim().isEmpty()) {
            Logger.w("LightUpdateServiceHelper", "轻应用获取更新信息失败 md5 is null ");
            return false;
        }
        // Both fields are set together, only after both have been validated, so an item never
        // holds just one of them.
        item.setDownUrl(downurl);
        item.setMd5FileRSA(md5);
        return true;
    }

}
