package standin.server;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.nd.sdp.android.ndpayment.NdPaymentComponent;
import com.nd.social.auction.model.IRequestCallback;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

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

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void resetServer() throws Exception {
        server.reset();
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
