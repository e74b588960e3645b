package com.nd.sdp.courseware.exercisemaster.model;

/**
 * A question for the player: its id and its data (JSON).
 */
public class Question {
    private final String mId;
    private final String mData;

    public Question(String id, String data) {
        mId = id;
        mData = data;
    }

    public String getId() {
        return mId;
    }

    public String getData() {
        return mData;
    }
}
