/*
 * Applies editing actions to a click child scene through the story manager held by AppContext,
 * which is the object that really changes the scene, its icon groups and its icons. Most methods
 * follow one sequence: change a value through the story manager, save the whole child scene under
 * the story's subject id, scene group id and UUID, then call the callback on the same thread. Some
 * methods first check the icon's type; for any other type they change nothing, save nothing and
 * never call the callback. The corner-radius, background-mask and inlay methods change only the
 * icon and skip the save. setClickBackground also saves the story itself.
 */
package com.telritra.android.maker.data.drawscene.edit;

import com.telritra.android.bean.ClickChildScene;
import com.telritra.android.bean.ClickTips;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.IconType;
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
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.data.bean.Image;
import com.telritra.android.maker.data.bean.Point;
import com.telritra.android.maker.data.remote.scene.ClickSceneEditor;

import java.util.ArrayList;
import java.util.List;

/**
 * 点触图
 */
public class IconSceneEditor implements ClickSceneEditor {

    /**
     * The one shared editor. It keeps no other state, so every method works only on the objects
     * passed in and on the story manager.
     */
    private static IconSceneEditor instance;

    /**
     * Private so that getInstance is the only way to get an editor.
     */
    private IconSceneEditor() {
    }

    /**
     * Creates the editor on the first call and returns that same object on every later call.
     */
    public static IconSceneEditor getInstance() {
        if (instance == null) {
            instance = new IconSceneEditor();
        }
        return instance;
    }

