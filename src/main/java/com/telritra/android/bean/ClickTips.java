/*
 * Bundles one click tip: a scene click type, a time interval and the tips bean that carries the
 * tip's resources, all exposed to Gson and Serializable. Icon.getClickTips builds one of these
 * from the older tip colour when no ClickTips is stored.
 */
package com.telritra.android.bean;

import com.google.gson.annotations.Expose;
import com.telritra.android.enums.SceneClickType;
import com.telritra.android.enums.TimeInterValEnum;

import java.io.Serializable;

/**
 * 点击项提示
 */
public class ClickTips implements Serializable {

    @Expose
    private SceneClickType sceneClickType;
    @Expose
    private TimeInterValEnum timeInterValEnum;
    @Expose
    private SceneClickTips.TipsBean  tipsBean;

    /**
     * Keeps the three values as given; none of them is checked for null.
     */
    public ClickTips(SceneClickType sceneClickType, TimeInterValEnum timeInterValEnum, SceneClickTips.TipsBean tipsBean) {
        this.sceneClickType = sceneClickType;
        this.timeInterValEnum = timeInterValEnum;
        this.tipsBean = tipsBean;
    }

    public SceneClickType getSceneClickType() {
        return sceneClickType;
    }

    public TimeInterValEnum getTimeInterValEnum() {
        return timeInterValEnum;
    }

    public SceneClickTips.TipsBean getTipsBean() {
        return tipsBean;
    }

    public void setSceneClickType(SceneClickType sceneClickType) {
        this.sceneClickType = sceneClickType;
    }

    public void setTimeInterValEnum(TimeInterValEnum timeInterValEnum) {
        this.timeInterValEnum = timeInterValEnum;
    }

    public void setTipsBean(SceneClickTips.TipsBean tipsBean) {
        this.tipsBean = tipsBean;
    }
}
