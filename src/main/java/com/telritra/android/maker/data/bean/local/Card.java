package com.telritra.android.maker.data.bean.local;

import com.telritra.android.bean.Icon;

import java.io.Serializable;

/**
 * 头像组 卡片
 */
public class Card implements Serializable {
    /* 图标 */
    public Icon icon;
    /* 图片地址 */
    public String image;
}
