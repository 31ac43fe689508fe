/*
 * Names the two video play modes, each with a number and a label, and converts a label back to a
 * constant.
 */
package com.telritra.android.enums;

public enum PlayVideoType { /** 点击播放 */
    CLICK(1),
    /** 立即播放 */
    RIGHT_NOW(2);

    private final int value;
    private String text;

    PlayVideoType(int value) {
        this.value = value;
        // The label comes from the getPlayVideoTypeName table, so the constructor numbers and that
        // table must agree.
        text = getPlayVideoTypeName(value);
    }

    public static PlayVideoType getType(String text) {
        switch (text) {
            case "点击播放":
                return CLICK;
            case "立即播放":
                return RIGHT_NOW;
            default:
                throw new EnumConstantNotPresentException(ElementType.class, String.valueOf(text));
        }
    }

    public int getValue() {
        return value;
    }

    /**
     * Numbers other than 1 or 2 give an empty string instead of throwing.
     */
    public static String getPlayVideoTypeName(int status) {
        switch (status) {
            case 1:
                return "点击播放";
            case 2:
                return "立即播放";
            default:
                return "";
        }
    }
}
