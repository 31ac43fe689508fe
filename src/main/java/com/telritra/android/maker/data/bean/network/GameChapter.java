/*
 * Gson mapping of one chapter of a game, linked to its game through game_id, with the same cover,
 * thumbnail, status and version fields as Game.
 */
package com.telritra.android.maker.data.bean.network;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GameChapter implements Serializable {
    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("game_id")
    public int gamId;
    /**
     * fid is the cover file id and thumbFid is the thumbnail file id; cover and thumb hold their
     * paths.
     */
    @SerializedName("cover_file_id")
    public String fid;
    @SerializedName("cover_file_path")
    public String cover;
    @SerializedName("thumbnail_file_id")
    public  String thumbFid;
    @SerializedName("thumbnail_file_path")
    public String thumb;
    @SerializedName("status")
    public int status;
    @SerializedName("version_code")
    public int versionCode;
}
