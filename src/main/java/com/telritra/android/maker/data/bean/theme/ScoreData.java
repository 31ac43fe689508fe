/*
 * Gson-mapped result for a scene group: a lock flag for the next icon, progress values for the
 * scene and for the group, the group index and the list of Score entries. Every field is private,
 * is bound by @SerializedName and is reached only through the plain getters and setters.
 */
package com.telritra.android.maker.data.bean.theme;

import com.google.gson.annotations.SerializedName;
import com.telritra.android.maker.data.bean.Score;

import java.util.List;

public class ScoreData {


    @SerializedName("next_icon_is_locked")
    private int nextIconIsLocked;

    /**
     * These two fields start with a capital letter, so their setters assign them without this; the
     * lowercase parameter names keep that unambiguous.
     */
    @SerializedName("scene_progress")
    private int SceneProgress;
    @SerializedName("scene_group_progress")
    private int SceneGroupProgress;
    /**
     * The group index is read as a String here, while ThemeSceneGroup holds scene_group_index as
     * an int.
     */
    @SerializedName("scene_group_index")
    private String sceneGroupIndex;
    /**
     * Filled from the key scene_group_data; it stays null when that key is absent.
     */
    @SerializedName("scene_group_data")
    private List<Score> scoreList;

    public int getNextIconIsLocked() {
        return nextIconIsLocked;
    }

    public String getSceneGroupIndex() {
        return sceneGroupIndex;
    }

    public int getSceneGroupProgress() {
        return SceneGroupProgress;
    }

    public int getSceneProgress() {
        return SceneProgress;
    }

    public List<Score> getScoreList() {
        return scoreList;
    }

    public void setNextIconIsLocked(int nextIconIsLocked) {
        this.nextIconIsLocked = nextIconIsLocked;
    }

    public void setSceneGroupIndex(String sceneGroupIndex) {
        this.sceneGroupIndex = sceneGroupIndex;
    }

    public void setSceneGroupProgress(int sceneGroupProgress) {
        SceneGroupProgress = sceneGroupProgress;
    }

    public void setSceneProgress(int sceneProgress) {
        SceneProgress = sceneProgress;
    }

    public void setScoreList(List<Score> scoreList) {
        this.scoreList = scoreList;
    }


}
