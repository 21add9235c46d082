package com.garriro.hcewallet.utils.httpmanager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Hands every response to CustomerGSONResponseBodyConverter, which checks the status code (an
 * expired session posts CommonRxEvent) before parsing.
 */
final class CustomerGsonConverterFactory extends Converter.Factory {
    private final Gson gson = new Gson();

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new CustomerGSONResponseBodyConverter<>(gson, gson.getAdapter(TypeToken.get(type)));
    }
}
