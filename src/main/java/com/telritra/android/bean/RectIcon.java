/*
 * Describes a rectangular region as left, top, right and bottom integers, optionally tagged with
 * an AnswerType and an order number, on top of the file, id and type data inherited from Resource.
 * The three constructors cover bounds only, tag only, or both. Anything not passed stays 0 or null
 * until a setter fills it.
 */
package com.telritra.android.bean;

import com.google.gson.annotations.Expose;
import com.telritra.android.enums.AnswerType;

/**
 * 自定义矩形区域图标
 *
 */

public class RectIcon extends Resource {

    @Expose
    private int left;
    @Expose
    private int top;
    @Expose
    private int right;
    @Expose
    private int bottom;

    @Expose
    private AnswerType answerType;

    @Expose
    private int order;

    public AnswerType getAnswerType() {
        return answerType;
    }

    public int getBottom() {
        return bottom;
    }

    public int getLeft() {
        return left;
    }

    public int getOrder() {
        return order;
    }

    public int getRight() {
        return right;
    }

    public int getTop() {
        return top;
    }

    public void setAnswerType(AnswerType answerType) {
        this.answerType = answerType;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public void setTop(int top) {
        this.top = top;
    }

    // 图像框构造函数
    public RectIcon(int left, int top, int right, int bottom, AnswerType answerType, int order) {
        // Values are stored as given, so callers keep left ≤ right and top ≤ bottom; (10, 20, 110,
        // 80) spans 100 wide and 60 high.
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.answerType = answerType;
        this.order = order;
    }

    public RectIcon(int left, int top, int right, int bottom) {
        // AnswerType stays null and order stays 0 here.
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    // 自定义矩形区域图标构造
    public RectIcon(AnswerType answerType, int order) {
        // All four bounds stay 0 until the setters supply them.
        this.answerType = answerType;
        this.order = order;
    }

}
