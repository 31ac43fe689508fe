/*
 * Carries one bulletin entry for a student as Gson reads it from JSON, with id, name, remark,
 * owning user id, file path and file id, and creation text, each taken from the key in its
 * @SerializedName. Beside this server data it keeps a local download flag that only this object
 * tracks.
 */
package com.telritra.android.maker.data.bean.network;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StudentBulletinBean implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("remark")
    private String remark;
    @SerializedName("user_id")
    private int userId;
    @SerializedName("file_path")
    private String file_path;
    @SerializedName("file_id")
    private String file_id;
    /**
     * The creation time stays as raw server text; nothing in this class parses it.
     */
    @SerializedName("created")
    private String created;

    private boolean isDownload;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public String getFile_id() {
        return file_id;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public boolean isDownload() {
        return isDownload;
    }

    public void setDownload(boolean download) {
        isDownload = download;
    }
}
