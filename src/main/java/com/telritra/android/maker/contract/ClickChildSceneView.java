/*
 * Callbacks that carry single edits to a click child scene. Most methods take the Story, the
 * ClickChildScene and the changed piece: a group, an icon, a timing pair, a voice path with a
 * corners type, or a new icon built from an image path and points. Three methods take only an
 * Icon, for background mask, inlay and corner radius. Several flags are boxed Booleans and so may
 * arrive as null. As a LifecycleListener, it is the type argument of ClickChildScenePresenter.
 */
package com.telritra.android.maker.contract;

import com.telritra.android.lifecycle.LifecycleListener;
import com.telritra.android.bean.ClickChildScene;
import com.telritra.android.bean.ClickTips;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.Story;
import com.telritra.android.enums.AnswerType;
import com.telritra.android.enums.ClickCheckTimes;
import com.telritra.android.enums.ClickViewType;
import com.telritra.android.enums.ElementType;
import com.telritra.android.enums.FourCornersType;
import com.telritra.android.enums.FrameType;
import com.telritra.android.enums.IconTipsTimes;
import com.telritra.android.enums.InlayStyleEnum;
import com.telritra.android.enums.NextQuestionType;
import com.telritra.android.enums.PlayVideoType;
import com.telritra.android.maker.data.bean.Image;
import com.telritra.android.maker.data.bean.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * 指点场景
 */
public interface ClickChildSceneView extends LifecycleListener {

    /**
     * Carries the sentence text only. Its voice goes through updateClickTextCorners as a path plus
     * a corners type.
     */
    void setClickSentenceText(Story story, ClickChildScene scene, String text);

    /**
     * The PlayVideoType is set per icon. The frame type for the same icon goes through
     * setClickVideoFrameType.
     */
    void updateClickVideo(Story story, ClickChildScene scene, Icon icon, PlayVideoType videoType);

    /**
     * maxReadTimes is how many times the group is read at most.
     */
    void setClickGroupMaxReadTimes(Story story, ClickChildScene scene, IconGroup group, int maxReadTimes);

    void updateClickNextQuestion(Story story, ClickChildScene scene, NextQuestionType nextQuestionType);

    /**
     * Like addClickAbstractIcon, but the image is given as a path string rather than an Image.
     */
    void addClickExAbstractIcon(Story story, ClickChildScene scene, String imagePath, boolean animated, int loopCount);

    /**
     * Sets the scene assist from a path, while setClickAssistIcon sets it from an Image.
     */
    void setClickSceneAssistLocal(Story story, ClickChildScene scene, String assistPath);

    /**
     * animated and loopCount say whether and how often the new image icon plays.
     */
    void addClickAbstractIcon(Story story, ClickChildScene scene, Image image, boolean animated, int loopCount);

    void updateClickTextCorners(Story story, ClickChildScene scene, String voicePath, FourCornersType cornersType);

    /**
     * Takes the group and the icon, plus the replacement path and its ElementType.
     */
    void setClickIconReplacementImage(Story story, ClickChildScene scene, IconGroup group, Icon icon, String replacementPath, ElementType elementType);

    /**
     * The last flag is passed on as the story manager's hasTipsAndCheckTimes.
     */
    void setClickIconCheckTimes(Story story, ClickChildScene scene, IconGroup group, Icon icon, ClickCheckTimes checkTimes, IconTipsTimes tipsTimes, boolean hasTipsAndCheckTimes);

    /**
     * Sets the icon assist from a path, while setClickIconAssistIcon takes an Image.
     */
    void setClickIconAssistLocal(Story story, ClickChildScene scene, Icon icon, String assistPath);

    /**
     * A plain int with no range in the signature, so zero or negative values pass through.
     */
    void setClickMaxTryTimes(Story story, ClickChildScene scene, int maxTryTimes);

    /**
     * Only a video path is given, with no point list.
     */
    void addClickVideoIcon(Story story, ClickChildScene scene, String videoPath);

    /**
     * The count is a plain int applied to the whole scene, not to one icon.
     */
    void setClickMaxIconClickTimes(Story story, ClickChildScene scene, int count);

    /**
     * Scene-level counterpart of clearClickIconAssist, with no group or icon.
     */
    void clearClickAssistIcon(Story story, ClickChildScene scene);

    void setClickChildSceneName(Story story, ClickChildScene scene, String name);

    void clearClickIconAssist(Story story, ClickChildScene scene, IconGroup group, Icon icon);

    /**
     * Same parameters as updateClickIconTips, minus the ClickTips value.
     */
    void clearClickIconTips(Story story, ClickChildScene scene, IconGroup group, Icon icon);

    /**
     * Both ints are plain values; the output time type comes first, then the output time.
     */
    void setClickOutputTiming(Story story, ClickChildScene scene, int outputTimeType, int outputTime);

    void updateClickGroupTitle(Story story, ClickChildScene scene, IconGroup group, String title);

    void setClickMustClickOrder(Story story, ClickChildScene scene, boolean mustClickOrder);

