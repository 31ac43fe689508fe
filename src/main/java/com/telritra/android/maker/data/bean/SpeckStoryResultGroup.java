/*
 * Holds a story result group's progress, score, lock and finish flags, reset counters, background,
 * scene group, languages and prospects. It has the same fields as SceneResultsGroup minus the age
 * range, video and scene results, and both lists start empty rather than null.
 */
package com.telritra.android.maker.data.bean;

import com.telritra.android.bean.Background;
import com.telritra.android.bean.Language;
import com.telritra.android.bean.SceneGroup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SpeckStoryResultGroup implements Serializable {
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

    public int sceneGroupIndex;

    //语言版本
    public List<Language> languages = new ArrayList<>();

    public List<SpeckProspect> prospects = new ArrayList<>();



}
