// Stand-in for the maker's data-access layer: a failed request, with its status and the server's error.
package com.nd.smartcan.frame.exception;

import com.nd.smartcan.core.restful.ExtraErrorInfo;
import com.nd.smartcan.core.restful.Status;

public class DaoException extends Exception {
    private final Status mStatus;
    private ExtraErrorInfo mExtraErrorInfo;

    public DaoException(int code, String message) {
        this(new Status(code), message);
    }

    public DaoException(Status status, String message) {
        super(message);
        mStatus = status;
    }

    public Status getStatus() {
        return mStatus;
    }

    public ExtraErrorInfo getExtraErrorInfo() {
        return mExtraErrorInfo;
    }

    public void setExtraErrorInfo(ExtraErrorInfo extraErrorInfo) {
        mExtraErrorInfo = extraErrorInfo;
    }
}
