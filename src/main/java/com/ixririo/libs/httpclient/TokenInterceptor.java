/*
 * OkHttp interceptor that stamps each request with the current token and an app_version header. On
 * a 4xx reply while a token is set, it retries the request once with a refreshed token. Refresh is
 * delegated to the subclass's refreshToken and serialized on a lock shared by all instances.
 * Within two minutes of the last refresh, a 4xx is resent with the stored token instead of
 * refreshing again. setEnabled(false) still adds the headers but turns off the 4xx retry.
 */
package com.ixririo.libs.httpclient;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public abstract class TokenInterceptor implements Interceptor {
    /**
     * Volatile so that a token set by setToken, or by a refresh on one thread, is seen by other
     * request threads that read it outside the lock.
     */
    private volatile String token;

    private boolean debug = true;

    private Context mContext;

    private static final Object lock = new Object();

    /**
     * Time of the last successful refresh in milliseconds; it is read and written only while
     * holding lock.
     */
    private long lastRefreshTime = 0;

    private boolean enabled = true;

    public TokenInterceptor(Context context) {
        mContext = context;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Called under lock with the expired token; a null or empty result, or any thrown exception,
     * leaves the original 4xx response as the answer.
     */
    public abstract String refreshToken(String token) throws Exception;

    /**
     * Returns an empty string if the package name is not found.
     */
    private String getVersionName(Context context) {
        String version = "";
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            version = version + packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request original = chain.request();
        Request.Builder requestBuilder = original.newBuilder();
        if (!TextUtils.isEmpty(token)) {
            requestBuilder.header("token", token);
       }else{
            requestBuilder.removeHeader("token");
        }
        // addHeader appends, so an app_version header already on the incoming request is kept
        // alongside this one.
        requestBuilder.addHeader("app_version",getVersionName(mContext));
        requestBuilder.method(original.method(), original.body());
        //原始请求
        Request request = requestBuilder.build();
        if (debug) {
            // only header names, the values carry the token
            Log.v("request_headers", request.headers().names().toString());
        }
        //原始请求的响应.
        Response response = chain.proceed(request);

        if (!enabled) {
            return response;
        }
        if (!TextUtils.isEmpty(token) && response.code() >= 400 && response.code() < 500 && token != null) {
            //token 过期
            synchronized (lock) {
                //如果刚刚刷新过 再请求一次
                if (System.currentTimeMillis() - lastRefreshTime < 2 * 60 * 1000) {
                    if (debug) {
                        Log.i("HTTP", "-->刚刚刷新过了 token");
                    }
                    Request.Builder newRequest = request.newBuilder();
                    newRequest.method(request.method(), request.body());
                    newRequest.headers(request.headers());
                    String newToken = token;
                    newRequest.header("token", newToken);
                    newRequest.header("Authorization", newToken);
                    // The 4xx response is closed before the retry so its connection is released;
                    // only the retry's response reaches the caller.
                    response.close();
                    return chain.proceed(newRequest.build());
                } else {
                    //超过两分钟，尝试刷新
                    String newToken = null;

                    try {
                        newToken = refreshToken(token);

                    } catch (Exception e) {
                        return response;
                    }
                    if (!TextUtils.isEmpty(newToken)) { // retry
                        token = newToken;
                        lastRefreshTime = System.currentTimeMillis();
                        if (debug) {
                            Log.i("HTTP", "-->新获取的token");
                        }
                        // The retry reuses the built request, with the token header and
                        // Authorization both set to the new value.
                        Request.Builder newRequest = request.newBuilder();
                        newRequest.method(request.method(), request.body());
                        newRequest.headers(request.headers());
                        newRequest.header("token", token);
                        newRequest.header("Authorization", token);
                        response.close();
                        return chain.proceed(newRequest.build());
                    } else {
                        //继续使用原始请求的相应
                        return response;
                    }
                }
            }
        }
        return response;
   }
}
