// Replacement for the maker's user-info-view SDK: the members that the group view calls.
package com.nd.sdp.userinfoview.sdk;

/** An info key with how to get the data (0 fetch, 1 refresh a stale one, 3 refresh on an event). */
public class StatusInfoKey {
    private final InfoKey mInfoKey;
    private final int mDataStrategy;
    private final String mSourceType;

    public StatusInfoKey(InfoKey infoKey, int dataStrategy, String sourceType) {
        mInfoKey = infoKey;
        mDataStrategy = dataStrategy;
        mSourceType = sourceType;
    }

    public InfoKey getInfoKey() {
        return mInfoKey;
    }

    public int getDataStrategy() {
        return mDataStrategy;
    }

    public String getSourceType() {
        return mSourceType;
    }
}
