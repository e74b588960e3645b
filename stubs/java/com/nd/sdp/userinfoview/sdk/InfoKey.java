// Replacement for the maker's user-info-view SDK: the members that the group view calls.
package com.nd.sdp.userinfoview.sdk;

import java.util.Collections;
import java.util.Map;

/** Whose info, for which component, with which extra parameters. */
public class InfoKey {
    private final String mComponent;
    private final long mUid;
    private final Map<String, String> mExtraParams;

    public InfoKey(String component, long uid, Map<String, String> extraParams) {
        mComponent = component;
        mUid = uid;
        mExtraParams = extraParams == null ? Collections.<String, String>emptyMap() : extraParams;
    }

    public String getComponent() {
        return mComponent;
    }

    public long getUid() {
        return mUid;
    }

    public Map<String, String> getExtraParams() {
        return mExtraParams;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof InfoKey)) {
            return false;
        }
        InfoKey other = (InfoKey) o;
        return mUid == other.mUid && String.valueOf(mComponent).equals(String.valueOf(other.mComponent))
                && mExtraParams.equals(other.mExtraParams);
    }

    @Override
    public int hashCode() {
        return (int) (mUid ^ (mUid >>> 32)) * 31 + String.valueOf(mComponent).hashCode();
    }
}
