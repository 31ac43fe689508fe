/*
 * Encodes a click-to-view count: -1 for no limit, otherwise 1 to 9. Each constant keeps its number
 * and a label built by getClickCheckTimesName; getType parses a label and getValue returns the
 * number, so label, constant and number round-trip for every constant.
 */
package com.telritra.android.enums;

/**
 * 点击查看次数
 * 点击查看次数:-1无限制，1，2，3...
 * 点击查看N次 点击查看无限制
 */
public enum ClickCheckTimes {
    CHECK_TIMES_LIMITLESS(-1),
    CHECK_TIMES_1(1),
    CHECK_TIMES_2(2),
    CHECK_TIMES_3(3),
    CHECK_TIMES_4(4),
    CHECK_TIMES_5(5),
    CHECK_TIMES_6(6),
    CHECK_TIMES_7(7),
    CHECK_TIMES_8(8),
    CHECK_TIMES_9(9),
    ;

    private final int value;
    private String text;

    ClickCheckTimes(int value) {
        this.value = value;
        this.text = getClickCheckTimesName(value);
    }

    /**
     * Labels must match getClickCheckTimesName exactly, including the ∞ sign for the unlimited
     * case; anything else throws.
     */
    public static ClickCheckTimes getType(String text) {
        switch (text) {
            case "点击查看∞":
                return CHECK_TIMES_LIMITLESS;
            case "点击查看1":
                return CHECK_TIMES_1;
            case "点击查看2":
                return CHECK_TIMES_2;
            case "点击查看3":
                return CHECK_TIMES_3;
            case "点击查看4":
                return CHECK_TIMES_4;
            case "点击查看5":
                return CHECK_TIMES_5;
            case "点击查看6":
                return CHECK_TIMES_6;
            case "点击查看7":
                return CHECK_TIMES_7;
            case "点击查看8":
                return CHECK_TIMES_8;
            case "点击查看9":
                return CHECK_TIMES_9;
        }
        throw new EnumConstantNotPresentException(ElementType.class, String.valueOf(text));
    }

    /**
     * Static mapping from a constant to its number. A null argument throws NullPointerException
     * from the switch, and the trailing -1 is the return Java requires after a switch with no
     * default.
     */
    public static int getValue(ClickCheckTimes times) {
        switch (times) {
            case CHECK_TIMES_LIMITLESS:
                return -1;
            case CHECK_TIMES_1:
                return 1;
            case CHECK_TIMES_2:
                return 2;
            case CHECK_TIMES_3:
                return 3;
            case CHECK_TIMES_4:
                return 4;
            case CHECK_TIMES_5:
                return 5;
            case CHECK_TIMES_6:
                return 6;
            case CHECK_TIMES_7:
                return 7;
            case CHECK_TIMES_8:
                return 8;
            case CHECK_TIMES_9:
                return 9;
        }
        return -1;
    }

    public static String getClickCheckTimesName(int clickCheckTimesValue) {
        switch (clickCheckTimesValue) {
            case 1:
                return "点击查看1";
            case 2:
                return "点击查看2";
            case 3:
                return "点击查看3";
            case 4:
                return "点击查看4";
            case 5:
                return "点击查看5";
            case 6:
                return "点击查看6";
            case 7:
                return "点击查看7";
            case 8:
                return "点击查看8";
            case 9:
                return "点击查看9";
            // -1 and every code outside 1 to 9 share the unlimited label, so 0 or 10 becomes
            // "点击查看∞", which getType reads as CHECK_TIMES_LIMITLESS and getValue then reports as
            // -1.
            case -1:
            default:
                return "点击查看∞";
        }
    }
}
