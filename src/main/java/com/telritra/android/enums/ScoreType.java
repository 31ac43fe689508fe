/*
 * Enumerates seven scoring modes, each numbered 1 to 7 with a display label. textOf and valueOf
 * turn a label or number back into its constant and throw on anything else.
 */
package com.telritra.android.enums;

import java.util.ArrayList;
import java.util.List;

public enum ScoreType {
    ASR(1, "ASR转文字"),
    EVALUATION(2, "ASR评测"),
    NO_SCORE_RED(3, "人工评分(红)"),
    NO_SCORE_VIOLET(4, "人工评分(紫)"),
    ASR_OR_MANUAL(5, "文字转人工"),
    EVALUATION_OR_MANUAL(6, "评测转人工"),
    NO_SCORE_YELLOW(7, "人工评分(黄)");

    private final int value;
    private final String text;

    ScoreType(int value, String text) {
        this.value = value;
        this.text = text;
    }

    /**
     * Holds the first six constants in declaration order. NO_SCORE_YELLOW is left out here, yet
     * textOf and valueOf still resolve it, so code that iterates this list never sees that mode.
     */
    public static List<ScoreType> getList() {
        List<ScoreType> list = new ArrayList<>();
        list.add(ASR);
        list.add(EVALUATION);
        list.add(NO_SCORE_RED);
        list.add(NO_SCORE_VIOLET);
        list.add(ASR_OR_MANUAL);
        list.add(EVALUATION_OR_MANUAL);
        return list;
    }

    public String getText() {
        return text;
    }


    /**
     * Labels must match exactly, including the parentheses; a null label throws
     * NullPointerException from the String switch.
     */
    public static ScoreType textOf(String text) {
        switch (text) {
            case "ASR转文字":
                return ASR;
            case "ASR评测":
                return EVALUATION;
            case "人工评分(红)":
                return NO_SCORE_RED;
            case "人工评分(紫)":
                return NO_SCORE_VIOLET;
            case "文字转人工":
                return ASR_OR_MANUAL;
            case "评测转人工":
                return EVALUATION_OR_MANUAL;
            case "人工评分(黄)":
                return NO_SCORE_YELLOW;
            default:
                throw new EnumConstantNotPresentException(ScoreType.class, text);
        }
    }

    public int getValue() {
        return value;
    }

    /**
     * Numbers follow declaration order, so valueOf(3) gives NO_SCORE_RED and valueOf(8) throws.
     */
    public static ScoreType valueOf(int value) {
        switch (value) {
            case 1:
                return ASR;
            case 2:
                return EVALUATION;
            case 3:
                return NO_SCORE_RED;
            case 4:
                return NO_SCORE_VIOLET;
            case 5:
                return ASR_OR_MANUAL;
            case 6:
                return EVALUATION_OR_MANUAL;
            case 7:
                return NO_SCORE_YELLOW;
            default:
                throw new EnumConstantNotPresentException(ScoreType.class, String.valueOf(value));
        }
    }
}
