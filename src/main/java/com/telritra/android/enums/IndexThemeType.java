/*
 * Lists three display themes with codes 0 to 2, plus a way to read a code back.
 */
package com.telritra.android.enums;

/**
 * 主题
 */
public enum IndexThemeType {
    DAY(0),//	白天
    DAY_OR_NIGHT(1),//	白天夜晚
    NIGHT(2);//	夜晚

    private final int value;

    IndexThemeType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Overloads the built-in valueOf(String); codes outside 0 to 2 throw.
     */
    public static IndexThemeType valueOf(int value) {
        switch (value) {
            case 0:
                return DAY;
            case 1:
                return DAY_OR_NIGHT;
            case 2:
                return NIGHT;
        }
        throw new EnumConstantNotPresentException(ElementType.class, String.valueOf(value));
    }
}
