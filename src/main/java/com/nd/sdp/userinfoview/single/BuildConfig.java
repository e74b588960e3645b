package com.nd.sdp.userinfoview.single;

import com.nd.sdp.imapp.fix.Hack;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.nd.sdp.userinfoview.single";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 79;
    public static final String VERSION_NAME = "0.7.9.release";
    public static final String mSdpBuildBranch = "unknown";
    public static final String mVersionName = "0.7.9.release";
    public static final String mPomVersion = "79";
    public static final String mGitRevision = "291";
    public static final String mGitHeadSha = "5a59d14bb03a904d49b66a8b02aa53894585aa53";
    public static final String mGitHeadShortSha = "5a59d14";

    public BuildConfig() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
