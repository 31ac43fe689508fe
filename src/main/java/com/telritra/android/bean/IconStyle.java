/*
 * Holds the style of an inlaid icon: an InlayStyleEnum kind, a color and an alpha, plus a stroke
 * width and corner radius that start at 10 and 20 and change only through their setters. It is a
 * plain mutable bean; every field carries @Expose for Gson, and Serializable lets Java
 * serialization carry it whole.
 */
package com.telritra.android.bean;

import com.google.gson.annotations.Expose;
import com.telritra.android.enums.InlayStyleEnum;

import java.io.Serializable;

/**
 * 图标样式 目前支持颜色和透明度的样式
 *
 */
public class IconStyle implements Serializable {
    @Expose
    private int strokeWidth = 10;
    @Expose
    private int cornerRadius = 20;
    @Expose
    private InlayStyleEnum inlayStyleEnum;
    @Expose
    private int color;
    @Expose
    private int alpha;

    /**
     * Color and alpha stay 0 here, while stroke width and corner radius keep their starting values
     * of 10 and 20.
     */
    public IconStyle(InlayStyleEnum inlayStyleEnum) {
        this.inlayStyleEnum = inlayStyleEnum;
    }

    public IconStyle(InlayStyleEnum inlayStyleEnum, int color, int alpha) {
        this.inlayStyleEnum = inlayStyleEnum;
        this.color = color;
        this.alpha = alpha;
    }

    public int getAlpha() {
        return alpha;
    }

    public int getColor() {
        return color;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public InlayStyleEnum getInlayStyleEnum() {
        return inlayStyleEnum;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setInlayStyleEnum(InlayStyleEnum inlayStyleEnum) {
        this.inlayStyleEnum = inlayStyleEnum;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }
}
