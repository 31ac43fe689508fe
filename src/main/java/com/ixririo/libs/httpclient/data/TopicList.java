/*
 * Gson wrapper mapping a JSON topics array onto the list field.
 */
package com.ixririo.libs.httpclient.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopicList<T> {
    @SerializedName("topics")
    public List<T> list;
}
