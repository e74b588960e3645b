/*
 * Runs ExerciseMasterContainer inside a Robolectric activity, observing it through the
 * ShadowWebView of the WebView it adds to the given frame, and calls WebViewActivityHelper's event
 * handlers directly with the maps the web-view page would pass. The container test follows one
 * question through its life: the page loads, the question waits until the script's bridge reports
 * ready, later calls go out as javascript: URLs, and answers come back through the bridge on the
 * main looper. The helper tests cover which events the page monitors, registering JS bridges and
 * menus on the JsBridgeManager singleton, copying and opening the current URL, and decoding custom
 * headers.
 */
package com.nd.sdp.courseware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.nd.sdp.courseware.exercisemaster.ExerciseMasterContainer;
import com.nd.sdp.courseware.exercisemaster.inf.IExerciseMasterListener;
import com.nd.sdp.courseware.exercisemaster.model.Config;
import com.nd.sdp.courseware.exercisemaster.model.ExerciseMasterEnvironment;
import com.nd.sdp.courseware.exercisemaster.model.Question;
import com.nd.sdp.courseware.exercisemaster.presenter.ExerciseMasterPresenter;
import com.nd.smartcan.appfactory.script.common.AdapterJsModule;
import com.nd.smartcan.appfactory.script.common.JsBridgeManager;
import com.nd.smartcan.appfactory.script.common.MenuBean;
import com.nd.smartcan.appfactory.script.webkit.WebViewActivityHelper;
import com.nd.smartcan.appfactory.script.webkit.utils.WebViewConst;
import com.nd.smartcan.frame.js.IJsModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The exercise container in an activity, and the web-view page's event handlers. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    /**
     * JUnit creates one instance per test, so each test gets its own fresh activity.
     */
    private final Activity mActivity = Robolectric.buildActivity(Activity.class).setup().get();

    private ShadowWebView webView(FrameLayout container) {
        // The container's WebView is read as the frame's first child.
        return shadowOf((WebView) container.getChildAt(0));
    }

    @Test
    public void theExerciseContainerLoadsAQuestionAndGivesBackTheAnswer() throws Exception {
        FrameLayout frame = new FrameLayout(mActivity);
        ExerciseMasterContainer container = new ExerciseMasterContainer(mActivity, frame);
        ShadowWebView web = webView(frame);
        assertEquals("file:///android_asset/com.nd.sdp.courseware.exercise/master/mobile-play-access.html", web.getLastLoadedUrl());
        // read() gives -1 for an empty file, so a positive first byte shows that the asset is
        // present and not empty.
        assertTrue(mActivity.getAssets().open("com.nd.sdp.courseware.exercise/master/mobile-play-access.html").read() > 0);

        final List<String> answers = new ArrayList<>();
        container.setExerciseMasterListener(new IExerciseMasterListener() {
            @Override
            public void onAnswer(String answerJson) {
                answers.add(answerJson);
            }
        });
        // a question given while the page loads waits until its script says that it is ready
        Question question = new Question("q1", "{\"id\":\"q1\",\"content\":\"2 + 2 = ?\"}");
        container.loadQuestion(question, new Config("{\"mode\":\"practice\"}"));
        // The last URL is still the page itself, so the question has not yet gone to the script.
        assertEquals("file:///android_asset/com.nd.sdp.courseware.exercise/master/mobile-play-access.html", web.getLastLoadedUrl());
        // The bridge is the object the container registered on the WebView under the presenter's
        // bridge name.
        ExerciseMasterPresenter.Bridge bridge = (ExerciseMasterPresenter.Bridge) web.getJavascriptInterface(ExerciseMasterPresenter.BRIDGE_NAME);
        bridge.ready();
        // Idling runs what ready posted to the main looper, which sends the waiting question.
        shadowOf(Looper.getMainLooper()).idle();
        // The question JSON goes into the call as an escaped JavaScript string, hence the
        // backslashed quotes.
        assertTrue(web.getLastLoadedUrl(), web.getLastLoadedUrl().startsWith("javascript:")
                && web.getLastLoadedUrl().contains("loadQuestion(\"{\\\"id\\\":\\\"q1\\\""));
        assertEquals(question, container.getQuestion());
        // one given afterwards goes at once
        container.loadQuestion(new Question("q2", "{\"id\":\"q2\"}"), null);
        assertTrue(web.getLastLoadedUrl(), web.getLastLoadedUrl().contains("loadQuestion(\"{\\\"id\\\":\\\"q2\\\""));
        // This only asks the script for the answer, which arrives later through bridge.answer.
        container.getCurrentAnswerData();
        assertTrue(web.getLastLoadedUrl().endsWith("ExerciseMaster.getAnswer()"));
        // the page's script answers through the bridge
        bridge.answer("{\"question\":\"q1\",\"answer\":\"4\"}");
        shadowOf(Looper.getMainLooper()).idle();
        // The listener receives the answer JSON unchanged.
        assertEquals("[{\"question\":\"q1\",\"answer\":\"4\"}]", answers.toString());

        container.pause();
        assertTrue(web.getLastLoadedUrl().endsWith("ExerciseMaster.pause()"));
        container.destroy();
        // Destroying blanks the page before the WebView itself is destroyed.
        assertEquals("about:blank", web.getLastLoadedUrl());
        assertTrue(web.wasDestroyCalled());
    }

    @Test
    public void aRemoteEnvironmentLoadsTheHostWithItsParameters() {
        FrameLayout frame = new FrameLayout(mActivity);
        new ExerciseMasterContainer(mActivity, frame, new ExerciseMasterEnvironment(-1, "http://127.0.0.1:9/player", "lang=en"));
        // The environment's host URL and parameter string are joined with a question mark.
        assertEquals("http://127.0.0.1:9/player?lang=en", webView(frame).getLastLoadedUrl());
    }

    @Test
    public void theWebViewPageWantsItsFourEvents() {
        for (String event : new String[]{"event_register_appfactory_jsbridge", "event_register_appfactory_menu",
                "event_copyUrl", "event_openWithBrowser"}) {
            // The event name doubles as the assert message, so a failure names the event.
            assertTrue(event, WebViewActivityHelper.isWebViewWantMonitorEvent(event));
        }
        assertFalse(WebViewActivityHelper.isWebViewWantMonitorEvent("event_other"));
    }

    @Test
    public void registersJsBridgesAndMenuItems() {
        Map<String, Object> bridge = new HashMap<>();
        bridge.put("key_js_name", "share");
        bridge.put("key_js_object", new Object());
        WebViewActivityHelper.monitorEvent(mActivity, "event_register_appfactory_jsbridge", bridge);
        // The module just registered is the last in the list.
        IJsModule module = JsBridgeManager.getInstance().getJsModules().get(JsBridgeManager.getInstance().getJsModules().size() - 1);
        assertTrue(module instanceof AdapterJsModule);
        assertEquals("share", module.getEntryName());

        Map<String, Object> menu = new HashMap<>();
        menu.put("key_menu_id", "m1");
        menu.put("key_menu_name", "Share");
        menu.put("key_menu_click_event_name", "on_share");
        WebViewActivityHelper.monitorEvent(mActivity, "event_register_appfactory_menu", menu);
        MenuBean bean = JsBridgeManager.getInstance().getMenus().get(JsBridgeManager.getInstance().getMenus().size() - 1);
        assertEquals("m1 Share on_share", bean.getMenuId() + " " + bean.getMenuName() + " " + bean.getOnClickEventName());
        // A menu registered without a type comes out as BASIC.
        assertEquals(WebViewConst.MenuType.BASIC, bean.getType());
    }

    @Test
    public void copiesTheUrlAndOpensOnlyUrlsInTheBrowser() {
        Map<String, Object> page = new HashMap<>();
        page.put("key_current_url", "https://example.org/page?a=1");
        WebViewActivityHelper.monitorEvent(mActivity, "event_copyUrl", page);
        ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the URL on the clipboard and confirms it with a toast.
        assertEquals("https://example.org/page?a=1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("The link is copied", ShadowToast.getTextOfLatestToast());

        WebViewActivityHelper.monitorEvent(mActivity, "event_openWithBrowser", page);
        Intent browser = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.org/page?a=1", browser.getDataString());

        // Text that is not a web address gets a toast, and no activity is started.
        page.put("key_current_url", "not a web address");
        WebViewActivityHelper.monitorEvent(mActivity, "event_openWithBrowser", page);
        assertEquals("This is not a web address", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(mActivity).getNextStartedActivity());
    }

    @Test
    public void readsCustomHeadersFromEncodedJson() {
        // Empty input gives null; otherwise the text is URL-decoded and parsed as JSON, and input
        // that fails to parse gives an empty result.
        assertNull(WebViewActivityHelper.getCustomHeaders(""));
        assertEquals("{X-Token=abc}", WebViewActivityHelper.getCustomHeaders("%7B%22X-Token%22%3A%22abc%22%7D").toString());
        assertTrue(WebViewActivityHelper.getCustomHeaders("%7Bnot json").isEmpty());
    }
}
