/*
 * Ties three answer states to int codes and one-letter symbols: CHECK is 0 and "O", RIGHT is 1 and
 * "V", ERROR is 2 and "X". getType reads a symbol back into a constant, and the constructor stores
 * each constant's symbol as text through getAnswerTypeName.
 */
package com.telritra.android.enums;

public enum AnswerType {
    CHECK(0),
    RIGHT(1),
    ERROR(2);

    private final int value;
    private String text;

    AnswerType(int value) {
        this.value = value;
        this.text = getAnswerTypeName(value);
    }

    public static AnswerType getType(String type) {
        switch (type) {
            case "O":
                return CHECK;
            case "X":
                return ERROR;
            case "V":
                return RIGHT;
        }
        // Any other symbol throws, and a null symbol throws NullPointerException from the switch
        // before reaching here.
        throw new EnumConstantNotPresentException(ElementType.class, String.valueOf(type));
    }

    public static String getAnswerTypeName(int answerTypeValue) {
        switch (answerTypeValue) {
            case 1:
                return "V";
            case 2:
                return "X";
            case 0:
                return "O";
            default:
                // An unknown code yields the digit "0", which getType does not accept and would
                // throw on.
                return "0";
        }
    }

    /**
     * The result comes from the argument alone, not from the constant the method is called on.
     */
    public int getValue(AnswerType answerType) {
        switch (answerType) {
            case CHECK:
                return 0;
            case ERROR:
                return 2;
            case RIGHT:
                return 1;
            default:
                return 0;
        }
    }
}
