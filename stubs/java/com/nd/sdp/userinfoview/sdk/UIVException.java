// Replacement for the maker's user-info-view SDK: the members that the group view calls.
package com.nd.sdp.userinfoview.sdk;

/** A fetch that failed. */
public class UIVException extends Exception {
    public UIVException(String message, Throwable cause) {
        super(message, cause);
    }
}
