// Stand-in for the maker's contact library: the name to show for a user.
package com.nd.android.mycontact.common;

import android.text.TextUtils;

import com.nd.smartcan.accountclient.core.User;

public class UserHelper {
    public static String getUserDisplayName(User user) {
        if (user == null) {
            return "";
        }
        return TextUtils.isEmpty(user.getNickName()) ? String.valueOf(user.getUid()) : user.getNickName();
    }
}
