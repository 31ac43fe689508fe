/*
 * Response envelope whose data object carries its items under topics.
 */
package com.ixririo.libs.httpclient.data;

import com.google.gson.annotations.SerializedName;

public class TopicResponse<T> extends BaseResponse {
    @SerializedName("data")
    public TopicList<T> data;
}
