// Replacement for the maker's user-info-view SDK: the members that the group view calls.
package com.nd.sdp.userinfoview.sdk.internal.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** The age after which cached info is fetched again, in milliseconds. */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface InvalidDuration {
}
