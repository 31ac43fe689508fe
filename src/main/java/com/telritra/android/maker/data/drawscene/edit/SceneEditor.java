/*
 * Carries out single edits on an ASR child scene, its icon groups and its icons, one method per
 * kind of edit, through a lazily created singleton that holds no per-story data. Each call fetches
 * the story manager anew, applies one change, usually saves, and then hands back either the edited
 * object or the whole child scene. Some icon edits check the icon type first, and for other types
 * they skip the change, the save and the callback together. Results reach the caller only through
 * onSuccess or onChanged, because no method here ever reports a failure to its callback.
 */
package com.telritra.android.maker.data.drawscene.edit;

import com.telritra.android.bean.ASRChildScene;
import com.telritra.android.bean.ClickTips;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.IconType;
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
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.data.bean.Image;
import com.telritra.android.maker.data.bean.Point;
import com.telritra.android.maker.data.remote.scene.AsrSceneEditor;

import java.util.ArrayList;
import java.util.List;

/**
 * Editing facade for ASR child scenes: every edit goes through the story manager from AppContext
 * and then reports the result to the caller's callback on the same thread. Almost every edit ends
 * with a saveAsrChildScene keyed by the story's subject id, scene group id and UUID, so the story
 * passed in must be the one that owns the child scene, or the change is written under another
 * story's keys.
 */
public class SceneEditor implements AsrSceneEditor {
    /**
     * This is the only field, and it is filled once by getInstance and never cleared. Every caller
     * therefore shares one editor, which is harmless because the editor keeps no per-story or
     * per-scene state between calls.
     */
    private static SceneEditor instance;

    /**
     * The constructor is private so that getInstance is the only way to obtain an editor.
     */
    private SceneEditor() {
    }

    /**
     * Creates the editor on the first call and returns that same object on every later call.
     */
    public static SceneEditor getInstance() {
        if (instance == null) {
            instance = new SceneEditor();
        }

        return instance;
    }

    /**
     * Only asrChildScene is passed to the save, and the icon is never saved on its own. The
     * callback still receives the icon rather than the scene.
     */
    @Override
    public void setIconVoice(Story story, ASRChildScene asrChildScene, Icon icon, String voicePath, FourCornersType fourCornersType, final LoadCallback<Icon> callback) {
        // The corner type is set before the voice, and both are set before the single save,
        // so the stored child scene carries both changes.
        AppContext.getInstance().getStoryManager().setIconFourCorners(icon, fourCornersType);
        AppContext.getInstance().getStoryManager().setIconVoice(icon, voicePath);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);

