package com.nd.social.auction.event.entity;

/**
 * The answer of a sign-up for one auction.
 */
public class SignUpResult {
    private final long id;
    private final boolean success;

    public SignUpResult(long id, boolean success) {
        this.id = id;
        this.success = success;
    }

    public long getId() {
        return id;
    }

    public boolean isSuccess() {
        return success;
    }
}
