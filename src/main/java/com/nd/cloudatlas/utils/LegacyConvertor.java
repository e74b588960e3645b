package com.nd.cloudatlas.utils;

import com.nd.cloudatlas.data.CollectedData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * The collected data as the JSON that the collect call takes.
 */
public class LegacyConvertor {

    /** The JSON of the data, or null when there is nothing to send. */
    public static String convert(CollectedData data) throws JSONException {
        if (data == null || data.getEvents().isEmpty()) {
            return null;
        }
        JSONArray events = new JSONArray();
        for (CollectedData.Event event : data.getEvents()) {
            JSONObject params = new JSONObject();
            for (Map.Entry<String, String> param : event.params.entrySet()) {
                params.put(param.getKey(), param.getValue());
            }
            events.put(new JSONObject().put("event_id", event.id).put("time", event.time).put("params", params));
        }
        return new JSONObject().put("sdk_ver", Constant.SDK_VER).put("app_key", AppInfoResolver.getAppKey())
                .put("events", events).toString();
    }
}
