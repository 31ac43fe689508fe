/*
 * Callbacks that carry single edits to an ASR child scene. Most methods take the Story, the
 * ASRChildScene and the changed piece, such as a group, icon, score, timing, voice, or a new icon
 * built from a source path and points. Three methods take only an Icon, for background mask,
 * corner radius and inlay, with no Story or scene. Its methods are listed in no fixed order and
 * impose no call sequence. As a LifecycleListener, it is the type argument of
 * AsrChildScenePresenter, so the two are used as a pair.
 */
package com.telritra.android.maker.contract;

import com.telritra.android.lifecycle.LifecycleListener;
import com.telritra.android.bean.ASRChildScene;
import com.telritra.android.bean.ClickTips;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.Story;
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

public interface AsrChildSceneView extends LifecycleListener {

    /**
     * Takes the same parameters as updateIconTips, minus the ClickTips value.
     */
    void clearIconTips(Story story, ASRChildScene scene, IconGroup group, Icon icon);

    /**
     * Scene-level counterpart of clearIconAssist: it takes no group or icon.
     */
    void clearSceneAssistIcon(Story story, ASRChildScene scene);

    /**
     * Takes only the icon and the flag, with no Story or scene.
     */
    void setIconBackgroundMask(Icon icon, boolean backgroundMask);

    /**
     * Boolean is boxed here, so a null curtain is possible; implementers must handle it or avoid
     * unboxing it blindly.
     */
    void setGroupCurtain(Story story, ASRChildScene scene, IconGroup group, Boolean curtain);

    void clearIconAssist(Story story, ASRChildScene scene, IconGroup group, Icon icon);

    /**
     * Boolean is boxed, so timer may be null.
     */
    void setGroupTimer(Story story, ASRChildScene scene, IconGroup group, Boolean timer);

    /**
     * The score arrives as a String next to its ScoreType, so any conversion to a number is left
     * to the implementer.
     */
    void updateScore(Story story, ASRChildScene scene, ScoreType scoreType, String score);

    /**
     * A plain int with no range in the signature, so zero or negative counts reach the implementer
     * unchecked.
     */
    void setSceneMaxIconClickTimes(Story story, ASRChildScene scene, int maxIconClickTimes);

    /**
     * Receives the scene's whole group list at once rather than one group.
     */
    void updateGroups(Story story, ASRChildScene scene, List<IconGroup> groups);

    /**
     * Carries the sentence text only. The sentence voice goes through setSceneSentence as a path
     * plus a corners type.
     */
    void setSceneSentenceText(Story story, ASRChildScene scene, String sentenceText);

    void updatePageType(Story story, ASRChildScene scene, PageType pageType);

    /**
     * Scene-wide CurtainType. The per-group curtain flag goes through setGroupCurtain instead.
     */
    void updateCurtain(Story story, ASRChildScene scene, CurtainType curtainType);

    /**
     * The FrameType is set per icon and takes no group.
     */
    void updateFrame(Story story, ASRChildScene scene, Icon icon, FrameType frameType);

    /**
     * Check times, tips times and hasTipsAndCheckTimes arrive together and describe one icon's
     * click checking.
     */
    void updateIconCheck(Story story, ASRChildScene scene, IconGroup group, Icon icon, ClickCheckTimes checkTimes, IconTipsTimes tipsTimes, boolean hasTipsAndCheckTimes);

    /**
     * Takes the group and the icon, plus a name string and the ElementType that goes with it.
     */
    void setIconReplacementImage(Story story, ASRChildScene scene, IconGroup group, Icon icon, String name, ElementType elementType);

    /**
     * Names an icon without its group, unlike the element and tips methods.
     */
    void setIconName(Story story, ASRChildScene scene, Icon icon, String text);

    void setIconCornerRadius(Icon icon, int radius);

    /**
     * Applies one ClickViewType to a list of groups rather than to a single group.
     */
    void updateViewType(Story story, ASRChildScene scene, List<IconGroup> groups, ClickViewType viewType);

    /**
     * Inlay style comes with a width and a height that go together with it.
     */
    void setIconInlay(Icon icon, InlayStyleEnum inlayStyle, int width, int height);

    void updateCorners(Story story, ASRChildScene scene, FourCornersType cornersType);

    /**
     * The voice comes as a path plus a FourCornersType, the same pair that setGroupVoice and
     * setSceneSentence use.
     */
    void setIconVoice(Story story, ASRChildScene scene, Icon icon, String voicePath, FourCornersType cornersType);

    void updateNextQuestion(Story story, ASRChildScene scene, NextQuestionType nextQuestionType);

