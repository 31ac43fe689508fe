/*
 * Declares the edits made to an ASRChildScene of a Story. These edits set scene-wide fields,
 * configure icons and icon groups inside the scene, and add new icons from source paths, Images or
 * a video path. Every method is void and takes a callback for its outcome, so callers act on the
 * result inside that callback rather than after the call returns. The callback's type argument
 * tells what comes back: the scene, the single Icon, or the IconGroup for setGroupName. Most
 * methods take the story and scene first. setAsrBackground puts a format version ahead of them,
 * and setIconCornerRadius, setIconBackgroundMask and setIconStyle take only an icon.
 */
package com.telritra.android.maker.data.remote.scene;

import com.telritra.android.bean.ASRChildScene;
import com.telritra.android.bean.ClickTips;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.Story;
import com.telritra.android.callback.LoadCallback;
import com.telritra.android.callback.ToggleCallback;
import com.telritra.android.enums.ClickCheckTimes;
import com.telritra.android.enums.ClickViewType;
import com.telritra.android.enums.CurtainType;
import com.telritra.android.enums.ElementType;
import com.telritra.android.enums.FourCornersType;
import com.telritra.android.enums.FrameType;
import com.telritra.android.enums.IconTipsTimes;
import com.telritra.android.enums.InlayStyleEnum;
import com.telritra.android.enums.NextQuestionType;
import com.telritra.android.enums.PageType;
import com.telritra.android.enums.PlayVideoType;
import com.telritra.android.enums.ScoreType;
import com.telritra.android.maker.data.bean.Image;
import com.telritra.android.maker.data.bean.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * ASR 场景编辑器
 */
public interface AsrSceneEditor {

    /**
     * Sets an icon's corner type and voice. The result goes to the callback as the icon, not the
     * scene, so callers that redraw the whole scene must fetch it themselves.
     */
    void setIconVoice(Story story, ASRChildScene scene, Icon icon, String voicePath, FourCornersType corners, LoadCallback<Icon> callback);

    /**
     * Sets one CurtainType for the whole scene. Per-group curtains go through setGroupCurtain,
     * which takes a group and a boolean instead.
     */
    void setCurtainType(Story story, ASRChildScene scene, CurtainType curtainType, LoadCallback<ASRChildScene> callback);

    /**
     * Unlike most methods here, the format version is passed separately. It keys the story save
     * made when one of the story's groups holds the scene.
     */
    void setAsrBackground(String formatVersion, Story story, ASRChildScene scene, String imagePath, LoadCallback<ASRChildScene> callback);

    /**
     * The groups come as a List, so their order in it is the order handed to the implementation.
     * The updated scene comes back through the callback.
     */
    void reorderGroups(Story story, ASRChildScene scene, List<IconGroup> groups, LoadCallback<ASRChildScene> callback);

    void setSceneStarMultiple(Story story, ASRChildScene scene, int starMultiple, LoadCallback<ASRChildScene> callback);

    /**
     * Sets an icon's assist from a local path. setIconAssistIcon does the same from an Image, and
     * clearIconAssist takes the icon alone. All three report the whole scene, not the icon.
     */
    void setIconAssistLocal(Story story, ASRChildScene scene, Icon icon, String assistPath, LoadCallback<ASRChildScene> callback);

    /**
     * replaceInlayImage, replaceInlayBackground and replaceInlayForeground share this signature: a
     * String elementType beside an ElementType enum, plus an int index, with the changed icon
     * returned. Which of the three is called is all that tells them apart.
     */
    void replaceInlayImage(Story story, ASRChildScene scene, Icon icon, String elementType, ElementType element, int index, LoadCallback<Icon> callback);

    /**
     * The only method in this interface that reports through a ToggleCallback rather than a
     * LoadCallback.
     */
    void setGroupCurtain(Story story, ASRChildScene scene, IconGroup group, boolean curtain, ToggleCallback<ASRChildScene> callback);

    /**
     * The add methods here that take a source path and an ArrayList of Point are
     * addImageResponseIcon, addErrorImageResponseIcon, addAsrContentIcon, addInlayImageIcon,
     * addShotIcon and addTipsIcon. Each of these returns the new Icon, while addCheckIcon returns
     * the scene.
     */
    void addImageResponseIcon(Story story, ASRChildScene scene, String srcPath, ArrayList<Point> points, LoadCallback<Icon> callback);

