/*
 * Default client settings: 30-second connect, write and read timeouts, and no gzip.
 */
package com.torsavio.smartbaseutils.net.okhttp.config;

public class DefaultClientConfig implements ClientConfig {
    @Override
    public int connectTimeout() {
        return 30;
    }

    @Override
    public int writeTimeout() {
        return 30;
    }

    @Override
    public int readTimeout() {
        return 30;
    }

    @Override
    public boolean gzip() {
        return false;
    }
}
