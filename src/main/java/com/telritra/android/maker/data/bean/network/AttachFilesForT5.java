/*
 * Maps one uploaded file record for a result to and from JSON through Gson names, with plain
 * getters and setters. The constructor fills only the file id, file type and sort. The id, result
 * id, result type and path stay 0 or null until a setter or Gson fills them.
 */
package com.telritra.android.maker.data.bean.network;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AttachFilesForT5 implements Serializable {

    /**
     * These upload codes are static but not final, so any code can reassign them at run time. They
     * are plain ints with nothing here tying them to resultType or fileType.
     */
    public static int UPLOAD_CHILD_SCENE_PHOTO_STUDENT = 1;
    public static int UPLOAD_CHILD_SCENE_PHOTO_TEACHER = 2;
    public static int UPLOAD_CHILD_SCENE_VIDEO_STUDENT = 3;
    public static int UPLOAD_CHILD_SCENE_VIDEO_TEACHER = 4;

    @SerializedName("id")
    private int id;

    /**
     * Keeps the JSON spelling as its Java name while the other fields use camel case. Gson matches
     * every field by its annotation either way.
     */
    @SerializedName("result_id")
    private int result_id;

    @SerializedName("result_type")
    private int resultType;

    @SerializedName("file_id")
    private String fileId;

    @SerializedName("file_path")
    private String filePath;

    @SerializedName("file_type")
    private int fileType;

    @SerializedName("sort")
    private int sort;

    public AttachFilesForT5(String fileId, int fileType, int sort) {
        this.fileId = fileId;
        this.fileType = fileType;
        this.sort = sort;
    }

    public String getFileId() {
        return fileId;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getFileType() {
        return fileType;
    }

    public int getId() {
        return id;
    }

    public int getResultType() {
        return resultType;
    }

    public int getResult_id() {
        return result_id;
    }

    public int getSort() {
        return sort;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public void setResult_id(int result_id) {
        this.result_id = result_id;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
