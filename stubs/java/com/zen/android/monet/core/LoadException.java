// Stand-in for the maker's image loader Monet: a failed load.
package com.zen.android.monet.core;

public class LoadException extends Exception {
    public LoadException(String message, Throwable cause) {
        super(message, cause);
    }
}
