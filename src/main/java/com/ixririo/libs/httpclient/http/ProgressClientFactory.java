/*
 * Derives a client from an existing one that wraps each response body in ProgressResponseBody, so
 * reading the body reports progress to the listener. newBuilder shares the original client's pool
 * and settings and leaves the original client unchanged.
 */
package com.ixririo.libs.httpclient.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class ProgressClientFactory {

    public static OkHttpClient withProgress(final OkHttpClient client, final ProgressListener listener) {
        OkHttpClient.Builder okBuilder = client.newBuilder();
        return okBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response originalResponse = chain.proceed(chain.request());
                Response.Builder builder = originalResponse.newBuilder();
                builder.body(new ProgressResponseBody(originalResponse.body(), listener));
                return builder.build();
            }
        }).build();
    }
}
