/*
 * Response envelope whose data field holds one object of type T.
 */
package com.ixririo.libs.httpclient.data;

import com.google.gson.annotations.SerializedName;

public class DataResponse<T> extends BaseResponse {
    @SerializedName("data")
    public T data;
}
