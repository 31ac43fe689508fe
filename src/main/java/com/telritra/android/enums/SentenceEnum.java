/*
 * Tells plain word sentences from sentences that carry a voice transition, by number 1 or 2, each
 * with a label.
 */
package com.telritra.android.enums;

public enum SentenceEnum {
    /** 普通正常语句 */
    WORDS(1),

    /** 带有语音过场的语句 */
    VOICE(2);

    private int value;
    private String text;

    SentenceEnum(int status) {
        this.value = status;
        this.text = getThemeTypeName(status);
    }

    /**
     * Never throws: any number besides 2, such as 0 or 3, falls back to WORDS.
     */
    public static SentenceEnum getThemeEnum(int type) {
        switch (type) {
            case 1:
                return WORDS;
            case 2:
                return VOICE;
            default:
                return WORDS;
        }
    }

    public String getText() {
        return text;
    }

    public int value() {
        return value;
    }

    /**
     * Uses the same fallback as getThemeEnum, so unknown numbers get the WORDS label.
     */
    public static String getThemeTypeName(int status) {
        switch (status) {
            case 1:
                return "词语语句";
            case 2:
                return "语音过场";
            default:
                return "词语语句";
        }
    }
}
