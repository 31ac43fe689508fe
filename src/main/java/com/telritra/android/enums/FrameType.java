/*
 * Marks the first or last frame with codes 1 and 2 and the labels "首帧" and "尾帧", converted by
 * getType and getFrameTypeName.
 */
package com.telritra.android.enums;

/**
 * 帧
 */
public enum FrameType {
    FIRST(1),//	 第一帧
    LAST(2),//	 最后一帧
    ;

    private final int value;
    private String text;

    FrameType(int value) {
        this.value = value;
        this.text = getFrameTypeName(value);
    }

    public static FrameType getType(String text) {
        switch (text) {
            case "首帧":
                return FIRST;
            case "尾帧":
                return LAST;
        }
        throw new EnumConstantNotPresentException(ElementType.class, String.valueOf(text));
    }

    public int getValue() {
        return this.value;
    }

    public static String getFrameTypeName(int frameTypeValue) {
        switch (frameTypeValue) {
            case 1:
                return "首帧";
            case 2:
                return "尾帧";
        }
        // Codes other than 1 and 2 give an empty string, which getType rejects by throwing.
        return "";
    }
}
