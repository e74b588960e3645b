// Replacement for the maker's user-info-view SDK: the members that the group view calls.
package com.nd.sdp.userinfoview.sdk;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** One fetch: the users of one component with the same extra parameters. */
public class Request {
    public String mComponent;
    public Map<String, String> mExtraParams;
    private final List<StatusUid> mStatusUids = new ArrayList<>();

    public Request(String component, Map<String, String> extraParams) {
        mComponent = component;
        mExtraParams = extraParams;
    }

    public List<StatusUid> getStatusUids() {
        return mStatusUids;
    }
}
