/*
 * States whether details must be answered correctly to move on, each option with a code from 0 to
 * 2 and a label passed to the constructor. textOf and valueOf are the strict reverse lookups for
 * label and code, and getList returns the three options in declaration order.
 */
package com.telritra.android.enums;

import java.util.ArrayList;
import java.util.List;

/**
 * 是否需要答对细节过关
 */
public enum NextQuestionType {
    REPLY(0, "无需答对"),
    RIGHT_WITH_FISH(1, "必需答对-有鱼泡泡"),
    RIGHT_WITHOUT_FISH(2, "必需答对-无鱼泡泡")
    ;


    private final int value;
    private final String text;

    NextQuestionType(int value, String text) {
        this.value = value;
        this.text = text;
    }

    public static List<NextQuestionType> getList() {
        List<NextQuestionType> list = new ArrayList<>();
        list.add(NextQuestionType.REPLY);
        list.add(NextQuestionType.RIGHT_WITH_FISH);
        list.add(NextQuestionType.RIGHT_WITHOUT_FISH);
        return list;
    }

    public int getValue() {
        return value;
    }

    public String getText() {
        return text;
    }

    /**
     * Reverses getText, so textOf(t.getText()) returns t for each constant; other strings throw.
     */
    public static NextQuestionType textOf(String text) {
        switch (text) {
            case "无需答对":
                return REPLY;
            case "必需答对-有鱼泡泡":
                return RIGHT_WITH_FISH;
            case "必需答对-无鱼泡泡":
                return RIGHT_WITHOUT_FISH;
            default:
                throw new EnumConstantNotPresentException(ScoreType.class, text);
        }
    }

    /**
     * Static overload beside the built-in valueOf(String); a code such as 3 throws instead of
     * defaulting.
     */
    public static NextQuestionType valueOf(int value) {
        switch (value) {
            case 0:
                return NextQuestionType.REPLY;
            case 1:
                return NextQuestionType.RIGHT_WITH_FISH;
            case 2:
                return NextQuestionType.RIGHT_WITHOUT_FISH;
            default:
                throw new EnumConstantNotPresentException(ScoreType.class, String.valueOf(value));
        }
    }
}
