/*
 * Defines a child scene of type ASR on top of ChildScene. newInstance fills in every default a new
 * scene starts with. The getters for language, page type and score type put a fallback in place
 * and store it when the field is null, such as after reading JSON that lacks it. resetStatus
 * clears the runtime counters of an attempt without touching the configuration.
 */
package com.telritra.android.bean;

import androidx.room.Ignore;
import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.telritra.android.converter.ScoreTypeConverter;
import com.telritra.android.enums.ChildSceneType;
import com.telritra.android.enums.ClickViewTipType;
import com.telritra.android.enums.ClickViewType;
import com.telritra.android.enums.CurtainType;
import com.telritra.android.enums.FourCornersType;
import com.telritra.android.enums.NextQuestionType;
import com.telritra.android.enums.PageType;
import com.telritra.android.enums.ScoreType;

import java.io.Serializable;

public class ASRChildScene extends ChildScene implements Serializable {
    /**
     * Display label shared by every instance of this kind of scene; being static, Gson skips it by
     * default and Java serialization does not write it.
     */
    public static String name = "asr型子题";

    @Expose
    private String         language;
    @Expose
    @Ignore
    private CurtainType    curtainType;      // 是否字幕
    @Expose
    private PageType       pageType;     // 换页方式
    /**
     * Room stores this enum through ScoreTypeConverter; a null value reads back as ScoreType.ASR
     * through getScoreType.
     */
    @Expose
    @TypeConverters(ScoreTypeConverter.class)
    private ScoreType      scoreType;       // 评分方式

    /**
     * Builds a new scene from the given UUID with every configurable field set. Try limit 3, star
     * multiple 1, no subtitle, evaluation scoring and the first Language code are among them. Note
     * that a scene built here scores EVALUATION, while one whose score type is missing reads as
     * ASR in getScoreType. The language default takes element 0 of Language.getList(), so that
     * list must not be empty.
     */
    public static ASRChildScene newInstance(String UUID) {
        ASRChildScene asrChildScene = new ASRChildScene();
        asrChildScene.setUUID(UUID);
        asrChildScene.setInputTimeType(1);
        asrChildScene.setOutputTimeType(1);//录音时间
        asrChildScene.setInputTime(0);
        asrChildScene.setOutputTime(0);
        // -1 is the same value getMaxIconClickTimes writes when the field is null.
        asrChildScene.setMaxIconClickTimes(-1);
        asrChildScene.setMaxTryTimes(3);
        asrChildScene.setStarMultiple(1);
        asrChildScene.setQuestionRespond(true);//是否做语音响应
        asrChildScene.setAbandon(true);//是否允许弃答
        asrChildScene.setCurtainType(CurtainType.NO_CURTAIN);//是否出字幕
        asrChildScene.setChildSceneType(ChildSceneType.ASR);
        asrChildScene.setScoreType(ScoreType.EVALUATION);
        asrChildScene.setLanguage(Language.getList().get(0).getCode());
        asrChildScene.setClickViewType(ClickViewType.FRAME);
        asrChildScene.setClickViewTipType(ClickViewTipType.NONE);
        asrChildScene.setPageType(PageType.PAGE_NO);
        asrChildScene.setNextQuestionType(NextQuestionType.REPLY);
        asrChildScene.setFourCornersType(FourCornersType.POSITION_DEFAULT);
        asrChildScene.setMustClickOrder(false);
        return asrChildScene;
    }

    public CurtainType getCurtainType() {
        return curtainType;
    }

    /**
     * Writes the fallback back into the field, so later serialization includes the first Language
     * code rather than null.
     */
    public String getLanguage() {
        if (language == null) {
            language = Language.getList().get(0).getCode();
        }
        return language;
    }

    public PageType getPageType() {
        if (pageType == null) {
            pageType = PageType.PAGE_NO;
        }
        return pageType;
    }

    /**
     * The fallback here is ASR, not the EVALUATION default that newInstance sets.
     */
    public ScoreType getScoreType() {
        if (scoreType == null) {
            scoreType = ScoreType.ASR;
        }
        return scoreType;
    }

    /**
     * Clears the same five runtime fields as ChildScene.resetChildScene. Afterwards the getters
     * report 0 tries, timer off, 1 for both use times and 0 clicks.
     */
    public void resetStatus() {
        setCurrentTryTimes(null);         //当前作答总次数
        setStartTimer(null);            //标记当前图元是否开始了倒计时
        setChildInputUseTime(null);           //当前子题输入时间限制开启秒数
        setChildOutputUseTime(null);        //当前子题输出时间限制开启秒数
        setChildIconClickTimes(null);   //当前图元点击次数
    }

    public void setCurtainType(CurtainType curtainType) {
        this.curtainType = curtainType;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setPageType(PageType pageType) {
        this.pageType = pageType;
    }

    public void setScoreType(ScoreType scoreType) {
        this.scoreType = scoreType;
    }
}
