/*
 * Defines whether a scene click is required or optional, each with a number and a label. It also
 * offers lookups by label and by number and two option lists.
 */
package com.telritra.android.enums;

import java.util.ArrayList;
import java.util.List;

public enum SceneClickType {
    /** 必点类型 */
    MUST(0, "必点"),
    /** 可点可不点类型 */
    CLICK(1, "可点可不点");

    private final int value;
    private String name;

    SceneClickType(int value, String name) {
        this.value = value;
        this.name = name;
    }

    /**
     * Returns both constants, MUST first, while getSceneClickTypeList below returns only CLICK.
     */
    public static List<SceneClickType> getMustSceneClickTypeList() {
        ArrayList<SceneClickType> list = new ArrayList<>();
        list.add(MUST);
        list.add(CLICK);
        return list;
    }

    public static List<SceneClickType> getSceneClickTypeList() {
        ArrayList<SceneClickType> list = new ArrayList<>();
        list.add(CLICK);
        return list;
    }

    /**
     * An unknown label throws EnumConstantNotPresentException, and null throws
     * NullPointerException from the String switch.
     */
    public static SceneClickType getType(String name) {
        switch (name) {
            case "必点":
                return MUST;
            case "可点可不点":
                return CLICK;
            default:
                throw new EnumConstantNotPresentException(SceneClickType.class, String.valueOf(name));
        }
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    /**
     * Unlike getType, an unknown number does not throw but returns a fixed fallback label.
     */
    public static String getSceneClickTypeName(int status) {
        switch (status) {
            case 0:
                return "必点";
            case 1:
                return "可点可不点";
            default:
                return "无该类型";
        }
    }
}
