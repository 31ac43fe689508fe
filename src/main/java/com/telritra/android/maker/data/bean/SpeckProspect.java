/*
 * Holds one prospect: a score, student and teacher audio URLs with their ids, flags and a story.
 */
package com.telritra.android.maker.data.bean;

import android.text.TextUtils;

import com.telritra.android.bean.Story;

import java.io.Serializable;

public class SpeckProspect implements Serializable {
    public String path;
    public int score;
    public int studentVersion;
    public int teacherVersion;
    public String voiceUrl;
    public String voiceUrlId;//学生版本id
    public String voiceUrlTeacher;
    public String voiceUrlTeacherId;
    public boolean like;
    public boolean statistics;//是否需要实时统计使用状况
    public Story story;
    public String id;

    /**
     * True for any score but -1; a new object has score 0, so it reports a score until -1 is
     * assigned.
     */
    public boolean hasScore() {
        return score != -1;
    }

    /**
     * False when voiceUrl is null or empty; the teacher URL is not checked.
     */
    public boolean isFinished() {
        return !TextUtils.isEmpty(voiceUrl);
    }


    public boolean isStatistics() {
        return statistics;
    }
}
