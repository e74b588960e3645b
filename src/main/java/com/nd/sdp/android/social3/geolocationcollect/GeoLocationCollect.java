/*
 * Gathers the device location at set moments and reports it through AppFactory analytics events,
 * keeping per-device timestamps in one private SharedPreferences file. onAppAfterInit sends
 * new-user and total-user events once per install. onActivityResumed sends an activate-user event
 * at most once per local calendar day and, separately, writes a country;province;city;district
 * string into the current user's extended info at most once per day. Each location callback also
 * stores the latest province and city in a shared map, which the handler from registerHandler
 * copies into Map parameters of later events. The work runs on RxJava io threads, and nullable
 * Subscription fields act as in-flight guards.
 */
package com.nd.sdp.android.social3.geolocationcollect;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;

import com.nd.app.factory.imapp1.R;
import com.nd.sdp.android.social3.geolocationcollect.location.LocationCallback;
import com.nd.sdp.android.social3.geolocationcollect.location.LocationInfo;
import com.nd.sdp.android.social3.geolocationcollect.location.LocationManager;
import com.nd.sdp.android.social3.geolocationcollect.location.LocationManagerImpl_AMAP;
import com.nd.smartcan.accountclient.CurrentUser;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.core.AccountException;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.businessInterface.IDataAnalysisComponentHandler;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.frame.exception.DaoException;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

/**
 * Collects the user's location and reports it to data analytics through AppFactory.
 */
public enum GeoLocationCollect {
    /**
     * The single enum constant is the only instance, so the guard fields and the location map are
     * shared by every caller.
     */
    instance;


    public static final String KEY_LAST_APP_AFTER_INIT = "key_last_app_after_init_time";
    public static final String KEY_LAST_RESUME = "key_last_main_container_activity_resume_time";
    public static final String KEY_LAST_UPDATE = "key_last_update_location";
    /**
     * Default passed to getLong for the timestamp keys; reading it back means the key was never
     * written, since stored values are currentTimeMillis readings.
     */
    public static final long INVALID_TIME = Long.MIN_VALUE;
    public static final String ANALYTICS_EVENT="appfactory_data_analytics_event";
    public static final String ANALYTICS_EVENT_NEW="appfactory_data_analytics_register_handler";
    private static final String TAG = "GeoLocationCollect";
    /**
     * Event ids sent as operate_param: NEW_USER and TOTAL_USER go out together on first launch,
     * ACTIVATE_USER once per day.
     */
    public static final String NEW_USER = "new_user_count";
    public static final String TOTAL_USER = "total_user_count";
    public static final String ACTIVATE_USER = "activate_user_count";
    public static final String PROVINCE = "province";
    public static final String CITY = "city";
    public static final String DISTRICT = "district";
    public static final String COUNTRY = "country";
    private final LocationManager mLocationManager;
    /**
     * Non-null while an onAppAfterInit or onActivityResumed stream is being set up; the null check
     * in each caller skips a second start until the OnSubscribe body resets it.
     */
    private volatile Subscription mNewUserAndTotalUserSubscription;
    private volatile Subscription mActivateUserSubscription;
    /**
     * Non-null while a user-info update is pending; cleared in that stream's onCompleted or
     * onError.
     */
    private Subscription mUpdateUserInfoSubscription;
    private String mAmapApiKey;
    /**
     * Last province and city seen by any location callback, read by the registerHandler hook; its
     * get calls return null before the first callback.
     */
    private HashMap<String,String> userLocation=new HashMap<>();

    /**
     * Runs once when the enum constant is created and fixes the location source for the life of
     * the process.
     */
    GeoLocationCollect() {
        mLocationManager = LocationManagerImpl_AMAP.instance;
    }

    public void setAmapApiKey(String pAmapApiKey) {
        mAmapApiKey = pAmapApiKey;
    }

    /**
     * Returns whatever setAmapApiKey last stored, null if it was never called.
     */
    public String getAmapApiKey() {
        Log.i(TAG, "getAmapApiKey() called");
        return mAmapApiKey;
    }

