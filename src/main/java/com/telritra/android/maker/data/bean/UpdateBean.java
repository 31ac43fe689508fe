/*
 * Holds update information mapped from JSON by @SerializedName: minimum and current version
 * strings, download URL, remark, publish time and the file's MD5, which is read from the md5 key.
 */
package com.telritra.android.maker.data.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateBean implements Serializable, Cloneable {

    @SerializedName("min_version")
    private String minVersion;
    @SerializedName("version")
    private String version;
    @SerializedName("url")
    private String url;
    @SerializedName("remark")
    private String remark;
    @SerializedName("public_time")
    private String publicTime;
    @SerializedName("md5")
    private String fileMD5;

    /**
     * Fields are set only here and read through getters, with no setters. There is no no-arg
     * constructor, so Gson builds parsed instances without running this constructor.
     */
    public UpdateBean(String minVersion, String version, String url, String remark, String publicTime, String fileMD5) {
        this.minVersion = minVersion;
        this.version = version;
        this.url = url;
        this.remark = remark;
        this.publicTime = publicTime;
        this.fileMD5 = fileMD5;
    }

    public String getFileMD5() {
        return fileMD5;
    }

    public String getMinVersion() {
        return minVersion;
    }

    public String getPublicTime() {
        return publicTime;
    }

    public String getRemark() {
        return remark;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }
}
