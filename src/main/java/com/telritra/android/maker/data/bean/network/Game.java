/*
 * Gson mapping of one game: its id and name, a cover and a thumbnail each given as a file id and a
 * file path, a status code and a version code.
 */
package com.telritra.android.maker.data.bean.network;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Game implements Serializable {
    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("cover_file_id")
    public String coverFid;
    /**
     * cover holds the cover path and coverFid holds its file id; thumb and thumbId pair up the
     * same way.
     */
    @SerializedName("cover_file_path")
    public String cover;
    @SerializedName("thumbnail_file_id")
    public String thumbId;
    @SerializedName("thumbnail_file_path")
    public String thumb;
    @SerializedName("status")
    public int status;
    @SerializedName("version_code")
    public int versionCode;
}
