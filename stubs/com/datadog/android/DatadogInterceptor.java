// Stand-in for Datadog's OkHttp interceptor (dd-sdk-android): passes each request on unchanged.
package com.datadog.android;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class DatadogInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
