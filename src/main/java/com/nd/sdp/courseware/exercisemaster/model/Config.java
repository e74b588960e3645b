package com.nd.sdp.courseware.exercisemaster.model;

/**
 * How the player shows a question (JSON).
 */
public class Config {
    private final String mData;

    public Config(String data) {
        mData = data;
    }

    public String getData() {
        return mData;
    }
}
