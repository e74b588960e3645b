/*
 * Broadcasts fetched user info, or a failed fetch for one uid, to every registered group-view
 * callback through one process-wide instance. Callbacks run on the thread that calls the
 * broadcast, in registration order.
 */
package com.nd.sdp.userinfoview.single.internal;

import com.nd.sdp.userinfoview.sdk.internal.entity.DMUserInfo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each user's info, or its failure, to the group views that listen.
 */
public class GroupViewCallbackManager {
    private static final GroupViewCallbackManager INSTANCE = new GroupViewCallbackManager();
    /**
     * Copy-on-write lets a callback add or remove itself during a broadcast without a
     * ConcurrentModificationException, since the loop sees the list as it was when it began; a
     * callback added twice is called twice.
     */
    private final List<IGroupViewCallback> mCallbacks = new CopyOnWriteArrayList<>();

    public interface IGroupViewCallback {
        void onDMUserInfo(boolean isDefault, DMUserInfo dmUserInfo);

        void onDMUserInfoFail(String componentId, long uid, Map<String, String> extParams);
    }

    public static GroupViewCallbackManager get() {
        return INSTANCE;
    }

    public void addCallback(IGroupViewCallback callback) {
        mCallbacks.add(callback);
    }

    public void removeCallback(IGroupViewCallback callback) {
        mCallbacks.remove(callback);
    }

    public void callbackGroupDMUserInfo(boolean isDefault, DMUserInfo dmUserInfo) {
        for (IGroupViewCallback callback : mCallbacks) {
            callback.onDMUserInfo(isDefault, dmUserInfo);
        }
    }

    public void callbackGroupDMUserInfoFail(String componentId, long uid, Map<String, String> extParams) {
        for (IGroupViewCallback callback : mCallbacks) {
            callback.onDMUserInfoFail(componentId, uid, extParams);
        }
    }
}
