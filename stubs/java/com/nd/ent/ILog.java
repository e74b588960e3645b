// Stand-in for the maker's "ent" library: the members that the user-info view calls.
package com.nd.ent;

public interface ILog {
    void w(String tag, String msg, Throwable throwable);
}
