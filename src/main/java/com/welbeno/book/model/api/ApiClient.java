/*
 * Builds the single shared Retrofit proxy for ComicApi once, when the class loads, so the
 * reader.baseUrl property must be set before first use.
 */
package com.welbeno.book.model.api;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

import com.welbeno.book.model.http.HttpClientHolder;

public class ApiClient {
    // The system property reader.baseUrl points the app at another server (a local one for runs and tests).
    public static final String baseUrl = System.getProperty("reader.baseUrl", "http://api.reader.example/reader/");

    /**
     * Retrofit offers each type to the converter factories in the order they were added, so
     * StringConverterFactory gets its turn before FastJson.
     */
    public static final ComicApi comicApi = new Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(HttpClientHolder.client)
            .addConverterFactory(StringConverterFactory.create())
            .addConverterFactory(FastJsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build()
            .create(ComicApi.class);

}