    void setClickAbandon(Story story, ClickChildScene scene, boolean abandon);

    /**
     * Shares its signature with updateClickElement and updateClickElementPosition. The trailing
     * int is named loopCount in all three.
     */
    void updateClickGroupElement(Story story, ClickChildScene scene, IconGroup group, Icon icon, String replacementPath, ElementType elementType, int loopCount);

    /**
     * The points must come as an ArrayList, not just any List, as in every point-taking method
     * here.
     */
    void addClickCheckIcon(Story story, ClickChildScene scene, String imagePath, ArrayList<Point> points);

    /**
     * Takes only the icon and the flag, with no Story or scene.
     */
    void setClickIconBackgroundMask(Icon icon, boolean mask);

    /**
     * Boolean is boxed here, so a null curtain can arrive and must not be unboxed blindly.
     */
    void setClickGroupCurtain(Story story, ClickChildScene scene, IconGroup group, Boolean curtain);

    /**
     * Receives the scene's whole group list at once.
     */
    void updateClickGroups(Story story, ClickChildScene scene, List<IconGroup> groups);

    /**
     * Applies one AnswerType to a list of groups, in the same way that updateClickViewType applies
     * a view type.
     */
    void updateClickAnswerType(Story story, ClickChildScene scene, List<IconGroup> groups, AnswerType answerType);

    void addClickImageResponseIcon(Story story, ClickChildScene scene, String imagePath, ArrayList<Point> points);

    void setClickIconInlay(Icon icon, InlayStyleEnum inlayStyle, int width, int height);

    void updateClickIconTips(Story story, ClickChildScene scene, IconGroup group, Icon icon, ClickTips clickTips);

    /**
     * The multiple is a plain int with no bound in the signature.
     */
    void setClickStarMultiple(Story story, ClickChildScene scene, int multiple);

    void addClickInlayImageIcon(Story story, ClickChildScene scene, String imagePath, ArrayList<Point> points);

    void addClickErrorImageResponseIcon(Story story, ClickChildScene scene, String imagePath, ArrayList<Point> points);

    /**
     * Scene-wide corners, while updateClickGroupCorners and updateClickIconCorners set them for
     * one group or icon.
     */
    void setClickFourCorners(Story story, ClickChildScene scene, FourCornersType cornersType);

    void updateClickElement(Story story, ClickChildScene scene, IconGroup group, Icon icon, String replacementPath, ElementType elementType, int loopCount);

    void addClickTipsIcon(Story story, ClickChildScene scene, String imagePath, ArrayList<Point> points);

    /**
     * The Image parameter is named choose.
     */
    void setClickAssistIcon(Story story, ClickChildScene scene, Image choose);

    void updateClickElementPosition(Story story, ClickChildScene scene, IconGroup group, Icon icon, String replacementPath, ElementType elementType, int loopCount);

    /**
     * The voice is a path paired with a FourCornersType, set for one group.
     */
    void updateClickGroupCorners(Story story, ClickChildScene scene, IconGroup group, String voicePath, FourCornersType cornersType);

    void updateClickIconCorners(Story story, ClickChildScene scene, Icon icon, String voicePath, FourCornersType cornersType);

    /**
     * The format version comes first, before the Story.
     */
    void setClickBackground(String formatVersion, Story story, ClickChildScene scene, String backgroundPath);

    void setClickIconCornerRadius(Icon icon, int radius);

    /**
     * Boolean is boxed, so timer may be null.
     */
    void setClickGroupTimer(Story story, ClickChildScene scene, IconGroup group, Boolean timer);

    /**
     * Applies to the whole scene, not to one group.
     */
    void setClickQuestionRespond(Story story, ClickChildScene scene, Boolean questionRespond);

    void addClickShotIcon(Story story, ClickChildScene scene, String imagePath, ArrayList<Point> points);

    /**
     * The input time type comes first, then the input time, both as plain ints.
     */
    void setClickInputTiming(Story story, ClickChildScene scene, int inputTimeType, int inputTime);

    /**
     * Boolean is boxed, so order may be null.
     */
    void setClickOrder(Story story, ClickChildScene scene, Boolean order);

    /**
     * isFreeMode is boxed, so it may be null; freeModeRightItems is a list of strings.
     */
    void setClickRightIconFreeMode(Story story, ClickChildScene scene, Boolean isFreeMode, List<String> freeModeRightItems);

    void setClickVideoFrameType(Story story, ClickChildScene scene, Icon icon, FrameType frameType);

    /**
     * Applies one ClickViewType to a list of groups rather than a single group.
     */
    void updateClickViewType(Story story, ClickChildScene scene, List<IconGroup> groups, ClickViewType viewType);

    void setClickIconAssistIcon(Story story, ClickChildScene scene, Icon icon, Image image);

    /**
     * Names an icon without its group, unlike the tips and element methods.
     */
    void setClickIconName(Story story, ClickChildScene scene, Icon icon, String name);
}
