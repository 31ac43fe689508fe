package com.telritra.android.maker.data.bean.network;

import java.io.Serializable;

/**
 * Whether a topic (theme) is selected for one school week; year and week are 0 for pavilions
 * without a schedule. Sent as is in topic_datas.
 */
public class TopicSelectedStatus implements Serializable {

    private String id;
    private int year;
    private int week;
    private boolean selected;

    /**
     * The key a topic's status is kept under for one week, e.g. "12_2024_3".
     */
    public static String generateTopicKey(String id, int year, int week) {
        return id + "_" + year + "_" + week;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
