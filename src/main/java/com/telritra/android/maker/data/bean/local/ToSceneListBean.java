/*
 * Bundles the user type, the chosen topic type, the theme, the year and week, and the stories for
 * opening a scene list. The constructor keeps each reference as given.
 */
package com.telritra.android.maker.data.bean.local;

import com.telritra.android.bean.Story;
import com.telritra.android.maker.data.bean.network.SchoolPavilionBean;
import com.telritra.android.maker.data.bean.network.Theme;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 跳转场景列表传递参数用的类型
 */

public class ToSceneListBean implements Serializable {
    public int userType;//用户类型（学生，老师）
    /**
     * TopicTypeBean is a non-static inner class, so Java-serializing this bean also writes its
     * enclosing SchoolPavilionBean.
     */
    public SchoolPavilionBean.TopicTypeBean type;//当前习题类型（T1给T8）
    public Theme theme;
    public int year;
    public int week;
    public ArrayList<Story> stories;
    public ToSceneListBean(int userType,
    SchoolPavilionBean.TopicTypeBean type,Theme theme,
                             int year,int week,
                              ArrayList<Story> stories) {
        this.userType = userType;
        this.type = type;
        this.theme = theme;
        this.year = year;
        this.week = week;
        this.stories = stories;
    }
}
