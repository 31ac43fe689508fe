/*
 * Response envelope whose data field is a JSON array of T.
 */
package com.ixririo.libs.httpclient.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListResponse<T> extends BaseResponse {
    @SerializedName("data")
    public List<T> data;
}
