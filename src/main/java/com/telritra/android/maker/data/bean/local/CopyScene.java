/*
 * Carries one scene group between screens: a subject id, a scene group id and the list of stories
 * in that group. Each value can be read and replaced through its getter and setter.
 */
package com.telritra.android.maker.data.bean.local;

import com.google.gson.annotations.Expose;
import com.telritra.android.bean.Story;

import java.io.Serializable;
import java.util.List;

// 场景组
public class CopyScene implements Serializable {

    private List<Story> stories;

    @Expose
    private String sceneGroupId;
    @Expose
    private String subjectId;

    /**
     * Takes subject first, then scene group; both are Strings, so swapping them still compiles.
     */
    public CopyScene(String subjectId, String sceneGroupId, List<Story> stories) {
        this.subjectId = subjectId;
        this.sceneGroupId = sceneGroupId;
        this.stories = stories;
    }

    public String getSceneGroupId() {
        return sceneGroupId;
    }

    public List<Story> getStories() {
        return stories;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSceneGroupId(String sceneGroupId) {
        this.sceneGroupId = sceneGroupId;
    }

    public void setStories(List<Story> stories) {
        this.stories = stories;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }
}
