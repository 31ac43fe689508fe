/*
 * Carries the outcome of one scene attempt: ids, a generic payload, finish and give-up flags, lock
 * state, T3 and T5 scores, T2 positions, and input and output durations. Every score field starts
 * at -1, meaning not set. The has and isLocked queries read that value together with the locked
 * flag, so 0 counts as a real score. Setters are plain, so callers decide what to fill and when,
 * and nothing ties one field to another.
 */
package com.telritra.android.maker.data.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SceneResult<T> implements Serializable {

    private String id;

    /**
     * Its type is picked by the caller through T. It must be Serializable at runtime, or Java
     * serialization of the whole object throws.
     */
    private T data;

    private String storyId;

    /**
     * Only 1 counts as given up in isGiveUp; the default 0 and any other value read as false.
     */
    private int giveUp;

    /**
     * Only 1 counts as finished in isFinished, so the default 0 reads as not finished.
     */
    private int finish;

    private boolean locked;

    private boolean hasT1ToT3;

    private boolean statisticsScoreForT3;   // 是否将机器评分、个人评分、分数三者累加计算出最高得分返回

    private boolean statisticsScoreForT5;   // 是否将机器评分、个人评分依次相减，计算出最高得分返回

    private String topicId;

    private int nextIconIsLocked;

    private String voiceFileId;

    private String voiceUri;

    private int sceneProgress;

    private int sceneGroupProgress;

    /**
     * May stay null; getDetail hides that from readers.
     */
    private List<Score.Detail> detail;

    /**
     * T1~T3场景分数
     */
    private int autoScoreForT3 = -1;

    /**
     * Kept at -1 until a manual score arrives; hasScoreForT3 and isLockedT3 both depend on this
     * sentinel.
     */
    private int manualScoreForT3 = -1;

    /**
     * The per-attempt T5 scores are read by isLockedT5, while hasScoreForT5 ignores them and
     * checks only the four sum fields.
     */
    private int autoScoreForT5 = -1;

    private int manualScoreForT5 = -1;

    private int directManualScoreForT5 = -1;

    /**
     * All four sums start at -1, and hasScoreForT5 turns true once any one of them differs from
     * -1.
     */
    private int sumAutoScoreForT5 = -1;

    private int sumManualScoreForT5 = -1;

    private int sumDirectManualScoreForT5 = -1;

    private int sumPurpleDirectManualScoreForT5 = -1;

    private ArrayList<Integer> resultForT2;

    /**
     * Durations and limits default to 0, so with nothing set both timeout checks are false. An
     * input_duration of 1 against an unset limit already reads as a timeout.
     */
    private int input_duration_limit = 0;

    private int input_duration = 0;

    private int output_duration_limit = 0;

    private int output_duration = 0;

    public int getAutoScoreForT3() {
        return autoScoreForT3;
    }

    public int getAutoScoreForT5() {
        return autoScoreForT5;
    }

    public T getData() {
        return data;
    }

    public List<Score.Detail> getDetail() {
        // Never returns null. An unset list yields a fresh empty ArrayList on each call, so adding
        // to that result does not change this object.
        return detail == null ? new ArrayList<>() : detail;
    }

    public int getDirectManualScoreForT5() {
        return directManualScoreForT5;
    }

    public int getFinish() {
        return finish;
    }

    public int getGiveUp() {
        return giveUp;
    }

    public String getId() {
        return id;
    }

    public int getInput_duration() {
        return input_duration;
    }

    public int getInput_duration_limit() {
        return input_duration_limit;
    }

    public int getManualScoreForT3() {
        return manualScoreForT3;
    }

    public int getManualScoreForT5() {
        return manualScoreForT5;
    }

    public int getNextIconIsLocked() {
        return nextIconIsLocked;
    }

    public int getOutput_duration() {
        return output_duration;
    }

    public int getOutput_duration_limit() {
        return output_duration_limit;
    }

    public ArrayList<Integer> getResultForT2() {
        return resultForT2;
    }

    public int getSceneGroupProgress() {
        return sceneGroupProgress;
    }

    public int getSceneProgress() {
        return sceneProgress;
    }

    public String getStoryId() {
        return storyId;
    }

    public int getSumAutoScoreForT5() {
        return sumAutoScoreForT5;
    }

    public int getSumDirectManualScoreForT5() {
        return sumDirectManualScoreForT5;
    }

    public int getSumManualScoreForT5() {
        return sumManualScoreForT5;
    }

    public int getSumPurpleDirectManualScoreForT5() {
        return sumPurpleDirectManualScoreForT5;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getVoiceFileId() {
        return voiceFileId;
    }

    public String getVoiceUri() {
        return voiceUri;
    }

    public boolean hasScoreForT3() {
        // True if either T3 score was set. For example, auto 0 and manual -1 gives true, since 0
        // is a real score.
        return autoScoreForT3 != -1 || manualScoreForT3 != -1;
    }

    public boolean hasScoreForT5() {
        // Checks only the sums; a set autoScoreForT5 with all sums at -1 still returns false.
        return sumAutoScoreForT5 != -1 || sumManualScoreForT5 != -1 || sumDirectManualScoreForT5 != -1 || sumPurpleDirectManualScoreForT5 != -1;
    }

    public boolean isFinished() {
        return finish == 1;
    }

    public boolean isGiveUp() {
        return giveUp == 1;
    }

    public boolean isHasT1ToT3() {
        return hasT1ToT3;
    }

    public boolean isInputTimeout() {
        // Strictly greater: a duration of 30 against a limit of 30 is not a timeout.
        if (input_duration > input_duration_limit) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isLockedT3() {
       // Needs all four conditions: the scene has T1 to T3, the auto score is exactly 0, no manual
       // score is set (-1), and locked is true. For example, auto 0 with manual 2 returns false
       // even when locked.
       return isHasT1ToT3() && autoScoreForT3 == 0 && manualScoreForT3 == -1 && locked;
    }

    public boolean isLockedT5() {
        // An auto score of exactly 0 locks on its own, whatever the locked flag. Otherwise only a
        // manual score of 0 with locked set counts. Unset -1 values never lock.
        return (autoScoreForT5 == 0) || (manualScoreForT5 == 0 && locked);
    }

    public boolean isOutputTimeout() {
        // Same strict comparison as the input check, so equal values do not time out.
        if (output_duration > output_duration_limit) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isStatistics() {
        // True when either statistics mode is on; the result alone does not tell which one.
        return statisticsScoreForT5 || statisticsScoreForT3;
    }

    public boolean isStatisticsScoreForT3() {
        return statisticsScoreForT3;
    }

    public boolean isStatisticsScoreForT5() {
        return statisticsScoreForT5;
    }

    public void setAutoScoreForT3(int autoScoreForT3) {
        this.autoScoreForT3 = autoScoreForT3;
    }

    public void setAutoScoreForT5(int autoScoreForT5) {
        this.autoScoreForT5 = autoScoreForT5;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setDetail(List<Score.Detail> detail) {
        this.detail = detail;
    }

    public void setDirectManualScoreForT5(int directManualScoreForT5) {
        this.directManualScoreForT5 = directManualScoreForT5;
    }

    public void setFinish(int finish) {
        this.finish = finish;
    }

    public void setGiveUp(int giveUp) {
        this.giveUp = giveUp;
    }

    public void setHasT1ToT3(boolean hasT1ToT3) {
        this.hasT1ToT3 = hasT1ToT3;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInput_duration(int input_duration) {
        this.input_duration = input_duration;
    }

    public void setInput_duration_limit(int input_duration_limit) {
        this.input_duration_limit = input_duration_limit;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setManualScoreForT3(int manualScoreForT3) {
        this.manualScoreForT3 = manualScoreForT3;
    }

    public void setManualScoreForT5(int manualScoreForT5) {
        this.manualScoreForT5 = manualScoreForT5;
    }

    public void setNextIconIsLocked(int nextIconIsLocked) {
        this.nextIconIsLocked = nextIconIsLocked;
    }

    public void setOutput_duration(int output_duration) {
        this.output_duration = output_duration;
    }

    public void setOutput_duration_limit(int output_duration_limit) {
        this.output_duration_limit = output_duration_limit;
    }

    public void setResultForT2(ArrayList<Integer> resultForT2) {
        this.resultForT2 = resultForT2;
    }

    public void setSceneGroupProgress(int sceneGroupProgress) {
        this.sceneGroupProgress = sceneGroupProgress;
    }

    public void setSceneProgress(int sceneProgress) {
        this.sceneProgress = sceneProgress;
    }

    public void setStatisticsScoreForT3(boolean statisticsScoreForT3) {
        this.statisticsScoreForT3 = statisticsScoreForT3;
    }

    public void setStatisticsScoreForT5(boolean statisticsScoreForT5) {
        this.statisticsScoreForT5 = statisticsScoreForT5;
    }

    public void setStoryId(String storyId) {
        this.storyId = storyId;
    }

    public void setSumAutoScoreForT5(int sumAutoScoreForT5) {
        this.sumAutoScoreForT5 = sumAutoScoreForT5;
    }

    public void setSumDirectManualScoreForT5(int sumDirectManualScoreForT5) {
        this.sumDirectManualScoreForT5 = sumDirectManualScoreForT5;
    }

    public void setSumManualScoreForT5(int sumManualScoreForT5) {
        this.sumManualScoreForT5 = sumManualScoreForT5;
    }

    public void setSumPurpleDirectManualScoreForT5(int sumPurpleDirectManualScoreForT5) {
        this.sumPurpleDirectManualScoreForT5 = sumPurpleDirectManualScoreForT5;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setVoiceFileId(String voiceFileId) {
        this.voiceFileId = voiceFileId;
    }

    public void setVoiceUri(String voiceUri) {
        this.voiceUri = voiceUri;
    }
}
