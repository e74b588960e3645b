/*
 * Caches the newest DMUserInfo per component, uid and extra parameters; each callback replaces the
 * previous entry for its key, and getLatest returns null until one has arrived.
 */
package com.nd.sdp.userinfoview.single.internal.view;

import com.nd.sdp.userinfoview.sdk.InfoKey;
import com.nd.sdp.userinfoview.sdk.internal.entity.DMUserInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the latest fetched info of each user, for the single user-info views.
 */
public class UserInfoViewManagerInternal implements IUserInfoViewManagerInternal {
    private final Map<InfoKey, DMUserInfo> mLatest = new ConcurrentHashMap<>();

    @Override
    public void dmUserInfoCallback(DMUserInfo dmUserInfo) {
        // getLatest must build its key from the same three values for a lookup to find this entry.
        mLatest.put(new InfoKey(dmUserInfo.getComponentId(), dmUserInfo.getUid(), dmUserInfo.getExtraParam()), dmUserInfo);
    }

    public DMUserInfo getLatest(String componentId, long uid, Map<String, String> extraParams) {
        return mLatest.get(new InfoKey(componentId, uid, extraParams));
    }
}
