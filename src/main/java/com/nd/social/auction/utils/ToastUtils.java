/*
 * Shows toasts from any thread using one shared Toast object. A call made on the thread named
 * "main" shows the toast at once. A call from any other thread posts a ToastData event to the
 * default EventBus, and the singleton turns that event back into a toast in onEventMainThread.
 * Off-thread toasts therefore appear only while register() is in effect. The overloads fill in
 * defaults: a short duration, bottom gravity and a 10 dp offset.
 */
package com.nd.social.auction.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.nd.smartcan.appfactory.AppFactory;

import de.greenrobot.event.EventBus;

import java.io.Serializable;

@SuppressWarnings("unused")
public class ToastUtils {

    private static Toast sToast;

    private ToastUtils() {
    }

    public static ToastUtils getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        public static final ToastUtils INSTANCE = new ToastUtils();
    }

    public void register() {
        // EventBus rejects registering the same subscriber twice, so the check makes repeated
        // register() calls harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unRegister() {
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(ToastUtils.ToastData event) {
        // The event carries only the text, so off-thread toasts always use the default duration,
        // gravity and offset.
        show(event.text);
    }

    public static void show(int resId) {
        show(resId, Toast.LENGTH_SHORT, Gravity.BOTTOM, 10);
    }

    public static void show(CharSequence text) {
        show(text, Toast.LENGTH_SHORT, Gravity.BOTTOM, 10);
    }

    public static void show(int resId, int duration) {
        show(resId, duration, Gravity.BOTTOM, 10);
    }

    public static void show(CharSequence text, int duration) {
        show(text, duration, Gravity.BOTTOM, 10);
    }

    public static void show(int resId, int gravity, int yOffsetDp) {
        show(resId, Toast.LENGTH_SHORT, gravity, yOffsetDp);
    }

    public static void show(CharSequence text, int gravity, int yOffsetDp) {
        show(text, Toast.LENGTH_SHORT, gravity, yOffsetDp);
    }

    public static void show(int resId, int duration, int gravity, int yOffsetDp) {
        // Without an application context, the resource cannot be resolved and nothing is shown.
        if (AppFactory.instance().getApplicationContext() != null) {
            String text = AppFactory.instance().getApplicationContext().getString(resId);
            show(text, duration, gravity, yOffsetDp);
        }
    }

    public static void show(CharSequence text, int duration, int gravity, int yOffsetDp) {
        try {
            // The main thread is recognised by its name. Every exception, including one from the
            // post, is swallowed, so a failed toast never reaches the caller.
            if ("main".equals(Thread.currentThread().getName())) {
                showToast(text, duration, gravity, yOffsetDp);
            } else {
                ToastData data = new ToastData(text);
                EventBus.getDefault().post(data);
            }
        } catch (Exception ignored) {
        }

    }

    private static void showToast(CharSequence text, int duration, int gravity, int yOffsetDp) {
        // Null or empty text is ignored.
        if (text != null && text.length() > 0) {
            Toast toast = createToast();
            if (toast != null) {
                toast.setText(text);
                toast.setDuration(duration);
                // A zero offset skips the density lookup. In every case, gravity is combined with
                // horizontal centring.
                if (yOffsetDp == 0) {
                    toast.setGravity(gravity | Gravity.CENTER_HORIZONTAL, 0, 0);
                } else {
                    int yOffsetPx = dip2px(AppFactory.instance().getApplicationContext(), yOffsetDp);
                    toast.setGravity(gravity | Gravity.CENTER_HORIZONTAL, 0, yOffsetPx);
                }
                toast.show();
            }
        }
    }

    private static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel. For example, 10 dp at density 2.75 gives 27.5 +
        // 0.5 = 28.0, which becomes 28 px.
        return (int) (dipValue * scale + 0.5f);
    }

    private static Toast createToast() {
        // The Toast is created once with empty text and then reused, so each new message updates
        // the same object. It stays null while no application context exists.
        synchronized (ToastUtils.class) {
            if (sToast == null) {
                if (AppFactory.instance().getApplicationContext() != null) {
                    sToast = Toast.makeText(AppFactory.instance().getApplicationContext(), "", Toast.LENGTH_SHORT);
                }
            }
            return sToast;
        }

    }

    private static class ToastData implements Serializable {
        private CharSequence text;

        public ToastData(CharSequence text) {
            this.text = text;
        }
    }
}
