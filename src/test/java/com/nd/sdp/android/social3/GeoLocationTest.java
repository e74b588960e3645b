/*
 * Drives the geolocation collector through real app starts under Robolectric, with
 * ShadowAMapLocationClient in place of the AMap client, and checks the analytics events and user
 * area that result. Each test begins with startAsNew, which empties the shadow's started list and
 * restarts the app as a new process; locate then hands every started client a location and waits
 * for the work that follows. GeoLocationCollect.instance is a process-wide singleton, so its three
 * subscription fields are set to an unsubscribed subscription before the first test and after each
 * one, and to null on each restart. awaitWorkOf is the synchronisation point: it counts the RxJava
 * actions scheduled from the test thread and idles until all of them have run.
 */
package com.nd.sdp.android.social3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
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
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

import standin.server.ServerTestSupport;

/** The geolocation collector as the host starts it, with fixes handed to the AMap listener. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAMapLocationClient.class, instrumentedPackages = "com.amap.api.location")
public class GeoLocationTest extends ServerTestSupport {

    /**
     * The app start that Robolectric runs before each test finds the streams held, so that no lookup
     * of its own is left pending beside the one of the start in startAsNew.
     */
    @BeforeClass
    public static void holdStreams() throws Exception {
        // Unlike restart, which sets the fields to null, this gives them a subscription that is
        // already unsubscribed, and the start that Robolectric runs finds that as held.
        setStreams(Subscriptions.unsubscribed());
    }

    @After
    public void holdStreamsForTheNextApp() throws Exception {
        // Runs after each test so that the next test's app start, which Robolectric runs before
        // startAsNew, also finds the streams held.
        holdStreams();
    }

    private static void setStreams(Subscription value) throws Exception {
        // Reflection with setAccessible writes the same value into all three fields of the shared
        // instance; a renamed field throws NoSuchFieldException and fails the setup.
        for (String name : new String[]{"mNewUserAndTotalUserSubscription", "mActivateUserSubscription",
                "mUpdateUserInfoSubscription"}) {
            Field field = GeoLocationCollect.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(GeoLocationCollect.instance, value);
        }
    }

    @Before
    public void startAsNew() throws Exception {
        // Without this, clients started in an earlier test would still sit in the static list and
        // receive this test's locations.
        ShadowAMapLocationClient.STARTED.clear();
        restart();
    }

    /**
     * The app starts again as in a new process: the collector is a process-wide singleton, so its
     * streams are dropped, and only this start's activity callbacks are left. Returns when the work
     * that the start handed to the background has finished.
     */
    private static void restart() throws Exception {
        // Null drops the previous start's streams, so this start subscribes afresh.
        setStreams(null);
        Application app = RuntimeEnvironment.getApplication();
        ((List<?>) ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks")).clear();
        // The start is wrapped so that restart returns only after the background work it scheduled
        // has finished.
        awaitWorkOf(() -> AppFactory.start(app));
    }

    /** Runs the step and waits until the background work that it scheduled has finished. */
    private static void awaitWorkOf(Runnable step) {
        // Only actions scheduled from this thread are tracked; actions that background threads
        // schedule in turn pass through unwrapped and are not waited for.
        final Thread main = Thread.currentThread();
        final List<CountDownLatch> work = new CopyOnWriteArrayList<>();
        Func1<Action0, Action0> hook = RxJavaHooks.getOnScheduleAction();
        // Each wrapped action counts its latch down in finally, so an action that throws still
        // counts as done and the wait cannot hang on it.
        RxJavaHooks.setOnScheduleAction(action -> {
            if (Thread.currentThread() != main) {
                return action;
            }
            CountDownLatch done = new CountDownLatch(1);
            work.add(done);
            return () -> {
                try {
                    action.call();
                } finally {
                    done.countDown();
                }
            };
        });
        try {
            step.run();
        } finally {
            // The previous hook is put back before waiting, so scheduling during the wait or in
            // later tests is not tracked.
            RxJavaHooks.setOnScheduleAction(hook);
        }
        // This polls until every latch is at zero; with nothing scheduled the list is empty and
        // allMatch holds at once.
        idleUntil(() -> work.stream().allMatch(done -> done.getCount() == 0));
        // Results that the background work posted back to the main looper run here, after that
        // work has finished.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Hands each started location request a fix (or an error), as the SDK would, and waits for the
     * work that follows.
     */
    private static void locate(int errorCode) {
        AMapLocation location = new AMapLocation("lbs");
        // Zero is the code the tests use for success, and aFailedLocationReportsUnknown passes 12
        // instead.
        location.setErrorCode(errorCode);
        location.setCountry("China");
        location.setProvince("Guangdong");
        location.setCity("Shenzhen");
        location.setDistrict("Nanshan");
        awaitWorkOf(() -> {
            // STARTED is copy-on-write, so clients removed from it during delivery do not break
            // this loop.
            for (ShadowAMapLocationClient client : ShadowAMapLocationClient.STARTED) {
                client.locate(location);
            }
        });
    }

    /**
     * Gathers, as strings, the operate_param_map of each recorded analytics event whose
     * operate_param equals id; an id with no events gives an empty list.
     */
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
    public void theFirstStartReportsTheNewUserWhereItIsOnce() throws Exception {
        // Checks the key the app handed to the AMap client, before any location arrives.
        assertEquals("imapp1-location-key", ShadowAMapLocationClient.apiKey);
        locate(0);
        // The city is reported as province and city joined by an underscore, here
        // Guangdong_Shenzhen.
        assertEquals(Collections.singletonList("{province=Guangdong, city=Guangdong_Shenzhen}"), events("new_user_count"));
        assertEquals(1, events("total_user_count").size());

        // A new user is reported once: a second start of the same app asks for no location and
        // reports no new user.
        restart();
        assertTrue(ShadowAMapLocationClient.STARTED.isEmpty());
        assertTrue(events("new_user_count").isEmpty());
    }

    @Test
    public void aFailedLocationReportsUnknown() {
        // With error code 12, province and city both fall back to the same placeholder text.
        locate(12);
        assertEquals(Collections.singletonList("{province=未知, city=未知}"), events("new_user_count"));
    }

    @Test
    public void theFirstResumeOfADayActivatesTheUserAndStoresTheArea() throws Exception {
        locate(0);
        // The first activity resume of the day sets off the activation work.
        awaitWorkOf(() -> Robolectric.buildActivity(Activity.class).setup());
        // the day's activation and the profile's area ask at once, and each gets its answer
        assertEquals(2, ShadowAMapLocationClient.STARTED.size());
        // Both started requests receive this location, and afterwards none is left started.
        locate(0);
        assertEquals(1, events("activate_user_count").size());
        // The area is stored as country, province, city and district joined by semicolons.
        assertEquals("China;Guangdong;Shenzhen;Nanshan",
                UCManager.getInstance().getCurrentUser().getUser().getUserExInfo().get("org.lbs_area"));
        assertTrue(ShadowAMapLocationClient.STARTED.isEmpty());

        // A second resume on the same day starts no request and records no second activation.
        awaitWorkOf(() -> Robolectric.buildActivity(Activity.class).setup());
        assertTrue(ShadowAMapLocationClient.STARTED.isEmpty());
        assertEquals(1, events("activate_user_count").size());
    }

    @Test
    public void aStreamThatEndsBeforeSubscribeReturnsLeavesTheNextResumeItsWork() {
        locate(0);
        // The collector's preference file is written directly to mark the user as resumed and
        // updated at this moment.
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences(
                "com_nd_android_oa_geo_location_collect", Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        preferences.edit().putLong(GeoLocationCollect.KEY_LAST_RESUME, now)
                .putLong(GeoLocationCollect.KEY_LAST_UPDATE, now).commit();
        Func1<Scheduler, Scheduler> io = RxJavaHooks.getOnIOScheduler();
        // An immediate IO scheduler runs the stream synchronously, so it ends before subscribe
        // returns.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        try {
            // already active today: the stream ends inside subscribe
            awaitWorkOf(() -> Robolectric.buildActivity(Activity.class).setup());
            // Removing the last-resume mark lets the next resume do its work; exactly one request
            // must follow, so the stream that ended inside subscribe did not block it.
            preferences.edit().remove(GeoLocationCollect.KEY_LAST_RESUME).commit();
            awaitWorkOf(() -> Robolectric.buildActivity(Activity.class).setup());
        } finally {
            // The IO scheduler hook is restored even when a step fails.
            RxJavaHooks.setOnIOScheduler(io);
        }
        assertEquals(1, ShadowAMapLocationClient.STARTED.size());
    }

    @Test
    public void everyAnalyticsEventGetsTheProvinceAndCity() {
        locate(0);
        MapScriptable<String, Object> event = new MapScriptable<>();
        event.put("operate_name", "oneventvalue");
        event.put("operate_param", "any_event");
        event.put("operate_param_map", new java.util.HashMap<String, Object>());
        // An arbitrary event sent through the app factory gets province and city added to its
        // empty parameter map.
        AppFactory.instance().triggerEvent(RuntimeEnvironment.getApplication(), "appfactory_data_analytics_event", event);
        assertEquals(Collections.singletonList("{province=Guangdong, city=Guangdong_Shenzhen}"), events("any_event"));
    }

    @Test
    public void theWelcomePageSignsInOrLetsTheGuestGo() {
        Application app = RuntimeEnvironment.getApplication();
        // With no current user, the guide-login command opens the welcome page.
        UCManager.getInstance().setCurrentUser(null);
        MapScriptable<String, Object> command = new MapScriptable<>();
        command.put("key_command", new ApfCommand("guide"));
        AppFactory.instance().triggerEvent(app, "uc_start_guide_login_page", command);
        // The page is built from the intent that the command started.
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertTrue(texts(welcome).contains("Welcome"));
        // Choosing not to sign in finishes the page.
        welcome.findViewById(R.id.do_not_login).performClick();
        assertTrue(welcome.isFinishing());

        ActivityController<WelcomeActivity> again = Robolectric.buildActivity(WelcomeActivity.class).setup();
        // The login button leaves the user no longer a guest, and the page finishes on its next
        // resume.
        again.get().findViewById(R.id.obwh_btn_login).performClick();
        assertFalse(UCManager.getInstance().isGuest());
        again.pause().resume();
        assertTrue(again.get().isFinishing());

        // With the user cleared again, registering leaves user 1001 as the current user.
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
        // A key proxy_page_X is answered by the property proxied_page_X; a key with no such
        // property, or not of that form, gives an empty string.
        assertEquals("cmp://com.nd.social.component.auction/AuctionHome", Util.getProxiedUrl(config, "proxy_page_home"));
        assertEquals("", Util.getProxiedUrl(config, "proxy_page_other"));
        assertEquals("", Util.getProxiedUrl(config, "cmp://x/y"));
    }
}
