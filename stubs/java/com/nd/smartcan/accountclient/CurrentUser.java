// Stand-in for the maker's sign-in SDK: the signed-in user.
package com.nd.smartcan.accountclient;

import com.nd.smartcan.accountclient.core.AccountException;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.Map;

public class CurrentUser {
    private final User mUser;

    public CurrentUser(User user) {
        mUser = user;
    }

    public User getUser() {
        return mUser;
    }

    /** Keeps the given entries in the user's extended info. */
    public void updateUserExInfo(Object realm, Map<String, Object> exInfo) throws DaoException, AccountException {
        if (exInfo == null) {
            throw new AccountException("no extended info");
        }
        mUser.getUserExInfo().putAll(exInfo);
    }
}
