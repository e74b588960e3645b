// Stand-in for the app factory host's SmcContext: the context and name of an event being delivered.
package com.nd.smartcan.appfactory.appfactoryContextWrapper;

import android.content.Context;

public class SmcContext {
    private final Context mContext;
    private final String mEventName;

    public SmcContext(Context context, String eventName) {
        mContext = context;
        mEventName = eventName;
    }

    public Context getContext() {
        return mContext;
    }

    public String getEventName() {
        return mEventName;
    }
}
