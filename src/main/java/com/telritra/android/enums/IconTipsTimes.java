/*
 * Encodes an icon tip count: -1 for unlimited, otherwise 0 to 9. Each constant stores its number
 * and a label from getIconTipsTimesName; getType parses a label and the static getValue returns
 * the number, so label, constant and number round-trip for all eleven constants.
 */
package com.telritra.android.enums;

/**
 * 图标提示次数
 * 图景提示次数：-1无限制，0，1，2，3---
 */
public enum IconTipsTimes {
    TIPS_TIMES_LIMITLESS(-1),
    TIPS_TIMES_0(0),
    TIPS_TIMES_1(1),
    TIPS_TIMES_2(2),
    TIPS_TIMES_3(3),
    TIPS_TIMES_4(4),
    TIPS_TIMES_5(5),
    TIPS_TIMES_6(6),
    TIPS_TIMES_7(7),
    TIPS_TIMES_8(8),
    TIPS_TIMES_9(9),
    ;

    private final int value;
    private String text;

    IconTipsTimes(int value) {
        this.value = value;
        this.text = getIconTipsTimesName(value);
    }

    /**
     * Labels must be the exact "图景提示" strings followed by a digit or ∞; any other text throws, and
     * null throws NullPointerException from the switch.
     */
    public static IconTipsTimes getType(String text) {
        switch (text) {
            case "图景提示∞":
                return TIPS_TIMES_LIMITLESS;
            case "图景提示0":
                return TIPS_TIMES_0;
            case "图景提示1":
                return TIPS_TIMES_1;
            case "图景提示2":
                return TIPS_TIMES_2;
            case "图景提示3":
                return TIPS_TIMES_3;
            case "图景提示4":
                return TIPS_TIMES_4;
            case "图景提示5":
                return TIPS_TIMES_5;
            case "图景提示6":
                return TIPS_TIMES_6;
            case "图景提示7":
                return TIPS_TIMES_7;
            case "图景提示8":
                return TIPS_TIMES_8;
            case "图景提示9":
                return TIPS_TIMES_9;
        }
        throw new EnumConstantNotPresentException(ElementType.class, String.valueOf(text));
    }

    /**
     * Unlike ClickCheckTimes, 0 is a real count here, distinct from the unlimited -1; the -1 after
     * the switch is reached only if no case matched.
     */
    public static int getValue(IconTipsTimes iconTipsTimes) {
        switch (iconTipsTimes) {
            case TIPS_TIMES_LIMITLESS:
                return -1;
            case TIPS_TIMES_0:
                return 0;
            case TIPS_TIMES_1:
                return 1;
            case TIPS_TIMES_2:
                return 2;
            case TIPS_TIMES_3:
                return 3;
            case TIPS_TIMES_4:
                return 4;
            case TIPS_TIMES_5:
                return 5;
            case TIPS_TIMES_6:
                return 6;
            case TIPS_TIMES_7:
                return 7;
            case TIPS_TIMES_8:
                return 8;
            case TIPS_TIMES_9:
                return 9;
        }
        return -1;
    }

    public static String getIconTipsTimesName(int iconTipsTimesValue) {
        switch (iconTipsTimesValue) {
            case 0:
                return "图景提示0";
            case 1:
                return "图景提示1";
            case 2:
                return "图景提示2";
            case 3:
                return "图景提示3";
            case 4:
                return "图景提示4";
            case 5:
                return "图景提示5";
            case 6:
                return "图景提示6";
            case 7:
                return "图景提示7";
            case 8:
                return "图景提示8";
            case 9:
                return "图景提示9";
            case -1:
            // -1 and every code outside 0 to 9 share the unlimited label. For example, 12 becomes
            // "图景提示∞", which getType maps to TIPS_TIMES_LIMITLESS, so the count reads back as -1.
            default:
                return "图景提示∞";
        }
    }
}
