package com.torsavio.smartbaseutils.net;

import rx.functions.Func2;

/**
 * Retries a failed observable until it has been tried max times more.
 */
public class Retry implements Func2<Integer, Throwable, Boolean> {
    private final int max;

    public Retry(int max) {
        this.max = max;
    }

    @Override
    public Boolean call(Integer attemptCount, Throwable throwable) {
        return attemptCount <= max;
    }
}
