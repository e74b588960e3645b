// Replacement for the maker's user-info-view SDK: the members that the group view calls.
package com.nd.sdp.userinfoview.sdk;

/** A failure that must reach the app. */
public class UIVUnCatchableException extends RuntimeException {
    public UIVUnCatchableException(String message) {
        super(message);
    }
}
