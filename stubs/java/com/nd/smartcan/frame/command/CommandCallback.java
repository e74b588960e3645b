// Stand-in for the maker's async command library: the answer of a RequestCommand, on the main thread.
package com.nd.smartcan.frame.command;

public interface CommandCallback<T> {
    void onSuccess(T result);

    void onFail(Exception e);
}
