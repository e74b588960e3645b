// Stand-in for the maker's REST stack: the error body that a server answers ({"code": ..., "message": ...}).
package com.nd.smartcan.core.restful;

public class ExtraErrorInfo {
    private final String mCode;
    private final String mMessage;
    private final String mHostId;
    private final String mRequestId;
    private final String mServerTime;
    private final String mDetail;

    public ExtraErrorInfo(String code, String message, String hostId, String requestId, String serverTime,
                          String detail) {
        mCode = code;
        mMessage = message;
        mHostId = hostId;
        mRequestId = requestId;
        mServerTime = serverTime;
        mDetail = detail;
    }

    public String getCode() {
        return mCode;
    }

    public String getMessage() {
        return mMessage;
    }
}
