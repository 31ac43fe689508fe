/*
 * Gives the two question kinds fixed numbers 1 and 2 through getValue, with no reverse lookup.
 */
package com.telritra.android.enums;

public enum TopicType {
    /** 非答题工具题型 */
    NORMAL(1),

    /** 答题工具题型 */
    TOOLS(2);

    int value;

    TopicType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
