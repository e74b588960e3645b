// Replacement for the maker's user-info-view SDK: the members that the group view calls.
package com.nd.sdp.userinfoview.sdk.internal.entity;

/** One item of a user's info: an avatar or a nickname, with how to show it. */
public class DBUserInfo {
    private final Long mId;
    private final String mComponentId;
    private final long mUid;
    private final String mType;
    private final String mValue;
    private final String mSource;
    private final Object mFontSize;
    private final int mSize;
    private final Object mFontColor;
    private final Object mBgColor;
    private final Object mMask;
    private final long mUpdateTime;

    public DBUserInfo(Long id, int version, int order, String componentId, long uid, String type, String value,
                      String source, String extra, Object fontSize, int size, Object fontColor, Object bgColor,
                      Object mask, boolean bold, boolean italic, String decoration, int maxLength, boolean clickable,
                      String link, long updateTime, String tag) {
        mId = id;
        mComponentId = componentId;
        mUid = uid;
        mType = type;
        mValue = value;
        mSource = source;
        mFontSize = fontSize;
        mSize = size;
        mFontColor = fontColor;
        mBgColor = bgColor;
        mMask = mask;
        mUpdateTime = updateTime;
    }

    public String getComponentId() {
        return mComponentId;
    }

    public long getUid() {
        return mUid;
    }

    /** "AVATAR" or "NAME". */
    public String getType() {
        return mType;
    }

    public String getValue() {
        return mValue;
    }

    public String getSource() {
        return mSource;
    }

    public long getUpdateTime() {
        return mUpdateTime;
    }
}
