// Replacement for the maker's user-info-view SDK: the members that the group view calls.
package com.nd.sdp.userinfoview.sdk.internal.entity;

import java.util.List;
import java.util.Map;

/** A user's info for one component: its items and when they were fetched. */
public class DMUserInfo {
    private final String mComponentId;
    private final long mUid;
    private final Map<String, String> mExtraParam;
    private final List<DBUserInfo> mItems;
    private final long mUpdateTime;
    private final boolean mFromDb;
    private final int mCallbackStatus;
    private final String mSourceType;

    public DMUserInfo(String componentId, long uid, Map<String, String> extraParam, List<DBUserInfo> items,
                      long updateTime, boolean fromDb, int callbackStatus, String sourceType) {
        mComponentId = componentId;
        mUid = uid;
        mExtraParam = extraParam;
        mItems = items;
        mUpdateTime = updateTime;
        mFromDb = fromDb;
        mCallbackStatus = callbackStatus;
        mSourceType = sourceType;
    }

    public String getComponentId() {
        return mComponentId;
    }

    public long getUid() {
        return mUid;
    }

    public Map<String, String> getExtraParam() {
        return mExtraParam;
    }

    public List<DBUserInfo> getUserInfoItemList() {
        return mItems;
    }

    public long getUpdateTime() {
        return mUpdateTime;
    }

    public boolean isFromDb() {
        return mFromDb;
    }

    public int getCallbackStatus() {
        return mCallbackStatus;
    }

    public String getSourceType() {
        return mSourceType;
    }
}
