/*
 * Gson mapping of one recorded audio item in a story: scene key, id, audio file id and path,
 * version code, last-item flag and a type.
 */
package com.telritra.android.maker.data.bean.network;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StoryRecordItem implements Serializable {
    /**
     * Named values 1 and 2 for the unannotated type field, which Gson reads from the key type.
     */
    public static final int TYPE_FROM_STUDENT = 1;
    public static final int TYPE_FROM_TEACHER = 2;
    @SerializedName("scene_key")
    public String sceneKey;
    public int id;
    @SerializedName("audio_file_id")
    public String audioFileId;
    @SerializedName("audio_file_path")
    public String audioFilePath;
    @SerializedName("version_code")
    public int versionCode;
    /**
     * is_last arrives as an int, not a boolean.
     */
    @SerializedName("is_last")
    public int isLast;
    public int type;
}
