package standin.server;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.core.restful.ClientResource;
import com.nd.social.auction.sdk.util.EncryptionUtil;

import com.nd.sdp.android.ndpayment.NdPaymentComponent;
import com.nd.smartcan.core.security.SecurityDelegate;
import com.nd.social.auction.event.MsgReadManager;
import com.nd.social.auction.event.PushEventHandler;
import com.nd.social.auction.model.IRequestCallback;

import java.io.File;
import java.time.Duration;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the stand-in server with the shipped seed on a free port before the app starts (the
 * settings' ${server} points at it) and resets its state before each test.
 */
public abstract class ServerTestSupport {
    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(new File("stubs/seed/auctions.json"), 0);
        System.setProperty("apf.server", server.getUrl());
    }

    /** The server's state is the seed's again before the next test's app starts. */
    @After
    public void resetServer() {
        server.reset();
        // The REST stack's interceptors are process-wide too; the next app start registers its own.
        SecurityDelegate.getInstance().getApplicationInterceptors().clear();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void resetApp() throws Exception {
        // Robolectric's main thread has another name than a device's, by which ToastUtils knows it.
        Thread.currentThread().setName("main");
        ShadowToast.reset();
        // Unread marks live in a process-wide singleton; each test starts with none.
        Field flags = MsgReadManager.class.getDeclaredField("mReadFlags");
        flags.setAccessible(true);
        ((Map<?, ?>) flags.get(MsgReadManager.getInstance())).clear();
        // So is the push queue: an event left in flight by an earlier test would hold it.
        Field queue = PushEventHandler.class.getDeclaredField("mQueues");
        queue.setAccessible(true);
        ((Collection<?>) queue.get(PushEventHandler.INSTANCE)).clear();
        setPaid(false);
        balances().clear();
    }

    /** Sets the payment stand-in to paid: only tests do this. */
    protected static void setPaid(boolean paid) throws Exception {
        Field field = NdPaymentComponent.class.getDeclaredField("sPaid");
        field.setAccessible(true);
        field.set(null, paid);
    }

    /** The balances that the payment stand-in answers, by channel: only tests set them. */
    @SuppressWarnings("unchecked")
    protected static Map<String, String> balances() throws Exception {
        Field field = NdPaymentComponent.class.getDeclaredField("sBalances");
        field.setAccessible(true);
        return (Map<String, String>) field.get(null);
    }

    /** A bid that another user places on the server, paid at once. */
    public static void otherUserBids(long uid, long id, String price) throws Exception {
        String sign = EncryptionUtil.MD5(uid + "" + id + price);
        String body = "{\"goods_id\":" + id + ",\"price\":\"" + price + "\"}";
        String answer = new OkHttpClient().newCall(new Request.Builder()
                .url(server.getUrl() + "/v0.2/bidding_order?sign=" + sign).header(StandInServer.USER_HEADER, String.valueOf(uid))
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build())
                .execute().body().string();
        String orderId = new JSONObject(answer).getString("order_id");
        new ClientResource(server.getUrl() + "/billing/orders/" + orderId + "/paid").post(null);
    }

    /** Runs the main looper, its clock keeping pace, until the condition holds (10 s at most). */
    public static void idleUntil(Callable<Boolean> condition) {
        try {
            for (int i = 0; i < 1000 && !condition.call(); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                Thread.sleep(10);
            }
            assertTrue("timed out", condition.call());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Opens a page URI as the app does, through the host, and starts the activity that it asks for. */
    public static Activity open(String uri) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppFactory.instance().goPage(app, uri);
        return start(shadowOf(app).getNextStartedActivity());
    }

    public static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> page = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(page, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The texts on the screen, in order. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts, null);
        return texts;
    }

    /** The shown view whose text is that, or null. */
    public static View viewWithText(Activity activity, String text) {
        return viewWithText(activity.getWindow().getDecorView(), text);
    }

    public static View viewWithText(View root, String text) {
        List<View> found = new ArrayList<>();
        collect(root, new ArrayList<String>(), found);
        for (View view : found) {
            if (text.equals(((TextView) view).getText().toString())) {
                return view;
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts, List<View> views) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
            if (views != null) {
                views.add(view);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts, views);
            }
        }
    }

    /** Taps the shown text, or the clickable view around it, as a user would. */
    public static void tap(View root, String text) {
        View view = viewWithText(root, text);
        assertTrue("no " + text + " in " + texts(root), view != null);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Taps a text of the dialog shown last. */
    public static void tapInDialog(String text) {
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** Waits for the toast with this text. */
    public static void awaitToast(final String text) {
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps the list row that shows the text, as a user would. */
    public static void tapRow(ListView list, View inRow) {
        View row = inRow;
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    /** What an async call hands its callback, waiting on the main looper. */
    public static class Answer<T> implements IRequestCallback<T> {
        private final AtomicReference<Object[]> mResult = new AtomicReference<>();

        @Override
        public void onCompleted(boolean success, T t, Exception ex) {
            mResult.set(new Object[]{success, t, ex});
        }

        private Object[] await() {
            for (int i = 0; i < 1000 && mResult.get() == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
            assertTrue("no answer", mResult.get() != null);
            return mResult.get();
        }

        @SuppressWarnings("unchecked")
        public T value() {
            Object[] result = await();
            if (!(Boolean) result[0]) {
                throw new AssertionError("failed", (Exception) result[2]);
            }
            return (T) result[1];
        }

        public Exception error() {
            Object[] result = await();
            assertTrue("succeeded", !(Boolean) result[0]);
            return (Exception) result[2];
        }
    }
}
