/*
 * Declares the edits made to a ClickChildScene of a Story. These cover scene-wide settings,
 * per-icon and per-group settings, and adding icons from image paths, Images or a video path.
 * Every method is void and takes a callback for its outcome, typed as the scene, the changed or
 * new Icon, or the IconGroup for setClickGroupName. Story and scene come first in most methods.
 * setClickBackground puts a format version ahead of them, and setClickIconCornerRadius,
 * setClickIconBackgroundMask and setClickIconInlay take only an icon. setClickGroupCurtain is the
 * one method that reports through a ToggleCallback.
 */
package com.telritra.android.maker.data.remote.scene;

import com.telritra.android.bean.ClickChildScene;
import com.telritra.android.bean.ClickTips;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.Story;
import com.telritra.android.callback.LoadCallback;
import com.telritra.android.callback.ToggleCallback;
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
 * 通用点击场景事件
 */
public interface ClickSceneEditor {

    /**
     * Sets an icon's assist from a local path and reports the scene. setClickIconAssistIcon does
     * the same from an Image, and clearClickIconAssist takes only the icon.
     */
    void setClickIconAssistLocal(Story story, ClickChildScene scene, Icon icon, String assistPath, LoadCallback<ClickChildScene> callback);

    void setClickGroupMaxReadTimes(Story story, ClickChildScene scene, IconGroup group, int maxReadTimes, LoadCallback<ClickChildScene> callback);

    /**
     * Sets one NextQuestionType for the whole scene; the updated scene comes back through the
     * callback.
     */
    void updateClickNextQuestion(Story story, ClickChildScene scene, NextQuestionType nextQuestion, LoadCallback<ClickChildScene> callback);

    void setClickSceneAssistLocal(Story story, ClickChildScene scene, String assistPath, LoadCallback<ClickChildScene> callback);

    /**
     * imagePath is the new icon's image. The points must come as an ArrayList.
     */
    void addClickShotIcon(Story story, ClickChildScene scene, String imagePath, ArrayList<Point> points, LoadCallback<Icon> callback);

    /**
     * Takes a replacement path and an ElementType but no int. setClickIconElementIndex,
     * updateClickIconElementAt and setClickIconElementOrder each add an int loopCount.
     */
    void setClickIconReplacementImage(Story story, ClickChildScene scene, Icon icon, String replacementPath, ElementType elementType, LoadCallback<Icon> callback);

    /**
     * Group settings such as timer, curtain, max read times, name and corners all take the group
     * after the story and scene.
     */
    void setClickGroupTimer(Story story, ClickChildScene scene, IconGroup group, boolean timer, LoadCallback<ClickChildScene> callback);

    /**
     * Takes a scene-level voice path with a FourCornersType. setClickFourCorners takes the corner
     * type without a path, and setClickGroupCorners and setClickIconCorners add a group or an icon
     * as the target.
     */
    void updateClickCorners(Story story, ClickChildScene scene, String voicePath, FourCornersType corners, LoadCallback<ClickChildScene> callback);

    /**
     * Takes only a video path, with no points, and reports the scene rather than the new icon.
     */
    void addClickVideoIcon(Story story, ClickChildScene scene, String videoPath, LoadCallback<ClickChildScene> callback);

    /**
     * A plain int for the whole scene, with no range in the signature. setClickGroupMaxReadTimes
     * sets an int on one group instead.
     */
    void setClickMaxIconClickTimes(Story story, ClickChildScene scene, int maxIconClickTimes, LoadCallback<ClickChildScene> callback);

    void setClickVideoFrameType(Story story, ClickChildScene scene, Icon icon, FrameType frameType, LoadCallback<ClickChildScene> callback);

    void clearClickIconAssist(Story story, ClickChildScene scene, Icon icon, LoadCallback<ClickChildScene> callback);

    void setClickQuestionRespond(Story story, ClickChildScene scene, boolean questionRespond, LoadCallback<ClickChildScene> callback);

    /**
     * hasTipsAndCheckTimes is passed on to the story manager as it is. Both enum values travel in
     * the same call.
     */
    void setClickIconCheckTimes(Story story, ClickChildScene scene, Icon icon, ClickCheckTimes clickCheckTimes, IconTipsTimes iconTipsTimes, boolean hasTipsAndCheckTimes, LoadCallback<Icon> callback);

