// Replacement for the maker's user-info-view SDK: the members that the group view calls.
// It fetches users' info from the stand-in server (GET {user_info_host}/users?uids=...) and keeps
// it in memory.
package com.nd.sdp.userinfoview.sdk;

import com.nd.sdp.userinfoview.sdk.internal.entity.DBUserInfo;
import com.nd.sdp.userinfoview.sdk.internal.entity.DMUserInfo;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.core.restful.ClientResource;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UIVSOperator implements IUIVSOperator {
    private final Map<InfoKey, DMUserInfo> mMemory = new ConcurrentHashMap<>();
    private int mFetches;

    @Override
    public DMUserInfo onMemory(String componentId, long uid, Map<String, String> ext) {
        return mMemory.get(new InfoKey(componentId, uid, ext));
    }

    /** How many fetches went to the server. */
    public int getFetchCount() {
        return mFetches;
    }

    @Override
    public List<DMUserInfo> getItems(Request request) throws UIVException {
        StringBuilder uids = new StringBuilder();
        for (StatusUid statusUid : request.getStatusUids()) {
            uids.append(uids.length() == 0 ? "" : ",").append(statusUid.getUid());
        }
        List<DMUserInfo> result = new ArrayList<>();
        try {
            mFetches++;
            String host = AppFactory.instance().getEnvironment("user_info_host", "");
            JSONArray users = new JSONArray(new ClientResource(host + "/users?uids=" + uids).get());
            long now = System.currentTimeMillis();
            for (int i = 0; i < users.length(); i++) {
                JSONObject user = users.getJSONObject(i);
                long uid = user.getLong("uid");
                List<DBUserInfo> items = new ArrayList<>();
                items.add(new DBUserInfo(null, 0, 0, request.mComponent, uid, "AVATAR", user.optString("avatar"),
                        "UC_AVATAR", null, null, 0, null, null, null, false, false, "NONE", 0, false, "", now, null));
                items.add(new DBUserInfo(null, 0, 0, request.mComponent, uid, "NAME", user.optString("nickname"),
                        "UC_NICKNAME", null, null, 0, null, null, null, false, false, "NONE", 0, false, "", now, null));
                DMUserInfo info = new DMUserInfo(request.mComponent, uid, request.mExtraParams, items, now, false, 0, "normal");
                mMemory.put(new InfoKey(request.mComponent, uid, request.mExtraParams), info);
                result.add(info);
            }
        } catch (Exception e) {
            throw new UIVException("fetch of " + uids + " failed", e);
        }
        return result;
    }
}
