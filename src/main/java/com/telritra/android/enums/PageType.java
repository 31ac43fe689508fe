/*
 * Pairs two page modes with the integers 0 and 1; getValue gives the number and valueOf turns it
 * back.
 */
package com.telritra.android.enums;

public enum PageType {
    PAGE_NO(0),

    PAGE_DOWN(1);

    private final int value;

    PageType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Any number besides 0 or 1 throws.
     */
    public PageType valueOf(int value) {
        switch (value) {
            case 0:
                return PAGE_NO;
            case 1:
                return PAGE_DOWN;
            default:
                throw new EnumConstantNotPresentException(ElementType.class, String.valueOf(value));
        }
    }
}
