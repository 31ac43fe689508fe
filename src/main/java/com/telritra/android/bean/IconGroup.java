/*
 * Groups the icons and voice tips of one scene item with the item's runtime click state and, when
 * its ItemType names a sub-question, the matching child scene. Icons and tips live in lists
 * created on first use. Status and click count stay null until set and read back as NORMAL and 0.
 * The four child scene references are excluded from Gson, so a deserialized group gets them only
 * through the setters; getChildScene and resetIconGroup pick among them by itemType.
 */
package com.telritra.android.bean;

import com.google.gson.annotations.Expose;
import com.telritra.android.enums.FourCornersType;
import com.telritra.android.enums.ItemStatus;
import com.telritra.android.enums.ItemType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 图标组
 * @see Icon
 */
public class IconGroup extends Resource implements Serializable {

    @Expose//需要序列化
    private List<Icon> icons;
    @Expose
    private List<Voice> tips;
    @Expose
    private Voice voice;
    @Expose
    private ItemType itemType;


    @Expose
    private Integer maxReadTimes; //最大语音提示次数-1 无限
    @Expose
    Boolean isCurtain;
    @Expose
    private Boolean isTimer;

    @Expose
    private FourCornersType fourCornersType;//四角样式类型

    /**
     * Null until the first setClickTimes; getClickTimes reports null as 0, and resetIconGroup
     * writes null back.
     */
    @Expose//需要序列化
    private Integer clickTimes;

    /**
     * Read through getStatus, null means NORMAL.
     */
    @Expose//需要序列化
    private ItemStatus status;//item状态

    /**
     * Only the child scene that matches itemType is read by getChildScene and resetIconGroup; the
     * other three are not consulted.
     */
    @Expose(serialize=false , deserialize=false)//不需要序列化
    private ClickChildScene clickChildScene;

    @Expose(serialize=false , deserialize=false)//不需要序列化
    private ASRChildScene asrChildScene;

    @Expose(serialize=false , deserialize=false)//不需要序列化
    private UploadChildScene uploadChildScene;

    @Expose(serialize=false , deserialize=false)//不需要序列化
    private DrawChildScene drawChildScene;

    /**
     * 构造方法
     */
    public IconGroup(ItemType itemType) {
        // maxReadTimes starts at -1 and both flags start at false. No child scene is attached
        // here, so one must be set before resetIconGroup is used on a sub-question item.
        this.itemType = itemType;
        maxReadTimes = -1;
        isCurtain = false;
        isTimer = false;
        resetId();
    }

    /**
     * 重置所有类型图标组
     */
    public static void resetIconGroup(IconGroup iconGroup) {
        // Clearing to null makes getStatus return NORMAL and getClickTimes return 0.
        iconGroup.setStatus(null);//重置图标组状态
        iconGroup.setClickTimes(null);//重置图标组点击次数
        // Only sub-question types pass this check, and each branch below dereferences the child
        // scene for its type directly, so that scene must be set. Nested groups are reset one
        // level deep: their own status and click count are cleared, but not any child scenes they
        // hold.
        if (iconGroup.isChildScene()) {//子题
            // When isChildScene is true, itemType matches exactly one of these four independent
            // checks, so exactly one child scene is reset.
            if (iconGroup.getItemType().equals(ItemType.ASRChildScene)) {
                iconGroup.getAsrChildScene().resetStatus();//重置语音题目状态
                for (IconGroup ig : iconGroup.getAsrChildScene().getIconGroups()){//重置子题中的所有图标组
                    ig.setStatus(null);//重置图标组状态
                    ig.setClickTimes(null);//重置图标组点击次数
                }
            }
            if (iconGroup.getItemType().equals(ItemType.ClickChildScene)) {
                iconGroup.getClickChildScene().resetStatus();//重置点击题目状态
                for (IconGroup ig : iconGroup.getClickChildScene().getIconGroups()){//重置子题中的所有图标组
                    ig.setStatus(null);//重置图标组状态
                    ig.setClickTimes(null);//重置图标组点击次数
                }
            }
            if (iconGroup.getItemType().equals(ItemType.UploadChildScene)) {
                iconGroup.getUploadChildScene().resetStatus();//重置上传题目状态
                for (IconGroup ig : iconGroup.getUploadChildScene().getIconGroups()){//重置子题中的所有图标组
                    ig.setStatus(null);//重置图标组状态
                    ig.setClickTimes(null);//重置图标组点击次数
                }
            }

            if (iconGroup.getItemType().equals(ItemType.DrawChildScene)) {
                iconGroup.getDrawChildScene().resetStatus();//重置写画题目状态
                for (IconGroup ig : iconGroup.getDrawChildScene().getIconGroups()){//重置子题中的所有图标组
                    ig.setStatus(null);//重置图标组状态
                    ig.setClickTimes(null);//重置图标组点击次数
                }
            }
        }
    }

    /**
     * 添加图标组中图标
     * @param icon 图标
     */
    public void addIcon(Icon icon) {
        // A null icon is ignored rather than added.
        if (null != icon) {
            getIcons().add(icon);
        }
    }

    public void addIcons(List<Icon> icons) {
        // Appends every element through getIcons, so the list exists even if none was set. Unlike
        // addIcon there is no null check, and List.addAll throws NullPointerException for a null
        // argument.
        getIcons().addAll(icons);
    }

