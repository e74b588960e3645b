package com.torsavio.smartbaseutils.net.okhttp.config;

/**
 * How OkHttpClientMaker builds a client; timeouts are in seconds.
 */
public interface ClientConfig {
    int connectTimeout();

    int writeTimeout();

    int readTimeout();

    boolean gzip();
}
