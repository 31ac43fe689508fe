/*
 * Bundles everything a learning screen needs, in one of two shapes chosen by the constructor. The
 * new-lesson constructor fills the topic, scene key, score id, element sequence, scene results and
 * score fields. The added-lesson constructor fills the story, the sandy clock map and the scene
 * group instead. Both share the user and topic types, task, indexes, title, year, week and test
 * flag. Neither records which one ran, so readers must know the path from context, and every field
 * can also be replaced through setters.
 */
package com.telritra.android.maker.data.bean.local;

import android.util.SparseArray;

import com.telritra.android.bean.SceneGroup;
import com.telritra.android.maker.data.bean.SceneResultsGroup;
import com.telritra.android.maker.data.bean.SpeckStory;

import java.io.Serializable;
import java.util.ArrayList;

public class IntentLearnBean implements Serializable {

    /**
     * Set by both constructors, along with groupIndex, storyIndex, topicTitle, year, week and
     * test; every other field belongs to one path only.
     */
    private int userType;
    private int topicType;
    private int currentTask;

    // 新课 数据参数
    private int score3;
    private int groupIndex;
    private int storyIndex;
    private int score5;
    private boolean isLastScene;
    private boolean test;
    private String topicId;
    /**
     * Filled only by the new-lesson constructor or its setter, and null on the added-lesson path.
     * The getter returns this same list object.
     */
    private ArrayList<Integer> elementSequence;
    private SceneResultsGroup sceneResultsGroup;
    private String topicTitle;
    private String sceneKey;
    private String scoreId;
    private int week;
    private int year;
    private int pavilionId;
    private int icon_progress;

    // 加课 数据参数
    private SpeckStory speckStory;
    /**
     * Filled only by the added-lesson constructor. It maps int keys to Long values, and the getter
     * hands out this same SparseArray, so a reader's edits change it here.
     */
    private SparseArray<Long> sandyClocks;
    private SceneGroup sceneGroup;

    // 学习页面的 数据封装  新课
    public IntentLearnBean(int userType, int topicType, int currentTask, String topicId, String topicTitle,
                           SceneResultsGroup sceneResultsGroup, int groupIndex, int storyIndex, String sceneKey,
                           int year, int week, String scoreId, ArrayList<Integer> elementSequence,
                           int score3, boolean isLastScene, int score5, int icon_progress, boolean test, int pavilionId) {
        // Leaves speckStory, sandyClocks and sceneGroup null. year and week are adjacent ints with
        // year first, so a call that swaps them still compiles and stores each value in the other
        // field.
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
        this.icon_progress = icon_progress;
        this.test = test;
        this.pavilionId = pavilionId;
    }

    // 学习页面的 数据封装  加课
    public IntentLearnBean(int userType, int topicType, SpeckStory speckStory, SparseArray<Long> sandyClocks, int groupIndex, int storyIndex, SceneGroup sceneGroup,
                           int year, int week, String topicTitle, int currentTask, boolean test) {
        // Leaves topicId, sceneKey, scoreId, elementSequence and sceneResultsGroup null, and
        // score3, score5, icon_progress, pavilionId and isLastScene at 0 or false. Here
        // currentTask comes near the end, not third as in the other constructor, and year again
        // precedes week.
        this.userType = userType;
        this.topicType = topicType;
        this.speckStory = speckStory;
        this.sandyClocks = sandyClocks;
        this.groupIndex = groupIndex;
        this.storyIndex = storyIndex;
        this.sceneGroup = sceneGroup;
        this.year = year;
        this.week = week;
        this.topicTitle = topicTitle;
        this.currentTask = currentTask;
        this.test = test;
    }

    public int getCurrentTask() {
        return currentTask;
    }

    public ArrayList<Integer> getElementSequence() {
        return elementSequence;
    }

    public int getGroupIndex() {
        return groupIndex;
    }

    /**
     * Returns 0 on the added-lesson path unless setIcon_progress was called.
     */
    public int getIcon_progress() {
        return icon_progress;
    }

    /**
     * Returns 0 on the added-lesson path unless setPavilionId was called.
     */
    public int getPavilionId() {
        return pavilionId;
    }

    public SparseArray<Long> getSandyClocks() {
        return sandyClocks;
    }

    /**
     * Null on the new-lesson path; that path carries its scene data in sceneResultsGroup instead.
     */
    public SceneGroup getSceneGroup() {
        return sceneGroup;
    }

    public String getSceneKey() {
        return sceneKey;
    }

    public SceneResultsGroup getSceneResultsGroup() {
        return sceneResultsGroup;
    }

    public int getScore3() {
        return score3;
    }

    public int getScore5() {
        return score5;
    }

    public String getScoreId() {
        return scoreId;
    }

    public SpeckStory getSpeckStory() {
        return speckStory;
    }

    public int getStoryIndex() {
        return storyIndex;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public int getTopicType() {
        return topicType;
    }

    public int getUserType() {
        return userType;
    }

    public int getWeek() {
        return week;
    }

    public int getYear() {
        return year;
    }

    /**
     * False by default on the added-lesson path, so callers cannot use it there to tell the last
     * scene.
     */
    public boolean isLastScene() {
        return isLastScene;
    }

    public boolean isTest() {
        return test;
    }

    public void setCurrentTask(int currentTask) {
        this.currentTask = currentTask;
    }

    public void setElementSequence(ArrayList<Integer> elementSequence) {
        this.elementSequence = elementSequence;
    }

    public void setGroupIndex(int groupIndex) {
        this.groupIndex = groupIndex;
    }

    public void setIcon_progress(int icon_progress) {
        this.icon_progress = icon_progress;
    }

    /**
     * Writes isLastScene; dropping the is prefix in the setter name follows the bean convention
     * for boolean properties.
     */
    public void setLastScene(boolean lastScene) {
        isLastScene = lastScene;
    }

    public void setPavilionId(int pavilionId) {
        this.pavilionId = pavilionId;
    }

    public void setSandyClocks(SparseArray<Long> sandyClocks) {
        this.sandyClocks = sandyClocks;
    }

    public void setSceneGroup(SceneGroup sceneGroup) {
        this.sceneGroup = sceneGroup;
    }

    public void setSceneKey(String sceneKey) {
        this.sceneKey = sceneKey;
    }

    public void setSceneResultsGroup(SceneResultsGroup sceneResultsGroup) {
        this.sceneResultsGroup = sceneResultsGroup;
    }

    public void setScore3(int score3) {
        this.score3 = score3;
    }

    public void setScore5(int score5) {
        this.score5 = score5;
    }

    public void setScoreId(String scoreId) {
        this.scoreId = scoreId;
    }

    public void setSpeckStory(SpeckStory speckStory) {
        this.speckStory = speckStory;
    }

    public void setStoryIndex(int storyIndex) {
        this.storyIndex = storyIndex;
    }

    public void setTest(boolean test) {
        this.test = test;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public void setTopicType(int topicType) {
        this.topicType = topicType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
