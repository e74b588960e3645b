// Replacement for the maker's user-info-view SDK: the members that the group view calls.
package com.nd.sdp.userinfoview.sdk.internal.util;

import com.nd.sdp.userinfoview.sdk.internal.entity.DMUserInfo;

public class UIVSUtil {
    /** The same info with another callback status and source type. */
    public static DMUserInfo setDMStatusRequestSourceType(DMUserInfo info, int status, String sourceType) {
        return new DMUserInfo(info.getComponentId(), info.getUid(), info.getExtraParam(), info.getUserInfoItemList(),
                info.getUpdateTime(), info.isFromDb(), status, sourceType);
    }
}