    /**
     * Takes the same inputs as the other point-based adds, but its callback gets the scene. A
     * caller that needs the new icon has to find it in that scene.
     */
    void addCheckIcon(Story story, ASRChildScene scene, String srcPath, ArrayList<Point> points, LoadCallback<ASRChildScene> callback);

    void clearIconAssist(Story story, ASRChildScene scene, Icon icon, LoadCallback<ASRChildScene> callback);

    /**
     * Sets the text alone. setSceneSentence takes a voice path and a FourCornersType instead of
     * text.
     */
    void setSceneSentenceText(Story story, ASRChildScene scene, String sentenceText, LoadCallback<ASRChildScene> callback);

    /**
     * This method and setVideoFrameType take the video icon but report the whole scene.
     */
    void setVideoPlayType(Story story, ASRChildScene scene, Icon icon, PlayVideoType playVideoType, LoadCallback<ASRChildScene> callback);

    /**
     * No icon is passed in, yet the callback yields an Icon: the one made from the image, with the
     * animated flag and loop count.
     */
    void addAbstractIcon(Story story, ASRChildScene scene, Image image, boolean animated, int loopCount, LoadCallback<Icon> callback);

    void addErrorImageResponseIcon(Story story, ASRChildScene scene, String srcPath, ArrayList<Point> points, LoadCallback<Icon> callback);

    /**
     * Counterpart of setIconClickTips with no ClickTips argument; both hand back the icon.
     */
    void clearIconTips(Story story, ASRChildScene scene, Icon icon, LoadCallback<Icon> callback);

    /**
     * inputTimeType and inputTime are two plain ints sent in one call, with no range in the
     * signature. setSceneOutputTiming has the same shape.
     */
    void setSceneInputTiming(Story story, ASRChildScene scene, int inputTimeType, int inputTime, LoadCallback<ASRChildScene> callback);

    void setIconName(Story story, ASRChildScene scene, Icon icon, String name, LoadCallback<Icon> callback);

    void clearSceneAssistIcon(Story story, ASRChildScene scene, LoadCallback<ASRChildScene> callback);

    /**
     * Like addAbstractIcon, but it starts from a source path string instead of an Image, and it
     * also returns the new Icon.
     */
    void addExAbstractIcon(Story story, ASRChildScene scene, String srcPath, boolean animated, int loopCount, LoadCallback<Icon> callback);

    void setSceneCorners(Story story, ASRChildScene scene, FourCornersType corners, LoadCallback<ASRChildScene> callback);

    void setIconAssistIcon(Story story, ASRChildScene scene, Icon icon, Image image, LoadCallback<ASRChildScene> callback);

    /**
     * hasTipsAndCheckTimes says whether the icon uses tips and check times. Both enum values are sent in the same call, so they change together.
     */
    void setIconCheckTimes(Story story, ASRChildScene scene, Icon icon, ClickCheckTimes clickCheckTimes, IconTipsTimes iconTipsTimes, boolean hasTipsAndCheckTimes, LoadCallback<Icon> callback);

    /**
     * One ClickViewType and a list of groups go in a single call, and the scene comes back.
     */
    void setClickViewTypes(Story story, ASRChildScene scene, ClickViewType clickViewType, List<IconGroup> groups, LoadCallback<ASRChildScene> callback);

    void setGroupMaxReadTimes(Story story, ASRChildScene scene, IconGroup group, int maxReadTimes, LoadCallback<ASRChildScene> callback);

    void setSceneSentence(Story story, ASRChildScene scene, String voicePath, FourCornersType corners, LoadCallback<ASRChildScene> callback);

    /**
     * One of three icon-only edits, with setIconBackgroundMask and setIconStyle, that take no
     * story or scene. Their callbacks return the icon.
     */
    void setIconCornerRadius(Icon icon, int radius, LoadCallback<Icon> callback);

    void setSceneAssistLocal(Story story, ASRChildScene scene, String assistPath, LoadCallback<ASRChildScene> callback);

