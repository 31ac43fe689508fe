/*
 * Base data model for a child scene. It holds configuration (time limits, try limits, click rules,
 * prompts, icon groups) and runtime state for each attempt (tries, timer flag, use times, click
 * count). Gson serializes the @Expose fields, and Room skips the fields marked @Ignore. The list
 * getters create and store an empty list when the field is null, so the add and remove helpers
 * never dereference null. Most scalar getters return a fallback instead of null. resetChildScene
 * clears the runtime state back to those fallbacks.
 */
package com.telritra.android.bean;

import android.text.TextUtils;

import androidx.room.Ignore;

import com.google.gson.annotations.Expose;
import com.telritra.android.enums.ChildSceneType;
import com.telritra.android.enums.ClickViewTipType;
import com.telritra.android.enums.ClickViewType;
import com.telritra.android.enums.CompleteStatusEnum;
import com.telritra.android.enums.FourCornersType;
import com.telritra.android.enums.NextQuestionType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 子场景父类
 */
public class ChildScene implements Serializable {

    /**
     * Key that tells child scenes apart; resetUUID fills it with 32 hex characters.
     */
    @Expose
    private String UUID; // 区分子题的key
    @Expose
    private String childSceneName;
    @Expose
    private AssistantIcon assistIcon;
    @Expose
    @Ignore
    private Background background;  // 题目背景

    /**
     * Has no fallback: isQuestionRespond dereferences it, so it must be set before that call.
     */
    @Expose
    ChildSceneType childSceneType;
    /**
     * Package-private, so subclasses in this package can reach it directly; a null value reads as
     * 0 through getCurrentTryTimes.
     */
    @Expose
    Integer currentTryTimes;         // 当前作答总次数
    @Expose
    private CompleteStatusEnum completeStatus;  // 完成状态
    @Expose
    private String coverName;

    @Expose
    private Boolean isStartTimer;// 标志当前子题是否开始计时
    @Expose
    private Integer childInputUseTime;  // 当前子题输入时间限制开启秒数
    @Expose
    private Integer childOutputUseTime;  // 当前子题输出时间限制开启秒数
    @Expose
    private Integer childIconClickTimes; // 当前子题点击次数
    @Expose
    @Ignore
    private List<String> checkItemIdList;

    /**
     * A null value is turned into -1 and stored by getMaxIconClickTimes.
     */
    @Expose
    private Integer maxIconClickTimes;
    @Expose
    private List<String> mustClickList;     //必须选择项目的ID
    @Expose
    @Ignore
    private Integer inputTimeType;
    @Expose
    @Ignore
    private Integer outputTimeType;
    @Expose
    @Ignore
    private Integer inputTime;
    @Expose
    @Ignore
    private Integer outputTime;
    @Expose
    @Ignore
    private Integer maxTryTimes;
    @Expose
    @Ignore
    private Integer starMultiple;
    /**
     * Primitive boolean, so it defaults to false. isQuestionRespond overrides it to true for
     * scenes of type ASR.
     */
    @Expose
    @Ignore
    private boolean questionRespond;
    @Expose
    @Ignore
    private boolean abandon;
    @Expose
    @Ignore
    private boolean isMustClickOrder;
    @Expose
    @Ignore
    private List<IconGroup> iconGroups;

    /**
     * 点击icon作为contentView标志的类型
     */
    @Expose
    @Ignore
    private ClickViewType clickViewType;

    /**
     * 点击view的提示方式类型
     */
    @Expose
    @Ignore
    private ClickViewTipType clickViewTipType;

    @Expose
    @Ignore
    private NextQuestionType nextQuestionType;

    @Expose
    @Ignore
    private FourCornersType fourCornersType;   //四角锁定位置

    @Expose
    @Ignore
    private Voice sentence;
    @Expose
    @Ignore
    private List<Voice> tips;
    @Expose
    @Ignore
    private String topicType;
    @Expose
    @Ignore
    private String sentenceText;//题干文字

    /**
     * A null group is ignored; getIconGroups guarantees the list exists before the add.
     */
    public void addIconGroup(IconGroup iconGroup) {
        if (iconGroup != null) {
            getIconGroups().add(iconGroup);
        }
    }

    /**
     * Inserts the whole list at index, shifting later groups right. The index must lie between 0
     * and the current size: with 2 groups, index 2 appends and index 3 fails.
     */
    public void addIconGroups(int index, List<IconGroup> iconGroups){
        if (iconGroups != null){
            getIconGroups().addAll(index,iconGroups);
        }
    }

    public void addIconGroup(int index, IconGroup iconGroup) {
        if (iconGroup != null) {
            getIconGroups().add(index, iconGroup);
        }
    }


    /**
     * Creates and stores the list on first use. Neither null IDs nor duplicates are filtered out.
     */
    public void addMustClick(String id) {
        if (mustClickList == null) {
            mustClickList = new ArrayList<>();
        }
        mustClickList.add(id);
    }

