/*
 * Names an uploaded resource: file_path maps to filePath, while name and id use their field names
 * as JSON keys.
 */
package com.telritra.android.maker.data.bean.network;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UploadResources implements Serializable {
    @SerializedName("file_path")
    public String filePath;
    /**
     * 上传的资源名称
     */
    public String name;
    /**
     * 上传的资源id
     */
    public String id;
}
