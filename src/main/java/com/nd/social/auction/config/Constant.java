/*
 * Keys and values used to pass auction data between pages in Android bundles; the sender and the
 * receiver must use the same key strings.
 */
package com.nd.social.auction.config;

import com.nd.sdp.imapp.fix.Hack;

public class Constant {

    /**
     * The key text is "firsPage" as written, and its value is the string "true" rather than a
     * boolean, so readers must compare strings.
     */
    public static final String FIRST_GRADE_PAGE_KEY = "firsPage";
    public static final String FIRST_GRADE_PAGE_VALUE = "true";
    public static final String BUNDLE_KEY_AUCTION_ID = "auctionId";
    public static final String BUNDLE_KEY_AUCTION_TYPE = "auctionType";
    public static final String BUNDLE_KEY_APPLY_BUNDLE = "apply_bundle";
    public static final String BUNDLE_KEY_AUCTION_STRING = "auction";
    public static final String BUNDLE_KEY_TO_ORDER = "myOrder";

    public Constant() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
