/*
 * Room entity for the subjects table that also serves as a Gson model. Fields without @Ignore
 * become columns, while the @Ignore ones (cover, pay type and star prices, background, train types
 * and the four child lists) are not stored in the table. Stories and scene groups are held twice:
 * as object lists that Gson skips both ways, and as UUID lists that Gson reads and writes. Each of
 * these lists changes only through its own add method, getter or setter. The list getters create
 * an empty list on first use, so they never return null.
 */
package com.telritra.android.bean;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Rows are keyed and uniquely indexed on id, so inserting a second subject with an existing id
 * fails unless the insert uses a conflict strategy that replaces or ignores.
 */
@Entity(tableName = "subjects"
        , indices = {@Index(value = {"id"}, unique = true)})
public class Subject implements Serializable, Cloneable {
    // Room requires this key to be non-null, so build a new subject through newInstance or set the
    // id before inserting it.
    @Expose
    @PrimaryKey
    @ColumnInfo(name = "id")
    @NonNull
    private String id;

    // Without @Expose, Gson leaves this field out whenever it is configured to honour only exposed
    // fields. Room still stores it in a column named code, because the field is not ignored.
    private String code;

    /**
     * 课程类型
     */
    @Expose
    @ColumnInfo(name = "type")
    private String topicType;

    @Expose
    @ColumnInfo(name = "difficulty")
    private String difficulty;

    @Expose
    @ColumnInfo(name = "author")
    private String author;

    @Expose
    @ColumnInfo(name = "resource_format_version")
    private String resourceFormatVersion;

    @Expose
    @ColumnInfo(name = "has_narration")
    private boolean hasNarration;

    // Read from JSON but never written back, since serialize is false, and stored in source_id. It
    // is a boxed Integer so that an absent value stays null rather than 0.
    @Expose(serialize = false)
    @ColumnInfo(name = "source_id")
    private Integer sourceId;

    /**
     * 课程名称
     */
    @Expose
    @ColumnInfo(name = "name")
    private String name;

    // Taken from JSON only and never persisted, so a subject loaded from the table has it null
    // until it is set again.
    @Expose(serialize = false)
    @Ignore
    private String cover;

    @Expose
    @ColumnInfo(name = "create_time")
    private Date createTime;

    @Expose
    @ColumnInfo(name = "update_time")
    private Date updateTime;

    // Fields from here on without @ColumnInfo are still columns, each named after the field
    // itself.
    @Expose
    private int status;

    // The pay type and the four star prices exist only in memory and in JSON, so a subject read
    // back from Room has them all at 0.
    @Expose
    @Ignore
    private int payTypeId;

    @Expose
    @Ignore
    private int starPriceRed;

    @Expose
    @Ignore
    private int starPriceYellow;

    @Expose
    @Ignore
    private int starPriceBlue;

    @Expose
    @Ignore
    private int starPriceViolet;

    @Expose
    private int maxResetTimes;

    @Expose
    private int caringTypeId;

    @Expose
    private int difficultMin;

    @Expose
    private int difficultMax;

    /**
     * 课程背景配置
     */
    @Expose
    @Ignore
    private Background background;

    @Expose
    @Ignore
    private List<String> trainType;

    // Gson skips this list both ways and Room ignores it, and the same holds for sceneGroups. It
    // is filled only through addStory, setStories or the live list from getStories; its JSON form
    // is storyUUIDs.
    @Expose(serialize = false, deserialize = false)
    @Ignore
    private List<Story> stories;

    /**
     * 课程下故事的 UUID 列表
     */
    @Expose
    @Ignore
    private List<String> storyUUIDs;

    /**
     * 句式组节点列表
     */
    @Expose(serialize = false, deserialize = false)
    @Ignore
    private List<SceneGroup> sceneGroups;

    /**
     * 句式组的 UUID 列表
     */
    @Expose
    @Ignore
    private List<String> sceneGroupUUIDs;

    // Only id is set here. Every other field keeps its Java default (null, 0 or false), and the
    // lists stay null until a getter or an add method creates them.
    public static Subject newInstance(String id) {
        Subject subject = new Subject();
        subject.id = id;
        return subject;
    }

    // Appends without checking for duplicates or null, and leaves sceneGroupUUIDs untouched, so
    // the UUID list changes only through its own add method, getter or setter.
    public void addSceneGroup(SceneGroup sceneGroup) {
        if (sceneGroups == null) {
            sceneGroups = new ArrayList<>();
        }
        sceneGroups.add(sceneGroup);
    }

