// Replacement for the maker's user-info-view SDK: the members that the group view calls.
package com.nd.sdp.userinfoview.sdk;

/** A uid of a request, with its data strategy. */
public class StatusUid {
    private final long mUid;
    private final int mDataStrategy;

    public StatusUid(long uid, int dataStrategy) {
        mUid = uid;
        mDataStrategy = dataStrategy;
    }

    public long getUid() {
        return mUid;
    }

    public int getDataStrategy() {
        return mDataStrategy;
    }
}
