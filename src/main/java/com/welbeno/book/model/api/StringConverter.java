/*
 * Turns a Retrofit response body into its whole text, so methods declared to return String receive
 * the reply unparsed.
 */
package com.welbeno.book.model.api;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class StringConverter implements Converter<ResponseBody, String> {



    public String readString(final ResponseBody body) throws IOException{
       return body.string();
    }
    @Override
    public String convert(ResponseBody value) throws IOException {
        return readString(value);
    }
}