    /**
     * animated and loopCount are handed on to the icon made from the image.
     */
    void addAbstractIcon(Story story, ASRChildScene scene, Image image, boolean animated, int loopCount);

    /**
     * The point-list updates (answers, text points, zones, markers, draw points, regions, targets)
     * all take a source path and an ArrayList of Point.
     */
    void createImageResponseIcon(Story story, ASRChildScene scene, String srcPath, ArrayList<Point> points);

    void addShotIcon(Story story, ASRChildScene scene, String srcPath, ArrayList<Point> points);

    void createErrorImageResponseIcon(Story story, ASRChildScene scene, String srcPath, ArrayList<Point> points);

    void createInlayImageIcon(Story story, ASRChildScene scene, String srcPath, ArrayList<Point> points);

    void createTipsIcon(Story story, ASRChildScene scene, String srcPath, ArrayList<Point> points);

    /**
     * Carries a whole ClickTips object for one icon, addressed through its group.
     */
    void updateIconTips(Story story, ASRChildScene scene, IconGroup group, Icon icon, ClickTips clickTips);

    void updateElement(Story story, ASRChildScene scene, IconGroup group, Icon icon, String title, ElementType elementType, int index);

    void updateElementLayout(Story story, ASRChildScene scene, IconGroup group, Icon icon, String title, ElementType elementType, int index);

    /**
     * Like addAbstractIcon, but the image is given as a source path instead of an Image object.
     */
    void addExAbstractIcon(Story story, ASRChildScene scene, String srcPath, boolean animated, int loopCount);

    /**
     * Sets the scene assist from an Image, while setSceneAssistLocal sets it from a path string.
     */
    void setSceneAssistIcon(Story story, ASRChildScene scene, Image image);

    /**
     * Sets the icon assist from a path, while setIconAssistIcon takes an Image.
     */
    void setIconAssistLocal(Story story, ASRChildScene scene, Icon icon, String assistPath);

    /**
     * Same parameters as updateElement and updateElementLayout, except that the trailing int is
     * named position rather than index.
     */
    void updateElementPosition(Story story, ASRChildScene scene, IconGroup group, Icon icon, String title, ElementType elementType, int position);

    void setSceneMustClickOrder(Story story, ASRChildScene scene, boolean mustClickOrder);

    void setSceneAbandon(Story story, ASRChildScene scene, boolean abandon);

    /**
     * The input time type and the input time are passed as plain ints.
     */
    void setSceneInputTiming(Story story, ASRChildScene scene, int inputTimeType, int inputTime);

    void addCheckIcon(Story story, ASRChildScene scene, String srcPath, ArrayList<Point> points);

    /**
     * The output time type and the output time are plain ints.
     */
    void setSceneOutputTiming(Story story, ASRChildScene scene, int outputTimeType, int outputTime);

    /**
     * A plain int with no bound in the signature, like the other count setters here.
     */
    void setSceneMaxTryTimes(Story story, ASRChildScene scene, int maxTryTimes);

    void setChildSceneName(Story story, ASRChildScene scene, String name);

    void setGroupVoice(Story story, ASRChildScene scene, IconGroup group, String voicePath, FourCornersType cornersType);

    void updateGroupTitle(Story story, ASRChildScene scene, IconGroup group, String title);

    /**
     * The limit is set per group, unlike the scene-wide click and try limits.
     */
    void setGroupMaxReadTimes(Story story, ASRChildScene scene, IconGroup group, int maxReadTimes);

    /**
     * The PlayVideoType is set per icon, like updateFrame.
     */
    void updateVideo(Story story, ASRChildScene scene, Icon icon, PlayVideoType playVideoType);

    /**
     * The multiple is a plain int, and nothing in the signature rules out zero.
     */
    void setSceneStarMultiple(Story story, ASRChildScene scene, int starMultiple);

    void setSceneAssistLocal(Story story, ASRChildScene scene, String assistPath);

    /**
     * Only a video path is given, with none of the point list that the image-icon methods take.
     */
    void addVideoIcon(Story story, ASRChildScene scene, String videoPath);

    void setSceneSentence(Story story, ASRChildScene scene, String voicePath, FourCornersType cornersType);

    void setIconAssistIcon(Story story, ASRChildScene scene, Icon icon, Image image);

    /**
     * Unlike the other methods, formatVersion comes first, before the Story.
     */
    void setAsrBackground(String formatVersion, Story story, ASRChildScene scene, String imagePath);

    void addAsrContentIcon(Story story, ASRChildScene scene, String srcPath, ArrayList<Point> points);


}
