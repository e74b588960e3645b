// Stand-in for the maker's "ent" library: the members that the user-info view calls.
package com.nd.ent;

public class EntStringUtil {
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
