/*
 * Offers eleven delay choices from 0 to 5 seconds in half-second steps, each holding milliseconds
 * and a label. It converts from label to constant and from milliseconds to label.
 */
package com.telritra.android.enums;

import java.util.ArrayList;
import java.util.List;

public enum TimeInterValEnum {
    /** 0S */
    SECOND_0(0, "0s"),
    SECOND_0_5(500, "0.5s"),
    SECOND_1(1000, "1s"),
    SECOND_1_5(1500, "1.5s"),
    SECOND_2(2000, "2s"),
    SECOND_2_5(2500, "2.5s"),
    SECOND_3(3000, "3s"),
    SECOND_3_5(3500, "3.5s"),
    SECOND_4(4000, "4s"),
    SECOND_4_5(4500, "4.5s"),
    SECOND_5(5000, "5s");

    /**
     * Holds milliseconds: SECOND_1_5 stores 1500 for the label 1.5s.
     */
    private int time;
    private String name;

    TimeInterValEnum(int time, String name) {
        this.time = time;
        this.name = name;
    }

    /**
     * Builds a new list on each call in ascending order, 0s through 5s, which is also declaration
     * order.
     */
    public static List<TimeInterValEnum> getList() {
        List<TimeInterValEnum> list = new ArrayList<>();
        list.add(SECOND_0);
        list.add(SECOND_0_5);
        list.add(SECOND_1);
        list.add(SECOND_1_5);
        list.add(SECOND_2);
        list.add(SECOND_2_5);
        list.add(SECOND_3);
        list.add(SECOND_3_5);
        list.add(SECOND_4);
        list.add(SECOND_4_5);
        list.add(SECOND_5);
        return list;
    }

    /**
     * Accepts only the exact labels, with lowercase s and no spaces. Input of 1.0s fails with
     * EnumConstantNotPresentException, and null fails with NullPointerException from the String
     * switch.
     */
    public static TimeInterValEnum getType(String name) {
        switch (name) {
            case "0s":
                return SECOND_0;
            case "0.5s":
                return SECOND_0_5;
            case "1s":
                return SECOND_1;
            case "1.5s":
                return SECOND_1_5;
            case "2s":
                return SECOND_2;
            case "2.5s":
                return SECOND_2_5;
            case "3s":
                return SECOND_3;
            case "3.5s":
                return SECOND_3_5;
            case "4s":
                return SECOND_4;
            case "4.5s":
                return SECOND_4_5;
            case "5s":
                return SECOND_5;
            default:
                throw new EnumConstantNotPresentException(TimeInterValEnum.class, String.valueOf(name));
        }
    }

    /**
     * Returns the label, which is also the key that getType accepts.
     */
    public String getName() {
        return name;
    }

    public int getTime() {
        return time;
    }

    /**
     * Matches only exact multiples of 500 up to 5000. A value such as 1200 gets the fallback label
     * rather than being rounded, and the method never throws.
     */
    public static String getTimeInterValEnumName(int status) {
        switch (status) {
            case 0:
                return "0s";
            case 500:
                return "0.5s";
            case 1000:
                return "1s";
            case 1500:
                return "1.5s";
            case 2000:
                return "2s";
            case 2500:
                return "2.5s";
            case 3000:
                return "3s";
            case 3500:
                return "3.5s";
            case 4000:
                return "4s";
            case 4500:
                return "4.5s";
            case 5000:
                return "5s";
            default:
                return "无该类型";
        }
    }
}
