/*
 * Gson mapping of a file reference: its id goes into fid and its file path into url.
 */
package com.telritra.android.maker.data.bean.network;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MFile implements Serializable {
    @SerializedName("id")
    public String fid;
    @SerializedName("file_path")
    public String url;
}