        callback.onSuccess(icon);
    }

    /**
     * This sets the curtain type for the whole child scene. setGroupCurtain, by contrast, toggles
     * a single group and reports through a ToggleCallback.
     */
    @Override
    public void setCurtainType(Story story, ASRChildScene child, CurtainType curtainType, LoadCallback<ASRChildScene> callback) {
        AppContext.getInstance().getStoryManager().setAsrCurtainType(child, curtainType);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), child);
        callback.onSuccess(child);
    }

    @Override
    public void setAsrBackground(String formatVersion, Story story, ASRChildScene child, String imagePath, LoadCallback<ASRChildScene> callback) {
        AppContext.getInstance().getStoryManager().setAsrBackground(child, imagePath);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), child);

        // After the child scene is saved, the story's groups are searched for any whose id equals
        // the child's UUID. Each match gets the updated child attached and causes its own
        // saveStory, so two matches mean two story saves and no match means only the child scene
        // is saved. getId() has to be non-null for every group, because equals is called on it.
        for (IconGroup group : story.getIconGroups()) {
            if (group.getId().equals(child.getUUID())) {
                group.setAsrChildScene(child);
                // This save is keyed by formatVersion rather than by the story's own ids, so formatVersion
                // has to be the story's format version.
                AppContext.getInstance().getStoryManager().saveStory(formatVersion, story);
            }
        }

        // This runs after the loop whatever the number of matches, so success does not show that
        // the story itself was saved.
        callback.onSuccess(child);
    }

    @Override
    public void reorderGroups(Story story, ASRChildScene asrChildScene, List<IconGroup> iconGroups, final LoadCallback<ASRChildScene> callback) {
        // The scene's group list is replaced here directly, without going through the story
        // manager. The stored order is the order of iconGroups as given, so passing [B, A] stores
        // B first.
        asrChildScene.setIconGroups(iconGroups);

        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);
        callback.onSuccess(asrChildScene);
    }

    /**
     * starMultiple is not range-checked here, so zero or negative values go straight to the story
     * manager.
     */
    @Override
    public void setSceneStarMultiple(Story story, ASRChildScene asrChildScene, int starMultiple, final LoadCallback<ASRChildScene> callback) {
        AppContext.getInstance().getStoryManager().setSceneStarMultiple(asrChildScene, starMultiple);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);

        callback.onSuccess(asrChildScene);
    }

    /**
     * This stores a local assist path on the icon. setIconAssistIcon stores an image key instead,
     * and clearIconAssist clears it through the scene and the icon together.
     */
    @Override
    public void setIconAssistLocal(Story story, ASRChildScene asrChildScene, Icon icon, String assistPath, LoadCallback<ASRChildScene> callback) {
        AppContext.getInstance().getStoryManager().setIconAssistLocal(icon, assistPath);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);

        callback.onSuccess(asrChildScene);
    }

    /**
     * Only inlay image, tips, ASR content and check icons pass this check. For any other type
     * nothing is changed or saved and the callback is never invoked. getIconType() must be
     * non-null because equals is called on it.
     */
    @Override
    public void replaceInlayImage(Story story, ASRChildScene child, Icon icon, String key, ElementType elementType, int index, LoadCallback<Icon> callback) {
        if (icon.getIconType().equals(IconType.InlayImageIcon) || icon.getIconType().equals(IconType.TipsIcon) || icon.getIconType().equals(IconType.AsrContentIcon) || icon.getIconType().equals(IconType.CheckIcon)) {
            // index goes to the manager unchanged next to key and elementType, and no bounds check
            // is made here.
            AppContext.getInstance().getStoryManager().setReplacementImageWithLoop(icon, key, elementType, index);
            AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), child);
            callback.onSuccess(icon);
        }
    }

    /**
     * The boolean sent to onChanged comes from sceneHasLeadingCurtains for the whole scene, so it
     * is not necessarily the same as the curtain argument.
     */
    @Override
    public void setGroupCurtain(Story story, ASRChildScene asrChildScene, IconGroup group, boolean curtain, ToggleCallback<ASRChildScene> callback) {
        AppContext.getInstance().getStoryManager().setGroupCurtain(group, curtain);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);

        // The callback gets the scene and the toggle state read after the group change has been
        // applied and saved, so that state already reflects curtain.
        callback.onChanged(asrChildScene, AppContext.getInstance().getStoryManager().sceneHasLeadingCurtains(asrChildScene));
    }

    @Override
    public void addImageResponseIcon(Story story, ASRChildScene child, String srcPath, ArrayList<Point> points, LoadCallback<Icon> callback) {
        // Only two corners are read: the x and y of the first point, then the x and y of the
        // second. For example, [(40,60),(200,180)] is passed as 40, 60, 200, 180. Any extra points
        // are ignored, and a list with fewer than two throws IndexOutOfBoundsException before
        // anything is saved.
        Icon icon = AppContext.getInstance().getStoryManager().addSceneImageResponseIcon(child, srcPath, points.get(0).x, points.get(0).y, points.get(1).x, points.get(1).y);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), child);

        // The callback receives the new icon returned by the manager, whereas addCheckIcon hands
        // back the scene.
        callback.onSuccess(icon);
    }

    @Override
    public void addCheckIcon(Story story, ASRChildScene child, String srcPath, ArrayList<Point> points, LoadCallback<ASRChildScene> callback) {
        // The check icon created here is not kept, so a caller that needs it has to look it up in
        // the child scene it gets back. The points are read the same way as in
        // addImageResponseIcon.
        AppContext.getInstance().getStoryManager().addSceneCheckIcon(child, srcPath, points.get(0).x, points.get(0).y, points.get(1).x, points.get(1).y);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), child);

        callback.onSuccess(child);
    }

    @Override
    public void clearIconAssist(Story story, ASRChildScene child, Icon icon, LoadCallback<ASRChildScene> callback) {
        // The manager is given both the scene and the icon here, while setIconAssistLocal and
        // setIconAssistIcon pass only the icon.
        AppContext.getInstance().getStoryManager().clearSceneIconAssist(child, icon);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), child);

        callback.onSuccess(child);
    }

    @Override
    public void setSceneAssistLocal(Story story, ASRChildScene asrChildScene, String assistPath, LoadCallback<ASRChildScene> callback) {
        // This is the scene-level form of setIconAssistLocal, and it is saved under the same three
        // story keys.
        AppContext.getInstance().getStoryManager().setSceneAssistLocal(asrChildScene, assistPath);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);

        callback.onSuccess(asrChildScene);
    }

    /**
     * Nothing here checks that icon is a video icon, so any icon type reaches setVideoPlayType.
     * The icon is changed, but the scene is what gets returned.
     */
    @Override
    public void setVideoPlayType(Story story, ASRChildScene asrChildScene, Icon icon, PlayVideoType videoType, LoadCallback<ASRChildScene> callback) {
        AppContext.getInstance().getStoryManager().setVideoPlayType(icon, videoType);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);

        callback.onSuccess(asrChildScene);
    }

    @Override
    public void addAbstractIcon(Story story, ASRChildScene child, Image image, boolean animated, int loopCount, LoadCallback<Icon> callback) {
        // Only image.key is read from the Image, so image must be non-null. animated and loopCount
        // pass through unchanged, for example true and 3 for an animation meant to loop three
        // times.
        Icon icon = AppContext.getInstance().getStoryManager().addSceneAbstractIcon(child, image.key, animated, loopCount);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), child);

        callback.onSuccess(icon);
    }

    @Override
    public void addErrorImageResponseIcon(Story story, ASRChildScene child, String srcPath, ArrayList<Point> points, LoadCallback<Icon> callback) {
        // Only the first two points reach addSceneErrorImageResponseIcon; a shorter list throws before any icon is
        // created or saved.
        Icon icon = AppContext.getInstance().getStoryManager().addSceneErrorImageResponseIcon(child, srcPath, points.get(0).x, points.get(0).y, points.get(1).x, points.get(1).y);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), child);

        callback.onSuccess(icon);
    }

    @Override
    public void clearIconTips(Story story, ASRChildScene asrChildScene, Icon icon, LoadCallback<Icon> callback) {
        // Only check, right and error icons have their tips cleared and saved. Any other type returns without
        // calling the callback at all.
        if (icon.getIconType().equals(IconType.CheckIcon) || icon.getIconType().equals(IconType.RightIcon) || icon.getIconType().equals(IconType.ErrorIcon)) {
            // Clearing works by setting the tips to null through the same setter that
            // setIconClickTips uses. An icon cleared here is therefore stored the same way as one
            // given null tips there.
            AppContext.getInstance().getStoryManager().setIconClickTips(icon, null);
            AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);

            callback.onSuccess(icon);
        }
    }

    @Override
    public void setSceneOutputTiming(Story story, ASRChildScene asrChildScene, int outputTimeType, int outputTime, LoadCallback<ASRChildScene> callback) {
        // outputTimeType and outputTime travel together as one pair of plain ints and are not
        // checked here. setSceneInputTiming has the same shape for the input side.
        AppContext.getInstance().getStoryManager().setSceneOutputTiming(asrChildScene, outputTimeType, outputTime);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);

        callback.onSuccess(asrChildScene);
    }

    @Override
    public void setIconName(Story story, ASRChildScene asrChildScene, Icon icon, String name, LoadCallback<Icon> callback) {
        // name is passed through as is, and null or empty names are not filtered here. The
        // callback gets the icon, not the scene.
        AppContext.getInstance().getStoryManager().setIconName(icon, name);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);

        callback.onSuccess(icon);
    }

    @Override
    public void clearSceneAssistIcon(Story story, ASRChildScene asrChildScene, LoadCallback<ASRChildScene> callback) {
        // The scene is the only argument to the clear, and no icon is involved.
        AppContext.getInstance().getStoryManager().clearSceneAssistIcon(asrChildScene);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);

        callback.onSuccess(asrChildScene);
    }

    @Override
    public void addExAbstractIcon(Story story, ASRChildScene child, String srcPath, boolean animated, int loopCount, LoadCallback<Icon> callback) {
        // This takes a source path where addAbstractIcon takes an Image key. Both return the new
        // icon to the callback.
        Icon icon = AppContext.getInstance().getStoryManager().addSceneExAbstractIcon(child, srcPath, animated, loopCount);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), child);

        callback.onSuccess(icon);
    }

    @Override
    public void setSceneCorners(Story story, ASRChildScene asrChildScene, FourCornersType fourCornersType, LoadCallback<ASRChildScene> callback) {
        // This sets only the corner type. setSceneSentence sets these same corners and also the
        // sentence voice before its single save.
        AppContext.getInstance().getStoryManager().setSceneFourCorners(asrChildScene, fourCornersType);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);

        callback.onSuccess(asrChildScene);
    }

    @Override
    public void setIconAssistIcon(Story story, ASRChildScene asrChildScene, Icon icon, Image image, LoadCallback<ASRChildScene> callback) {
        // Only the image's key is stored on the icon. The callback then receives the whole child
        // scene, not the icon.
        AppContext.getInstance().getStoryManager().setIconAssistIcon(icon, image.key);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);

        callback.onSuccess(asrChildScene);
    }

    /**
     * Only CheckIcon passes this check. For any other type the three settings are ignored and the
     * callback does not run.
     */
    @Override
    public void setIconCheckTimes(Story story, ASRChildScene asrChildScene, Icon icon, ClickCheckTimes checkTimes, IconTipsTimes tipsTimes, boolean hasTipsAndCheckTimes, LoadCallback<Icon> callback) {
        if (icon.getIconType().equals(IconType.CheckIcon)) {
            // checkTimes, tipsTimes and hasTipsAndCheckTimes go to the manager in one call, so
            // they are stored together in a single save.
            AppContext.getInstance().getStoryManager().setIconCheckTimes(icon, checkTimes, tipsTimes, hasTipsAndCheckTimes);
            AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);

            callback.onSuccess(icon);
        }
    }

    @Override
    public void setClickViewTypes(Story story, ASRChildScene asrChildScene, ClickViewType viewType, List<IconGroup> iconGroups, final LoadCallback<ASRChildScene> callback) {
        // The view type is applied to the groups in iconGroups, not to the scene object itself.
        // The save and the callback still run when the list is empty.
        AppContext.getInstance().getStoryManager().setClickViewTypes(iconGroups, viewType);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);
        callback.onSuccess(asrChildScene);
    }

    @Override
    public void setGroupMaxReadTimes(Story story, ASRChildScene asrChildScene, IconGroup iconGroup, int maxReadTimes, LoadCallback<ASRChildScene> callback) {
        // maxReadTimes is not range-checked here. The group is changed, but the callback receives
        // the scene.
        AppContext.getInstance().getStoryManager().setGroupMaxReadTimes(iconGroup, maxReadTimes);

        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);
        callback.onSuccess(asrChildScene);
    }

    /**
     * This is the scene-level counterpart of setIconVoice and setGroupVoice, and it returns the
     * child scene.
     */
    @Override
    public void setSceneSentence(Story story, ASRChildScene child, String voicePath, FourCornersType fourCornersType, LoadCallback<ASRChildScene> callback) {
        // voicePath is stored as the scene's sentence voice, not used as a lookup key.
        AppContext.getInstance().getStoryManager().setSceneFourCorners(child, fourCornersType);
        AppContext.getInstance().getStoryManager().setSceneSentence(child, voicePath);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), child);

        callback.onSuccess(child);
    }

    /**
     * Unlike most edits here, the corner radius, background mask and style setters never call saveAsrChildScene. The
     * change lives only in memory until some later edit saves the owning child scene.
     */
    @Override
    public void setIconCornerRadius(Icon icon, int radius, LoadCallback<Icon> callback) {
        AppContext.getInstance().getStoryManager().setIconCornerRadius(icon, radius);
        callback.onSuccess(icon);
    }

    @Override
    public void addVideoIcon(Story story, ASRChildScene asrChildScene, String videoPath, LoadCallback<ASRChildScene> callback) {
        // Unlike the other add methods, this one takes no points and does not hand back the new
        // icon, so the callback gets the scene.
        AppContext.getInstance().getStoryManager().addSceneVideoIcon(asrChildScene, videoPath);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);

        callback.onSuccess(asrChildScene);
    }

    /**
     * With no story or scene among its parameters, this method has no keys it could use for a
     * save.
     */
    @Override
    public void setIconBackgroundMask(Icon icon, boolean backgroundMask, LoadCallback<Icon> callback) {
        AppContext.getInstance().getStoryManager().setIconBackgroundMask(icon, backgroundMask);
        callback.onSuccess(icon);
    }

    @Override
    public void setIconStyle(Icon icon, InlayStyleEnum inlayStyle, int width, int height, LoadCallback<Icon> callback) {
        // width and height pass through with the style unchanged, and zero or negative sizes are
        // not rejected here.
        AppContext.getInstance().getStoryManager().setIconStyle(icon, inlayStyle, width, height);
        callback.onSuccess(icon);
    }

    @Override
    public void setGroupTimer(Story story, ASRChildScene asrChildScene, IconGroup iconGroup, boolean timer, LoadCallback<ASRChildScene> callback) {
        // The manager receives the scene along with the group. setGroupName and
        // setGroupMaxReadTimes pass only the group.
        AppContext.getInstance().getStoryManager().setSceneGroupTimer(asrChildScene, iconGroup, timer);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);

        callback.onSuccess(asrChildScene);
    }

    @Override
    public void setIconReplacementImage(Story story, ASRChildScene asrChildScene, Icon icon, String key, ElementType elementType, LoadCallback<Icon> callback) {
        // Only image-response and error image-response icons pass this check. This variant takes
        // no index and calls setIconReplacementImage rather than setReplacementImageWithLoop.
        if (icon.getIconType().equals(IconType.ImageResponseIcon) || icon.getIconType().equals(IconType.ErrorImageResponseIcon)) {
            AppContext.getInstance().getStoryManager().setIconReplacementImage(icon, key, elementType);
            AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);

            callback.onSuccess(icon);
        }
    }

    @Override
    public void setVideoFrameType(Story story, ASRChildScene asrChildScene, Icon icon, FrameType frameType, LoadCallback<ASRChildScene> callback) {
        // The frame type is set on the icon, whatever its type, and the callback returns the
        // scene.
        AppContext.getInstance().getStoryManager().setVideoFrameType(icon, frameType);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);

        callback.onSuccess(asrChildScene);
    }

    @Override
    public void setSceneSentenceText(Story story, ASRChildScene asrChildScene, String sentenceText, LoadCallback<ASRChildScene> callback) {
        // This sets the sentence text, while setSceneSentence sets the sentence voice. Each is
        // saved by its own call.
        AppContext.getInstance().getStoryManager().setSceneSentenceText(asrChildScene, sentenceText);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);

        callback.onSuccess(asrChildScene);
    }

    @Override
    public void setPageType(Story story, ASRChildScene asrChildScene, PageType pageType, LoadCallback<ASRChildScene> callback) {
        // The page type is stored on the child scene through setAsrPageType and saved right away.
        AppContext.getInstance().getStoryManager().setAsrPageType(asrChildScene, pageType);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);

        callback.onSuccess(asrChildScene);
    }

    @Override
    public void setSceneInputTiming(Story story, ASRChildScene asrChildScene, int inputTimeType, int inputTime, LoadCallback<ASRChildScene> callback) {
        // This is the input-side pair of setSceneOutputTiming, and its two ints are likewise not
        // checked here.
        AppContext.getInstance().getStoryManager().setSceneInputTiming(asrChildScene, inputTimeType, inputTime);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);

        callback.onSuccess(asrChildScene);
    }

    @Override
    public void setGroupName(Story story, ASRChildScene asrChildScene, IconGroup iconGroup, String name, LoadCallback<IconGroup> callback) {
        // This is the only method here whose callback is typed LoadCallback<IconGroup>, so the
        // caller gets the group back rather than the scene.
        AppContext.getInstance().getStoryManager().setGroupName(iconGroup, name);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);

        callback.onSuccess(iconGroup);
    }

    @Override
    public void setAsrScoring(Story story, ASRChildScene asrChildScene, ScoreType scoreType, String scoreName, LoadCallback<ASRChildScene> callback) {
        // scoreType and scoreName are set in one call, so they are always saved together.
        AppContext.getInstance().getStoryManager().setAsrScoring(asrChildScene, scoreType, scoreName);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);

        callback.onSuccess(asrChildScene);
    }

    @Override
    public void addAsrContentIcon(Story story, ASRChildScene child, String srcPath, ArrayList<Point> points, LoadCallback<Icon> callback) {
        // Points are read as the first and second corners, so [(0,0),(320,240)] is passed as 0, 0,
        // 320, 240. A list with fewer than two points throws before the save.
        Icon icon = AppContext.getInstance().getStoryManager().addSceneAsrContentIcon(child, srcPath, points.get(0).x, points.get(0).y, points.get(1).x, points.get(1).y);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), child);

        callback.onSuccess(icon);
    }

    @Override
    public void setSceneMustClickOrder(Story story, ASRChildScene asrChildScene, boolean mustClickOrder, LoadCallback<ASRChildScene> callback) {
        // The flag is stored on the scene as given, and the callback then receives the scene.
        AppContext.getInstance().getStoryManager().setSceneMustClickOrder(asrChildScene, mustClickOrder);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);

        callback.onSuccess(asrChildScene);
    }

    @Override
    public void addInlayImageIcon(Story story, ASRChildScene asrChildScene, String srcPath, ArrayList<Point> points, LoadCallback<Icon> callback) {
        // The same two-point rule as the other add methods applies here. The new inlay icon, not
        // the scene, is returned.
        Icon icon = AppContext.getInstance().getStoryManager().addSceneInlayImageIcon(asrChildScene, srcPath, points.get(0).x, points.get(0).y, points.get(1).x, points.get(1).y);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);

        callback.onSuccess(icon);
    }

    @Override
    public void setSceneAssistIcon(Story story, ASRChildScene asrChildScene, Image image, LoadCallback<ASRChildScene> callback) {
        // Only image.key is stored, so image must be non-null, and the callback receives the
        // scene.
        AppContext.getInstance().getStoryManager().setSceneAssistIcon(asrChildScene, image.key);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);
        callback.onSuccess(asrChildScene);
    }

    @Override
    public void setSceneMaxTryTimes(Story story, ASRChildScene asrChildScene, int maxTryTimes, LoadCallback<ASRChildScene> callback) {
        // maxTryTimes passes through without a range check, so zero or negative values reach the
        // manager.
        AppContext.getInstance().getStoryManager().setSceneMaxTryTimes(asrChildScene, maxTryTimes);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);

        callback.onSuccess(asrChildScene);
    }

    @Override
    public void setIconClickTips(Story story, ASRChildScene asrChildScene, Icon icon, ClickTips tips, LoadCallback<Icon> callback) {
        // This uses the same type check as clearIconTips, so passing null tips here has exactly
        // the effect of clearIconTips. Other types get no change, no save and no callback.
        if (icon.getIconType().equals(IconType.CheckIcon) || icon.getIconType().equals(IconType.RightIcon) || icon.getIconType().equals(IconType.ErrorIcon)) {
            AppContext.getInstance().getStoryManager().setIconClickTips(icon, tips);
            AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);

            callback.onSuccess(icon);
        }
    }

    @Override
    public void replaceInlayBackground(Story story, ASRChildScene asrChildScene, Icon icon, String key, ElementType elementType, int index, LoadCallback<Icon> callback) {
        // This list differs from replaceInlayImage: ReplacedShotIcon is also accepted here. Icons
        // of any other type get no save and no callback.
        if (icon.getIconType().equals(IconType.InlayImageIcon) || icon.getIconType().equals(IconType.ReplacedShotIcon) || icon.getIconType().equals(IconType.TipsIcon) || icon.getIconType().equals(IconType.AsrContentIcon) || icon.getIconType().equals(IconType.CheckIcon)) {
            AppContext.getInstance().getStoryManager().setReplacementImageWithLoop(icon, key, elementType, index);
            AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);

            callback.onSuccess(icon);
        }
    }

    @Override
    public void setChildSceneName(Story story, ASRChildScene asrChildScene, String name, LoadCallback<ASRChildScene> callback) {
        // The name is stored on the child scene. setGroupName and setIconName rename a group and
        // an icon instead.
        AppContext.getInstance().getStoryManager().setChildSceneName(asrChildScene, name);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);
        callback.onSuccess(asrChildScene);
    }

    @Override
    public void replaceInlayForeground(Story story, ASRChildScene asrChildScene, Icon icon, String key, ElementType elementType, int index, LoadCallback<Icon> callback) {
        // This calls the same setReplacementImageWithLoop as replaceInlayImage but with a different type
        // filter: image-response, error image-response and check icons. Other types end with no
        // callback.
        if (icon.getIconType().equals(IconType.ImageResponseIcon) || icon.getIconType().equals(IconType.CheckIcon) || icon.getIconType().equals(IconType.ErrorImageResponseIcon)) {
            AppContext.getInstance().getStoryManager().setReplacementImageWithLoop(icon, key, elementType, index);
            AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);

            callback.onSuccess(icon);
        }
    }

    @Override
    public void setSceneAbandon(Story story, ASRChildScene asrChildScene, boolean abandon, LoadCallback<ASRChildScene> callback) {
        // The abandon flag is stored on the scene as given and saved right away.
        AppContext.getInstance().getStoryManager().setSceneAbandon(asrChildScene, abandon);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);

        callback.onSuccess(asrChildScene);
    }

    @Override
    public void setSceneNextQuestionType(Story story, ASRChildScene asrChildScene, NextQuestionType nextQuestionType, LoadCallback<ASRChildScene> callback) {
        // The next-question type is stored on the scene through the story manager and then saved.
        AppContext.getInstance().getStoryManager().setSceneNextQuestionType(asrChildScene, nextQuestionType);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);
        callback.onSuccess(asrChildScene);
    }

    @Override
    public void addShotIcon(Story story, ASRChildScene child, String srcPath, ArrayList<Point> points, LoadCallback<Icon> callback) {
        // The two-point rule holds here as well: the first point, then the second, with any extras
        // ignored. The new shot icon is returned.
        Icon icon = AppContext.getInstance().getStoryManager().addSceneShotIcon(child, srcPath, points.get(0).x, points.get(0).y, points.get(1).x, points.get(1).y);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), child);

        callback.onSuccess(icon);
    }

    @Override
    public void addTipsIcon(Story story, ASRChildScene child, String srcPath, ArrayList<Point> points, LoadCallback<Icon> callback) {
        // The tips icon is built from the first two points and returned to the caller after the
        // save.
        Icon icon = AppContext.getInstance().getStoryManager().addSceneTipsIcon(child, srcPath, points.get(0).x, points.get(0).y, points.get(1).x, points.get(1).y);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), child);

        callback.onSuccess(icon);
    }

    @Override
    public void setSceneMaxIconClickTimes(Story story, ASRChildScene asrChildScene, int maxIconClickTimes, LoadCallback<ASRChildScene> callback) {
        // This is a scene-wide click limit. setGroupMaxReadTimes limits a single group, and
        // setIconCheckTimes applies only to check icons.
        AppContext.getInstance().getStoryManager().setSceneMaxIconClickTimes(asrChildScene, maxIconClickTimes);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);
        callback.onSuccess(asrChildScene);
    }

    /**
     * This is the group-level counterpart of setIconVoice, setting corners before the voice, but
     * the callback gets the child scene rather than the group.
     */
    @Override
    public void setGroupVoice(Story story, ASRChildScene child, IconGroup iconGroup, String voicePath, FourCornersType fourCornersType, LoadCallback<ASRChildScene> callback) {
        // voicePath becomes the group's voice. The child scene is saved afterwards so
        // that the group change is stored with it.
        AppContext.getInstance().getStoryManager().setGroupFourCorners(iconGroup, fourCornersType);
        AppContext.getInstance().getStoryManager().setGroupVoice(iconGroup, voicePath);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), child);

        callback.onSuccess(child);
    }

}
