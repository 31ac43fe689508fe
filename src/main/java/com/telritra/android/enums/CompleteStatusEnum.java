/*
 * Pairs each completion state with an int code, kept in a private final field.
 */
package com.telritra.android.enums;

public enum CompleteStatusEnum {
    /**
     * 未完成
     */
    NOT_COMPLETE(0),
    /**
     * 已完成
     */
    COMPLETE(1);

    CompleteStatusEnum(int status) {
        this.value = status;
    }

    private final int value;
}