    /**
     * Null prompts are skipped; getTips creates the list if needed.
     */
    public void addTips(Voice tipAudio) {
        if (tipAudio != null) {
            getTips().add(tipAudio);
        }
    }

    /**
     * Static form of ASRChildScene.resetStatus. The scene argument must not be null, and only the
     * five runtime fields are cleared.
     */
    public static void resetChildScene(ChildScene childScene) {
        childScene.setCurrentTryTimes(null);         //当前作答总次数
        childScene.setStartTimer(null);            //标记当前图元是否开始了倒计时
        childScene.setChildInputUseTime(null);           //当前子题输入时间限制开启秒数
        childScene.setChildOutputUseTime(null);        //当前子题输出时间限制开启秒数
        childScene.setChildIconClickTimes(null);   //当前图元点击次数
    }

    /**
     * Removes the first group equal to the argument; nothing happens if it is absent.
     */
    public void removeIconGroup(IconGroup iconGroup) {
        if (iconGroup != null) {
            getIconGroups().remove(iconGroup);
        }
    }

    public void removeTips(Voice tipAudio) {
        if (tipAudio != null) {
            getTips().remove(tipAudio);
        }
    }

    /**
     * A canonical UUID string is 36 characters; dropping its 4 hyphens leaves 32 hex characters.
     */
    public void resetUUID() {
        UUID = java.util.UUID.randomUUID().toString().replace("-", "");
    }

    public AssistantIcon getAssistIcon() {
        return assistIcon;
    }

    public Background getBackground() {
        return background;
    }

    /**
     * Creates and stores an empty list when null, so callers can add to the result directly.
     */
    public List<String> getCheckItemIdList() {
        if (checkItemIdList == null) {
            checkItemIdList = new ArrayList<>();
        }
        return checkItemIdList;
    }

    /**
     * A null value reads as 0, but the field itself stays null.
     */
    public Integer getChildIconClickTimes() {
        return childIconClickTimes == null ? 0 : childIconClickTimes;
    }

    /**
     * A null value reads as 1 without being stored; the output-time getter below follows the same
     * rule.
     */
    public Integer getChildInputUseTime() {
        return childInputUseTime == null ? 1 : childInputUseTime;
    }

    public Integer getChildOutputUseTime() {
        return childOutputUseTime == null ? 1 : childOutputUseTime;
    }

    /**
     * Null or empty names are replaced with the default label, which is stored, so it is
     * serialized from then on.
     */
    public String getChildSceneName() {
        if (TextUtils.isEmpty(childSceneName)) {
            childSceneName = "子题";
        }
        return childSceneName;
    }

    public ChildSceneType getChildSceneType() {
        return this.childSceneType;
    }

    /**
     * Stores NONE when the field is null; getClickViewType below stores FRAME the same way.
     */
    public ClickViewTipType getClickViewTipType() {
        if (clickViewTipType == null) {
            clickViewTipType = ClickViewTipType.NONE;
        }
        return clickViewTipType;
    }

    public ClickViewType getClickViewType() {
        if (clickViewType == null) {
            clickViewType = ClickViewType.FRAME;
        }
        return clickViewType;
    }

    public CompleteStatusEnum getCompleteStatus() {
        return completeStatus;
    }

    public String getCoverName() {
        return coverName;
    }

    public Integer getCurrentTryTimes() {
        return currentTryTimes == null ? 0 : currentTryTimes;
    }

    /**
     * Returns POSITION_DEFAULT without storing it, so the field stays null for serialization,
     * unlike the click-view getters.
     */
    public FourCornersType getFourCornersType(){
        if(this.fourCornersType == null){
            return FourCornersType.POSITION_DEFAULT;
        }
        return this.fourCornersType;
    }

    public List<IconGroup> getIconGroups() {
        if (iconGroups == null) {
            iconGroups = new ArrayList<>();
        }
        return iconGroups;
    }

    public Integer getInputTime() {
        return inputTime;
    }

    public Integer getInputTimeType() {
        return inputTimeType;
    }

    /**
     * Stores -1 into the field when it is null, so the value returned and the value serialized
     * stay the same.
     */
    public Integer getMaxIconClickTimes() {
        if (maxIconClickTimes == null) {
            maxIconClickTimes = -1;
        }
        return maxIconClickTimes;
    }

    public Integer getMaxTryTimes() {
        return maxTryTimes;
    }

    /**
     * While the field is null, this returns a new list that is not stored, so additions to it are
     * lost; addMustClick creates and keeps the list.
     */
    public List<String> getMustClickList() {
        return mustClickList == null ? new ArrayList<>() : mustClickList;
    }

    /**
     * REPLY is returned for null but not stored.
     */
    public NextQuestionType getNextQuestionType() {
        return nextQuestionType == null ? NextQuestionType.REPLY : nextQuestionType;
    }

