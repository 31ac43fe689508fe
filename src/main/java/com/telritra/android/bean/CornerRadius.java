package com.telritra.android.bean;

/**
 * PS:注：圆角半径
 */
public class CornerRadius
{

    /**
     * 0
     */
    static public int radius_0=0;


    /**
     * 20
     */
    static public int radius_20 =20;
}
