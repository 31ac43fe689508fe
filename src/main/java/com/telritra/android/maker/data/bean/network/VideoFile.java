/*
 * Names a video file, with the JSON id stored in fid and the name kept as is.
 */
package com.telritra.android.maker.data.bean.network;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 视频文件对象
 */
public class VideoFile implements Serializable {
    @SerializedName("id")
    public String fid;
    @SerializedName("name")
    public String name;

}
