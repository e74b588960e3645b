/*
 * Builds a new OkHttpClient from a ClientConfig on each call. The connect, write and read timeouts
 * are taken in seconds, and a gzip request interceptor is added only when the config enables it.
 */
package com.torsavio.smartbaseutils.net.okhttp;

import com.torsavio.smartbaseutils.net.okhttp.config.ClientConfig;
import com.torsavio.smartbaseutils.net.okhttp.interceptor.GzipRequestInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 根据配置创建OkHttpClient
 */

public class OkHttpClientMaker {

    public static OkHttpClient newInstance(ClientConfig config) {

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(config.connectTimeout(), TimeUnit.SECONDS)
                .writeTimeout(config.writeTimeout(), TimeUnit.SECONDS)
                .readTimeout(config.readTimeout(), TimeUnit.SECONDS);

        // Without this flag, requests go out with no gzip interceptor.
        if (config.gzip()) {
            builder.addInterceptor(new GzipRequestInterceptor());
        }

        return builder.build();
    }
}
