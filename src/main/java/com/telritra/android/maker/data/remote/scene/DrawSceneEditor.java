/*
 * Declares the edits made to a DrawChildScene of a Story. These cover scene and group settings,
 * per-icon settings, and adding icons from file names, Images or a video path. Each method is void
 * and takes a callback typed as the scene, the Icon, or the IconGroup for setDrawGroupName, and
 * setGroupCurtain uses a ToggleCallback. Unlike the ASR and click editors, the voice methods here
 * (setSceneSentence, setIconVoice, setGroupVoice) take no FourCornersType. setDrawBackground alone
 * puts a format version before the story, and setIconCornerRadius, setIconBackgroundMask and
 * setIconStyle take only an icon.
 */
package com.telritra.android.maker.data.remote.scene;

import com.telritra.android.bean.ClickTips;
import com.telritra.android.bean.DrawChildScene;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.Story;
import com.telritra.android.callback.LoadCallback;
import com.telritra.android.callback.ToggleCallback;
import com.telritra.android.enums.ClickCheckTimes;
import com.telritra.android.enums.ClickViewType;
import com.telritra.android.enums.ElementType;
import com.telritra.android.enums.FrameType;
import com.telritra.android.enums.IconTipsTimes;
import com.telritra.android.enums.InlayStyleEnum;
import com.telritra.android.enums.PlayVideoType;
import com.telritra.android.maker.data.bean.Image;
import com.telritra.android.maker.data.bean.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * Draw 场景编辑器
 */
public interface DrawSceneEditor {

    /**
     * Takes the whole group list and reports the scene. setClickViewTypes pairs a list with a
     * ClickViewType instead.
     */
    void updateDrawGroups(Story story, DrawChildScene scene, List<IconGroup> groups, LoadCallback<DrawChildScene> callback);

    /**
     * Sets an icon's assist from an Image. setIconAssistLocal takes a path and
     * clearSceneIconAssist takes only the icon, and all three report the scene.
     */
    void setIconAssistIcon(Story story, DrawChildScene scene, Icon icon, Image image, LoadCallback<DrawChildScene> callback);

    /**
     * No icon is passed, yet the callback yields an Icon: the one the image is added as.
     */
    void addSceneAbstractIcon(Story story, DrawChildScene scene, Image image, boolean animated, int loopCount, LoadCallback<Icon> callback);

    /**
     * This method and setVideoPlayType take the video icon but report the whole scene.
     */
    void setVideoFrameType(Story story, DrawChildScene scene, Icon icon, FrameType frameType, LoadCallback<DrawChildScene> callback);

    /**
     * The index is kept as the icon's loop count, the playback option its callers pass. No range is
     * enforced by the signature.
     */
    void updateDrawIconElementAt(Story story, DrawChildScene scene, Icon icon, String path, ElementType type, int index, LoadCallback<Icon> callback);

    void setSceneGroupTimer(Story story, DrawChildScene scene, IconGroup group, boolean timer, LoadCallback<DrawChildScene> callback);

    void setGroupMaxReadTimes(Story story, DrawChildScene scene, IconGroup group, int maxReadTimes, LoadCallback<DrawChildScene> callback);

    /**
     * Takes the same arguments as updateDrawIconElementAt and updateDrawIconElement, whose last
     * int is named order. The method called is all that separates the three.
     */
    void setDrawIconElementIndex(Story story, DrawChildScene scene, Icon icon, String path, ElementType type, int index, LoadCallback<Icon> callback);

    /**
     * Takes a voice path only; the text goes through setSceneSentenceText.
     */
    void setSceneSentence(Story story, DrawChildScene scene, String voicePath, LoadCallback<DrawChildScene> callback);

    /**
     * inputTimeType and inputTime are two plain ints with no range in the signature.
     * setSceneOutputTiming has the same shape.
     */
    void setSceneInputTiming(Story story, DrawChildScene scene, int inputTimeType, int inputTime, LoadCallback<DrawChildScene> callback);

    void setSceneAssistLocal(Story story, DrawChildScene scene, String src, LoadCallback<DrawChildScene> callback);

    void setClickViewTypes(Story story, DrawChildScene scene, List<IconGroup> groups, ClickViewType clickViewType, LoadCallback<DrawChildScene> callback);

    void setDrawName(Story story, DrawChildScene scene, String name, LoadCallback<DrawChildScene> callback);

    /**
     * count is a plain int with no range in the signature.
     */
    void setDrawMaxIconClickTimes(Story story, DrawChildScene scene, int count, LoadCallback<DrawChildScene> callback);

    void setIconCheckTimes(Story story, DrawChildScene scene, Icon icon, ClickCheckTimes clickCheckTimes, IconTipsTimes iconTipsTimes, boolean hasTipsAndCheckTimes, LoadCallback<Icon> callback);

