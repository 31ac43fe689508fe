/*
 * Holds the answer setup of a click-type sub-question. It keeps lists of right item ids, wrong
 * item ids and free-mode right item ids, plus three flags; all are exposed to Gson and ignored by
 * Room. newInstance fills the inherited ChildScene settings with click defaults. The list getters
 * create a list the first time it is read, and resetStatus clears per-attempt runtime values so
 * the same instance can be played again.
 */
package com.telritra.android.bean;

import androidx.room.Ignore;

import com.google.gson.annotations.Expose;
import com.telritra.android.enums.ChildSceneType;
import com.telritra.android.enums.ClickViewTipType;
import com.telritra.android.enums.ClickViewType;
import com.telritra.android.enums.NextQuestionType;

import java.util.ArrayList;
import java.util.List;

public class ClickChildScene extends ChildScene {

    public static String name = "点击型子题";

    /**
     * Ids keep insertion order and may repeat, because addRightItem appends without checking
     * whether the id is already present.
     */
    @Expose
    @Ignore
    private List<String> rightItemIdList;

    @Expose
    @Ignore
    private List<String> errorItemIdList;

    @Expose
    @Ignore
    private List<String> freeModeRightItemIdList;

    @Expose
    @Ignore
    private boolean isOrder;//点击是否按顺序

    @Expose
    @Ignore
    private boolean isQuestionRespond;//是否答题

    @Expose
    @Ignore
    private boolean isRightIconFreeComposeMode;//正确图标是否为自由组合模式

    /**
     * Builds a click sub-question with the given UUID and fixed defaults: three tries, FRAME click
     * view, no click tip, REPLY as the next-question type and ordered clicking not required.
     * Callers change whatever differs after the call.
     */
    public static ClickChildScene newInstance(String UUID) {
        ClickChildScene clickChildScene = new ClickChildScene();
        clickChildScene.setUUID(UUID);
        clickChildScene.setInputTimeType(1);
        clickChildScene.setOutputTimeType(1);
        clickChildScene.setInputTime(0);
        clickChildScene.setOutputTime(0);
        clickChildScene.setMaxIconClickTimes(-1);
        clickChildScene.setChildSceneType(ChildSceneType.CLICK);
        clickChildScene.setMaxTryTimes(3);
        clickChildScene.setQuestionRespond(true);
        clickChildScene.setAbandon(true);
        clickChildScene.setClickViewType(ClickViewType.FRAME);
        clickChildScene.setClickViewTipType(ClickViewTipType.NONE);
        clickChildScene.setNextQuestionType(NextQuestionType.REPLY);
        clickChildScene.isRightIconFreeComposeMode = false;
        clickChildScene.setMustClickOrder(false);
        return clickChildScene;
    }

    /**
     * 添加错误项
     *
     * @param errorID 错误项的id
     */
    public void addErrorItem(String errorID) {
        // The list is created on the first add, so a scene from newInstance, or one whose list was
        // set to null, can take items without a prior setter call.
        if (null == errorItemIdList)
            errorItemIdList = new ArrayList<>();
        errorItemIdList.add(errorID);
    }

    /**
     * 添加正确项
     *
     * @param rightID 正确项的id
     */
    public void addRightItem(String rightID) {
        // Uses the same lazy creation as addErrorItem; a repeated id is appended again, not
        // merged.
        if (null == rightItemIdList)
            rightItemIdList = new ArrayList<>();
        rightItemIdList.add(rightID);
    }

    /**
     * 错误项
     */
    public List<String> getErrorItemIdList() {
        // Creates and stores an empty list when none exists, so the result is never null and
        // additions made to the returned list change this scene.
        if (null == errorItemIdList)
            errorItemIdList = new ArrayList<>();
        return errorItemIdList;
    }

    public List<String> getFreeModeRightItemIdList() {
        if (null == freeModeRightItemIdList)
            freeModeRightItemIdList = new ArrayList<>();
        return freeModeRightItemIdList;
    }

    /**
     * 正确项
     */
    public List<String> getRightItemIdList() {
        // As with the other list getters, a null stored through setRightItemIdList is replaced by
        // a fresh empty list on the next read.
        if (null == rightItemIdList)
            rightItemIdList = new ArrayList<>();
        return rightItemIdList;
    }

    public boolean isOrder() {
        return isOrder;
    }

    @Override
    public boolean isQuestionRespond() {
        return isQuestionRespond;
    }

    public boolean isRightIconFreeComposeMode() {
        try {
            return isRightIconFreeComposeMode;
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * Passes null to each inherited runtime setter, dropping the try count, start timer, input and
     * output use times and icon click count. The configured answer lists and flags are left
     * untouched.
     */
    public void resetStatus() {
        setCurrentTryTimes(null);
        setStartTimer(null);
        setChildInputUseTime(null);
        setChildOutputUseTime(null);
        setChildIconClickTimes(null);
    }

    /**
     * Stores the given list itself, null included; the getter turns a null back into an empty
     * list.
     */
    public void setErrorItemIdList(List<String> errorItemIdList) {
        this.errorItemIdList = errorItemIdList;
    }

    public void setFreeModeRightItemIdList(List<String> freeModeRightItemIdList) {
        this.freeModeRightItemIdList = freeModeRightItemIdList;
    }

    public void setOrder(boolean order) {
        isOrder = order;
    }

    @Override
    public void setQuestionRespond(boolean questionRespond) {
        isQuestionRespond = questionRespond;
    }

    public void setRightIconFreeComposeMode(boolean rightIconFreeComposeMode) {
        isRightIconFreeComposeMode = rightIconFreeComposeMode;
    }

    public void setRightItemIdList(List<String> rightItemIdList) {
        this.rightItemIdList = rightItemIdList;
    }
}
