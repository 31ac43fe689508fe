/*
 * Models a group of stories under one subject that is carried through Gson. Stories are tracked
 * twice: storyUUIDs travels with the JSON, while stories holds Story objects attached in memory
 * through addStory or setStories. A group read from JSON therefore has only the UUID list until
 * its stories are filled in. The list getters create and keep an empty list on first access, so
 * callers can add to the result without checking for null.
 */
package com.telritra.android.bean;

import androidx.room.Ignore;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class SceneGroup implements Serializable, Cloneable {

    @Expose
    private String id;
    @Expose
    private String resourceFormatVersion;
    @Expose
    private int status;
    @Ignore
    @Expose
    private int maxResetTimes;
    @Expose
    private String subjectId;
    @Ignore
    @Expose
    private int reset;
    @Ignore
    @Expose
    private Video video;
    @Ignore
    @Expose
    private int minAge;
    @Ignore
    @Expose
    private int maxAge;
    @Expose
    private List<String> languageList;
    @Ignore
    @Expose
    private List<String> trainTypeList;
    @Ignore
    @Expose
    private String topicType;
    @Ignore
    @Expose
    private Integer order;
    @Ignore
    @Expose
    private Date createTime;
    @Ignore
    @Expose
    private String author;
    @Ignore
    @Expose
    private Background background;
    @Ignore
    @Expose
    private List<String> storyUUIDs;
    /**
     * With both Expose directions off, Gson's Expose filtering neither writes nor reads this list,
     * so the objects must be rebuilt from storyUUIDs after parsing.
     */
    @Ignore
    @Expose(serialize = false, deserialize = false)
    private List<Story> stories;

    /**
     * Excluded from JSON the same way; read it through getStarsCount, which supplies a default.
     */
    @Ignore
    @Expose(serialize = false, deserialize = false)
    private Integer starsCount;

    /**
     * Builds an empty group for the given subject with a freshly generated id; setters fill in
     * everything else.
     */
    public static SceneGroup newInstance(String subjectId) {
        SceneGroup sceneGroup = new SceneGroup();
        sceneGroup.setSubjectId(subjectId);
        sceneGroup.resetUUID();
        return sceneGroup;
    }

    /**
     * Creates the list on first use and checks nothing, so adding the same story twice stores it
     * twice.
     */
    public void addStory(Story story) {

        if (stories == null) {
            stories = new ArrayList();
        }
        stories.add(story);
    }

    /**
     * Appends without a duplicate check; the list is created lazily, as in addStory.
     */
    public void addStoryUUIDs(String uuid) {
        if (storyUUIDs == null) {
            storyUUIDs = new ArrayList();
        }
        storyUUIDs.add(uuid);
    }

    public String getAuthor() {
        return author;
    }

    public Background getBackground() {
        return background;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the stored list itself, not a copy, so additions made by the caller change this
     * group.
     */
    public List<String> getLanguage() {
        if (languageList == null) {
            languageList = new ArrayList();
        }
        return languageList;
    }

    public int getMaxAge() {
        return maxAge;
    }

    public int getMaxResetTimes() {
        return maxResetTimes;
    }

    public int getMinAge() {
        return minAge;
    }

    public Integer getOrder() {
        return order;
    }

    public int getReset() {
        return reset;
    }

    public String getResourceFormatVersion() {
        return resourceFormatVersion;
    }

    /**
     * An unset count reads as 1 and is never null, so a group from newInstance or from JSON
     * reports 1 until setStarsCount is called.
     */
    public Integer getStarsCount() {

        return starsCount == null ? 1 : starsCount;
    }

    public int getStatus() {
        return status;
    }

    public List<Story> getStories() {
        if (stories == null) {
            stories = new ArrayList();
        }
        return stories;
    }

    public List<String> getStoryUUIDs() {
        if (storyUUIDs == null) {
            storyUUIDs = new ArrayList();
        }
        return storyUUIDs;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getTopicType() {
        return topicType;
    }

    public List<String> getTrainType() {
        if (trainTypeList == null) {
            trainTypeList = new ArrayList();
        }
        return trainTypeList;
    }

    public Video getVideo() {
        return video;
    }

    /**
     * Replaces the id with a random UUID with its hyphens stripped, leaving 32 hex digits:
     * 123e4567-e89b-12d3-a456-426614174000 becomes 123e4567e89b12d3a456426614174000.
     */
    public void resetUUID() {
        this.id = UUID.randomUUID().toString().replace("-", "");

    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBackground(Background background) {
        this.background = background;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    /**
     * Stores the value as given; unlike resetUUID, nothing is generated or checked here.
     */
    public void setId(String uuid) {
        this.id = uuid;
    }

    public void setLanguage(List<String> languageList) {
        this.languageList = languageList;
    }

    public void setMaxAge(int maxAge) {
        this.maxAge = maxAge;
    }

    public void setMaxResetTimes(int maxResetTimes) {
        this.maxResetTimes = maxResetTimes;
    }

    public void setMinAge(int minAge) {
        this.minAge = minAge;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public void setReset(int reset) {
        this.reset = reset;
    }

    public void setResourceFormatVersion(String resourceFormatVersion) {
        this.resourceFormatVersion = resourceFormatVersion;
    }

    public void setStarsCount(Integer starsCount) {
        this.starsCount = starsCount;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Null is accepted; the next getStories or addStory call replaces it with an empty list.
     */
    public void setStories(List<Story> stories) {
        this.stories = stories;
    }

    public void setStoryUUIDs(List<String> storyUUIDs) {
        this.storyUUIDs = storyUUIDs;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }

    public void setTrainType(List<String> trainTypeList) {
        this.trainTypeList = trainTypeList;
    }

    public void setVideo(Video video) {
        this.video = video;
    }
}
