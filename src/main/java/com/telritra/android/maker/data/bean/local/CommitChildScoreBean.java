/*
 * Bundles one child's score submission. It holds the score detail, then either a score type with a
 * voice recording or a list of image paths with a video path, plus scene group progress, scene
 * progress and a lock flag for the next icon. Which constructor is used decides which fields are
 * filled, and every field stays public, so it can be changed later.
 */
package com.telritra.android.maker.data.bean.local;

import com.telritra.android.enums.ScoreType;
import com.telritra.android.maker.data.bean.Score;

import java.io.Serializable;
import java.util.List;

//数据提交
public class CommitChildScoreBean implements Serializable {
    public Score.Detail detail;
    public ScoreType scoreType;
    public List<String> imagePathList;
    public String videoPath;
    public String voicePath;
    public int sceneGroupProgress;// 场景组进度
    public int sceneProgress;// 场景进度
    /**
     * Stays false unless one of the two longer constructors sets it.
     */
    public boolean isNextIconLocked;

    /**
     * Sets only detail; scoreType, all three media paths and both progress values stay null or 0.
     */
    public CommitChildScoreBean(Score.Detail detail) {
        this.detail = detail;
    }

    /**
     * Sets scoreType and the recorded voice but leaves imagePathList null.
     */
    public CommitChildScoreBean(Score.Detail detail, ScoreType scoreType, String voicePath, int sceneGroupProgress, int sceneProgress, boolean isNextIconLocked) {
        // videoPath also stays null on this path.
        this.detail = detail;
        this.scoreType = scoreType;
        this.voicePath = voicePath;
        this.sceneGroupProgress = sceneGroupProgress;
        this.sceneProgress = sceneProgress;
        this.isNextIconLocked = isNextIconLocked;
    }

    /**
     * Sets imagePathList but leaves scoreType null.
     */
    public CommitChildScoreBean(Score.Detail detail, List<String> imagePathList, String videoPath, int sceneGroupProgress, int sceneProgress, boolean isNextIconLocked) {
        // voicePath also stays null on this path.
        this.detail = detail;
        this.imagePathList = imagePathList;
        this.videoPath = videoPath;
        this.sceneGroupProgress = sceneGroupProgress;
        this.sceneProgress = sceneProgress;
        this.isNextIconLocked = isNextIconLocked;
    }
}
