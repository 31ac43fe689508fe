package com.ixririo.libs.httpclient;

/**
 * Entry point for API interfaces created outside RetrofitClient's callers; it hands out the same
 * configured client (base URL, token, timeouts), so there is one configuration.
 */
public class HttpClient {

    public static RetrofitClient builder() {
        return RetrofitClient.getInstance();
    }
}
