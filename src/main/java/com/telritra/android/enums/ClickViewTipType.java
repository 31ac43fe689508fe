/*
 * Maps a tip colour to an int code from 0 to 4 and a one-character label. getType parses a label
 * and getClickViewTypeName builds one, which fills text at construction.
 */
package com.telritra.android.enums;

public enum ClickViewTipType {
    NONE(0),//无
    RED(1),//红
    YELLOW(2),//黄
    BLUE(3),//蓝
    GREEN(4),//绿
    ;

    private final int value;
    private String text;

    ClickViewTipType(int value) {
        this.value = value;
        this.text = getClickViewTypeName(value);
    }

    public static ClickViewTipType getType(String text) {
        switch (text) {
            case "无":
                return NONE;
            case "红":
                return RED;
            case "黄":
                return YELLOW;
            case "蓝":
                return BLUE;
            case "绿":
                return GREEN;
        }
        throw new EnumConstantNotPresentException(ElementType.class, String.valueOf(text));
    }

    /**
     * Instance method that reads only its argument; the default branch returns 0, the same code as
     * NONE.
     */
    public int getValue(ClickViewTipType clickViewTipType) {
        switch (clickViewTipType) {
            case NONE:
                return 0;
            case RED:
                return 1;
            case YELLOW:
                return 2;
            case BLUE:
                return 3;
            case GREEN:
                return 4;
            default:
                return 0;
        }
    }

    public static String getClickViewTypeName(int clickViewTypeValue) {
        switch (clickViewTypeValue) {
            case 1:
                return "红";
            case 2:
                return "黄";
            case 3:
                return "蓝";
            case 4:
                return "绿";
            case 0:
            // Any unknown code, such as 7 or -1, gets NONE's label, so passing that label to
            // getType yields NONE rather than an exception.
            default:
                return "无";
        }
    }
}
