package com.telritra.android.maker.data.bean.network;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A file the school serves to the app (opening video, day or night home art, showcase video); what
 * each type means depends on the screen. localPath is set on the device once the file is
 * downloaded and is kept with the cached list.
 */
public class SchoolFileBean implements Serializable {

    @SerializedName("type")
    private int type;
    @SerializedName("file_path")
    private String filePath;
    private String localPath;

    public int getType() {
        return type;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