    /**
     * @param pApplication Application instance.
     */
    public void onAppAfterInit(@NonNull final Application pApplication) {
        // Skipped while an earlier call's OnSubscribe body is still running, because that body
        // keeps this field non-null.
        if (mNewUserAndTotalUserSubscription == null) {
            // Held before subscribing, since the stream may clear it before subscribe returns.
            mNewUserAndTotalUserSubscription = Subscriptions.empty();
            // subscribeOn(Schedulers.io()) below moves the preference read and the getLocation
            // call off the caller's thread.
            Observable.create(new Observable.OnSubscribe<Void>() {
                @Override
                public void call(final Subscriber<? super Void> subscriber) {
                    if (isFirstTimeOpenApp(pApplication)) {
                        mLocationManager.getLocation(pApplication, new LocationCallback() {
                            @SuppressLint("CommitPrefEdits")
                            @Override
                            public void onSuccess(LocationInfo pLocationInfo) {
                                subscriber.onNext(null);
                                HashMap<String, String> data = new HashMap<>();
                                data.put(PROVINCE, pLocationInfo.getProvince());
                                data.put(CITY, pLocationInfo.getCity());
                                userLocation.put(PROVINCE, pLocationInfo.getProvince());
                                userLocation.put(CITY, pLocationInfo.getCity());
                                // Checked again because the first check ran before the location
                                // request; another stream may have recorded the first launch in
                                // between, and this keeps NEW_USER and TOTAL_USER from being sent
                                // twice.
                                if (isFirstTimeOpenApp(pApplication)) {
                                    sendEvent(pApplication, getEventMapScriptable(data, NEW_USER));
                                    sendEvent(pApplication, getEventMapScriptable(data, TOTAL_USER));
                                    SharedPreferences sharedPreferences = pApplication.getSharedPreferences(getSharePreferenceName(), Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    // Writing this timestamp is what makes isFirstTimeOpenApp
                                    // return false from now on, so these two events go out once
                                    // per install unless the preferences are cleared.
                                    editor.putLong(KEY_LAST_APP_AFTER_INIT, System.currentTimeMillis());
                                    editor.putString(PROVINCE, pLocationInfo.getProvince());
                                    editor.putString(CITY, pLocationInfo.getCity());
                                    // commit writes synchronously on this callback's thread, so
                                    // the next first-launch check already sees the new value.
                                    editor.commit();
                                }
                            }

                            @Override
                            public void onFail() {
                                // A failed location still counts the launch: placeholder province
                                // and city go into the events and the shared map, but only the
                                // timestamp is stored.
                                subscriber.onError(new Exception("unknow."));
                                HashMap<String, String> data = new HashMap<>();
                                data.put(PROVINCE, "未知");
                                data.put(CITY, "未知");
                                userLocation.put(PROVINCE, "未知");
                                userLocation.put(CITY, "未知");
                                if (isFirstTimeOpenApp(pApplication)) {
                                    sendEvent(pApplication, getEventMapScriptable(data, NEW_USER));
                                    sendEvent(pApplication, getEventMapScriptable(data, TOTAL_USER));
                                    SharedPreferences sharedPreferences = pApplication.getSharedPreferences(getSharePreferenceName(), Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    editor.putLong(KEY_LAST_APP_AFTER_INIT, System.currentTimeMillis());
                                    editor.commit();
                                }
                            }
                        });
                    } else {
                        // Not a first launch: the stream ends without emitting and no location is
                        // requested.
                        subscriber.unsubscribe();
                    }
                    // Reset right after getLocation returns, not when its callback fires, so a
                    // later call can start a new stream; the recheck inside the callback covers
                    // that overlap.
                    mNewUserAndTotalUserSubscription = null;
                }
            })
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Action1<Void>() {
                                   @Override
                                   public void call(Void o) {

                                   }
                               },
                            new Action1<Throwable>() {
                                // The empty error action absorbs the onError from a failed
                                // location so RxJava does not raise it as an unhandled error.
                                @Override
                                public void call(Throwable throwable) {

                                }
                            });
        }
    }

    /**
     * Runs two daily jobs on each resume: the activate-user event, guarded by
     * mActivateUserSubscription and KEY_LAST_RESUME, and the user-info update, guarded by
     * mUpdateUserInfoSubscription and KEY_LAST_UPDATE. The update check sits inside the same null
     * check, so it is skipped whenever an activation stream is still being set up.
     */
    public void onActivityResumed(@NonNull final Activity pActivity) {
        if (mActivateUserSubscription == null) {
            final Application application = pActivity.getApplication();

            mActivateUserSubscription = Subscriptions.empty();
            Observable.create(new Observable.OnSubscribe<Void>() {
                @Override
                public void call(final Subscriber<? super Void> subscriber) {
                    // Asked before the location request and again in each callback, so at most one
                    // activation event goes out per calendar day even when two resumes overlap.
                    if (!isTodayActivated(pActivity)) {
                        mLocationManager.getLocation(application, new LocationCallback() {
                            @SuppressLint("CommitPrefEdits")
                            @Override
                            public void onSuccess(LocationInfo pLocationInfo) {
                                subscriber.onNext(null);
                                HashMap<String, String> map = new HashMap<>();
                                map.put(PROVINCE, pLocationInfo.getProvince());
                                map.put(CITY, pLocationInfo.getCity());
                                userLocation.put(PROVINCE, pLocationInfo.getProvince());
                                userLocation.put(CITY, pLocationInfo.getCity());
                                if (!isTodayActivated(pActivity)) {
                                    sendEvent(application, getEventMapScriptable(map, ACTIVATE_USER));
                                    SharedPreferences preferences = pActivity.getSharedPreferences(getSharePreferenceName(), Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = preferences.edit();
                                    long lastAppResumedTime = System.currentTimeMillis();
                                    // This timestamp is what isTodayActivated compares against
                                    // today's bounds on the next resume.
                                    editor.putLong(KEY_LAST_RESUME, lastAppResumedTime);
                                    editor.putString(PROVINCE, pLocationInfo.getProvince());
                                    editor.putString(CITY, pLocationInfo.getCity());
                                    editor.commit();
                                }
                            }

                            // On failure the day still counts as activated: placeholder values are
                            // reported and KEY_LAST_RESUME is written, but no province or city is
                            // stored.
                            @Override
                            public void onFail() {
                                subscriber.onError(null);
                                HashMap<String, String> map = new HashMap<>();
                                map.put(PROVINCE, "未知");
                                map.put(CITY, "未知");
                                userLocation.put(PROVINCE, "未知");
                                userLocation.put(CITY, "未知");
                                if (!isTodayActivated(pActivity)) {
                                    sendEvent(application, getEventMapScriptable(map, ACTIVATE_USER));
                                    SharedPreferences preferences = pActivity.getSharedPreferences(getSharePreferenceName(), Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = preferences.edit();
                                    long lastAppResumedTime = System.currentTimeMillis();
                                    editor.putLong(KEY_LAST_RESUME, lastAppResumedTime);
                                    editor.commit();
                                }
                            }
                        });
                    } else {
                        subscriber.unsubscribe();
                    }
                    mActivateUserSubscription = null;//订阅完成，置空

                }
            })
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Action1<Void>() {
                                   @Override
                                   public void call(Void o) {

                                   }
                               },
                            new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {

                                }
                            });
            // Runs on the resuming thread, outside the Rx stream. Only a success that finds no
            // update pending starts the user-info write; a failed location leaves KEY_LAST_UPDATE
            // unset, so the next resume tries again.
            if(isNeedUpdate(pActivity)) {
                mLocationManager.getLocation(application, new LocationCallback() {
                    @Override
                    public void onSuccess(final LocationInfo pLocationInfo) {
                        if (mUpdateUserInfoSubscription == null) {
                            // The write runs on an io thread and results arrive on the main
                            // thread; the returned Subscription is kept as the in-flight guard.
                            mUpdateUserInfoSubscription = Observable.create(new Observable.OnSubscribe<CurrentUser>() {
                                @Override
                                public void call(Subscriber<? super CurrentUser> subscriber) {
                                    try {
                                        CurrentUser currentUser = UCManager.getInstance().getCurrentUser();
                                        Map<String, Object> orgExInfo = currentUser.getUser().getUserExInfo();
                                        // Takes the second underscore-separated part of the city,
                                        // e.g. 福建省_福州市 gives 福州市; with the values from
                                        // getTestLocation the full string is 中国;福建省;福州市;鼓楼区.
                                        String orgCity=pLocationInfo.getCity().split("_")[1];
                                        // This local userLocation shadows the field of the same
                                        // name, so the shared map is left unchanged here.
                                        String  userLocation=pLocationInfo.getCountry()+";"+pLocationInfo.getProvince()+";"+orgCity+";"+pLocationInfo.getDistrict();
                                        orgExInfo.put("org.lbs_area", userLocation);
                                        // KEY_LAST_UPDATE is stored only after this call returns
                                        // without throwing, so a failed write is attempted again
                                        // on the next resume.
                                        currentUser.updateUserExInfo(null, orgExInfo);
                                        SharedPreferences  preferences = pActivity.getSharedPreferences(getSharePreferenceName(), Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor = preferences.edit();
                                        editor.putLong(KEY_LAST_UPDATE, System.currentTimeMillis());
                                        editor.commit();
                                        subscriber.onNext(currentUser);
                                        subscriber.onCompleted();
                                    } catch (DaoException e) {
                                        // Both caught exception types end the stream through
                                        // onError, which clears the guard field on the main
                                        // thread.
                                        e.printStackTrace();
                                        subscriber.onError(e);
                                    } catch (AccountException e) {
                                        e.printStackTrace();
                                        subscriber.onError(e);
                                    }

                                }
                            })
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Subscriber<CurrentUser>() {
                                        @Override
                                        public void onCompleted() {
                                            // Clearing the field on completion or error lets a
                                            // later resume start another update.
                                            mUpdateUserInfoSubscription = null;

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            mUpdateUserInfoSubscription = null;
                                            e.printStackTrace();

                                        }

                                        @Override
                                        public void onNext(CurrentUser t) {
                                            // Reads the stored area back from the user object and
                                            // logs it; a DaoException only leaves it logged as
                                            // null.
                                            String userInfo=null;
                                            try {
                                                userInfo=t.getUser().getUserExInfo().get("org.lbs_area").toString();
                                            } catch (DaoException e) {
                                                e.printStackTrace();
                                            }
                                            Log.i(TAG, String.valueOf(userInfo));
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onFail() {
                    }
                });
            }

        }
    }

    private String getSharePreferenceName() {
        return "com_nd_android_oa_geo_location_collect";
    }

    /**
     * True only while KEY_LAST_APP_AFTER_INIT has never been written; synchronized on the enum
     * instance, so checks from different threads run one at a time.
     */
    private synchronized boolean isFirstTimeOpenApp(final Context pContext) {
        SharedPreferences sharedPreferences = pContext.getSharedPreferences(getSharePreferenceName(), Context.MODE_PRIVATE);
        final long appFistOpenTime = sharedPreferences.getLong(KEY_LAST_APP_AFTER_INIT, INVALID_TIME);
        final boolean firstOpenApp = appFistOpenTime == INVALID_TIME;
        Log.i(TAG, "isFirstTimeOpenApp() returned: " + firstOpenApp);
        return firstOpenApp;
    }

    /**
     * Today's window runs from local midnight to exactly one DAY_IN_MILLIS later, both ends
     * inclusive; e.g. a resume stored at 23:50 yesterday falls before dayBeginMillis, so the
     * result is false and a new activation is sent.
     */
    private synchronized boolean isTodayActivated(Context pContext) {
        final SharedPreferences preferences = pContext.getSharedPreferences(getSharePreferenceName(), Context.MODE_PRIVATE);
        long lastAppResumedTime = preferences.getLong(KEY_LAST_RESUME, INVALID_TIME);
        boolean todayActivated = false;
        if (lastAppResumedTime != INVALID_TIME) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            long dayBeginMillis = calendar.getTimeInMillis();
            long dayEndMillis = dayBeginMillis + DateUtils.DAY_IN_MILLIS;
            if (lastAppResumedTime >= dayBeginMillis && lastAppResumedTime <= dayEndMillis) {
                todayActivated = true;
            }
        }
        Log.i(TAG, "isTodayActivated() returned: " + todayActivated);
        return todayActivated;
    }
    /**
     * The inverse test for KEY_LAST_UPDATE: true when it was never written or lies outside today's
     * window, false when an update was already stored today.
     */
    private synchronized boolean isNeedUpdate(Context pContext) {
        final SharedPreferences preferences = pContext.getSharedPreferences(getSharePreferenceName(), Context.MODE_PRIVATE);
        long lastUpdateTime = preferences.getLong(KEY_LAST_UPDATE, INVALID_TIME);
        boolean notUpdateToday = true;
        if (lastUpdateTime != INVALID_TIME) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            long dayBeginMillis = calendar.getTimeInMillis();
            long dayEndMillis = dayBeginMillis + DateUtils.DAY_IN_MILLIS;
            if (lastUpdateTime >= dayBeginMillis && lastUpdateTime <= dayEndMillis) {
                notUpdateToday = false;
            }
        }
        return notUpdateToday;
    }

    /**
     * Every analytics event goes out on ANALYTICS_EVENT; the log shows the event id taken from
     * operate_param.
     */
    private void sendEvent(@NonNull Application pApplication, MapScriptable<String, Object> pMapScriptable) {

        Log.i(TAG, "sendEvent() eventId = [" + pMapScriptable.get("operate_param") + "] ");
        AppFactory.instance().triggerEvent(pApplication,
                ANALYTICS_EVENT,
                pMapScriptable);
    }

    /**
     *给appfactory注册回调，为log事件加入地理信息字段
     */
    public void registerHandler(@NonNull Application pApplication){
        SharedPreferences sharedPreferences = pApplication.getSharedPreferences(getSharePreferenceName(), Context.MODE_PRIVATE);
        MapScriptable<String, Object> param = new MapScriptable<>();
        // Before an event is processed, the hook adds province and city from userLocation to any
        // Map operateParam; these are null until a location callback has run.
        param.put("handler", new IDataAnalysisComponentHandler() {
            @Override
            public Object beforeEvent(String operateName, Object operateParam) {
                if(operateParam instanceof Map) {
                    ((Map)operateParam).put(PROVINCE, userLocation.get(PROVINCE));
                    ((Map)operateParam).put(CITY, userLocation.get(CITY));
                }
                return operateParam;
            }
        });
        // The hook is delivered under the handler key on ANALYTICS_EVENT_NEW, not on the
        // ANALYTICS_EVENT channel that sendEvent uses.
        AppFactory.instance().triggerEvent(pApplication, ANALYTICS_EVENT_NEW, param);

    }

    /**
     * Does nothing unless the geolocationcollect_attach_debug_info boolean resource is true; the
     * HashMap cast holds for maps from getEventMapScriptable, which stores a HashMap copy under
     * operate_param_map.
     */
    private void addDebugInfo(@NonNull Application pApplication, MapScriptable<String, Object> pMapScriptable) {
        if (pApplication.getResources().getBoolean(R.bool.geolocationcollect_attach_debug_info)) {
            HashMap<String, String> value = (HashMap<String, String>) pMapScriptable.get("operate_param_map");
            String timeString = getTimeString();
            String deviceInfo = getDeviceInfo(pApplication);
            value.put("deviceInfo", deviceInfo);
            value.put("time", timeString);
        }
    }

    /**
     * Builds the payload shape sendEvent expects: operate_name onEventValue, the event id as
     * operate_param, and a copy of pMap, so later writes to the caller's map do not change a built
     * event.
     */
    @NonNull
    private MapScriptable<String, Object> getEventMapScriptable(HashMap<String, String> pMap, String pEventID) {
        MapScriptable<String, Object> mapScriptable = new MapScriptable<>();
        mapScriptable.put("operate_name", "onEventValue");
        mapScriptable.put("operate_param", pEventID);
        mapScriptable.put("operate_param_map", new HashMap<>(pMap));
        return mapScriptable;
    }

    /**
     * Unsubscribes whichever of the two guard fields is still non-null; once a stream's
     * OnSubscribe body has finished, its field is null and that step is skipped.
     */
    public void onAppDestroy() {
        if (mActivateUserSubscription != null) {
            mActivateUserSubscription.unsubscribe();
        }
        if (mNewUserAndTotalUserSubscription != null) {
            mNewUserAndTotalUserSubscription.unsubscribe();
        }
    }

    /**
     * Fills a LocationInfo with fixed values whose city follows the province_city form that the
     * user-info update splits on.
     */
    private void getTestLocation(LocationInfo pInfo) {
        pInfo.setCountry("中国");
        pInfo.setProvince("福建省");
        pInfo.setCity("福建省_福州市");
        pInfo.setDistrict("鼓楼区");
    }

    /**
     * The pattern leaves minutes unpadded, e.g. 5 March at 14:07 formats as 0305 14:7.
     */
    private String getTimeString() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMdd HH:m");
        Date nowDate = new Date(System.currentTimeMillis());
        return simpleDateFormat.format(nowDate);
    }

    /**
     * Returns a JSON string with mac and device_id, or null if any step throws.
     */
    @SuppressLint("HardwareIds, WifiManagerPotentialLeak")
    public static String getDeviceInfo(Context context) {
        try {
            org.json.JSONObject json = new org.json.JSONObject();
            android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);

            String device_id = tm.getDeviceId();

            android.net.wifi.WifiManager wifi = (android.net.wifi.WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);

            String mac = wifi.getConnectionInfo().getMacAddress();
            json.put("mac", mac);

            // device_id falls back to the MAC address when the telephony id is empty, then to
            // ANDROID_ID if that is empty too.
            if (TextUtils.isEmpty(device_id)) {
                device_id = mac;
            }

            if (TextUtils.isEmpty(device_id)) {
                device_id = android.provider.Settings.Secure.getString(context.getContentResolver(),
                        android.provider.Settings.Secure.ANDROID_ID);
            }

            json.put("device_id", device_id);
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
