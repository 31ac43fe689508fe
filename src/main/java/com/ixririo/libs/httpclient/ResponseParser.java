/*
 * Turns a Retrofit response into a BaseResponse with a code and message, so callers can read a
 * server error in one shape. The error body is decoded with the shared Retrofit instance's
 * converter for BaseResponse, and a failed read falls back to a fixed code -99 result.
 */
package com.ixririo.libs.httpclient;

import com.ixririo.libs.httpclient.data.BaseResponse;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;

public class ResponseParser {

    public static BaseResponse parseResponse(Response<?> response) {

        Converter<ResponseBody, BaseResponse> converter =
                RetrofitClient.getInstance().getRetrofit().responseBodyConverter(BaseResponse.class, new Annotation[0]);

        try {
            BaseResponse ex;
            // A null or 2xx response yields a fixed code -99 result; only a non-2xx response reaches
            // the error-body converter.
            if (response == null || (response.code() >= 200 && response.code() < 300)) {
                ex = new BaseResponse();
                ex.code = -99;
                ex.message = "网络开小差啦，请稍后再试";
            } else {
                ex = converter.convert(response.errorBody());
            }

            return ex;
        } catch (IOException e) {
            BaseResponse exception1 = new BaseResponse();
            exception1.code = -99;
            exception1.message = "自定义错误";
            return exception1;
        }
    }
}
