// Stand-in for the maker's sign-in SDK: the signed-in user is the settings' "user" (uid, nickname);
// with none set, the app runs as a guest.
package com.nd.smartcan.accountclient;

import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.frame.exception.DaoException;

import org.json.JSONObject;

public class UCManager {
    private static final UCManager INSTANCE = new UCManager();
    private CurrentUser mCurrentUser;
    private JSONObject mSettings;

    public static UCManager getInstance() {
        return INSTANCE;
    }

    public synchronized CurrentUser getCurrentUser() {
        JSONObject settings = AppFactory.instance().getSettings();
        if (settings != mSettings) {
            mSettings = settings;
            JSONObject user = settings.optJSONObject("user");
            mCurrentUser = user == null ? null
                    : new CurrentUser(new User(user.optLong("uid"), user.optString("nickname")));
        }
        return mCurrentUser;
    }

    /** Signs in a user (as the sign-in component would). */
    public synchronized void setCurrentUser(User user) {
        getCurrentUser();
        mCurrentUser = user == null ? null : new CurrentUser(user);
    }

    public boolean isGuest() {
        return getCurrentUser() == null;
    }

    public long getCurrentUserId() {
        CurrentUser user = getCurrentUser();
        return user == null ? 0 : user.getUser().getUid();
    }

    public User getUserById(long uid, String realm, boolean fromServer) throws DaoException {
        User user = User.getUserDetailFromCache(uid, realm);
        if (user == null) {
            throw new DaoException(404, "no user " + uid);
        }
        return user;
    }
}
