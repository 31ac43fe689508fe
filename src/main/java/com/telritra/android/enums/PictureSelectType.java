/*
 * Lists the two picture sources, each with a number and a display label, and converts between
 * constant, number and label in each direction; the lookups throw on anything they do not know.
 */
package com.telritra.android.enums;

import java.util.ArrayList;
import java.util.List;

public enum PictureSelectType {
    GALLERY(1, "图库"),
    FILE_MANAGEMENT(2, "文件管理器");

    private final int value;
    private final String text;

    PictureSelectType(int value, String text) {
        this.value = value;
        this.text = text;
    }

    /**
     * Builds a new list on each call, gallery first, so a caller can change its copy without
     * touching anyone else's.
     */
    public static List<PictureSelectType> getList() {
        List<PictureSelectType> list = new ArrayList<>();
        list.add(GALLERY);
        list.add(FILE_MANAGEMENT);
        return list;
    }

    public String getText() {
        return text;
    }

    /**
     * Matches the exact label. An unknown label throws, and a null label throws
     * NullPointerException from the String switch.
     */
    public static PictureSelectType textOf(String text) {
        switch (text) {
            case "图库":
                return GALLERY;
            case "文件管理器":
                return FILE_MANAGEMENT;
            default:
                throw new EnumConstantNotPresentException(ScoreType.class, String.valueOf(text));
        }
    }

    public int getValue() {
        return value;
    }

    public static PictureSelectType valueOf(int value) {
        switch (value) {
            case 1:
                return GALLERY;
            case 2:
                return FILE_MANAGEMENT;
            default:
                throw new EnumConstantNotPresentException(ScoreType.class, String.valueOf(value));
        }
    }
}
