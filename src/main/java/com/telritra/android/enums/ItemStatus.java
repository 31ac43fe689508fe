/*
 * Enumerates the states an item can reach, from normal and locked through right, abandoned, the
 * two timeouts, page change and the OK button. Each state has a code from 1 to 8 that getValue
 * returns and valueOf reads back.
 */
package com.telritra.android.enums;

import java.io.Serializable;

/**
 * 事项状态
 */
public enum ItemStatus implements Serializable {
    NORMAL(1),//正常
    LOCK(2),//锁定
    RIGHT(3),//正确
    ABANDON(4),//放弃
    INPUT_OVER_TIME(5),//输入超时
    OUTPUT_OVER_TIME(6),//输出超时
    PAGE_DOWN(7),//换页
    OK(8),//OK按钮
    ;

    private final int value;

    ItemStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Instance method; an unknown code throws.
     */
    public ItemStatus valueOf(int value) {
        // Any constant works as the receiver, since only value decides the result; 5, for example,
        // gives INPUT_OVER_TIME.
        switch (value) {
            case 1:
                return NORMAL;
            case 2:
                return LOCK;
            case 3:
                return RIGHT;
            case 4:
                return ABANDON;
            case 5:
                return INPUT_OVER_TIME;
            case 6:
                return OUTPUT_OVER_TIME;
            case 7:
                return PAGE_DOWN;
            case 8:
                return OK;
        }
        throw new EnumConstantNotPresentException(ElementType.class, String.valueOf(value));
    }
}
