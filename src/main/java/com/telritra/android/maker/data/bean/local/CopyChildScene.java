/*
 * Carries the child scenes of one scene group between screens: three string ids plus the list of
 * icon groups under them. Each value can be read and replaced through its getter and setter.
 */
package com.telritra.android.maker.data.bean.local;

import com.google.gson.annotations.Expose;
import com.telritra.android.bean.IconGroup;

import java.io.Serializable;
import java.util.List;

/**
 * 传递场景组下的儿童场景
 */
public class CopyChildScene implements Serializable {

    private List<IconGroup> iconGroups;

    @Expose
    private String sceneGroupId;

    @Expose
    private String subjectId;

    @Expose
    private String storyId;

    /**
     * Parameter order is subject, scene group, story, then icon groups. The three ids are adjacent
     * Strings, so swapping two of them still compiles.
     */
    public CopyChildScene(String subjectId, String sceneGroupId, String storyId, List<IconGroup> iconGroups) {
        this.subjectId = subjectId;
        this.sceneGroupId = sceneGroupId;
        this.storyId = storyId;
        this.iconGroups = iconGroups;
    }

    /**
     * Returns the stored list itself, so a caller's changes show up here.
     */
    public List<IconGroup> getIconGroups() {
        return iconGroups;
    }

    public String getSceneGroupId() {
        return sceneGroupId;
    }

    public String getStoryId() {
        return storyId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setIconGroups(List<IconGroup> iconGroups) {
        this.iconGroups = iconGroups;
    }

    public void setSceneGroupId(String sceneGroupId) {
        this.sceneGroupId = sceneGroupId;
    }

    public void setStoryId(String storyId) {
        this.storyId = storyId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }
}