    public void addSceneGroupUUIDs(String uuid) {
        if (sceneGroupUUIDs == null) {
            sceneGroupUUIDs = new ArrayList<>();
        }
        sceneGroupUUIDs.add(uuid);
    }

    // Same pattern for stories: storyUUIDs is not updated here.
    public void addStory(Story story) {
        if (stories == null) {
            stories = new ArrayList<>();
        }
        stories.add(story);
    }

    public void addStoryUUIDs(String uuid) {
        if (storyUUIDs == null) {
            storyUUIDs = new ArrayList<>();
        }
        storyUUIDs.add(uuid);
    }

    public String getAuthor() {
        return author;
    }

    public Background getBackground() {
        return background;
    }

    public int getCaringTypeId() {
        return caringTypeId;
    }

    public String getCode() {
        return code;
    }

    public String getCover() {
        return cover;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public int getDifficultMax() {
        return difficultMax;
    }

    public int getDifficultMin() {
        return difficultMin;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public boolean getHasNarration() {
        return hasNarration;
    }

    public String getId() {
        return id;
    }

    public int getMaxResetTimes() {
        return maxResetTimes;
    }

    public String getName() {
        return name;
    }

    public int getPayTypeId() {
        return payTypeId;
    }

    public String getResourceFormatVersion() {
        return resourceFormatVersion;
    }

    // When the field is null, an empty list is created and stored, so the returned list is the
    // live field and edits to it change this subject. A later setSceneGroupUUIDs(null) is undone
    // the same way on the next call.
    public List<String> getSceneGroupUUIDs() {
        if(sceneGroupUUIDs == null){
            sceneGroupUUIDs = new ArrayList<>();
        }
        return sceneGroupUUIDs;
    }

    public List<SceneGroup> getSceneGroups() {
        if(sceneGroups == null){
            sceneGroups = new ArrayList<>();
        }
        return sceneGroups;
    }

    public Integer getSourceId() {
        return sourceId;
    }

    public int getStarPriceBlue() {
        return starPriceBlue;
    }

    public int getStarPriceRed() {
        return starPriceRed;
    }

    public int getStarPriceViolet() {
        return starPriceViolet;
    }

    public int getStarPriceYellow() {
        return starPriceYellow;
    }

    public int getStatus() {
        return status;
    }

    public List<Story> getStories() {
        if (stories == null) {
            stories = new ArrayList<>();
        }
        return stories;
    }

    public List<String> getStoryUUIDs() {
        if(storyUUIDs == null){
            storyUUIDs = new ArrayList<>();
        }
        return storyUUIDs;
    }

    public String getTopicType() {
        return topicType;
    }

    public List<String> getTrainType() {
        if(trainType == null){
            trainType = new ArrayList<>();
        }
        return trainType;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBackground(Background background) {
        this.background = background;
    }

    public void setCaringTypeId(int caringTypeId) {
        this.caringTypeId = caringTypeId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setDifficultMax(int difficultMax) {
        this.difficultMax = difficultMax;
    }

    public void setDifficultMin(int difficultMin) {
        this.difficultMin = difficultMin;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public void setHasNarration(boolean hasNarration) {
        this.hasNarration = hasNarration;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMaxResetTimes(int maxResetTimes) {
        this.maxResetTimes = maxResetTimes;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPayTypeId(int payTypeId) {
        this.payTypeId = payTypeId;
    }

    public void setResourceFormatVersion(String resourceFormatVersion) {
        this.resourceFormatVersion = resourceFormatVersion;
    }

    public void setSceneGroupUUIDs(List<String> sceneGroupUUIDs) {
        this.sceneGroupUUIDs = sceneGroupUUIDs;
    }

    public void setSceneGroups(List<SceneGroup> sceneGroups) {
        this.sceneGroups = sceneGroups;
    }

    public void setSourceId(Integer sourceId) {
        this.sourceId = sourceId;
    }

    public void setStarPriceBlue(int starPriceBlue) {
        this.starPriceBlue = starPriceBlue;
    }

    public void setStarPriceRed(int starPriceRed) {
        this.starPriceRed = starPriceRed;
    }

    public void setStarPriceViolet(int starPriceViolet) {
        this.starPriceViolet = starPriceViolet;
    }

    public void setStarPriceYellow(int starPriceYellow) {
        this.starPriceYellow = starPriceYellow;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStories(List<Story> stories) {
        this.stories = stories;
    }

    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }

    public void setTrainType(List<String> trainType) {
        this.trainType = trainType;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
