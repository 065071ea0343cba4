/*
 * Builds one shared OkHttpClient when the class loads, with 20-second connect and read timeouts
 * and a logging interceptor attached.
 */
package com.welbeno.book.model.http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 持有一个OkHttpClient对象，只做这一件事
 */
public class HttpClientHolder {

    /**
     * The private constructor blocks instances, so callers use only the static client.
     */
    private HttpClientHolder() {
    }

    public final static OkHttpClient client =
            new OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(createLoggingInterceptor())
                    .build();

    private static HttpLoggingInterceptor createLoggingInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // At Level.NONE the interceptor logs nothing; raising the level turns on request and
        // response logging.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return loggingInterceptor;
    }
}
