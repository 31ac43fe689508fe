/*
 * Holds one image record that Gson fills from JSON, with each field mapped to a server key by its
 * SerializedName annotation. The type field takes one of the three TYPE constants. Serializable
 * lets a whole instance be passed between components.
 */
package com.telritra.android.maker.data.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Image implements Serializable {

    /**
     * 抽象图片
     */
    public static final int TYPE_ABSTRACT_STATIC = 1;
    /**
     * Value 2 is the animated form of the abstract kind, next to TYPE_ABSTRACT_STATIC (1); both
     * are compared against the type field.
     */
    public static final int TYPE_ABSTRACT_GIF = 2;

    /**
     * 辅助图
     */
    public static final int TYPE_ASSISTANT = 3;

    @SerializedName("id")
    public int id;

    /**
     * 文件访问路径
     */
    @SerializedName("file_path")
    public String url;

    /**
     * 缩略图访问路径
     */
    @SerializedName("thumbnail_file_path")
    public String thumbUrl;

    /**
     * 文件名称
     */
    @SerializedName("name")
    public String name;

    /**
     * 是否启用，1：启用，0：未启用
     */
    @SerializedName("is_enabled")
    public int isEnabled;

    /**
     * 图片类型，1：抽象静态图，2：抽象动态图，3：辅助图
     */
    @SerializedName("type")
    public int type;

    /**
     * 抽象图关联的key
     */
    @SerializedName("key_value")
    public String key;

    /**
     * Kept as a String, unlike the int id, and the six-argument constructor leaves it unset.
     */
    @SerializedName("file_id")
    public String fileId;

    /**
     * Gives reflective deserializers a no-argument constructor to call; every field keeps its Java
     * default until filled.
     */
    public Image() {
    }

    /**
     * Leaves isEnabled at 0 and fileId at null.
     */
    public Image(int id, String url, String thumbUrl, String name, int type, String key) {
        this.id = id;
        this.url = url;
        this.thumbUrl = thumbUrl;
        this.name = name;
        this.type = type;
        this.key = key;
    }
}
