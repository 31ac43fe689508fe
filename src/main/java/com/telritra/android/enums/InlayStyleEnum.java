/*
 * Gives the inlay panel style two options, each built with its code and label. It offers lookups
 * by label and by code, plus a list for display.
 */
package com.telritra.android.enums;

import java.util.ArrayList;
import java.util.List;

/**
 * 镶嵌板样式
 */
public enum InlayStyleEnum {

    NO(1, "无"),
    FRAME(2, "框"),
    ;


    private final int value;
    private final String text;

    InlayStyleEnum(int value, String text) {
        this.value = value;
        this.text = text;
    }

    public int getValue() {
        return value;
    }

    public String getText() {
        return text;
    }

    /**
     * Exact match on the label stored in text; other strings throw, naming the text.
     */
    public static InlayStyleEnum getForText(String text) {
        switch (text) {
            case "无":
                return NO;
            case "框":
                return FRAME;
            default:
                throw new EnumConstantNotPresentException(ScoreType.class, text);
        }
    }

    /**
     * Codes start at 1, so 0 throws.
     */
    public static InlayStyleEnum getForValue(int value) {
        switch (value) {
            case 1:
                return InlayStyleEnum.NO;
            case 2:
                return InlayStyleEnum.FRAME;
            default:
                throw new EnumConstantNotPresentException(ScoreType.class, String.valueOf(value));
        }
    }

    /**
     * Builds a new list on every call, in declaration order.
     */
    public static List<InlayStyleEnum> getList() {
        List<InlayStyleEnum> list = new ArrayList<>();
        list.add(InlayStyleEnum.NO);
        list.add(InlayStyleEnum.FRAME);
        return list;
    }
}
