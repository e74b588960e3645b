package com.nd.sdp.userinfoview.single.for_group;

import com.nd.sdp.userinfoview.sdk.InfoKey;
import com.nd.sdp.userinfoview.sdk.internal.entity.DMUserInfo;

import java.util.List;
import java.util.Map;

/**
 * Gives list widgets the avatar and nickname of many users: an answer at once, then the fetched info.
 */
public interface IViewManagerG {

    void post(IRequest request);

    void postEventRefresh(IRequest request);

    void dmUserInfoCallback(DMUserInfo dmUserInfo);

    void dmUserInfoFailCallback(String componentId, List<Long> uidList, Map<String, String> extParams);

    /** What a widget asks for: whose info, which views (2 avatar, 4 nickname, 6 both), and their defaults. */
    interface IRequest {
        InfoKey getInfoKey();

        String getSourceType();

        int getViewType();

        DefaultAvatar getDefaultAvatar();

        DefaultNickname getDefaultNickname();
    }

    class DefaultAvatar {
        public int mSize;
        public Integer mMask;
    }

    class DefaultNickname {
        public String mDefaultNickname;
        public Integer mFontSize;
        public Integer mFontColor;
        public Integer mBgColor;
    }
}
