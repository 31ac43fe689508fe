/*
 * Gson mapping of a school's resources: an index theme type code, whose values are listed on the
 * field, and a list of SchoolFileBean entries.
 */
package com.telritra.android.maker.data.bean.network;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SchoolResourceBean implements Serializable {
    /**
     * 0: 文本主题,
     * 1：升级动漫主题（街道场景）,
     * 2：待定义
     */
    @SerializedName("index_theme_type")
    private int indexThemeType;


    /**
     * Package-private, unlike the other field. The getter and setter hand out this list itself,
     * and it is null when the JSON lacks school_file_list.
     */
    @SerializedName("school_file_list")
    List<SchoolFileBean> schoolFileBeanList;

    public int getIndexThemeType() {
        return indexThemeType;
    }

    public List<SchoolFileBean> getSchoolFileBeanList() {
        return schoolFileBeanList;
    }

    public void setIndexThemeType(int indexThemeType) {
        this.indexThemeType = indexThemeType;
    }

    public void setSchoolFileBeanList(List<SchoolFileBean> schoolFileBeanList) {
        this.schoolFileBeanList = schoolFileBeanList;
    }
}
