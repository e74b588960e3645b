package com.nd.sdp.userinfoview.single.internal.view;

import com.nd.sdp.userinfoview.sdk.internal.entity.DMUserInfo;

/**
 * The single user-info views' side: it is told of each fetched user's info.
 */
public interface IUserInfoViewManagerInternal {
    void dmUserInfoCallback(DMUserInfo dmUserInfo);
}
