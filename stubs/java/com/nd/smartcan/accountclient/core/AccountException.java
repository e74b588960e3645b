// Stand-in for the maker's sign-in SDK: an account operation that failed.
package com.nd.smartcan.accountclient.core;

public class AccountException extends Exception {
    public AccountException(String message) {
        super(message);
    }
}
