/*
 * Upload-type child scene. newInstance applies a fixed set of defaults for this type, and
 * resetStatus clears the per-attempt runtime state.
 */
package com.telritra.android.bean;

import com.telritra.android.enums.ChildSceneType;
import com.telritra.android.enums.ClickViewTipType;
import com.telritra.android.enums.ClickViewType;
import com.telritra.android.enums.NextQuestionType;

import java.io.Serializable;

public class UploadChildScene extends ChildScene implements Serializable {

    /**
     * 类型名称
     */
    public static String name = "上传型子题";

    /**
     * 以默认配置创建上传型子题
     * @return 上传型子题
     */
    public static UploadChildScene newInstance(String uuid){
        // Each call returns a new object, and only the uuid differs between instances built here.
        UploadChildScene childScene = new UploadChildScene();
        childScene.setUUID(uuid);
        childScene.setInputTimeType(1);
        childScene.setOutputTimeType(1);
        childScene.setInputTime(0);
        childScene.setOutputTime(0);
        childScene.setMaxIconClickTimes(-1);
        childScene.setMaxTryTimes(1);
        childScene.setStarMultiple(1);
        childScene.setQuestionRespond(true);
        childScene.setAbandon(true);
        childScene.setChildSceneType(ChildSceneType.UPLOAD);
        childScene.setClickViewType(ClickViewType.FRAME);
        childScene.setClickViewTipType(ClickViewTipType.NONE);
        childScene.setNextQuestionType(NextQuestionType.REPLY);
        childScene.setMustClickOrder(false);
        return childScene;
    }

    /**
     * 重置当前子题状态
     */
    public void resetStatus(){
        // The counters and timers are set to null rather than 0, and the settings from newInstance
        // are kept.
        setCurrentTryTimes(null);
        setStartTimer(null);
        setChildInputUseTime(null);
        setChildOutputUseTime(null);
        setChildIconClickTimes(null);
    }
}