    void setClickIconName(Story story, ClickChildScene scene, Icon icon, String name, LoadCallback<Icon> callback);

    void setClickGroupCurtain(Story story, ClickChildScene scene, IconGroup group, boolean curtain, ToggleCallback<ClickChildScene> callback);

    /**
     * loopCount is how often the replacement plays. The signature enforces no range.
     */
    void updateClickIconElementAt(Story story, ClickChildScene scene, Icon icon, String replacementPath, ElementType elementType, int loopCount, LoadCallback<Icon> callback);

    /**
     * The point-based adds take an image path and an ArrayList of Point. addClickShotIcon, this
     * method, addClickCheckIcon, addClickTipsIcon and addClickImageResponseIcon return the new
     * Icon.
     */
    void addClickInlayImageIcon(Story story, ClickChildScene scene, String imagePath, ArrayList<Point> points, LoadCallback<Icon> callback);

    /**
     * Takes the same inputs as the other point-based adds, but its callback gets the scene, so the
     * new icon has to be looked up there. The ASR editor's addErrorImageResponseIcon returns the
     * Icon instead.
     */
    void addClickErrorImageResponseIcon(Story story, ClickChildScene scene, String imagePath, ArrayList<Point> points, LoadCallback<ClickChildScene> callback);

    void setClickSentenceText(Story story, ClickChildScene scene, String text, LoadCallback<ClickChildScene> callback);

    /**
     * Counterpart of clearClickIconTips, which takes no ClickTips; both return the icon.
     */
    void updateClickIconTips(Story story, ClickChildScene scene, Icon icon, ClickTips tips, LoadCallback<Icon> callback);

    /**
     * There is no icon parameter, yet the result is an Icon: the new image icon. animated and
     * loopCount say whether and how often it plays.
     */
    void addClickAbstractIcon(Story story, ClickChildScene scene, Image image, boolean animated, int loopCount, LoadCallback<Icon> callback);

    void addClickCheckIcon(Story story, ClickChildScene scene, String imagePath, ArrayList<Point> points, LoadCallback<Icon> callback);

    /**
     * setClickOrder takes the same story, scene and boolean and also returns the scene. Which of
     * the two is called is all that tells them apart in this interface.
     */
    void setClickMustClickOrder(Story story, ClickChildScene scene, boolean mustClickOrder, LoadCallback<ClickChildScene> callback);

    /**
     * multiple is a plain int with no range in the signature, so zero and negative values pass
     * through to the implementation.
     */
    void setClickStarMultiple(Story story, ClickChildScene scene, int multiple, LoadCallback<ClickChildScene> callback);

    void setClickAbandon(Story story, ClickChildScene scene, boolean abandon, LoadCallback<ClickChildScene> callback);

    /**
     * Has no story or scene parameter, so it works on the icon alone. The ASR and draw editors
     * declare the same edit.
     */
    void setClickIconCornerRadius(Icon icon, int radius, LoadCallback<Icon> callback);

    /**
     * isFreeMode is a boxed Boolean, so null can be passed here. Implementations have to handle
     * that third case as well as true and false.
     */
    void setClickRightIconFreeMode(Story story, ClickChildScene scene, Boolean isFreeMode, List<String> freeModeRightItems, LoadCallback<ClickChildScene> callback);

    void setClickIconBackgroundMask(Icon icon, boolean mask, LoadCallback<Icon> callback);

    /**
     * Inlay style and both sizes go in one call. The ASR and draw editors declare the same edit as
     * setIconStyle.
     */
    void setClickIconInlay(Icon icon, InlayStyleEnum inlayStyle, int width, int height, LoadCallback<Icon> callback);

    /**
     * Like addClickAbstractIcon, but it starts from an image path string instead of an Image, and
     * it still returns the new Icon.
     */
    void addClickExAbstractIcon(Story story, ClickChildScene scene, String imagePath, boolean animated, int loopCount, LoadCallback<Icon> callback);

