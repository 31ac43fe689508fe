/*
 * Represents how a click target is marked (frame, spot or none) with codes 0 to 2 and a
 * one-character label. Conversions run from code to constant, label to constant, constant to code
 * and code to label.
 */
package com.telritra.android.enums;

public enum ClickViewType {
    FRAME(0),//	框
    SPOT(1),//	点
    NO(2);//	无

    private final int value;
    private String text;

    ClickViewType(int value) {
        this.value = value;
        this.text = getClickViewTypeName(value);
    }

    /**
     * Strict: a code outside 0 to 2 throws, unlike getClickViewTypeName, which falls back to the
     * frame label.
     */
    public static ClickViewType getClickViewType(int value) {
        switch (value) {
            case 1:
                return SPOT;
            case 2:
                return NO;
            case 0:
                return FRAME;
        }
        throw new EnumConstantNotPresentException(ElementType.class, String.valueOf(value));
    }

    public static ClickViewType getType(String text) {
        switch (text) {
            case "点":
                return SPOT;
            case "无":
                return NO;
            case "框":
                return FRAME;
        }
        throw new EnumConstantNotPresentException(ElementType.class, String.valueOf(text));
    }

    /**
     * The result depends only on the argument, and the default branch returns FRAME's code 0.
     */
    public int getValue(ClickViewType clickViewType) {
        switch (clickViewType) {
            case FRAME:
                return 0;
            case SPOT:
                return 1;
            case NO:
                return 2;
            default:
                return 0;
        }
    }

    public static String getClickViewTypeName(int clickViewTypeValue) {
        switch (clickViewTypeValue) {
            case 1:
                return "点";
            case 2:
                return "无";
            case 0:
            // For example, code 5 gives "框", so a round trip through the label turns 5 into FRAME.
            default:
                return "框";
        }
    }
}
