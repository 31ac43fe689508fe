/*
 * Defines the write/draw sub-question, which adds no fields of its own to ChildScene and only
 * supplies a factory with draw defaults and a reset of runtime state.
 */
package com.telritra.android.bean;

import com.telritra.android.enums.ChildSceneType;
import com.telritra.android.enums.ClickViewTipType;
import com.telritra.android.enums.ClickViewType;
import com.telritra.android.enums.NextQuestionType;

import java.io.Serializable;

/**
 * 写画类型的子题
 */
public class DrawChildScene extends ChildScene implements Serializable {

    public static String name = "写画型子题";


    /**
     * 写画型子题的静态构造器
     * @param UUID 子题的UUID
     * @return 新的写画型子题
     */
    public static DrawChildScene newInstance(String UUID) {
        // Differs from ClickChildScene.newInstance in allowing one try instead of three, setting
        // the star multiple to 1 and using a different child scene type. The timing, click view,
        // tip and next-question defaults are the same.
        DrawChildScene drawScene = new DrawChildScene();
        drawScene.setUUID(UUID);
        drawScene.setInputTimeType(1);
        drawScene.setOutputTimeType(1);
        drawScene.setInputTime(0);
        drawScene.setOutputTime(0);
        drawScene.setMaxIconClickTimes(-1);
        drawScene.setMaxTryTimes(1);
        drawScene.setStarMultiple(1);
        drawScene.setQuestionRespond(true);
        drawScene.setAbandon(true);
        drawScene.setChildSceneType(ChildSceneType.UPLOAD);
        drawScene.setClickViewType(ClickViewType.FRAME);
        drawScene.setClickViewTipType(ClickViewTipType.NONE);
        drawScene.setNextQuestionType(NextQuestionType.REPLY);
        drawScene.setMustClickOrder(false);
        return drawScene;
    }

    /**
     * 重置状态
     */
    public void resetStatus() {
        // Clears the same runtime values as ClickChildScene.resetStatus, which lets
        // IconGroup.resetIconGroup replay a draw sub-question.
        setCurrentTryTimes(null);
        setStartTimer(null);
        setChildInputUseTime(null);
        setChildOutputUseTime(null);
        setChildIconClickTimes(null);
    }

}
