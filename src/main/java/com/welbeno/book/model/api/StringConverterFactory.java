/*
 * A Retrofit converter factory that claims only response bodies declared as String.
 */
package com.welbeno.book.model.api;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Hands String-typed calls their raw body through StringConverter. Every other type gets null,
 * so the fastjson factory after it parses the beans.
 */
public class StringConverterFactory extends Converter.Factory {

    public static StringConverterFactory create() {
        return new StringConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The test is an exact Class match, so a type such as List<String> is not String.class and
        // falls through to the next factory.
        return type == String.class ? new StringConverter() : null;
    }
}
