/*
 * Builds the OkHttp clients and Gson adapters used for API calls. A base client with Datadog's
 * interceptor and event listener is created once, and it gets a TLSSocketFactory only when the
 * platform's default trust manager can be found. setUpOkHttpClientWithHeaders derives a new client
 * from that base and adds an interceptor that sets JSON and client-credential headers on every
 * request. The nested adapters turn epoch-millisecond numbers into Date values and convert byte
 * arrays to and from Base64 strings.
 */
package com.caldevo.avc.services.helpers;

import android.util.Base64;

import com.datadog.android.DatadogEventListener;
import com.datadog.android.DatadogInterceptor;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.caldevo.avc.utilities.AVCLogger;

import java.io.IOException;
import java.lang.reflect.Type;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class RetrofitConfiguration {

    private static final String TAG = "RetrofitConfiguration";
    /**
     * This runs during class initialization, so the base client is built once, on first use of the
     * class. Every client made by setUpOkHttpClientWithHeaders starts from this one.
     */
    public static final OkHttpClient OK_HTTP_CLIENT_BASE = prepareOkHttpClientBase();

    /**
     * The constructor throws even when called through reflection, so the class is only used
     * through its static members.
     */
    private RetrofitConfiguration() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

    public static OkHttpClient setUpOkHttpClientWithHeaders() {

        // newBuilder keeps the base client's Datadog interceptor first. Because application
        // interceptors run in the order they were added, Datadog sees each request before the
        // header interceptor changes it.
        final OkHttpClient.Builder httpClient = OK_HTTP_CLIENT_BASE.newBuilder();

        // add interceptor to add header to every outgoing api request
        httpClient.addInterceptor(getHeaderInterceptor());

        return httpClient.build();
    }

    private static OkHttpClient prepareOkHttpClientBase() {

        final OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .addInterceptor(new DatadogInterceptor())
                .eventListenerFactory(new DatadogEventListener.Factory());

        try {

            // The TLS socket factory is set only when a single X509 trust manager is found.
            // Otherwise, or when creating TLSSocketFactory throws one of the caught exceptions,
            // the error is logged and the client is still built with OkHttp's default TLS setup.
            if (getTrustManager() != null) httpClient.sslSocketFactory(new TLSSocketFactory(), getTrustManager());

        } catch (KeyManagementException | IllegalStateException | NoSuchAlgorithmException e) {
            AVCLogger.logException(TAG, e);
        }

        return httpClient.build();
    }



    static Interceptor getHeaderInterceptor() {

        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {

                Request request = chain.request();
                // header() replaces any existing value with the same name instead of adding a
                // second one. Passing the original method and body keeps them unchanged.
                request = request.newBuilder()
                        .header("Content-Type", "application/json") // add header
                        .header("grant_type", "client_credentials")
                        .method(request.method(), request.body())
                        .build();

                return chain.proceed(request);
            }
        };

    }

    private static X509TrustManager getTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            factory.init((KeyStore) null);
            TrustManager[] trustmanagers = factory.getTrustManagers();
            // Zero or several managers, or a single manager that isn't an X509TrustManager, give
            // null, and prepareOkHttpClientBase then skips the custom socket factory.
            if (trustmanagers.length != 1) return null;
            TrustManager trustManager = trustmanagers[0];
            return (trustManager instanceof X509TrustManager) ? (X509TrustManager) trustManager : null;

        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            AVCLogger.logException(TAG, e);
            return null;
        }
    }

    public static class DateJsonDeserializer implements JsonDeserializer<Date> {

        @Override
        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

            // The JSON value must be a primitive holding epoch milliseconds, so 1000 becomes one
            // second after the epoch. An object or array throws from getAsJsonPrimitive.
            return new Date(json.getAsJsonPrimitive().getAsLong());
        }
    }

    public static class ByteArrayToBase64TypeAdapter implements JsonSerializer<byte[]>, JsonDeserializer<byte[]> {

        @Override
        public byte[] deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // Reads the Base64 text that serialize writes, so byte arrays survive a round trip
            // through JSON.
            return Base64.decode(json.getAsString(), Base64.NO_WRAP);
        }

        @Override
        public JsonElement serialize(byte[] src, Type typeOfSrc, JsonSerializationContext context) {
            // NO_WRAP leaves out line breaks, so long arrays still become one unbroken JSON
            // string.
            return new JsonPrimitive(Base64.encodeToString(src, Base64.NO_WRAP));
        }
    }
}
