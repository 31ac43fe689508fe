/*
 * Gson model of the code and message fields the response envelopes inherit.
 */
package com.ixririo.libs.httpclient.data;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {
    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;
}
