package com.ixririo.libs.httpclient;

import java.util.concurrent.TimeUnit;

import app.json.adapter.GsonProvider;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's one HTTP client and Retrofit: base URL, token headers, timeouts, optional logging and
 * the lenient Gson of GsonProvider. Set up once at start (init, setBaseUrl, setTokenInterceptor,
 * initClient); every API interface is then created from it.
 */
public class RetrofitClient {

    private static RetrofitClient instance;

    private String baseUrl;

    private TokenInterceptor tokenInterceptor;

    private OkHttpClient client;

    private Retrofit retrofit;

    public static synchronized void init() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
    }

    public static RetrofitClient getInstance() {
        if (instance == null) {
            init();
        }
        return instance;
    }

    public synchronized void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        retrofit = null;
    }

    public synchronized void setTokenInterceptor(TokenInterceptor tokenInterceptor) {
        this.tokenInterceptor = tokenInterceptor;
    }

    /**
     * Builds the client: connect, read and write timeouts of timeoutSeconds each, the token
     * interceptor, then the logging interceptor when one is given.
     */
    public synchronized void initClient(int timeoutSeconds, HttpLoggingInterceptor loggingInterceptor) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS);
        if (tokenInterceptor != null) {
            builder.addInterceptor(tokenInterceptor);
        }
        if (loggingInterceptor != null) {
            builder.addInterceptor(loggingInterceptor);
        }
        client = builder.build();
        retrofit = null;
    }

    /**
     * The token sent in the "token" header of every later request; null stops sending it.
     */
    public void setAccessToken(String token) {
        if (tokenInterceptor != null) {
            tokenInterceptor.setToken(token);
        }
    }

    public synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            if (client == null) {
                client = new OkHttpClient();
            }
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(GsonProvider.getGson()))
                    // callbacks reach the screens on the main thread, as Retrofit does by itself on a device
                    .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }

    public <T> T create(Class<T> service) {
        return getRetrofit().create(service);
    }
}
