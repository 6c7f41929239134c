/*
 * Creates Retrofit clients for the company and company-configurator APIs from a base URL and an
 * OkHttpClient chosen by the caller. All clients share one Gson converter registered with the
 * byte-array and Date adapters, so both APIs follow the same JSON rules.
 */
package com.caldevo.avc.services;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.caldevo.avc.services.helpers.RetrofitConfiguration;

import java.util.Date;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceFactory {

    /**
     * Built once when the class loads and reused for every service, which works because a Gson
     * instance is thread-safe.
     */
    private static final Gson GSON =
            new GsonBuilder()
                    .registerTypeHierarchyAdapter(byte[].class, new RetrofitConfiguration.ByteArrayToBase64TypeAdapter())
                    .registerTypeAdapter(Date.class, new RetrofitConfiguration.DateJsonDeserializer())
                    .create();
    public static final GsonConverterFactory GSON_CONVERTER_FACTORY = GsonConverterFactory.create(GSON);

    @Inject
    public ServiceFactory() {
    }

    CompanyService getCompanyService(String companyUrl, OkHttpClient okHttpClient) {
        return buildRetrofit(companyUrl, okHttpClient)
                .create(CompanyService.class);
    }

    CompanyConfiguratorService getCompanyConfiguratorService(String companyConfiguratorUrl, OkHttpClient okHttpClient) {
        return buildRetrofit(companyConfiguratorUrl, okHttpClient)
                .create(CompanyConfiguratorService.class);
    }

    /**
     * Retrofit rejects a base URL whose path does not end in a slash. Each call builds a new
     * Retrofit instance, so nothing is cached between the services it creates.
     */
    static Retrofit buildRetrofit(String baseUrl, OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GSON_CONVERTER_FACTORY)
                .client(okHttpClient)
                .build();
    }
}