    /**
     * Sets a local assist path on one icon, then saves the scene that holds it. The callback gets
     * the scene, not the icon, even though the icon is what changed.
     */
    @Override
    public void setClickIconAssistLocal(Story story, ClickChildScene clickChildScene, Icon icon, String assistPath, LoadCallback<ClickChildScene> callback) {
        AppContext.getInstance().getStoryManager().setIconAssistLocal(icon, assistPath);
        AppContext.getInstance().getStoryManager().saveClickChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), clickChildScene);
        callback.onSuccess(clickChildScene);
    }

    /**
     * maxReadTimes goes to the story manager unchecked, so zero or a negative count is stored as
     * given unless the story manager rejects it.
     */
    @Override
    public void setClickGroupMaxReadTimes(Story story, ClickChildScene clickChildScene, IconGroup iconGroup, int maxReadTimes, LoadCallback<ClickChildScene> callback) {
        AppContext.getInstance().getStoryManager().setGroupMaxReadTimes(iconGroup, maxReadTimes);
        AppContext.getInstance().getStoryManager().saveClickChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), clickChildScene);
        callback.onSuccess(clickChildScene);
    }

    /**
     * The next-question type is set on the scene, so it covers the whole child scene and not one
     * group or icon.
     */
    @Override
    public void updateClickNextQuestion(Story story, ClickChildScene clickChildScene, NextQuestionType nextQuestionType, LoadCallback<ClickChildScene> callback) {
        AppContext.getInstance().getStoryManager().setSceneNextQuestionType(clickChildScene, nextQuestionType);
        AppContext.getInstance().getStoryManager().saveClickChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), clickChildScene);
        callback.onSuccess(clickChildScene);
    }

    /**
     * The scene-level counterpart of setClickIconAssistLocal: the path is set on the child scene
     * instead of on one icon.
     */
    @Override
    public void setClickSceneAssistLocal(Story story, ClickChildScene clickChildScene, String assistPath, LoadCallback<ClickChildScene> callback) {
        AppContext.getInstance().getStoryManager().setSceneAssistLocal(clickChildScene, assistPath);
        AppContext.getInstance().getStoryManager().saveClickChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), clickChildScene);
        callback.onSuccess(clickChildScene);
    }

    /**
     * Only the first two points are used, as two x/y corners. For example, points [(10,20),
     * (110,220)] become addSceneCheckIcon(scene, id, 10, 20, 110, 220). Extra points are ignored.
     * A list with fewer than two points throws IndexOutOfBoundsException before any icon is added
     * or saved. The callback gets the new icon.
     */
    @Override
    public void addClickCheckIcon(Story story, ClickChildScene clickChildScene, String id, ArrayList<Point> points, LoadCallback<Icon> callback) {
        Icon icon = AppContext.getInstance().getStoryManager().addSceneCheckIcon(clickChildScene, id, points.get(0).x, points.get(0).y, points.get(1).x, points.get(1).y);
        AppContext.getInstance().getStoryManager().saveClickChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), clickChildScene);
        callback.onSuccess(icon);
    }

    /**
     * Only ImageResponseIcon and ErrorImageResponseIcon icons get a replacement image. For every
     * other type the method returns without saving and without calling the callback, so a caller
     * waiting on the callback gets no reply.
     */
    @Override
    public void setClickIconReplacementImage(Story story, ClickChildScene clickChildScene, Icon icon, String resourceID, ElementType iconType, LoadCallback<Icon> callback) {
        if (icon.getIconType().equals(IconType.ImageResponseIcon) || icon.getIconType().equals(IconType.ErrorImageResponseIcon)) {
            AppContext.getInstance().getStoryManager().setIconReplacementImage(icon, resourceID, iconType);
            AppContext.getInstance().getStoryManager().saveClickChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), clickChildScene);
            callback.onSuccess(icon);
        }
    }

    /**
     * Both the scene and the group go to the story manager, so the timer flag is set with the
     * scene as context and not on the group alone.
     */
    @Override
    public void setClickGroupTimer(Story story, ClickChildScene clickChildScene, IconGroup iconGroup, boolean enabled, LoadCallback<ClickChildScene> callback) {
        AppContext.getInstance().getStoryManager().setSceneGroupTimer(clickChildScene, iconGroup, enabled);
        AppContext.getInstance().getStoryManager().saveClickChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), clickChildScene);
        callback.onSuccess(clickChildScene);
    }

    /**
     * Sets the four-corners type and the sentence voice path together, with one save after both.
     * setClickFourCorners changes only the corners and leaves the sentence as it is.
     */
    @Override
    public void updateClickCorners(Story story, ClickChildScene clickChildScene, String voicePath, FourCornersType fourCornersType, LoadCallback<ClickChildScene> callback) {
        AppContext.getInstance().getStoryManager().setSceneFourCorners(clickChildScene, fourCornersType);
        AppContext.getInstance().getStoryManager().setSceneSentence(clickChildScene, voicePath);
        AppContext.getInstance().getStoryManager().saveClickChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), clickChildScene);
        callback.onSuccess(clickChildScene);
    }

    /**
     * The name is passed on unchecked, so an empty name or null is handled only as far as the
     * story manager handles it.
     */
    @Override
    public void setClickChildSceneName(Story story, ClickChildScene clickChildScene, String name, LoadCallback<ClickChildScene> callback) {
        AppContext.getInstance().getStoryManager().setChildSceneName(clickChildScene, name);
        AppContext.getInstance().getStoryManager().saveClickChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), clickChildScene);
        callback.onSuccess(clickChildScene);
    }

    /**
     * The star multiple is passed through with no range check here.
     */
    @Override
    public void setClickStarMultiple(Story story, ClickChildScene clickChildScene, int multiple, LoadCallback<ClickChildScene> callback) {
        AppContext.getInstance().getStoryManager().setSceneStarMultiple(clickChildScene, multiple);
        AppContext.getInstance().getStoryManager().saveClickChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), clickChildScene);
        callback.onSuccess(clickChildScene);
    }

    /**
     * Sets the frame type on a video icon, but the callback gets the scene, like the other video
     * setter setClickVideoType.
     */
    @Override
    public void setClickVideoFrameType(Story story, ClickChildScene clickChildScene, Icon icon, FrameType frameType, LoadCallback<ClickChildScene> callback) {
        AppContext.getInstance().getStoryManager().setVideoFrameType(icon, frameType);
        AppContext.getInstance().getStoryManager().saveClickChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), clickChildScene);
        callback.onSuccess(clickChildScene);
    }

    /**
     * The story manager gets both the scene and the icon, so it can clear the assist on the icon
     * in the context of its scene before the save.
     */
    @Override
    public void clearClickIconAssist(Story story, ClickChildScene clickChildScene, Icon icon, LoadCallback<ClickChildScene> callback) {
        AppContext.getInstance().getStoryManager().clearSceneIconAssist(clickChildScene, icon);
        AppContext.getInstance().getStoryManager().saveClickChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), clickChildScene);
        callback.onSuccess(clickChildScene);
    }

    /**
     * setClickMustClickOrder is a separate method that calls a different story-manager method.
     * Each boolean is set and saved on its own.
     */
    @Override
    public void setClickOrder(Story story, ClickChildScene clickChildScene, boolean order, LoadCallback<ClickChildScene> callback) {
        AppContext.getInstance().getStoryManager().setClickOrder(clickChildScene, order);
        AppContext.getInstance().getStoryManager().saveClickChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), clickChildScene);
        callback.onSuccess(clickChildScene);
    }

    /**
     * Only CheckIcon icons are changed. The check times, tips times and the combined flag are
     * stored in one call, so a caller sets all three together. Any other icon type returns with no
     * save and no callback.
     */
    @Override
    public void setClickIconCheckTimes(Story story, ClickChildScene clickChildScene, Icon icon, ClickCheckTimes checkTimes, IconTipsTimes iconTipsTimes, boolean hasTipsAndCheckTimes, LoadCallback<Icon> callback) {
        if (icon.getIconType().equals(IconType.CheckIcon)) {
            AppContext.getInstance().getStoryManager().setIconCheckTimes(icon, checkTimes, iconTipsTimes, hasTipsAndCheckTimes);
            AppContext.getInstance().getStoryManager().saveClickChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), clickChildScene);
            callback.onSuccess(icon);
        }
    }

    /**
     * The callback gets the icon itself. That differs from the assist and video setters, which
     * report the scene.
     */
    @Override
    public void setClickIconName(Story story, ClickChildScene clickChildScene, Icon icon, String name, LoadCallback<Icon> callback) {
        AppContext.getInstance().getStoryManager().setIconName(icon, name);
        AppContext.getInstance().getStoryManager().saveClickChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), clickChildScene);
        callback.onSuccess(icon);
    }

    /**
     * Uses a ToggleCallback instead of a LoadCallback, so the caller learns both the scene and a
     * boolean. The save runs before that boolean is read, and both use the same in-memory scene.
     */
    @Override
    public void setClickGroupCurtain(Story story, ClickChildScene clickChildScene, IconGroup iconGroup, boolean curtain, ToggleCallback<ClickChildScene> callback) {
        AppContext.getInstance().getStoryManager().setGroupCurtain(iconGroup, curtain);
        AppContext.getInstance().getStoryManager().saveClickChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), clickChildScene);
        // The callback receives the scene together with the curtain state, which is recomputed
        // after the group's curtain flag has been changed.
        callback.onChanged(clickChildScene, AppContext.getInstance().getStoryManager().sceneHasLeadingCurtains(clickChildScene));
    }

    /**
     * Accepts InlayImageIcon, TipsIcon, CheckIcon, RightIcon and ErrorIcon.
     * setClickIconElementOrder and setClickIconElementIndex call the same story-manager method
     * with different type sets. For example, a ReplacedShotIcon is ignored here but accepted by
     * setClickIconElementOrder.
     */
    @Override
    public void updateClickIconElementAt(Story story, ClickChildScene clickChildScene, Icon icon, String resourceID, ElementType iconType, int index, LoadCallback<Icon> callback) {
        if (icon.getIconType().equals(IconType.InlayImageIcon) ||
                icon.getIconType().equals(IconType.TipsIcon) ||
                icon.getIconType().equals(IconType.CheckIcon) ||
                icon.getIconType().equals(IconType.RightIcon) ||
                icon.getIconType().equals(IconType.ErrorIcon)) {
            // The index is passed on with no bounds check. Any range rule for it lies in
            // setReplacementImageWithLoop.
            AppContext.getInstance().getStoryManager().setReplacementImageWithLoop(icon, resourceID, iconType, index);
            AppContext.getInstance().getStoryManager().saveClickChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), clickChildScene);
            callback.onSuccess(icon);
        }
    }

    /**
     * The icon that the story manager returns goes straight to the callback after the save.
     */
    @Override
    public void addClickImageResponseIcon(Story story, ClickChildScene clickChildScene, String id, ArrayList<Point> points, LoadCallback<Icon> callback) {
        // As in addClickCheckIcon, only points 0 and 1 are used, and fewer than two entries throw
        // before the save.
        Icon icon = AppContext.getInstance().getStoryManager().addSceneImageResponseIcon(clickChildScene, id, points.get(0).x, points.get(0).y, points.get(1).x, points.get(1).y);
        AppContext.getInstance().getStoryManager().saveClickChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), clickChildScene);
        callback.onSuccess(icon);
    }

    /**
     * The same two-point rule as addClickImageResponseIcon applies. Unlike that method, any return
     * value from the story manager is not kept, and the callback gets the scene instead of a new
     * icon.
     */
    @Override
    public void addClickErrorImageResponseIcon(Story story, ClickChildScene clickChildScene, String id, ArrayList<Point> points, LoadCallback<ClickChildScene> callback) {
        AppContext.getInstance().getStoryManager().addSceneErrorImageResponseIcon(clickChildScene, id, points.get(0).x, points.get(0).y, points.get(1).x, points.get(1).y);
        AppContext.getInstance().getStoryManager().saveClickChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), clickChildScene);
        callback.onSuccess(clickChildScene);
    }

    /**
     * Sets the sentence text only. The sentence voice path is set separately, through
     * updateClickCorners.
     */
    @Override
    public void setClickSentenceText(Story story, ClickChildScene clickChildScene, String text, LoadCallback<ClickChildScene> callback) {
        AppContext.getInstance().getStoryManager().setSceneSentenceText(clickChildScene, text);
        AppContext.getInstance().getStoryManager().saveClickChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), clickChildScene);
        callback.onSuccess(clickChildScene);
    }

    /**
     * CheckIcon, RightIcon and ErrorIcon are the only types that take tips, the same set that
     * clearClickIconTips accepts. Other types return with no save and no callback.
     */
    @Override
    public void updateClickIconTips(Story story, ClickChildScene clickChildScene, Icon icon, ClickTips tips, LoadCallback<Icon> callback) {
        if (icon.getIconType().equals(IconType.CheckIcon) ||
                icon.getIconType().equals(IconType.RightIcon) ||
                icon.getIconType().equals(IconType.ErrorIcon)) {
            AppContext.getInstance().getStoryManager().setIconClickTips(icon, tips);
            AppContext.getInstance().getStoryManager().saveClickChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), clickChildScene);
            callback.onSuccess(icon);
        }
    }

    @Override
    public void addClickAbstractIcon(Story story, ClickChildScene clickChildScene, Image image, boolean animated, int loopCount, LoadCallback<Icon> callback) {
        // A new image icon is created from the image key with the given loop count. The callback
        // receives that icon, not the scene.
        Icon icon = AppContext.getInstance().getStoryManager().addSceneAbstractIcon(clickChildScene, image.key, animated, loopCount);
        AppContext.getInstance().getStoryManager().saveClickChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), clickChildScene);
        callback.onSuccess(icon);
    }

    /**
     * Here the two points are named targets. Points 0 and 1 give the tips icon's two corners, and
     * fewer than two throw before anything is saved.
     */
    @Override
    public void addClickTipsIcon(Story story, ClickChildScene clickChildScene, String id, ArrayList<Point> targets, LoadCallback<Icon> callback) {
        Icon icon = AppContext.getInstance().getStoryManager().addSceneTipsIcon(clickChildScene, id, targets.get(0).x, targets.get(0).y, targets.get(1).x, targets.get(1).y);
        AppContext.getInstance().getStoryManager().saveClickChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), clickChildScene);
        callback.onSuccess(icon);
    }

    /**
     * This flag is set on the scene and is separate from the one set by setClickOrder.
     */
    @Override
    public void setClickMustClickOrder(Story story, ClickChildScene clickChildScene, boolean enabled, LoadCallback<ClickChildScene> callback) {
        AppContext.getInstance().getStoryManager().setSceneMustClickOrder(clickChildScene, enabled);
        AppContext.getInstance().getStoryManager().saveClickChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), clickChildScene);
        callback.onSuccess(clickChildScene);
    }

    /**
     * Scene-level limit on icon clicks, stored apart from setClickMaxTryTimes. Neither value is
     * range-checked here.
     */
    @Override
    public void setClickMaxIconClickTimes(Story story, ClickChildScene clickChildScene, int maxIconClickTimes, LoadCallback<ClickChildScene> callback) {
        AppContext.getInstance().getStoryManager().setClickMaxIconClickTimes(clickChildScene, maxIconClickTimes);
        AppContext.getInstance().getStoryManager().saveClickChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), clickChildScene);
        callback.onSuccess(clickChildScene);
    }

    /**
     * The visibility flag goes to the story manager as given. The scene is then saved and
     * reported.
     */
    @Override
    public void setClickQuestionRespond(Story story, ClickChildScene clickChildScene, boolean visible, LoadCallback<ClickChildScene> callback) {
        AppContext.getInstance().getStoryManager().setClickQuestionRespond(clickChildScene, visible);
        AppContext.getInstance().getStoryManager().saveClickChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), clickChildScene);
        callback.onSuccess(clickChildScene);
    }

    /**
     * There is no story or scene parameter, so nothing is saved. The new radius exists only on the
     * in-memory icon until another method saves the scene that holds it.
     */
    @Override
    public void setClickIconCornerRadius(Icon icon, int radius, LoadCallback<Icon> callback) {
        AppContext.getInstance().getStoryManager().setIconCornerRadius(icon, radius);
        callback.onSuccess(icon);
    }

    @Override
    public void setClickRightIconFreeMode(Story story, ClickChildScene clickChildScene, Boolean isFreeMode, List<String> freeModeRightItems, LoadCallback<ClickChildScene> callback) {
        // isFreeMode is a boxed Boolean and is passed on as given, including null.
        AppContext.getInstance().getStoryManager().setRightIconFreeMode(clickChildScene, isFreeMode, freeModeRightItems);
        AppContext.getInstance().getStoryManager().saveClickChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), clickChildScene);
        callback.onSuccess(clickChildScene);
    }

    /**
     * Like setClickIconCornerRadius, this changes only the icon in memory and calls the callback
     * without a save.
     */
    @Override
    public void setClickIconBackgroundMask(Icon icon, boolean iconFlag, LoadCallback<Icon> callback) {
        AppContext.getInstance().getStoryManager().setIconBackgroundMask(icon, iconFlag);
        callback.onSuccess(icon);
    }

    /**
     * Style, width and height are set in one call, with no save. The sizes are not checked here,
     * so zero or negative values reach the story manager unchanged.
     */
    @Override
    public void setClickIconInlay(Icon icon, InlayStyleEnum inlayStyle, int width, int height, LoadCallback<Icon> callback) {
        AppContext.getInstance().getStoryManager().setIconStyle(icon, inlayStyle, width, height);
        callback.onSuccess(icon);
    }

    @Override
    public void addClickExAbstractIcon(Story story, ClickChildScene clickChildScene, String imagePath, boolean animated, int loopCount, LoadCallback<Icon> callback) {
        // A new icon is added to the scene from imagePath. The callback receives whatever icon the
        // story manager returns.
        Icon icon = AppContext.getInstance().getStoryManager().addSceneExAbstractIcon(clickChildScene, imagePath, animated, loopCount);
        AppContext.getInstance().getStoryManager().saveClickChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), clickChildScene);
        callback.onSuccess(icon);
    }

    /**
     * The points are named paths here, but only the first two are read, as two corners of the shot
     * icon. A shorter list throws before the save.
     */
    @Override
    public void addClickShotIcon(Story story, ClickChildScene clickChildScene, String id, ArrayList<Point> paths, LoadCallback<Icon> callback) {
        Icon icon = AppContext.getInstance().getStoryManager().addSceneShotIcon(clickChildScene, id, paths.get(0).x, paths.get(0).y, paths.get(1).x, paths.get(1).y);
        AppContext.getInstance().getStoryManager().saveClickChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), clickChildScene);
        callback.onSuccess(icon);
    }

    /**
     * The try limit is stored as given. Its use during play lies beyond this editor.
     */
    @Override
    public void setClickMaxTryTimes(Story story, ClickChildScene clickChildScene, int maxTryTimes, LoadCallback<ClickChildScene> callback) {
        AppContext.getInstance().getStoryManager().setClickMaxTryTimes(clickChildScene, maxTryTimes);
        AppContext.getInstance().getStoryManager().saveClickChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), clickChildScene);
        callback.onSuccess(clickChildScene);
    }

    /**
     * Changes only the four-corners type. Unlike updateClickCorners, it leaves the scene's
     * sentence voice path as it is.
     */
    @Override
    public void setClickFourCorners(Story story, ClickChildScene clickChildScene, FourCornersType fourCornersType, LoadCallback<ClickChildScene> callback) {
        AppContext.getInstance().getStoryManager().setSceneFourCorners(clickChildScene, fourCornersType);
        AppContext.getInstance().getStoryManager().saveClickChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), clickChildScene);
        callback.onSuccess(clickChildScene);
    }

    /**
     * Both the uuid and the first two region points go to the story manager. Any further regions
     * are ignored.
     */
    @Override
    public void addClickInlayImageIcon(Story story, ClickChildScene clickChildScene, String uuid, ArrayList<Point> regions, LoadCallback<Icon> callback) {
        Icon icon = AppContext.getInstance().getStoryManager().addSceneInlayImageIcon(clickChildScene, uuid, regions.get(0).x, regions.get(0).y, regions.get(1).x, regions.get(1).y);
        AppContext.getInstance().getStoryManager().saveClickChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), clickChildScene);
        callback.onSuccess(icon);
    }

    /**
     * The abandon flag is set on the scene and saved like the other scene flags.
     */
    @Override
    public void setClickAbandon(Story story, ClickChildScene clickChildScene, boolean abandon, LoadCallback<ClickChildScene> callback) {
        AppContext.getInstance().getStoryManager().setSceneAbandon(clickChildScene, abandon);
        AppContext.getInstance().getStoryManager().saveClickChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), clickChildScene);
        callback.onSuccess(clickChildScene);
    }

    /**
     * Clears tips by passing null to the same setter that updateClickIconTips uses, with the same
     * three-type check. For other types nothing changes and the callback is not called.
     */
    @Override
    public void clearClickIconTips(Story story, ClickChildScene clickChildScene, Icon icon, LoadCallback<Icon> callback) {
        if (icon.getIconType().equals(IconType.CheckIcon) ||
                icon.getIconType().equals(IconType.RightIcon) ||
                icon.getIconType().equals(IconType.ErrorIcon)) {
            AppContext.getInstance().getStoryManager().setIconClickTips(icon, null);
            AppContext.getInstance().getStoryManager().saveClickChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), clickChildScene);
            callback.onSuccess(icon);
        }
    }

    /**
     * Only image.key is read from the image. A null image throws before the scene is touched.
     */
    @Override
    public void setClickAssistIcon(Story story, ClickChildScene clickChildScene, Image image, LoadCallback<ClickChildScene> callback) {
        AppContext.getInstance().getStoryManager().setSceneAssistIcon(clickChildScene, image.key);
        AppContext.getInstance().getStoryManager().saveClickChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), clickChildScene);
        callback.onSuccess(clickChildScene);
    }

    /**
     * The id parameter is stored as the group's voice, next to the corners type. Both go on the
     * group before the single scene save.
     */
    @Override
    public void setClickGroupCorners(Story story, ClickChildScene clickChildScene, IconGroup iconGroup, String id, FourCornersType cornersType, LoadCallback<ClickChildScene> callback) {
        AppContext.getInstance().getStoryManager().setGroupFourCorners(iconGroup, cornersType);
        AppContext.getInstance().getStoryManager().setGroupVoice(iconGroup, id);
        AppContext.getInstance().getStoryManager().saveClickChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), clickChildScene);
        callback.onSuccess(clickChildScene);
    }

    /**
     * The icon-level version of setClickGroupCorners: corners type and voice id go on the icon,
     * but the callback gets the icon, not the scene.
     */
    @Override
    public void setClickIconCorners(Story story, ClickChildScene clickChildScene, Icon icon, String id, FourCornersType cornersType, LoadCallback<Icon> callback) {
        AppContext.getInstance().getStoryManager().setIconFourCorners(icon, cornersType);
        AppContext.getInstance().getStoryManager().setIconVoice(icon, id);
        AppContext.getInstance().getStoryManager().saveClickChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), clickChildScene);
        callback.onSuccess(icon);
    }

    /**
     * Any icon the story manager creates is not passed back; the callback gets the scene, so a
     * caller finds the new video icon inside it.
     */
    @Override
    public void addClickVideoIcon(Story story, ClickChildScene clickChildScene, String videoPath, LoadCallback<ClickChildScene> callback) {
        AppContext.getInstance().getStoryManager().addSceneVideoIcon(clickChildScene, videoPath);
        AppContext.getInstance().getStoryManager().saveClickChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), clickChildScene);
        callback.onSuccess(clickChildScene);
    }

    /**
     * The timing type and time are raw ints passed through unchanged. Their meaning and valid
     * range are set by setSceneInputTiming.
     */
    @Override
    public void setClickInputTiming(Story story, ClickChildScene clickChildScene, int inputTimeType, int inputTime, LoadCallback<ClickChildScene> callback) {
        AppContext.getInstance().getStoryManager().setSceneInputTiming(clickChildScene, inputTimeType, inputTime);
        AppContext.getInstance().getStoryManager().saveClickChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), clickChildScene);
        callback.onSuccess(clickChildScene);
    }

    /**
     * assignClickOrders must run after setClickAnswerType, so the click orders are worked out from
     * the new answer groups and answer type. Swapping the two calls would assign orders from the
     * old setup and save them.
     */
    @Override
    public void setClickAnswerGroups(Story story, ClickChildScene clickChildScene, List<IconGroup> answerGroups, AnswerType answerType, LoadCallback<ClickChildScene> callback) {
        AppContext.getInstance().getStoryManager().setClickAnswerType(clickChildScene, answerGroups, answerType);
        AppContext.getInstance().getStoryManager().assignClickOrders(clickChildScene);
        AppContext.getInstance().getStoryManager().saveClickChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), clickChildScene);
        callback.onSuccess(clickChildScene);
    }

    /**
     * Removes the scene-level assist icon set by setClickAssistIcon. Icon-level assists are
     * cleared through clearClickIconAssist instead.
     */
    @Override
    public void clearClickAssistIcon(Story story, ClickChildScene clickChildScene, LoadCallback<ClickChildScene> callback) {
        AppContext.getInstance().getStoryManager().clearSceneAssistIcon(clickChildScene);
        AppContext.getInstance().getStoryManager().saveClickChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), clickChildScene);
        callback.onSuccess(clickChildScene);
    }

    @Override
    public void setClickViewGroups(Story story, ClickChildScene clickChildScene, List<IconGroup> viewGroups, ClickViewType viewType, LoadCallback<ClickChildScene> callback) {
        // The view type is applied to the passed groups themselves. Scene groups with a matching
        // id are then replaced by them before the scene is saved.
        AppContext.getInstance().getStoryManager().setClickViewTypes(viewGroups, viewType);
        List<IconGroup> sceneGroups = clickChildScene.getIconGroups();
        // This changes the scene's list in place through set. For example, scene groups [A, B, C]
        // with viewGroups [B2], where B2 has B's id, become [A, B2, C]. A view group with no
        // matching id is not added, and scene groups with no match stay as they are.
        for (int i = 0; i < sceneGroups.size(); i++) {
            for (IconGroup iconGroup : viewGroups) {
                // If two view groups share an id, both write to the same slot and the later one in
                // viewGroups wins.
                if (sceneGroups.get(i).getId().equals(iconGroup.getId())) {
                    sceneGroups.set(i, iconGroup);
                }
            }
        }
        AppContext.getInstance().getStoryManager().saveClickChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), clickChildScene);
        callback.onSuccess(clickChildScene);
    }

    /**
     * The callback gets the renamed group instead of the scene.
     */
    @Override
    public void setClickGroupName(Story story, ClickChildScene clickChildScene, IconGroup iconGroup, String groupName, LoadCallback<IconGroup> callback) {
        AppContext.getInstance().getStoryManager().setGroupName(iconGroup, groupName);
        AppContext.getInstance().getStoryManager().saveClickChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), clickChildScene);
        callback.onSuccess(iconGroup);
    }

    /**
     * Accepts InlayImageIcon, ReplacedShotIcon, TipsIcon and CheckIcon. Of the three element
     * setters, only this one accepts ReplacedShotIcon. Any other type returns with no save and no
     * callback.
     */
    @Override
    public void setClickIconElementOrder(Story story, ClickChildScene clickChildScene, Icon icon, String resourceID, ElementType iconType, int index, LoadCallback<Icon> callback) {
        if (icon.getIconType().equals(IconType.InlayImageIcon) ||
                icon.getIconType().equals(IconType.ReplacedShotIcon) ||
                icon.getIconType().equals(IconType.TipsIcon) ||
                icon.getIconType().equals(IconType.CheckIcon)) {
            AppContext.getInstance().getStoryManager().setReplacementImageWithLoop(icon, resourceID, iconType, index);
            AppContext.getInstance().getStoryManager().saveClickChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), clickChildScene);
            callback.onSuccess(icon);
        }
    }

    /**
     * Sets the play type on the video icon. The callback gets the scene, as in
     * setClickVideoFrameType.
     */
    @Override
    public void setClickVideoType(Story story, ClickChildScene clickChildScene, Icon icon, PlayVideoType type, LoadCallback<ClickChildScene> callback) {
        AppContext.getInstance().getStoryManager().setVideoPlayType(icon, type);
        AppContext.getInstance().getStoryManager().saveClickChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), clickChildScene);
        callback.onSuccess(clickChildScene);
    }

    /**
     * Only image.key reaches the story manager. The assist goes on the icon, but the callback
     * reports the scene.
     */
    @Override
    public void setClickIconAssistIcon(Story story, ClickChildScene clickChildScene, Icon icon, Image image, LoadCallback<ClickChildScene> callback) {
        AppContext.getInstance().getStoryManager().setIconAssistIcon(icon, image.key);
        AppContext.getInstance().getStoryManager().saveClickChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), clickChildScene);
        callback.onSuccess(clickChildScene);
    }

    @Override
    public void setClickBackground(String formatVersion, Story story, ClickChildScene clickChildScene, String backgroundPath, LoadCallback<ClickChildScene> callback) {
        // The background is written to the child scene before the scene is saved, so the saved copy
        // already holds the new background when it is attached to the story's groups.
        AppContext.getInstance().getStoryManager().setClickBackground(clickChildScene, backgroundPath);
        AppContext.getInstance().getStoryManager().saveClickChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), clickChildScene);
        // After the child scene is saved, any icon group in the story whose id equals the child
        // scene's UUID gets the updated scene attached. The whole story is then saved under
        // formatVersion once for each matching group.
        List<IconGroup> groups = story.getIconGroups();
        // If no group's id matches the child scene's UUID, saveStory is never called and
        // formatVersion is unused. Only the child scene save has then happened.
        for (IconGroup iconGroup : groups) {
            if (iconGroup.getId().equals(clickChildScene.getUUID())) {
                iconGroup.setClickChildScene(clickChildScene);
                AppContext.getInstance().getStoryManager().saveStory(formatVersion, story);
            }
        }
        // The callback runs only after the child scene save and every story save, so it sees the
        // scene with the new background attached.
        callback.onSuccess(clickChildScene);
    }

    /**
     * Replaces the whole group list, unlike setClickViewGroups, which only swaps entries with
     * matching ids. Groups missing from iconGroups are dropped from the scene when it is saved.
     */
    @Override
    public void setClickGroups(Story story, ClickChildScene clickChildScene, List<IconGroup> iconGroups, LoadCallback<ClickChildScene> callback) {
        clickChildScene.setIconGroups(iconGroups);
        AppContext.getInstance().getStoryManager().saveClickChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), clickChildScene);
        callback.onSuccess(clickChildScene);
    }

    /**
     * The output counterpart of setClickInputTiming. Type and time pass through as raw ints.
     */
    @Override
    public void setClickOutputTiming(Story story, ClickChildScene clickChildScene, int outputTimeType, int outputTime, LoadCallback<ClickChildScene> callback) {
        AppContext.getInstance().getStoryManager().setSceneOutputTiming(clickChildScene, outputTimeType, outputTime);
        AppContext.getInstance().getStoryManager().saveClickChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), clickChildScene);
        callback.onSuccess(clickChildScene);
    }

    /**
     * Accepts ImageResponseIcon, RightIcon, ErrorIcon, CheckIcon and ErrorImageResponseIcon, the
     * only element setter that takes the two image-response types. CheckIcon is the one type all
     * three element setters accept. Any other type leaves the scene unsaved and the callback
     * uncalled.
     */
    @Override
    public void setClickIconElementIndex(Story story, ClickChildScene clickChildScene, Icon icon, String resourceID, ElementType iconType, int index, LoadCallback<Icon> callback) {
        if (icon.getIconType().equals(IconType.ImageResponseIcon) ||
                icon.getIconType().equals(IconType.RightIcon) ||
                icon.getIconType().equals(IconType.ErrorIcon) ||
                icon.getIconType().equals(IconType.CheckIcon) ||
                icon.getIconType().equals(IconType.ErrorImageResponseIcon)) {
            AppContext.getInstance().getStoryManager().setReplacementImageWithLoop(icon, resourceID, iconType, index);
            AppContext.getInstance().getStoryManager().saveClickChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), clickChildScene);
            callback.onSuccess(icon);
        }
    }
}
