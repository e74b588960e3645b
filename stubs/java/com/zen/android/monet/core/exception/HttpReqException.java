// Stand-in for the maker's image loader Monet: a load the server answered with an error status.
package com.zen.android.monet.core.exception;

import com.zen.android.monet.core.LoadException;

public class HttpReqException extends LoadException {
    private final int mResponseCode;
    private final String mResponseMessage;

    public HttpReqException(int responseCode, String responseMessage) {
        super("HTTP " + responseCode, null);
        mResponseCode = responseCode;
        mResponseMessage = responseMessage;
    }

    public int getResponseCode() {
        return mResponseCode;
    }

    public String getResponseMessage() {
        return mResponseMessage;
    }
}
