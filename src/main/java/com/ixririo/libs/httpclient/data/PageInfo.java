/*
 * Serializable paging model that Gson maps to page, page_count and size; only page and size have
 * setters, and pageCount has no accessor in this class.
 */
package com.ixririo.libs.httpclient.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PageInfo implements Serializable {

    @SerializedName("page")
    private int page;
    @Expose
    @SerializedName("page_count")
    private int pageCount;
    @SerializedName("size")
    private int size;

    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
