package com.nd.sdp.userinfoview.single.internal.buffer;

import java.util.Map;

/**
 * Collects the users whose info is asked for, and fetches them in batches.
 */
public interface IBuffer {
    void postRequest(String componentKey, long uid, Map<String, String> extraParams, int wantedTotal,
                     int dataStrategy, String sourceType);
}
