package com.telritra.android.maker.data;

/**
 * 考核类型: the type sent with a free report. A word story and a sentence (voice) story match
 * SentenceEnum's values; the global test over stages T1 to T3 comes after them.
 */
public enum ExaminationType {
    WORD(1),//单词
    VOICE(2),//句子
    GLOBAL_T1_TO_T3(3),//T1~T3综合
    ;

    private final int value;

    ExaminationType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
