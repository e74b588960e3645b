// Stand-in for the maker's REST stack: a request that failed, with its status and the answer's body.
package com.nd.smartcan.core.restful;

public class ResourceException extends Exception {
    private final Status mStatus;
    private final String mBody;

    public ResourceException(Status status, String body, Throwable cause) {
        super("status " + status.getCode(), cause);
        mStatus = status;
        mBody = body;
    }

    public Status getStatus() {
        return mStatus;
    }

    public String getBody() {
        return mBody;
    }
}