    /**
     * 添加图标组中音频
     * @param voice 声音
     */
    public void addTips(Voice voice) {
        if (null != voice) {
            getTips().add(voice);
        }
    }

    public void addTips(List<Voice> tipsList) {
        // A null or empty list is skipped before getTips is called, so no list gets created in
        // that case.
        if (null != tipsList && tipsList.size() > 0) {
            getTips().addAll(tipsList);
        }
    }

    /**
     * 获取语音答题子题
     */
    public ASRChildScene getAsrChildScene() {
        return asrChildScene;
    }

    /**
     * 获取子题
     */
    public ChildScene getChildScene() {
        // Picks the child scene field that matches itemType. The result is null for other item
        // types, for a null itemType, or when that field was never set.
        ChildScene childScene = null;
        if (ItemType.ClickChildScene.equals(itemType)) {
            childScene = getClickChildScene();
        } else if (ItemType.ASRChildScene.equals(itemType)) {
            childScene = getAsrChildScene();
        } else if (ItemType.UploadChildScene.equals(itemType)) {
            childScene = getUploadChildScene();
        }else if (ItemType.DrawChildScene.equals(itemType)) {
            childScene = getDrawChildScene();
        }
        return childScene;
    }

    /**
     * 从图标组中获取点击型子题
     */
    public ClickChildScene getClickChildScene() {
        return clickChildScene;
    }

    public Integer getClickTimes() {
        // A null count reads as 0 without being stored.
        return (clickTimes == null ? 0 : clickTimes);
    }

    public Boolean getCurtain() {
        return isCurtain;
    }

    public DrawChildScene getDrawChildScene() {
        return drawChildScene;
    }

    public FourCornersType getFourCornersType()  {
        return fourCornersType == null ? FourCornersType.POSITION_DEFAULT : fourCornersType ;
    }

    /**
     * 获取图标组中图标
     */
    public List<Icon> getIcons() {
        if (null == icons) {
            icons = new ArrayList<Icon>();
        }
        return icons;
    }

    public ItemType getItemType() {
        return itemType;
    }

    public Integer getMaxReadTimes() {
        // Any path that left maxReadTimes null, such as setMaxReadTimes(null), is covered by
        // storing -1 back, matching the constructor's default.
        if(null == maxReadTimes) {
            maxReadTimes = -1;
        }
        return maxReadTimes;
    }

    public ItemStatus getStatus() {
        return status == null ? ItemStatus.NORMAL : status;
    }

    public Boolean getTimer(){
        return isTimer;
    }

    /**
     * 获取图标组中音频
     */
    public List<Voice> getTips() {
        if (null == tips) {
            tips = new ArrayList<Voice>();
        }
        return tips;
    }

    /**
     * 获取上传子题
     */
    public UploadChildScene getUploadChildScene() {
        return uploadChildScene;
    }

    /**
     * 获取图标组中音频
     */
    public Voice getVoice() {
        return voice;
    }

    /**
     * 是否是子题
     */
    public boolean isChildScene() {
        // The null guard lets resetIconGroup call getItemType().equals after this check without a
        // null test of its own.
        if (getItemType() == null) return false;
        return (ItemType.ClickChildScene.equals(getItemType()) || ItemType.ASRChildScene.equals(getItemType())
                || ItemType.UploadChildScene.equals(getItemType()) || ItemType.DrawChildScene.equals(getItemType())
        );
    }

    /**
     * 移除图标组中音频
     * @param voice 声音
     */
    public void removeTips(Voice voice) {
        if (null != voice) {
            // Removes the first tip equal to the given voice, as List.remove(Object) does; a voice
            // that is not in the list leaves it unchanged.
            getTips().remove(voice);
        }
    }

    public void setAsrChildScene(ASRChildScene asrChildScene) {
        this.asrChildScene = asrChildScene;
    }

    /**
     * 设置图标组子题
     * @param clickChildScene 点击型子题
     */
    public void setClickChildScene(ClickChildScene clickChildScene) {
        this.clickChildScene = clickChildScene;
    }

    /**
     * 设置图标组点击次数
     */
    public void setClickTimes(Integer clickTimes) {
        this.clickTimes = clickTimes;
    }

    public void setCurtain(Boolean curtain) {
        isCurtain = curtain;
    }

    public void setDrawChildScene(DrawChildScene drawChildScene) {
        this.drawChildScene = drawChildScene;
    }

    public void setFourCornersType(FourCornersType fourCornersType) {
        this.fourCornersType = fourCornersType;
    }

    /**
     * Stores the list as given; a null is replaced by an empty list on the next getIcons call.
     */
    public void setIcons(List<Icon> icons) {
        this.icons = icons;
    }

    public void setItemType(ItemType itemType) {
        this.itemType = itemType;
    }

    public void setMaxReadTimes(Integer maxReadTimes) {
        this.maxReadTimes = maxReadTimes;
    }

    public void setStatus(ItemStatus status) {
        this.status = status;
    }

    public void setTimer(Boolean timer) {
        isTimer = timer;
    }

    public void setTips(List<Voice> tips) {
        this.tips = tips;
    }

    public void setUploadChildScene(UploadChildScene uploadChildScene) {
        this.uploadChildScene = uploadChildScene;
    }

    public void setVoice(Voice voice) {
        this.voice = voice;
    }

}