    void addClickTipsIcon(Story story, ClickChildScene scene, String imagePath, ArrayList<Point> points, LoadCallback<Icon> callback);

    /**
     * A plain int; the signature allows zero and negatives, so any limit rests with the
     * implementation.
     */
    void setClickMaxTryTimes(Story story, ClickChildScene scene, int maxTryTimes, LoadCallback<ClickChildScene> callback);

    void setClickFourCorners(Story story, ClickChildScene scene, FourCornersType corners, LoadCallback<ClickChildScene> callback);

    void addClickImageResponseIcon(Story story, ClickChildScene scene, String imagePath, ArrayList<Point> points, LoadCallback<Icon> callback);

    void setClickOrder(Story story, ClickChildScene scene, boolean order, LoadCallback<ClickChildScene> callback);

    /**
     * Takes the icon with no ClickTips, unlike updateClickIconTips, and also returns the icon.
     */
    void clearClickIconTips(Story story, ClickChildScene scene, Icon icon, LoadCallback<Icon> callback);

    void setClickAssistIcon(Story story, ClickChildScene scene, Image image, LoadCallback<ClickChildScene> callback);

    void setClickGroupCorners(Story story, ClickChildScene scene, IconGroup group, String voicePath, FourCornersType corners, LoadCallback<ClickChildScene> callback);

    void setClickIconCorners(Story story, ClickChildScene scene, Icon icon, String voicePath, FourCornersType corners, LoadCallback<Icon> callback);

    void setClickChildSceneName(Story story, ClickChildScene scene, String name, LoadCallback<ClickChildScene> callback);

    /**
     * inputTimeType and inputTime travel as two ints in one call. setClickOutputTiming has the
     * same shape for output.
     */
    void setClickInputTiming(Story story, ClickChildScene scene, int inputTimeType, int inputTime, LoadCallback<ClickChildScene> callback);

    /**
     * Pairs the group list with an AnswerType. setClickViewGroups pairs a list with a
     * ClickViewType, and setClickGroups takes the list alone. All three return the scene.
     */
    void setClickAnswerGroups(Story story, ClickChildScene scene, List<IconGroup> groups, AnswerType answerType, LoadCallback<ClickChildScene> callback);

    /**
     * Scene-level clear with no assist argument. setClickAssistIcon sets the assist from an Image,
     * and setClickSceneAssistLocal sets it from a path.
     */
    void clearClickAssistIcon(Story story, ClickChildScene scene, LoadCallback<ClickChildScene> callback);

    void setClickViewGroups(Story story, ClickChildScene scene, List<IconGroup> groups, ClickViewType clickViewType, LoadCallback<ClickChildScene> callback);

    void setClickGroupName(Story story, ClickChildScene scene, IconGroup group, String groupName, LoadCallback<IconGroup> callback);

    void setClickIconElementIndex(Story story, ClickChildScene scene, Icon icon, String replacementPath, ElementType elementType, int loopCount, LoadCallback<Icon> callback);

    /**
     * This method and setClickVideoFrameType take the video icon but report the whole scene.
     */
    void setClickVideoType(Story story, ClickChildScene scene, Icon icon, PlayVideoType playVideoType, LoadCallback<ClickChildScene> callback);

    void setClickIconAssistIcon(Story story, ClickChildScene scene, Icon icon, Image image, LoadCallback<ClickChildScene> callback);

    /**
     * The format version is passed first; the story is saved under it when a group of the story
     * holds this scene.
     */
    void setClickBackground(String formatVersion, Story story, ClickChildScene scene, String backgroundPath, LoadCallback<ClickChildScene> callback);

    void setClickGroups(Story story, ClickChildScene scene, List<IconGroup> groups, LoadCallback<ClickChildScene> callback);

    void setClickOutputTiming(Story story, ClickChildScene scene, int outputTimeType, int outputTime, LoadCallback<ClickChildScene> callback);

    /**
     * setClickIconElementIndex and updateClickIconElementAt take the same arguments; the three
     * accept different icon types.
     */
    void setClickIconElementOrder(Story story, ClickChildScene scene, Icon icon, String replacementPath, ElementType elementType, int loopCount, LoadCallback<Icon> callback);

}
