/*
 * Represents one story of a scene group, stored by Room in the stories table and carried in JSON
 * through Gson's Expose annotations. Fields without Ignore become columns, including the progress
 * state that resetStory clears: current index, tries, score, timer and parent timing.
 * Configuration such as icon groups, tips, sentence and timing lives only in memory and JSON.
 * newInstance fills the defaults for a new story, resetResourcesPath has every resource resolve
 * its files against a project path after loading, and many getters substitute a default for a null
 * field.
 */
package com.telritra.android.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.telritra.android.converter.ScoreTypeConverter;
import com.telritra.android.enums.ClickViewTipType;
import com.telritra.android.enums.CurtainType;
import com.telritra.android.enums.ItemStatus;
import com.telritra.android.enums.NextQuestionType;
import com.telritra.android.enums.PageType;
import com.telritra.android.enums.ScoreType;
import com.telritra.android.util.ObjectUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Rows are keyed by the uid column, which holds the UUID field; the unique index on that column
 * repeats the primary key's uniqueness.
 */
@Entity(indices = {@Index(value = "uid", unique = true)}, tableName = "stories")
public class Story implements Serializable, Cloneable {

    // Values for the complete field (column completed): 1 when finished, 0 otherwise.
    public static final int COMPLETE_STATUS_COMPLETED = 1;
    public static final int COMPLETE_STATUS_NOT_COMPLETED = 0;
    // Primary key. equals and hashCode depend on this field alone, so changing it while the story
    // sits in a hash-based set or map leaves it unfindable there.
    @Expose
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "uid")
    private String UUID;
    // sceneGroupId and subjectId are kept out of JSON in both directions but remain Room columns,
    // so after parsing they must be set by the caller, as newInstance does for sceneGroupId.
    @Expose(serialize = false, deserialize = false)
    private String sceneGroupId;
    @Expose(serialize = false, deserialize = false)
    private String subjectId;
    @Expose
    @ColumnInfo(name = "create_time")
    private Date createTime;
    @Expose
    @ColumnInfo(name = "update_time")
    private Date updateTime;
    @Expose
    @ColumnInfo(name = "completed")
    private int complete;
    @Expose
    @ColumnInfo(name = "language")
    private String language;
    @Expose
    @ColumnInfo(name = "cover_name")
    private String coverName;
    @Expose
    @ColumnInfo(name = "type")
    private Integer type;
    /**
     * 场景组中，图景的顺序
     */
    @Expose(serialize = false, deserialize = false)
    @ColumnInfo(name = "id")
    private Integer order;
    // The input and output timing pairs exist only in memory and JSON; newInstance sets both times
    // to 0 and both types to 1, and their getters add no default.
    @Expose
    @Ignore
    private Integer inputTime;
    @Expose
    @Ignore
    private Integer inputTimeType;
    @Expose
    @Ignore
    private Integer outputTime;
    @Expose
    @Ignore
    private Integer outputTimeType;
    @Expose
    @Ignore
    private CurtainType curtainType;
    @Expose
    @Ignore
    private Background background;
    // newInstance stores -1 here, and the getter returns whatever is stored.
    @Expose
    @Ignore
    private Integer maxIconClickTimes;
    // Defaults to 3, both in newInstance and in getMaxTryTimes when the field is unset.
    @Expose
    @Ignore
    private Integer maxTryTimes;

    // Neither persisted nor serialized, so it holds a value only after setCoverPath is called at
    // runtime.
    @Expose(serialize = false, deserialize = false)
    @Ignore
    private String coverPath;
    // ----------- 台词 ------------
    @Expose
    @Ignore
    private Voice sentence;
    @Expose
    @Ignore
    private String sentenceText;
    // ----------- 提示 ------------状态相关
    @Expose
    @Ignore
    private List<Voice> tips;
    // Persisted progress field; null reads as -1 through getCurrentIndex, the same value
    // resetStory stores.
    @Expose
    private Integer currentIndex;
    // ----------- 按钮 ------------状态相关
    @Expose
    @Ignore
    private List<IconGroup> iconGroups;
    // Null reads as 0 through the getter, and resetStory stores null rather than 0.
    @Expose
    private Integer currentTryTimes;
    @Expose
    private int currentGetScore;
    @Expose
    private Boolean isStartTimer;
    @Expose
    private Boolean notEnable;
    @Expose
    private Integer parentInputUseTime;
    @Expose
    private Integer parentOutputTime;
    @Expose
    private Integer parentTimeTyp;
    @Expose
    @Ignore
    private NextQuestionType nextQuestionType;
    @Expose
    private boolean operateNotLimited;
    @Ignore
    @Expose
    private boolean questionRespond;
    // A persisted counter that resetStory leaves untouched.
    @Expose
    private int resetTimes;
    // Stored through ScoreTypeConverter; a null from storage or JSON becomes ASR on the first
    // getScoreType call, which also writes ASR back into the field.
    @Expose
    @TypeConverters(ScoreTypeConverter.class)
    private ScoreType scoreType;

    @Expose
    private String topicType;
    @Expose
    @Ignore
    private Integer starMultiple;
    @Expose
    @Ignore
    private Integer starMultipleSum;
    @Expose
    @Ignore
    private PageType pageType;
    @Ignore
    @Expose
    private List<String> iconOrderList;
    // Has no Expose, so it is left out of JSON under Gson's Expose filtering but is still a Room
    // column; null reads as false.
    private Boolean isParentAbandon;
    @Expose
    @Ignore
    private boolean abandon;
    @Expose
    @Ignore
    private List<String> trainTypeList;
    @Expose
    @Ignore
    private List<String> checkItemList;
    @Expose
    @Ignore
    private ClickViewTipType clickViewTipType;


    @Expose
    @Ignore
    private List<String> mustClickList;

    @Expose
    @Ignore
    private boolean isMustClickOrder;

    // Builds a story for the given scene group with a fresh 32-digit id and a creation time from
    // the system clock. The remaining calls set defaults, several matching the getters' own
    // fallbacks: 3 tries, star multiple 1, PAGE_NO and REPLY.
    public static Story newInstance(String sceneGroupId) {
        Story story = new Story();
        story.setSceneGroupId(sceneGroupId);
        story.createTime = new Date(System.currentTimeMillis());
        story.resetUUID();
        story.setInputTimeType(1);
        story.setOutputTimeType(1);
        story.setInputTime(0);
        story.setOutputTime(0);
        story.setMaxIconClickTimes(-1);
        story.setMaxTryTimes(3);
        story.setQuestionRespond(true);
        story.setStarMultiple(1);
        story.setCurtainType(CurtainType.NO_CURTAIN);
        story.setPageType(PageType.PAGE_NO);
        story.setAbandon(true);
        story.setNextQuestionType(NextQuestionType.REPLY);
        story.setMustClickOrder(false);
        return story;
    }

    // Clears the persisted progress of a story and of each of its icon groups, leaving content
    // untouched. Afterwards getCurrentIndex gives -1, getCurrentTryTimes 0 and both parent time
    // getters 1. The loop runs zero times on a story without groups, because getIconGroups never
    // returns null.
    public static void resetStory(Story story) {
        story.setOperateNotLimited(false);
        story.setCurrentIndex(-1);
        story.setCurrentTryTimes(null);
        story.setCurrentGetScore(0);
        story.setNotEnable(null);
        story.setStartTimer(null);
        story.setParentInputUseTime(null);
        story.setParentOutputTime(null);
        story.setParentTimeTyp(null);
        List<IconGroup> iconGroups = story.getIconGroups();
        for (IconGroup iconGroup : iconGroups) {
            // Each group's status and click count are cleared here before IconGroup.resetIconGroup
            // is called on it.
            iconGroup.setStatus(ItemStatus.NORMAL);
            iconGroup.setClickTimes(null);
            IconGroup.resetIconGroup(iconGroup);
        }
    }

    // Null is ignored; the list is created if it is missing.
    public void addIconGroup(IconGroup iconGroup) {
        if (iconGroup != null) {
            getIconGroups().add(iconGroup);
        }
    }

    // The index follows List.add: it must lie between 0 and the current size inclusive, or an
    // IndexOutOfBoundsException is thrown.
    public void addIconGroup(int index, IconGroup iconGroup) {
        if (iconGroup != null) {
            getIconGroups().add(index, iconGroup);
        }
    }

    public void addIconGroups(List<IconGroup> iconGroupList) {
        if (iconGroupList != null) {
            getIconGroups().addAll(iconGroupList);
        }
    }

    // Uses the same index range as the single-item insert; a null list is ignored.
    public void addIconGroups(int index, List<IconGroup> iconGroupList) {
        if (iconGroupList != null) {
            getIconGroups().addAll(index, iconGroupList);
        }
    }

    // Unlike getMustClickList, this creates and keeps the list, so it is the way to add entries
    // when none exist yet.
    public void addMustClick(String uuid) {
        if(mustClickList == null){
            mustClickList = new ArrayList<>();
        }
        mustClickList.add(uuid);
    }

    public void addTips(Voice tip) {
        if (tip != null) {
            getTips().add(tip);
        }
    }

    // Null and empty lists are skipped; elements are appended without checking for null or
    // duplicates.
    public void addTips(List<Voice> tipList) {
        if (tipList != null && tipList.size() > 0) {
            getTips().addAll(tipList);
        }
    }

    // Two stories are equal when their UUIDs match, whatever their other fields hold.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Story story = (Story) o;
        return ObjectUtils.equal(UUID, story.UUID);
    }

    public Background getBackground() {
        return background;
    }

    public List<String> getCheckItemList() {
        if (checkItemList == null) {
            checkItemList = new ArrayList();
        }
        return checkItemList;
    }

    public int getComplete() {
        return complete;
    }

    public String getCoverName() {
        return coverName;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public int getCurrentGetScore() {
        return currentGetScore;
    }

    // Unset reads as -1, the same value resetStory writes.
    public Integer getCurrentIndex() {
        return currentIndex == null ? -1 : currentIndex;
    }

    public Integer getCurrentTryTimes() {
        return currentTryTimes == null ? 0 : currentTryTimes;
    }

    public CurtainType getCurtainType() {
        return curtainType;
    }

    public List<IconGroup> getIconGroups() {
        if (iconGroups == null) {
            iconGroups = new ArrayList<>();
        }
        return iconGroups;
    }

    public List<String> getIconOrderList() {
        if (iconOrderList == null) {
            iconOrderList = new ArrayList<>();
        }
        return iconOrderList;
    }

    public Integer getInputTime() {
        return inputTime;
    }

    public Integer getInputTimeType() {
        return inputTimeType;
    }

    // An empty or null language is replaced with the code of the first entry in
    // Language.getList(). That code is stored, so later calls return it even if the list changes.
    public String getLanguage() {
        if (TextUtils.isEmpty(language)) {
            language = Language.getList().get(0).getCode();
        }
        return language;
    }

    public Integer getMaxIconClickTimes() {
        return maxIconClickTimes;
    }

    public Integer getMaxTryTimes() {
        if (maxTryTimes == null) {
            maxTryTimes = 3;
        }
        return maxTryTimes;
    }

    // When the field is unset, this returns a new empty list that is not stored, so additions to
    // the result are lost; addMustClick keeps its additions.
    public List<String> getMustClickList() {
        return mustClickList == null ? new ArrayList<>() : mustClickList;
    }

    // Falls back to a fixed default label when no name is set, leaving the field itself empty.
    public String getName() {
        if (TextUtils.isEmpty(name)) {
            return "图景";
        }
        return name;
    }

    @Expose
    @Ignore
    private String name;

    public NextQuestionType getNextQuestionType() {
        return nextQuestionType == null ? NextQuestionType.REPLY : nextQuestionType;
    }

    public Boolean getNotEnable() {
        return notEnable == null ? false : notEnable;
    }

    @NonNull
    public Integer getOrder() {
        return order;
    }

    public Integer getOutputTime() {
        return outputTime;
    }

    public Integer getOutputTimeType() {
        return outputTimeType;
    }

    public PageType getPageType() {
        return pageType == null ? PageType.PAGE_NO : pageType;
    }

    // A null flag, as on a story parsed from JSON where this field is not mapped, reads as false.
    public Boolean getParentAbandon() {
        return isParentAbandon == null ? false : isParentAbandon;
    }

    // Unset parent times read as 1, which is what both show right after resetStory.
    public Integer getParentInputUseTime() {
        return parentInputUseTime == null ? 1 : parentInputUseTime;
    }

    public Integer getParentOutputTime() {
        return parentOutputTime == null ? 1 : parentOutputTime;
    }

    // Unlike the two parent time getters above, this one has no default, so null passes through.
    public Integer getParentTimeTyp() {
        return parentTimeTyp;
    }

    public int getResetTimes() {
        return resetTimes;
    }

    public String getSceneGroupId() {
        return sceneGroupId;
    }

    public ScoreType getScoreType() {
        if (scoreType == null) {
            scoreType = ScoreType.ASR;
        }
        return scoreType;
    }

    public Voice getSentence() {
        return sentence;
    }

    public String getSentenceText() {
        return sentenceText;
    }

    // Null reads as 1, the same value newInstance stores.
    public Integer getStarMultiple() {
        return starMultiple == null ? 1 : starMultiple;
    }

    public Integer getStarMultipleSum() {
        return starMultipleSum == null ? 1 : starMultipleSum;
    }

    public Boolean getStartTimer() {
        return isStartTimer == null ? false : isStartTimer;
    }

    // Never returns null: a missing subject id, as after parsing JSON that excludes it, reads as
    // an empty string.
    @NonNull
    public String getSubjectId() {
        return subjectId == null ? "" : subjectId;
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

    public List<String> getTrainTypeList() {
        if (trainTypeList == null) {
            trainTypeList = new ArrayList<>();
        }
        return trainTypeList;
    }

    public Integer getType() {
        return type;
    }

    public String getUUID() {
        return UUID;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    // Hashes only the UUID, matching equals.
    @Override
    public int hashCode() {
        return ObjectUtils.hash(UUID);
    }

    public boolean isAbandon() {
        return abandon;
    }

    public boolean isMustClickOrder() {
        return isMustClickOrder;
    }

    public boolean isOperateNotLimited() {
        return operateNotLimited;
    }

    public boolean isQuestionRespond() {
        return true;
    }

    // Removes the first element equal to the argument according to IconGroup's equals; null is
    // ignored.
    public void removeIconGroup(IconGroup iconGroup) {
        if (iconGroup != null) {
            getIconGroups().remove(iconGroup);
        }
    }

    public void removeTips(Voice tip) {
        if (tip != null) {
            getTips().remove(tip);
        }
    }

    /**
     * 加载的时候需要重新设置所有资源的路径
     *
     * @param path 项目路径
     */
    public void resetResourcesPath(String path) {
        // Loads the background and sentence first, then each icon group's voice, icons and tips,
        // and finally the story's own tips. Every one goes through Resource.load with the same
        // project path, and a missing background, sentence or group voice is skipped.
        Resource background = getBackground();
        if (background != null) {
            background.load(path);
        }
        Resource sentence = getSentence();
        if (sentence != null) {
            sentence.load(path);
        }
        List<IconGroup> iconGroups = getIconGroups();
        if (iconGroups != null) {
            for (IconGroup iconGroup : iconGroups) {
                Resource voice = iconGroup.getVoice();
                if (voice != null) {
                    voice.load(path);
                }
                List<Icon> icons = iconGroup.getIcons();
                if (icons != null) {
                    for (Icon icon : icons) {
                        icon.load(path);
                    }
                }
                List<Voice> tips = iconGroup.getTips();
                if (tips != null) {
                    for (Voice tip : tips) {
                        tip.load(path);
                    }
                }
            }
        }
        List<Voice> tips = getTips();
        if (tips != null) {
            for (Voice tip : tips) {
                tip.load(path);
            }
        }
    }

    // Uses the same 32-digit id scheme as SceneGroup. Call it before the story joins a hash-based
    // collection, because equals and hashCode follow this value.
    public void resetUUID() {
        this.UUID = java.util.UUID.randomUUID().toString().replace("-", "");
    }

    public void setAbandon(boolean abandon) {
        this.abandon = abandon;
    }

    public void setBackground(Background background) {
        this.background = background;
    }

    public void setCheckItemList(List<String> checkItemList) {
        this.checkItemList = checkItemList;
    }

    public void setComplete(int complete) {
        this.complete = complete;
    }

    public void setCoverName(String coverName) {
        this.coverName = coverName;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setCurrentGetScore(int currentGetScore) {
        this.currentGetScore = currentGetScore;
    }

    public void setCurrentIndex(Integer currentIndex) {
        this.currentIndex = currentIndex;
    }

    public void setCurrentTryTimes(Integer currentTryTimes) {
        this.currentTryTimes = currentTryTimes;
    }

    public void setCurtainType(CurtainType curtainType) {
        this.curtainType = curtainType;
    }

    // A null argument is replaced by an empty list so the field stays non-null; a non-null list is
    // kept as the caller's own instance, not copied.
    public void setIconGroups(List<IconGroup> iconGroups) {
        this.iconGroups = iconGroups;
        if (iconGroups == null) {
            this.iconGroups = new ArrayList<>();
        }
    }

    public void setIconOrderList(List<String> iconOrderList) {
        this.iconOrderList = iconOrderList;
    }

    public void setInputTime(Integer inputTime) {
        this.inputTime = inputTime;
    }

    public void setInputTimeType(Integer inputTimeType) {
        this.inputTimeType = inputTimeType;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMaxIconClickTimes(Integer maxIconClickTimes) {
        this.maxIconClickTimes = maxIconClickTimes;
    }

    public void setMaxTryTimes(Integer maxTryTimes) {
        this.maxTryTimes = maxTryTimes;
    }

    public void setMustClickList(List<String> list) {
        this.mustClickList = list;
    }

    public void setMustClickOrder(boolean mustClickOrder) {
        isMustClickOrder = mustClickOrder;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNextQuestionType(NextQuestionType nextQuestionType) {
        this.nextQuestionType = nextQuestionType;
    }

    public void setNotEnable(Boolean notEnable) {
        this.notEnable = notEnable;
    }

    public void setOperateNotLimited(boolean operateNotLimited) {
        this.operateNotLimited = operateNotLimited;
    }

    // Takes an int, so this setter can never set the order to null.
    public void setOrder(int order) {
        this.order = order;
    }

    public void setOutputTime(Integer outputTime) {
        this.outputTime = outputTime;
    }

    public void setOutputTimeType(Integer outputTimeType) {
        this.outputTimeType = outputTimeType;
    }

    public void setPageType(PageType pageType) {
        this.pageType = pageType;
    }

    public void setParentAbandon(Boolean parentAbandon) {
        isParentAbandon = parentAbandon;
    }

    public void setParentInputUseTime(Integer parentInputUseTime) {
        this.parentInputUseTime = parentInputUseTime;
    }

    public void setParentOutputTime(Integer parentOutputTime) {
        this.parentOutputTime = parentOutputTime;
    }

    public void setParentTimeTyp(Integer parentTimeTyp) {
        this.parentTimeTyp = parentTimeTyp;
    }

    public void setQuestionRespond(boolean questionRespond) {
        this.questionRespond = questionRespond;
    }

    public void setResetTimes(int resetTimes) {
        this.resetTimes = resetTimes;
    }

    public void setSceneGroupId(String sceneGroupId) {
        this.sceneGroupId = sceneGroupId;
    }

    public void setScoreType(ScoreType scoreType) {
        this.scoreType = scoreType;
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

    public void setStarMultipleSum(Integer starMultipleSum) {
        this.starMultipleSum = starMultipleSum;
    }

    public void setStartTimer(Boolean startTimer) {
        isStartTimer = startTimer;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setTips(List<Voice> tips) {
        this.tips = tips;
    }

    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }

    public void setTrainTypeList(List<String> trainTypeList) {
        this.trainTypeList = trainTypeList;
    }

    public void setType(@NonNull Integer type) {
        this.type = type;
    }

    // Equality and hashing follow this value, so set it before the story enters any hash-based
    // collection.
    public void setUUID(@NonNull String UUID) {
        this.UUID = UUID;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