    public Integer getOutputTime() {
        return outputTime;
    }

    public Integer getOutputTimeType() {
        return outputTimeType;
    }

    public Voice getSentence() {
        return sentence;
    }

    public String getSentenceText() {
        return sentenceText;
    }

    /**
     * A null star multiple reads as 1; a null timer flag reads as false in the getter below.
     */
    public Integer getStarMultiple() {
        return starMultiple == null ? 1 : starMultiple;
    }

    public Boolean getStartTimer() {
        return isStartTimer == null ? false : isStartTimer;
    }

    public List<Voice> getTips() {
        if (tips == null) {
            tips = new ArrayList<>();
        }
        return tips;
    }

    public String getTopicType() {
        return topicType;
    }

    public String getUUID() {
        return UUID;
    }

    public boolean isAbandon() {
        return abandon;
    }

    public boolean isMustClickOrder() {
        return isMustClickOrder;
    }

    /**
     * For scenes of type ASR, this writes true into the field before returning it, whatever was
     * set before. childSceneType must not be null here.
     */
    public boolean isQuestionRespond() {
        if (childSceneType.equals(ChildSceneType.ASR)){
            questionRespond = true;//asr型子题  选中就可做语音响应
        }
        return questionRespond;
    }

    public void setAbandon(boolean abandon) {
        this.abandon = abandon;
    }

    public void setAssistIcon(AssistantIcon assistIcon) {
        this.assistIcon = assistIcon;
    }

    public void setBackground(Background background) {
        this.background = background;
    }

    public void setCheckItemIdList(List<String> checkItemIdList) {
        this.checkItemIdList = checkItemIdList;
    }

    public void setChildIconClickTimes(Integer childIconClickTimes) {
        this.childIconClickTimes = childIconClickTimes;
    }

    public void setChildInputUseTime(Integer childInputUseTime) {
        this.childInputUseTime = childInputUseTime;
    }

    public void setChildOutputUseTime(Integer childOutputUseTime) {
        this.childOutputUseTime = childOutputUseTime;
    }

    public void setChildSceneName(String childSceneName) {
        this.childSceneName = childSceneName;
    }

    public void setChildSceneType(ChildSceneType childSceneType) {
        this.childSceneType = childSceneType;
    }

    public void setClickViewTipType(ClickViewTipType clickViewTipType) {
        this.clickViewTipType = clickViewTipType;
    }

    public void setClickViewType(ClickViewType clickViewType) {
        this.clickViewType = clickViewType;
    }

    public void setCompleteStatus(CompleteStatusEnum completeStatus) {
        this.completeStatus = completeStatus;
    }

    public void setCoverName(String coverName) {
        this.coverName = coverName;
    }

    public void setCurrentTryTimes(Integer currentTryTimes) {
        this.currentTryTimes = currentTryTimes;
    }

    public void setFourCornersType(FourCornersType fourCornersType) {
        this.fourCornersType = fourCornersType;
    }

    /**
     * Keeps the given list itself; a null value is replaced with an empty list on the next
     * getIconGroups call.
     */
    public void setIconGroups(List<IconGroup> iconGroups) {
        this.iconGroups = iconGroups;
    }

    public void setInputTime(Integer inputTime) {
        this.inputTime = inputTime;
    }

    public void setInputTimeType(Integer inputTimeType) {
        this.inputTimeType = inputTimeType;
    }

    public void setMaxIconClickTimes(Integer maxIconClickTimes) {
        this.maxIconClickTimes = maxIconClickTimes;
    }

    public void setMaxTryTimes(Integer maxTryTimes) {
        this.maxTryTimes = maxTryTimes;
    }

    public void setMustClickList(List<String> mustClickList) {
        this.mustClickList = mustClickList;
    }

    public void setMustClickOrder(boolean mustClickOrder) {
        isMustClickOrder = mustClickOrder;
    }

    public void setNextQuestionType(NextQuestionType nextQuestionType) {
        this.nextQuestionType = nextQuestionType;
    }

    public void setOutputTime(Integer outputTime) {
        this.outputTime = outputTime;
    }

    public void setOutputTimeType(Integer outputTimeType) {
        this.outputTimeType = outputTimeType;
    }

    public void setQuestionRespond(boolean questionRespond) {
        this.questionRespond = questionRespond;
    }

    public void setSentence(Voice sentence) {
        this.sentence = sentence;
    }

    public void setSentenceText(String sentenceText) {
        this.sentenceText = sentenceText;
    }

    public void setStarMultiple(Integer starMultiple) {
        this.starMultiple = starMultiple;
    }

    public void setStartTimer(Boolean startTimer) {
        isStartTimer = startTimer;
    }

    public void setTips(List<Voice> tips) {
        this.tips = tips;
    }

    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }

    public void setUUID(String UUID) {
        this.UUID = UUID;
    }
}
