/*
 * Gson mapping of a student's topic exchange record: ids for the record, the student topic, user,
 * school, class and topic, plus the year and week, an order number and four score counts.
 */
package com.telritra.android.maker.data.bean.network;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExchangeTheme implements Serializable, Cloneable {

    @SerializedName("id")
    public int id;

    /** 学生主题ID */
    @SerializedName("student_topic_id")
    public int studentTopicId;

    @SerializedName("user_id")
    public int userId;

    @SerializedName("school_id")
    public int schoolId;

    /**
     * The JSON key teacher_id is read into the field named studentId.
     */
    @SerializedName("teacher_id")
    public int studentId;

    @SerializedName("class_id")
    public int classId;

    @SerializedName("topic_id")
    public int topicId;

    @SerializedName("year")
    public int year;

    @SerializedName("week")
    public int week;

    @SerializedName("order_no")
    public String orderNo;

    /**
     * Each of the four star fields is named by a colour and filled from the score-count key in its
     * annotation.
     */
    @SerializedName("asr_manual_score_amount")
    public int starYellow;

    @SerializedName("direct_manual_score_amount")
    public int starRed;

    @SerializedName("purple_direct_manual_score_amount")
    public int starViolet;

    @SerializedName("asr_score_amount")
    public int starBlue;



}
