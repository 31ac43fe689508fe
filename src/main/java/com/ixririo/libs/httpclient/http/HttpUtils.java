/*
 * Downloads a URL to a file on an OkHttp background thread while computing its MD5, using a lazily
 * built shared client that logs at BASIC level. The download goes through a progress-wrapped copy
 * of that client, so the callback gets byte counts as the body is read and a total of -1 on
 * failure. On success the hex digest is stored in the caller's DownloadResult.
 */
package com.ixririo.libs.httpclient.http;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import okio.BufferedSource;

public class HttpUtils {

    /**
     * Public and set lazily by getClient; assigning it beforehand makes getClient return that
     * client instead of building one.
     */
    public static OkHttpClient client;

    /**
     * Out-parameter that receives the lowercase hex MD5 after all bytes have been read.
     */
    public static class DownloadResult {
        public String md5;
    }

    /**
     * Each byte becomes two lowercase hex digits, zero-padded; for example {0x0A, 0xFF} gives
     * "0aff". Null or empty input returns null.
     */
    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder("");
        if (bytes == null || bytes.length <= 0) {
            return null;
        }
        for (int i = 0; i < bytes.length; i++) {
            // Masking makes a negative byte such as -1 read as 255 (ff) rather than as a
            // sign-extended negative int.
            int intVal = bytes[i] & 0xFF;
            String hex = Integer.toHexString(intVal);
            if (hex.length() < 2) {
                sb.append(0);
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    /**
     * The returned Call can be used to cancel the transfer. With a null result the response is
     * closed unread and no file is written.
     */
    public static Call download(String url, final String path, final ProgressCallback callback, final DownloadResult result) {
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        Request request = builder.build();

        OkHttpClient client = getClient();
        OkHttpClient progressClient = ProgressClientFactory.withProgress(client, callback);
        Call call = progressClient.newCall(request);


        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A total of -1 signals failure to the callback, on the main thread like its progress.
                callback.onProgress(0, -1, false);
            }

            @Override
            public void onResponse(Call call,  Response response) throws IOException {
                if (result == null) {
                    response.close();
                    return;
                }
                if (!response.isSuccessful()) {
                    response.close();
                    callback.onProgress(0, -1, false);
                    return;
                }
                // Copies in 2048-byte chunks and feeds each chunk to both the digest and the file,
                // so the MD5 matches the bytes written.
                byte[] bs = new byte[2048];
                BufferedSource source = null;
                FileOutputStream fos = null;
                try {
                    MessageDigest digest = MessageDigest.getInstance("md5");
                    new File(path).getParentFile().mkdirs();
                    fos = new FileOutputStream(path);
                    // Reading through this source drives ProgressResponseBody, which reports
                    // progress on each read.
                    source = response.body().source();
                    int len;
                    while ((len = source.read(bs)) != -1) {
                        digest.update(bs, 0, len);
                        fos.write(bs, 0, len);
                    }
                    byte[] bd = digest.digest();
                    result.md5 = toHex(bd);
                    fos.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                    // A partial file is deleted on any I/O error before the failure is reported.
                    new File(path).delete();
                    callback.onProgress(0, -1, false);
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
                finally {
                    if(fos != null) {
                        fos.close();
                    }
                    if(source != null) {
                        source.close();
                    }
                }
            }
        });
        return call;
    }

    public static OkHttpClient getClient() {
        if(client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor (
                    new HttpLoggingInterceptor.Logger() {
                        @Override
                        public void log(String message) {
                            Log.i("HTTP",message);
                        }
                    });
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            builder.addInterceptor(loggingInterceptor);
            builder.connectTimeout(10L, TimeUnit.SECONDS);

            client = builder.build();
        }
        return client;
    }
}
