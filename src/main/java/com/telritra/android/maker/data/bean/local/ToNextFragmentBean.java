/*
 * Carries the state of the current exercise scene as one Serializable object handed between
 * screens: user and topic type, task, topic, group and scene position, year and week, score id and
 * values, element order, progress and pavilion. All 19 fields are public and mutable, and the
 * single constructor sets every one of them by position, so each call site must pass its arguments
 * in the declared order.
 */
package com.telritra.android.maker.data.bean.local;

import com.telritra.android.maker.data.bean.SceneResultsGroup;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 跳转传递参数用的类型
 */

public class ToNextFragmentBean implements Serializable {
    public int userType;//用户类型（学生，老师）
    public int topicType;//当前习题类型（T1给T8）
    public int currentTask;//当前任务
    public String topicId;//主题id
    public String topicTitle;//主题名称
    /**
     * Java serialization of this bean throws NotSerializableException unless the object held here
     * is serializable too.
     */
    public SceneResultsGroup sceneResultsGroup;//当前有关场景和结果的组对象
    public int groupIndex;//当前在哪一个组之中
    public int storyIndex;//当前场景序号
    public String sceneKey;//当前场景key
    public int year;//当前场景年度
    public int week;//当前场景所在周数

    public String scoreId;//当前场景评分对象id

    public ArrayList<Integer> elementSequence;//当前场景出现的元素顺序

    public int score3;//基本指导trx的分数
    public boolean isLastScene;//当前是否为最后一帧
    public int score5;//中级评估trx的分数

    public int sceneProgress;//教学点进度百分比

    public boolean test;//测试参数

    public int pavilionId;//学院id

    /**
     * Several neighbouring parameters share a type (userType, topicType, currentTask; groupIndex,
     * storyIndex; year, week), so swapped arguments still compile. The list and the group object
     * are stored by reference, so later changes made by the caller show up here.
     */
    public ToNextFragmentBean(int userType, int topicType, int currentTask,
                              String topicId, String topicTitle,
                              SceneResultsGroup sceneResultsGroup,
                              int groupIndex, int storyIndex, String sceneKey,
                              int year, int week, String scoreId,
                              ArrayList<Integer> elementSequence,
                              int score3, boolean isLastScene, int score5,
                              int sceneProgress, boolean test,int pavilionId) {
        this.userType = userType;
        this.topicType = topicType;
        this.currentTask = currentTask;
        this.topicId = topicId;
        this.topicTitle = topicTitle;
        this.sceneResultsGroup = sceneResultsGroup;
        this.groupIndex = groupIndex;
        this.storyIndex = storyIndex;
        this.sceneKey = sceneKey;
        this.year = year;
        this.week = week;
        this.scoreId = scoreId;
        this.elementSequence = elementSequence;
        this.score3 = score3;
        this.isLastScene = isLastScene;
        this.score5 = score5;
        this.sceneProgress = sceneProgress;
        this.test = test;
        this.pavilionId = pavilionId;
    }



}
