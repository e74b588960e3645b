package com.nd.sdp.android.social3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.nd.app.factory.imapp1.R;
import com.nd.sdp.android.module.dataanalytics.DataAnalyticsComponent;
import com.nd.sdp.android.social3.geolocationcollect.GeoLocationCollect;
import com.nd.sdp.android.social3.guest_proxy.Util;
import com.nd.sdp.android.social3.guest_proxy.WelcomeActivity;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.Config.Bean.ConfigBean;
import com.nd.smartcan.appfactory.businessInterface.ApfCommand;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import rx.Subscription;
import rx.subscriptions.Subscriptions;

import standin.server.ServerTestSupport;

/** The geolocation collector as the host starts it, with fixes handed to the AMap listener. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAMapLocationClient.class, instrumentedPackages = "com.amap.api.location")
public class GeoLocationTest extends ServerTestSupport {

    /**
     * The app start of this class's first test finds the streams held, so that no lookup of its own
     * is left pending beside the one of the start in startAsNew.
     */
    @BeforeClass
    public static void holdStreams() throws Exception {
        setStreams(Subscriptions.unsubscribed());
    }

    private static void setStreams(Subscription value) throws Exception {
        for (String name : new String[]{"mNewUserAndTotalUserSubscription", "mActivateUserSubscription",
                "mUpdateUserInfoSubscription"}) {
            Field field = GeoLocationCollect.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(GeoLocationCollect.instance, value);
        }
    }

    /**
     * The collector is a process-wide singleton: its streams of an earlier test's app are dropped and
     * the host starts the app's components again, as at a first start.
     */
    @Before
    public void startAsNew() throws Exception {
        setStreams(null);
        ShadowAMapLocationClient.STARTED.clear();
        AppFactory.start(RuntimeEnvironment.getApplication());
    }

    /** Hands the pending location requests a fix (or an error), as the SDK would. */
    private static void locate(int errorCode) {
        idleUntil(() -> !ShadowAMapLocationClient.STARTED.isEmpty());
        AMapLocation location = new AMapLocation("lbs");
        location.setErrorCode(errorCode);
        location.setCountry("China");
        location.setProvince("Guangdong");
        location.setCity("Shenzhen");
        location.setDistrict("Nanshan");
        // a request that a start's thread makes after the others gets its fix too
        for (int round = 0; round < 3 && !ShadowAMapLocationClient.STARTED.isEmpty(); round++) {
            for (AMapLocationListener listener : new ArrayList<>(ShadowAMapLocationClient.STARTED)) {
                listener.onLocationChanged(location);
            }
            idleUntil(() -> true);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static List<String> events(String id) {
        DataAnalyticsComponent analytics = (DataAnalyticsComponent) AppFactory.instance()
                .getComponent("com.nd.sdp.data_analysis_component");
        List<String> found = new ArrayList<>();
        for (MapScriptable event : analytics.getEvents()) {
            if (id.equals(event.get("operate_param"))) {
                found.add(String.valueOf(event.get("operate_param_map")));
            }
        }
        return found;
    }

    @Test
    public void theFirstStartReportsTheNewUserWhereItIsOnce() {
        assertEquals("imapp1-location-key", ShadowAMapLocationClient.apiKey);
        locate(0);
        // the events go out just before the first open is stored, on the lookup's thread
        idleUntil(() -> events("total_user_count").size() == 1 && RuntimeEnvironment.getApplication()
                .getSharedPreferences("com_nd_android_oa_geo_location_collect", Context.MODE_PRIVATE)
                .contains(GeoLocationCollect.KEY_LAST_APP_AFTER_INIT));
        assertEquals(Collections.singletonList("{province=Guangdong, city=Guangdong_Shenzhen}"), events("new_user_count"));

        AppFactory.start(RuntimeEnvironment.getApplication());
        idleUntil(() -> true);
        assertTrue(ShadowAMapLocationClient.STARTED.isEmpty());
        assertTrue(events("new_user_count").isEmpty());
    }

    @Test
    public void aFailedLocationReportsUnknown() {
        locate(12);
        idleUntil(() -> events("new_user_count").size() == 1);
        assertEquals("{province=未知, city=未知}", events("new_user_count").get(0));
    }

    @Test
    public void theFirstResumeOfADayActivatesTheUserAndStoresTheArea() throws Exception {
        locate(0);
        Robolectric.buildActivity(Activity.class).setup();
        locate(0);
        idleUntil(() -> events("activate_user_count").size() == 1);
        idleUntil(() -> "China;Guangdong;Shenzhen;Nanshan".equals(
                UCManager.getInstance().getCurrentUser().getUser().getUserExInfo().get("org.lbs_area")));

        Robolectric.buildActivity(Activity.class).setup();
        idleUntil(() -> true);
        assertTrue(ShadowAMapLocationClient.STARTED.isEmpty());
        assertEquals(1, events("activate_user_count").size());
    }

    @Test
    public void everyAnalyticsEventGetsTheProvinceAndCity() {
        locate(0);
        idleUntil(() -> events("total_user_count").size() == 1);
        MapScriptable<String, Object> event = new MapScriptable<>();
        event.put("operate_name", "oneventvalue");
        event.put("operate_param", "any_event");
        event.put("operate_param_map", new java.util.HashMap<String, Object>());
        AppFactory.instance().triggerEvent(RuntimeEnvironment.getApplication(), "appfactory_data_analytics_event", event);
        assertEquals(Collections.singletonList("{province=Guangdong, city=Guangdong_Shenzhen}"), events("any_event"));
    }

    @Test
    public void theWelcomePageSignsInOrLetsTheGuestGo() {
        Application app = RuntimeEnvironment.getApplication();
        UCManager.getInstance().setCurrentUser(null);
        MapScriptable<String, Object> command = new MapScriptable<>();
        command.put("key_command", new ApfCommand("guide"));
        AppFactory.instance().triggerEvent(app, "uc_start_guide_login_page", command);
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertTrue(texts(welcome).contains("Welcome"));
        welcome.findViewById(R.id.do_not_login).performClick();
        assertTrue(welcome.isFinishing());

        ActivityController<WelcomeActivity> again = Robolectric.buildActivity(WelcomeActivity.class).setup();
        again.get().findViewById(R.id.obwh_btn_login).performClick();
        assertFalse(UCManager.getInstance().isGuest());
        again.pause().resume();
        assertTrue(again.get().isFinishing());

        UCManager.getInstance().setCurrentUser(null);
        Activity third = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        third.findViewById(R.id.obwh_btn_register).performClick();
        assertEquals(1001, UCManager.getInstance().getCurrentUserId());
    }

    @Test
    public void aProxyPageAnswersItsProxiedPage() {
        java.util.Map<String, String> properties = new java.util.HashMap<>();
        properties.put("proxied_page_home", "cmp://com.nd.social.component.auction/AuctionHome");
        ConfigBean config = new ConfigBean(properties);
        assertEquals("cmp://com.nd.social.component.auction/AuctionHome", Util.getProxiedUrl(config, "proxy_page_home"));
        assertEquals("", Util.getProxiedUrl(config, "proxy_page_other"));
        assertEquals("", Util.getProxiedUrl(config, "cmp://x/y"));
    }
}
