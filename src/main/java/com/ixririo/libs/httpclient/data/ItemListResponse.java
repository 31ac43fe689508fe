/*
 * Response envelope whose data object nests the items under a list key.
 */
package com.ixririo.libs.httpclient.data;

import com.google.gson.annotations.SerializedName;

public class ItemListResponse<T> extends BaseResponse {
    @SerializedName("data")
    public ItemList<T> data;
}
