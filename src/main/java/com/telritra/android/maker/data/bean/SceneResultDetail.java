/*
 * Holds one scene result record read from JSON, with each private field bound to a JSON key by
 * Gson's @SerializedName. The Java field name can change without affecting parsing, but the
 * annotation string must match the key exactly. Getters and setters only read and write fields,
 * with no checks or conversions. Locked, finished, given-up and timeout states stay raw ints
 * rather than booleans, so callers compare the numbers themselves.
 */
package com.telritra.android.maker.data.bean;

import com.google.gson.annotations.SerializedName;
import com.telritra.android.maker.data.bean.network.AttachFilesForT5;

import java.io.Serializable;
import java.util.List;

/**
 * Gson fills a new instance through the implicit no-arg constructor, so a key missing from the
 * JSON leaves its int field at 0 and its String or List field at null.
 */
public class SceneResultDetail implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("week")
    private int week;
    @SerializedName("input_duration")
    private int inputDuration;
    @SerializedName("output_duration")
    private int outputDuration;
    @SerializedName("year")
    private int year;
    @SerializedName("scene_key")
    private String sceneKey;
    @SerializedName("topic_id")
    private int topicId;
    @SerializedName("scene_group_index")
    private int sceneGroupIndex;
    @SerializedName("icon_key")
    private String iconKey;
    @SerializedName("icon_index")
    private int iconIndex;
    /**
     * This field and its accessors keep the underscore form. The JSON key comes from the
     * annotation, so renaming the field does not affect parsing, while renaming getScene_progress
     * or setScene_progress breaks every caller of them.
     */
    @SerializedName("scene_progress")
    private int scene_progress;
    @SerializedName("scene_group_progress")
    private int scene_group_progress;
    @SerializedName("user_id")
    private int userId;
    @SerializedName("is_locked")
    private int isLocked;
    @SerializedName("score")
    private int score;
    /**
     * Null when the JSON has no clicked_icon_list key; the getter hands back this same list
     * object, so changes made through it show up in this instance.
     */
    @SerializedName("clicked_icon_list")
    private List<String> clickedIconList;

    /**
     * Stored as the int the JSON sends; nothing here turns it into a boolean, so a value other
     * than 0 or 1 is kept as is.
     */
    @SerializedName("next_icon_is_locked")
    private int next_icon_is_locked;
    @SerializedName("is_input_timeout")
    private int isInputTimeout;
    @SerializedName("is_output_timeout")
    private int isOutputTimeout;
    @SerializedName("is_given_up")
    private int isGivenUp;
    @SerializedName("is_finish")
    private int isFinish;

    /**
     * A String, unlike the int ids in this class, so it is null when the key is absent rather than
     * 0.
     */
    @SerializedName("audio_file_id")
    private String audio_file_id;
    /**
     * These four scores have no initial values, so each is 0 when its key is absent, and a 0
     * cannot be told apart from a real zero score.
     */
    @SerializedName("manual_score")
    private int manualScore;
    @SerializedName("direct_manual_score")
    private int directManualScore;
    @SerializedName("score_multiple")
    private int scoreMultiple;
    @SerializedName("purple_direct_manual_score")
    private int purpleDirectManualScore;

    @SerializedName("asr_score_type")
    private int asrScoreType;
    /**
     * The Java name differs from the JSON key attach_file_list; only the annotation string matters
     * for parsing.
     */
    @SerializedName("attach_file_list")
    private List<AttachFilesForT5> attachFilesForT5s;

    /**
     * The six video fields below pair upload_scene_video_watched_from_* keys with
     * can_watch_upload_scene_video_from_* keys for student, teacher and parent. The can* field
     * names drop the word Upload, so trace them by the JSON key. No accessor in this class reads
     * or writes them.
     */
    @SerializedName("upload_scene_video_watched_from_student")
    private int uploadSceneVideoWatchedFromStudent;
    @SerializedName("can_watch_upload_scene_video_from_student")
    private int canSceneVideoWatchedFromStudent;

    @SerializedName("upload_scene_video_watched_from_teacher")
    private int uploadSceneVideoWatchedFromTeacher;
    @SerializedName("can_watch_upload_scene_video_from_teacher")
    private int canSceneVideoWatchedFromTeacher;

    @SerializedName("upload_scene_video_watched_from_parent")
    private int uploadSceneVideoWatchedFromParent;
    @SerializedName("can_watch_upload_scene_video_from_parent")
    private int canSceneVideoWatchedFromParent;

    public int getAsrScoreType() {
        return asrScoreType;
    }

    public List<AttachFilesForT5> getAttachFilesForT5s() {
        return attachFilesForT5s;
    }

    public String getAudio_file_id() {
        return audio_file_id;
    }

    public List<String> getClickedIconList() {
        return clickedIconList;
    }

    public int getDirectManualScore() {
        return directManualScore;
    }

    public int getIconIndex() {
        return iconIndex;
    }

    public String getIconKey() {
        return iconKey;
    }

    public int getId() {
        return id;
    }

    public int getInputDuration() {
        return inputDuration;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public int getIsGivenUp() {
        return isGivenUp;
    }

    public int getIsInputTimeout() {
        return isInputTimeout;
    }

    public int getIsLocked() {
        return isLocked;
    }

    public int getIsOutputTimeout() {
        return isOutputTimeout;
    }

    public int getManualScore() {
        return manualScore;
    }

    public int getNext_icon_is_locked() {
        return next_icon_is_locked;
    }

    public int getOutputDuration() {
        return outputDuration;
    }

    public int getPurpleDirectManualScore() {
        return purpleDirectManualScore;
    }

    public int getSceneGroupIndex() {
        return sceneGroupIndex;
    }

    public String getSceneKey() {
        return sceneKey;
    }

    public int getScene_group_progress() {
        return scene_group_progress;
    }

    public int getScene_progress() {
        return scene_progress;
    }

    public int getScore() {
        return score;
    }

    public int getScoreMultiple() {
        return scoreMultiple;
    }

    public int getTopicId() {
        return topicId;
    }

    public int getUserId() {
        return userId;
    }

    public int getWeek() {
        return week;
    }

    public int getYear() {
        return year;
    }

    /**
     * Setters store values as given with no range check, so a negative score or an out-of-range
     * flag is kept unchanged.
     */
    public void setAsrScoreType(int asrScoreType) {
        this.asrScoreType = asrScoreType;
    }

    public void setAttachFilesForT5s(List<AttachFilesForT5> attachFilesForT5s) {
        this.attachFilesForT5s = attachFilesForT5s;
    }

    public void setAudio_file_id(String audio_file_id) {
        this.audio_file_id = audio_file_id;
    }

    public void setClickedIconList(List<String> clickedIconList) {
        this.clickedIconList = clickedIconList;
    }

    public void setDirectManualScore(int directManualScore) {
        this.directManualScore = directManualScore;
    }

    public void setIconIndex(int iconIndex) {
        this.iconIndex = iconIndex;
    }

    public void setIconKey(String iconKey) {
        this.iconKey = iconKey;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInputDuration(int inputDuration) {
        this.inputDuration = inputDuration;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    public void setIsGivenUp(int isGivenUp) {
        this.isGivenUp = isGivenUp;
    }

    public void setIsInputTimeout(int isInputTimeout) {
        this.isInputTimeout = isInputTimeout;
    }

    public void setIsLocked(int isLocked) {
        this.isLocked = isLocked;
    }

    public void setIsOutputTimeout(int isOutputTimeout) {
        this.isOutputTimeout = isOutputTimeout;
    }

    public void setManualScore(int manualScore) {
        this.manualScore = manualScore;
    }

    public void setNext_icon_is_locked(int next_icon_is_locked) {
        this.next_icon_is_locked = next_icon_is_locked;
    }

    public void setOutputDuration(int outputDuration) {
        this.outputDuration = outputDuration;
    }

    public void setPurpleDirectManualScore(int purpleDirectManualScore) {
        this.purpleDirectManualScore = purpleDirectManualScore;
    }

    public void setSceneGroupIndex(int sceneGroupIndex) {
        this.sceneGroupIndex = sceneGroupIndex;
    }

    public void setSceneKey(String sceneKey) {
        this.sceneKey = sceneKey;
    }

    public void setScene_group_progress(int scene_group_progress) {
        this.scene_group_progress = scene_group_progress;
    }

    public void setScene_progress(int scene_progress) {
        this.scene_progress = scene_progress;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setScoreMultiple(int scoreMultiple) {
        this.scoreMultiple = scoreMultiple;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
