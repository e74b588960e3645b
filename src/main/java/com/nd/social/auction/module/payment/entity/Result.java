/*
 * Outcome of one payment run, delivered to IPayListener.onCompleted. It holds a success flag, a
 * code from the constants below, optional data and an optional exception. The constructors without
 * a success argument leave success false, so only the four-argument constructor or setSuccess can
 * mark a run successful. Each isXxx helper compares its constant with code using equals, so a null
 * code makes all of them false.
 */
package com.nd.social.auction.module.payment.entity;

public class Result<T> {
    public static final String FAILED_TO_GET_PAY_CHARGE = "FAIL_TO_GET_PAY_CHARGE";
    public static final String FAILED_TO_CREATE_ORDER = "FAIL_TO_CREATE_ORDER";
    public static final String PAY_SUCCESS = "PAY_SUCCESS";
    public static final String PAY_FAIL = "FAILED_TO_PAY";
    /**
     * Set when the payment component reported success but order polling ended in an error. When
     * polling instead ended with a reply that did not show the order as paid, the code is
     * PAY_SUCCESS_BUT_QUERY_TIMEOUT.
     */
    public static final String PAY_SUCCESS_BUT_QUERY_FAIL = "PAY_SUCCESS_BUT_QUERY_FAIL";
    public static final String PAY_SUCCESS_BUT_QUERY_TIMEOUT = "PAY_SUCCESS_BUT_QUERY_TIMEOUT";

    private Exception exception;
    private String code;
    private boolean success;
    private T data;

    public Result() {
    }

    public Result(Exception exception) {
        this.exception = exception;
    }

    public Result(String code, Exception exception) {
        this.code = code;
        this.exception = exception;
    }

    public Result(boolean success, String code, T data, Exception exception) {
        this.success = success;
        this.code = code;
        this.data = data;
        this.exception = exception;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public Exception getException() {
        return exception;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    public boolean isCreateOrderFail(){
        return FAILED_TO_CREATE_ORDER.equals(code);
    }

    public boolean isGetChargeFail(){
        return FAILED_TO_GET_PAY_CHARGE.equals(code);
    }

    public boolean isQueryFail() {
        return PAY_SUCCESS_BUT_QUERY_FAIL.equals(code);
    }

    public boolean isQueryTimeout(){
        return PAY_SUCCESS_BUT_QUERY_TIMEOUT.equals(code);
    }
}
