// Stand-in for the maker's "ent" library: the members that the user-info view calls.
// It collects the items of the messages R.id.entbuffer_add_request and hands them over as one list
// once the delay has passed since the first of them.
package com.nd.ent;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.nd.app.factory.imapp1.R;

import java.util.ArrayList;
import java.util.List;

public class BufferHandler<T> extends Handler {
    private static final int FLUSH = -1;
    private final long mDelayMillis;
    private final Callback<T> mCallback;
    private final List<T> mItems = new ArrayList<>();

    public interface Callback<T> {
        void onBuffer(List<T> items);
    }

    public BufferHandler(Looper looper, long delayMillis, Callback<T> callback) {
        super(looper);
        mDelayMillis = delayMillis;
        mCallback = callback;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(Message msg) {
        if (msg.what == R.id.entbuffer_add_request) {
            if (mItems.isEmpty()) {
                sendEmptyMessageDelayed(FLUSH, mDelayMillis);
            }
            mItems.add((T) msg.obj);
        } else if (msg.what == FLUSH) {
            List<T> items = new ArrayList<>(mItems);
            mItems.clear();
            mCallback.onBuffer(items);
        }
    }
}
