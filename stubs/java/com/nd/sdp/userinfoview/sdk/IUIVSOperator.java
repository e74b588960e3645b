// Replacement for the maker's user-info-view SDK: the members that the group view calls.
package com.nd.sdp.userinfoview.sdk;

import com.nd.sdp.userinfoview.sdk.internal.entity.DMUserInfo;

import java.util.List;
import java.util.Map;

public interface IUIVSOperator {
    /** The info held in memory, or null. */
    DMUserInfo onMemory(String componentId, long uid, Map<String, String> ext);

    /** Fetches the info of the request's users; the ones the server does not know are left out. */
    List<DMUserInfo> getItems(Request request) throws UIVException;
}
