/*
 * Builds a Retrofit client for ApiService at the given base URL, with Gson decoding the JSON
 * replies; every call builds a fresh instance.
 */
package com.telvomex.jharkhandi.service;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    public static ApiService getApiService(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
