/*
 * Models three curtain levels with codes 1 to 3 and Chinese labels. getCurtainEnum and getType
 * convert strictly and throw on unknown input, while getCurtainTypeName falls back to the
 * full-curtain label.
 */
package com.telritra.android.enums;

public enum CurtainType {
    NO_CURTAIN(1),//无幕
    HALF_CURTAIN(2),//半幕
    ALL_CURTAIN(3),//有幕
    ;

    private final int value;
    private String text;

    CurtainType(int value) {
        this.value = value;
        this.text = getCurtainTypeName(value);
    }

    /**
     * There is no code 0, so 0 throws rather than giving NO_CURTAIN.
     */
    public static CurtainType getCurtainEnum(int curtainType) {
        switch (curtainType) {
            case 1:
                return NO_CURTAIN;
            case 2:
                return HALF_CURTAIN;
            case 3:
                return ALL_CURTAIN;
            default:
                throw new EnumConstantNotPresentException(ElementType.class, String.valueOf(curtainType));
        }
    }

    public static CurtainType getType(String text) {
        switch (text) {
            case "无幕":
                return NO_CURTAIN;
            case "半幕":
                return HALF_CURTAIN;
            case "有幕":
                return ALL_CURTAIN;
            default:
                throw new EnumConstantNotPresentException(ElementType.class, String.valueOf(text));
        }
    }

    public int getValue() {
        return this.value;
    }

    public static String getCurtainTypeName(int curtainTypeValue) {
        switch (curtainTypeValue) {
            case 1:
                return "无幕";
            case 2:
                return "半幕";
            case 3:
            // Unknown codes share ALL_CURTAIN's label, so 9 becomes "有幕" and getType then returns
            // ALL_CURTAIN instead of throwing.
            default:
                return "有幕";
        }
    }
}
