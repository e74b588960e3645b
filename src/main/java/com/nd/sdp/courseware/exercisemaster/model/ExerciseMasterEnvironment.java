package com.nd.sdp.courseware.exercisemaster.model;

/**
 * Where the player page comes from: -1 a remote host with its parameters, otherwise the bundled
 * page (8 turns web debugging off).
 */
public class ExerciseMasterEnvironment {
    private final int mEnv;
    private final String mHost;
    private final String mParams;

    public ExerciseMasterEnvironment(int env, String host, String params) {
        mEnv = env;
        mHost = host;
        mParams = params;
    }

    public int getEnv() {
        return mEnv;
    }

    public String getHost() {
        return mHost;
    }

    public String getParams() {
        return mParams;
    }
}
