package com.nd.cloudatlas.data;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The tracking config that the server hands out: whether to collect, how often to upload, and the
 * events it wants.
 */
public class ServeConfig {
    private boolean mEnabled;
    private int mUploadInterval;
    private final List<String> mEvents = new ArrayList<>();

    /** The config of the server's JSON answer, or null when it is no such JSON. */
    public static ServeConfig createFromString(String json) {
        try {
            JSONObject object = new JSONObject(json);
            ServeConfig config = new ServeConfig();
            config.mEnabled = object.optBoolean("enabled", true);
            config.mUploadInterval = object.optInt("upload_interval", 0);
            JSONArray events = object.optJSONArray("events");
            for (int i = 0; events != null && i < events.length(); i++) {
                config.mEvents.add(events.getString(i));
            }
            return config;
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public int getUploadInterval() {
        return mUploadInterval;
    }

    public List<String> getEvents() {
        return mEvents;
    }
}
