/*
 * Names the heart combinations, each with an int code from 1 to 8 and a Chinese label. The
 * constructor fills text through getCaringTypeName and getType maps a label back, so
 * getType(c.getText()) returns c for every constant, while getList gives all eight in a display
 * order.
 */
package com.telritra.android.enums;

import java.util.ArrayList;
import java.util.List;

public enum CaringType {
    NO(1),//无心
    BLUE(2),//蓝心
    GREEN(3),//绿心
    ALL(4),//三心
    RED(5),//红心
    BLUE_AND_RED(6),//蓝心&红心
    BLUE_AND_GREEN(7),//蓝心&绿心
    RED_AND_GREEN(8),//红心&绿心
    ;

    private final int value;
    private String text;

    CaringType(int value) {
        this.value = value;
        this.text = getCaringTypeName(value);
    }

    public static List<CaringType> getList() {
        // A new list on each call, ordered NO, BLUE, RED, ALL, GREEN and then the pairs, so it
        // differs from values() at indices 2 and 4.
        List<CaringType> list = new ArrayList<>();
        list.add(NO);
        list.add(BLUE);
        list.add(RED);
        list.add(ALL);
        list.add(GREEN);
        list.add(BLUE_AND_RED);
        list.add(BLUE_AND_GREEN);
        list.add(RED_AND_GREEN);
        return list;
    }

    public static CaringType getType(String text) {
        switch (text) {
            case "无心":
                return NO;
            case "三心":
                return ALL;
            case "蓝心":
                return BLUE;
            case "绿心":
                return GREEN;
            case "红心":
                return RED;
            case "蓝心&红心":
                return BLUE_AND_RED;
            case "蓝心&绿心":
                return BLUE_AND_GREEN;
            case "红心&绿心":
                return RED_AND_GREEN;
        }
        throw new EnumConstantNotPresentException(ElementType.class, String.valueOf(text));
    }

    public String getText() {
        return this.text;
    }

    public int getValue() {
        return this.value;
    }

    public static String getCaringTypeName(int caringTypeValue) {
        switch (caringTypeValue) {
            case 1:
                return "无心";
            case 2:
                return "蓝心";
            case 3:
                return "绿心";
            case 4:
            // Code 4 and every unknown code share ALL's label, so 0 or 9 reads as "三心" and getType
            // then returns ALL.
            default:
                return "三心";
            case 5:
                return "红心";
            case 6:
                return "蓝心&红心";
            case 7:
                return "蓝心&绿心";
            case 8:
                return "红心&绿心";
        }
    }
}