    void setIconBackgroundMask(Icon icon, boolean backgroundMask, LoadCallback<Icon> callback);

    /**
     * Width and height are plain ints with no range enforced here. They go together with the inlay
     * style.
     */
    void setIconStyle(Icon icon, InlayStyleEnum inlayStyle, int width, int height, LoadCallback<Icon> callback);

    void setGroupTimer(Story story, ASRChildScene scene, IconGroup group, boolean timer, LoadCallback<ASRChildScene> callback);

    void setIconReplacementImage(Story story, ASRChildScene scene, Icon icon, String elementType, ElementType element, LoadCallback<Icon> callback);

    void setVideoFrameType(Story story, ASRChildScene scene, Icon icon, FrameType frameType, LoadCallback<ASRChildScene> callback);

    /**
     * Takes only a video path, with no points, and reports the scene rather than the new icon.
     */
    void addVideoIcon(Story story, ASRChildScene scene, String videoPath, LoadCallback<ASRChildScene> callback);

    void setPageType(Story story, ASRChildScene scene, PageType pageType, LoadCallback<ASRChildScene> callback);

    void setSceneOutputTiming(Story story, ASRChildScene scene, int outputTimeType, int outputTime, LoadCallback<ASRChildScene> callback);

    /**
     * The only method in this interface whose callback yields an IconGroup.
     */
    void setGroupName(Story story, ASRChildScene scene, IconGroup group, String name, LoadCallback<IconGroup> callback);

    /**
     * The score arrives as a String beside its ScoreType; nothing in the signature parses or
     * bounds it.
     */
    void setAsrScoring(Story story, ASRChildScene scene, ScoreType scoreType, String score, LoadCallback<ASRChildScene> callback);

    void addAsrContentIcon(Story story, ASRChildScene scene, String srcPath, ArrayList<Point> points, LoadCallback<Icon> callback);

    void setSceneAbandon(Story story, ASRChildScene scene, boolean abandon, LoadCallback<ASRChildScene> callback);

    void addInlayImageIcon(Story story, ASRChildScene scene, String srcPath, ArrayList<Point> points, LoadCallback<Icon> callback);

    /**
     * Scene-level counterpart of setIconAssistIcon. setSceneAssistLocal takes a path instead of an
     * Image, and clearSceneAssistIcon takes no assist argument.
     */
    void setSceneAssistIcon(Story story, ASRChildScene scene, Image image, LoadCallback<ASRChildScene> callback);

    void setSceneMaxTryTimes(Story story, ASRChildScene scene, int maxTryTimes, LoadCallback<ASRChildScene> callback);

    void setIconClickTips(Story story, ASRChildScene scene, Icon icon, ClickTips tips, LoadCallback<Icon> callback);

    void replaceInlayBackground(Story story, ASRChildScene scene, Icon icon, String elementType, ElementType element, int index, LoadCallback<Icon> callback);

    void setChildSceneName(Story story, ASRChildScene scene, String name, LoadCallback<ASRChildScene> callback);

    void replaceInlayForeground(Story story, ASRChildScene scene, Icon icon, String elementType, ElementType element, int index, LoadCallback<Icon> callback);

    void setSceneMustClickOrder(Story story, ASRChildScene scene, boolean mustClickOrder, LoadCallback<ASRChildScene> callback);

    void setSceneNextQuestionType(Story story, ASRChildScene scene, NextQuestionType nextQuestion, LoadCallback<ASRChildScene> callback);

    void addShotIcon(Story story, ASRChildScene scene, String srcPath, ArrayList<Point> points, LoadCallback<Icon> callback);

    void addTipsIcon(Story story, ASRChildScene scene, String srcPath, ArrayList<Point> points, LoadCallback<Icon> callback);

    void setSceneMaxIconClickTimes(Story story, ASRChildScene scene, int maxIconClickTimes, LoadCallback<ASRChildScene> callback);

    /**
     * The group voice path travels with a FourCornersType, as it does in setIconVoice and
     * setSceneSentence.
     */
    void setGroupVoice(Story story, ASRChildScene scene, IconGroup group, String voicePath, FourCornersType corners, LoadCallback<ASRChildScene> callback);

}
