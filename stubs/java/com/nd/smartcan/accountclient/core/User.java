// Stand-in for the maker's sign-in SDK: a user (uid, nickname, extended info), from the settings' "users".
package com.nd.smartcan.accountclient.core;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.frame.exception.DaoException;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class User {
    private final long mUid;
    private final String mNickName;
    private final Map<String, Object> mUserExInfo = new HashMap<>();

    public User(long uid, String nickName) {
        mUid = uid;
        mNickName = nickName;
    }

    public long getUid() {
        return mUid;
    }

    public String getNickName() {
        return mNickName;
    }

    /** The extended info (the real SDK may fetch it, hence the DaoException). */
    public Map<String, Object> getUserExInfo() throws DaoException {
        return mUserExInfo;
    }

    /** The user of that uid among the settings' "users", or null. */
    public static User getUserDetailFromCache(long uid, String realm) {
        JSONArray users = AppFactory.instance().getSettings().optJSONArray("users");
        for (int i = 0; users != null && i < users.length(); i++) {
            JSONObject user = users.optJSONObject(i);
            if (user.optLong("uid") == uid) {
                return new User(uid, user.optString("nickname"));
            }
        }
        return null;
    }

    public static List<User> getUserInfoDetailCacheList(long[] uids) {
        List<User> result = new ArrayList<>();
        for (long uid : uids) {
            User user = getUserDetailFromCache(uid, null);
            if (user != null) {
                result.add(user);
            }
        }
        return result;
    }
}
