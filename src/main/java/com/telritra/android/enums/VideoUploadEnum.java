/*
 * Numbers four upload targets 1 to 4 in declaration order; getValue reads the number, and no
 * reverse lookup exists.
 */
package com.telritra.android.enums;

public enum VideoUploadEnum {
    /** 主题广告 */
    THEME_AD(1),

    /** 主题内容 */
    THEME_CONTENT(2),

    /** 孩子端场景结果 */
    CHILD_SCENE_RESULT_STUDENT(3),

    /** 教师端场景结果 */
    CHILD_SCENE_RESULT_TEACHER(4);

    private int value;

    VideoUploadEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
