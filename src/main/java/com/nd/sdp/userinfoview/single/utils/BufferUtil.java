/*
 * Turns a flat list of user lookups into one request per component and extra-parameters pair,
 * keeping the first-seen order of both groups and users.
 */
package com.nd.sdp.userinfoview.single.utils;

import com.nd.sdp.userinfoview.sdk.InfoKey;
import com.nd.sdp.userinfoview.sdk.Request;
import com.nd.sdp.userinfoview.sdk.StatusInfoKey;
import com.nd.sdp.userinfoview.sdk.StatusUid;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BufferUtil {

    /** One request for each component and extra parameters, with each of its users once. */
    public static List<Request> infoKeys2requests(List<StatusInfoKey> statusInfoKeys) {
        Map<String, Request> requests = new LinkedHashMap<>();
        Map<String, List<Long>> uids = new LinkedHashMap<>();
        for (StatusInfoKey statusInfoKey : statusInfoKeys) {
            InfoKey key = statusInfoKey.getInfoKey();
            // Two keys share a request when their component and extra params print the same,
            // joined by a bar.
            String group = key.getComponent() + "|" + key.getExtraParams();
            Request request = requests.get(group);
            if (request == null) {
                request = new Request(key.getComponent(), key.getExtraParams());
                requests.put(group, request);
                uids.put(group, new ArrayList<Long>());
            }
            // A repeated uid keeps the data strategy of its first occurrence and later strategies
            // for it are dropped; keys for uids 7, 8, 7 in one group give two StatusUids.
            if (!uids.get(group).contains(key.getUid())) {
                uids.get(group).add(key.getUid());
                request.getStatusUids().add(new StatusUid(key.getUid(), statusInfoKey.getDataStrategy()));
            }
        }
        return new ArrayList<>(requests.values());
    }
}
