/*
 * Gson wrapper for a JSON object holding its items under list.
 */
package com.ixririo.libs.httpclient.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemList<T> {
    @SerializedName("list")
    public List<T> list;
}
