/*
 * Maps each resource kind to a string prefix that getPreName returns; VIDEO, for example, yields
 * "vid_".
 */
package com.telritra.android.enums;

/**
 * 资源前缀枚举
 */
public enum EnumResType {
    VOICE("aud_"),//语音
    BACKGROUND("bg_"),//背景图片
    ICON("el_"),//图标
    VIDEO("vid_"),//视频
    ;

    EnumResType(String preName) {
        this.value = preName;
    }

    String value;

    public String getPreName() {
        return this.value;
    }
}