    /**
     * The point-based adds here (check, tips, shot, inlay image) take a file name and an ArrayList
     * of Point, and each returns the new Icon. The ASR editor's addCheckIcon returns the scene
     * instead.
     */
    void addSceneCheckIcon(Story story, DrawChildScene scene, String fileName, ArrayList<Point> points, LoadCallback<Icon> callback);

    void setSceneAbandon(Story story, DrawChildScene scene, boolean abandon, LoadCallback<DrawChildScene> callback);

    void setSceneMustClickOrder(Story story, DrawChildScene scene, boolean mustClickOrder, LoadCallback<DrawChildScene> callback);

    void setIconCornerRadius(Icon icon, int radius, LoadCallback<Icon> callback);

    void setIconBackgroundMask(Icon icon, boolean mask, LoadCallback<Icon> callback);

    void setIconStyle(Icon icon, InlayStyleEnum inlayStyle, int width, int height, LoadCallback<Icon> callback);

    /**
     * The format version is used only to save the story when its matching icon group is updated.
     */
    void setDrawBackground(String formatVersion, Story story, DrawChildScene scene, String imagePath, LoadCallback<DrawChildScene> callback);

    void addSceneTipsIcon(Story story, DrawChildScene scene, String fileName, ArrayList<Point> points, LoadCallback<Icon> callback);

    void clearSceneIconAssist(Story story, DrawChildScene scene, Icon icon, LoadCallback<DrawChildScene> callback);

    void addSceneShotIcon(Story story, DrawChildScene scene, String fileName, ArrayList<Point> points, LoadCallback<Icon> callback);

    void setDrawGroupName(Story story, DrawChildScene scene, IconGroup group, String groupName, LoadCallback<IconGroup> callback);

    /**
     * This method and setDrawIconName share one signature. Which one is called is the only
     * thing that tells them apart.
     */
    void setIconVoice(Story story, DrawChildScene scene, Icon icon, String voicePath, LoadCallback<Icon> callback);

    void setIconClickTips(Story story, DrawChildScene scene, Icon icon, ClickTips tips, LoadCallback<Icon> callback);

    void setSceneAssistIcon(Story story, DrawChildScene scene, Image image, LoadCallback<DrawChildScene> callback);

    /**
     * Like addSceneAbstractIcon, but it starts from a file name instead of an Image, and it also
     * returns the new Icon.
     */
    void addSceneExAbstractIcon(Story story, DrawChildScene scene, String fileName, boolean animated, int loopCount, LoadCallback<Icon> callback);

    void clearSceneAssistIcon(Story story, DrawChildScene scene, LoadCallback<DrawChildScene> callback);

    void setSceneOutputTiming(Story story, DrawChildScene scene, int outputTimeType, int outputTime, LoadCallback<DrawChildScene> callback);

    void setSceneSentenceText(Story story, DrawChildScene scene, String text, LoadCallback<DrawChildScene> callback);

    /**
     * Counterpart of setIconClickTips without a ClickTips argument; both return the icon.
     */
    void removeIconClickTips(Story story, DrawChildScene scene, Icon icon, LoadCallback<Icon> callback);

    void setDrawIconName(Story story, DrawChildScene scene, Icon icon, String name, LoadCallback<Icon> callback);

    void addSceneInlayImageIcon(Story story, DrawChildScene scene, String fileName, ArrayList<Point> points, LoadCallback<Icon> callback);

    void setGroupCurtain(Story story, DrawChildScene scene, IconGroup group, boolean curtain, ToggleCallback<DrawChildScene> callback);

    void setIconAssistLocal(Story story, DrawChildScene scene, Icon icon, String src, LoadCallback<DrawChildScene> callback);

    void updateDrawIconElement(Story story, DrawChildScene scene, Icon icon, String path, ElementType type, int order, LoadCallback<Icon> callback);

    void setGroupVoice(Story story, DrawChildScene scene, IconGroup group, String voicePath, LoadCallback<DrawChildScene> callback);

    /**
     * Takes only a path, with no points, and reports the scene rather than the new icon.
     */
    void addSceneVideoIcon(Story story, DrawChildScene scene, String srcPath, LoadCallback<DrawChildScene> callback);

    /**
     * Takes a path and an ElementType without the int that the three element methods take.
     */
    void setIconReplacementImage(Story story, DrawChildScene scene, Icon icon, String path, ElementType type, LoadCallback<Icon> callback);

    void setSceneStarMultiple(Story story, DrawChildScene scene, int multiple, LoadCallback<DrawChildScene> callback);

    void setVideoPlayType(Story story, DrawChildScene scene, Icon icon, PlayVideoType playVideoType, LoadCallback<DrawChildScene> callback);

}
