/*
 * Holds a scene group's state: progress, score, lock, finish and confirm flags, reset counters,
 * background, scene group, age range, languages, prospects, a video and per-story results. All
 * fields are public and mutable, with no JSON annotations, and the three lists start empty rather
 * than null.
 */
package com.telritra.android.maker.data.bean;

import com.telritra.android.bean.Background;
import com.telritra.android.bean.Language;
import com.telritra.android.bean.SceneGroup;
import com.telritra.android.bean.Story;
import com.telritra.android.bean.Video;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SceneResultsGroup implements Serializable {
    public String id;
    //解锁图标
    public int nextIconIsLocked;
    public int score;
    public String topicId;
    public int sceneGroupProgress;
    public int sceneProgress;

    //透镜组当前关卡最大重置次数
    public int resetCount;
    //透镜组当前关卡本地最大重置次数
    public int localResetCount;

    public boolean isLock;
    public boolean isFinish;
    public boolean isConfirm;

    public int starsCount;

    public Background background;
    public SceneGroup sceneGroup;

    public int minAge;
    public int maxAge;
    public int sceneGroupIndex;


    /**
     * Wraps one result over a whole list of stories, unlike sceneResults, whose entries each wrap
     * a single Story.
     */
    public SceneResult<List<Story>> globalT1ToT3Result;

    //语言版本
    public List<Language> languages = new ArrayList<>();

    public List<SpeckProspect> prospects = new ArrayList<>();

    public Video video;

    public List<SceneResult<Story>> sceneResults = new ArrayList<>();

}
