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
 * with a saveChildScene keyed by the story's subject id, scene group id and UUID, so the story
 * passed in must be the one that owns the child scene, or the change is written under another
 * story's keys.
 */
public class SceneEditor implements AsrSceneEditor {
    private static SceneEditor instance;

    private SceneEditor() {
    }

    /**
     * Lazy singleton with no synchronization. Two threads making the first call at the same time
     * could each create an instance. The class holds no fields of its own, so the instances would
     * behave the same.
     */
    public static SceneEditor getInstance() {
        if (instance == null) {
            instance = new SceneEditor();
        }

        return instance;
    }

    @Override
    public void setIconVoice(Story story, ASRChildScene asrChildScene, Icon icon, String name, FourCornersType fourCornersType, final LoadCallback<Icon> callback) {
        // The corner type is set before the corner text, and both are set before the single save,
        // so the stored child scene carries both changes.
        AppContext.getInstance().getStoryManager().setIconFourCorners(icon, fourCornersType);
        AppContext.getInstance().getStoryManager().setIconVoice(icon, name);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);

        callback.onSuccess(icon);
    }

    @Override
    public void setCurtainType(Story story, ASRChildScene child, CurtainType curtainType, LoadCallback<ASRChildScene> callback) {
        AppContext.getInstance().getStoryManager().setAsrCurtainType(child, curtainType);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), child);
        callback.onSuccess(child);
    }

    @Override
    public void setSceneFile(String quietId, Story story, ASRChildScene child, String text, LoadCallback<ASRChildScene> callback) {
        AppContext.getInstance().getStoryManager().setAsrBackground(child, text);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), child);

        // The child scene is written twice when a group matches: first as a child scene above,
        // then inside the whole story. A group matches when its id equals the child's UUID. If
        // several groups match, saveStory runs once for each of them. If none match, only the
        // child-scene save happens.
        for (IconGroup group : story.getIconGroups()) {
            if (group.getId().equals(child.getUUID())) {
                group.setAsrChildScene(child);
                // This save is keyed by quietId rather than by the story's own ids, so quietId has
                // to name the story being edited.
                AppContext.getInstance().getStoryManager().saveStory(quietId, story);
            }
        }

        callback.onSuccess(child);
    }

    @Override
    public void reorderGroups(Story story, ASRChildScene asrChildScene, List<IconGroup> iconGroups, final LoadCallback<ASRChildScene> callback) {
        // The given list replaces the scene's groups as passed. Later changes to that list by the
        // caller may show up in the scene before the next save.
        asrChildScene.setIconGroups(iconGroups);

        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);
        callback.onSuccess(asrChildScene);
    }

    @Override
    public void setSceneOrder(Story story, ASRChildScene asrChildScene, int index, final LoadCallback<ASRChildScene> callback) {
        AppContext.getInstance().getStoryManager().setSceneStarMultiple(asrChildScene, index);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);

        callback.onSuccess(asrChildScene);
    }

    @Override
    public void addIconAuxiliaryByPath(Story story, ASRChildScene asrChildScene, Icon icon, String name, LoadCallback<ASRChildScene> callback) {
        AppContext.getInstance().getStoryManager().setIconAssistLocal(icon, name);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);

        callback.onSuccess(asrChildScene);
    }

    @Override
    public void replaceInlayImage(Story story, ASRChildScene child, Icon icon, String key, ElementType elementType, int index, LoadCallback<Icon> callback) {
        // The edit is applied only for these four icon types. For any other type nothing is set or
        // saved, and the callback is never called, so a caller waiting on onSuccess gets no
        // answer.
        if (icon.getIconType().equals(IconType.InlayImageIcon) || icon.getIconType().equals(IconType.TipsIcon) || icon.getIconType().equals(IconType.AsrContentIcon) || icon.getIconType().equals(IconType.CheckIcon)) {
            AppContext.getInstance().getStoryManager().setReplacementImageWithLoop(icon, key, elementType, index);
            AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), child);
            callback.onSuccess(icon);
        }
    }

    @Override
    public void updateGroupEnabled(Story story, ASRChildScene asrChildScene, IconGroup group, boolean isDelete, ToggleCallback<ASRChildScene> callback) {
        AppContext.getInstance().getStoryManager().setGroupCurtain(group, isDelete);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);

        // The callback gets the scene and the toggle state read after the group change has been
        // applied and saved, so that state already reflects isDelete.
        callback.onChanged(asrChildScene, AppContext.getInstance().getStoryManager().sceneHasLeadingCurtains(asrChildScene));
    }

    @Override
    public void addInlayIcon(Story story, ASRChildScene child, String id, ArrayList<Point> points, LoadCallback<Icon> callback) {
        // The points list must hold at least two entries. Index 0 and index 1 are passed as two
        // x/y pairs, so a list with fewer than two points throws IndexOutOfBoundsException before
        // anything is changed or saved. Any points after the second are ignored.
        Icon icon = AppContext.getInstance().getStoryManager().addSceneImageResponseIcon(child, id, points.get(0).x, points.get(0).y, points.get(1).x, points.get(1).y);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), child);

        callback.onSuccess(icon);
    }

    @Override
    public void setSceneRegions(Story story, ASRChildScene child, String id, ArrayList<Point> points, LoadCallback<ASRChildScene> callback) {
        // Same two-point rule as the icon variants: only points 0 and 1 are read, and fewer than
        // two points throws before the save.
        AppContext.getInstance().getStoryManager().addSceneCheckIcon(child, id, points.get(0).x, points.get(0).y, points.get(1).x, points.get(1).y);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), child);

        callback.onSuccess(child);
    }

    @Override
    public void removeIcon(Story story, ASRChildScene child, Icon icon, LoadCallback<ASRChildScene> callback) {
        AppContext.getInstance().getStoryManager().clearSceneIconAssist(child, icon);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), child);

        callback.onSuccess(child);
    }

    @Override
    public void setSceneTip(Story story, ASRChildScene asrChildScene, String title, LoadCallback<ASRChildScene> callback) {
        AppContext.getInstance().getStoryManager().setSceneAssistLocal(asrChildScene, title);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);

        callback.onSuccess(asrChildScene);
    }

    @Override
    public void setPlayVideoType(Story story, ASRChildScene asrChildScene, Icon icon, PlayVideoType videoType, LoadCallback<ASRChildScene> callback) {
        AppContext.getInstance().getStoryManager().setVideoPlayType(icon, videoType);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);

        callback.onSuccess(asrChildScene);
    }

    @Override
    public void addAbstractIconByImage(Story story, ASRChildScene child, Image image, boolean needText, int direction, LoadCallback<Icon> callback) {
        // The image's key is all that is passed along. The new icon created from it goes to the
        // callback, not the scene.
        Icon icon = AppContext.getInstance().getStoryManager().addSceneAbstractIcon(child, image.key, needText, direction);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), child);

        callback.onSuccess(icon);
    }

    @Override
    public void addInlayPictureIcon(Story story, ASRChildScene child, String id, ArrayList<Point> points, LoadCallback<Icon> callback) {
        // Only the first two points reach addAreaIcon; a shorter list throws before any icon is
        // created or saved.
        Icon icon = AppContext.getInstance().getStoryManager().addSceneErrorImageResponseIcon(child, id, points.get(0).x, points.get(0).y, points.get(1).x, points.get(1).y);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), child);

        callback.onSuccess(icon);
    }

    @Override
    public void clearIconTips(Story story, ASRChildScene asrChildScene, Icon icon, LoadCallback<Icon> callback) {
        // Only check, right and error icons are resized and saved. Any other type returns without
        // calling the callback at all.
        if (icon.getIconType().equals(IconType.CheckIcon) || icon.getIconType().equals(IconType.RightIcon) || icon.getIconType().equals(IconType.ErrorIcon)) {
            AppContext.getInstance().getStoryManager().setIconClickTips(icon, null);
            AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);

            callback.onSuccess(icon);
        }
    }

    @Override
    public void setScenePosition(Story story, ASRChildScene asrChildScene, int width, int height, LoadCallback<ASRChildScene> callback) {
        AppContext.getInstance().getStoryManager().setSceneOutputTiming(asrChildScene, width, height);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);

        callback.onSuccess(asrChildScene);
    }

    @Override
    public void setIconText(Story story, ASRChildScene asrChildScene, Icon icon, String label, LoadCallback<Icon> callback) {
        AppContext.getInstance().getStoryManager().setIconName(icon, label);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);

        callback.onSuccess(icon);
    }

    @Override
    public void deleteSceneIcons(Story story, ASRChildScene asrChildScene, LoadCallback<ASRChildScene> callback) {
        AppContext.getInstance().getStoryManager().clearSceneAssistIcon(asrChildScene);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);

        callback.onSuccess(asrChildScene);
    }

    @Override
    public void addAbstractIconByPath(Story story, ASRChildScene child, String id, boolean needText, int direction, LoadCallback<Icon> callback) {
        Icon icon = AppContext.getInstance().getStoryManager().addSceneExAbstractIcon(child, id, needText, direction);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), child);

        callback.onSuccess(icon);
    }

    @Override
    public void setSceneCorners(Story story, ASRChildScene asrChildScene, FourCornersType fourCornersType, LoadCallback<ASRChildScene> callback) {
        AppContext.getInstance().getStoryManager().setSceneFourCorners(asrChildScene, fourCornersType);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);

        callback.onSuccess(asrChildScene);
    }

    @Override
    public void addIconAuxiliaryImage(Story story, ASRChildScene asrChildScene, Icon icon, Image image, LoadCallback<ASRChildScene> callback) {
        // Only the image's key is stored on the icon. The callback then receives the whole child
        // scene, not the icon.
        AppContext.getInstance().getStoryManager().setIconAssistIcon(icon, image.key);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);

        callback.onSuccess(asrChildScene);
    }

    @Override
    public void updateIconCheckTimes(Story story, ASRChildScene asrChildScene, Icon icon, ClickCheckTimes checkTimes, IconTipsTimes tipsTimes, boolean need, LoadCallback<Icon> callback) {
        // Only CheckIcon takes check and tip counts. For other types the method returns silently,
        // and the callback is never invoked.
        if (icon.getIconType().equals(IconType.CheckIcon)) {
            AppContext.getInstance().getStoryManager().setIconCheckTimes(icon, checkTimes, tipsTimes, need);
            AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);

            callback.onSuccess(icon);
        }
    }

    @Override
    public void updateViewGroups(Story story, ASRChildScene asrChildScene, ClickViewType viewType, List<IconGroup> iconGroups, final LoadCallback<ASRChildScene> callback) {
        // The view type is applied to the given groups. The scene is saved on the assumption that
        // those groups belong to it.
        AppContext.getInstance().getStoryManager().setClickViewTypes(iconGroups, viewType);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);
        callback.onSuccess(asrChildScene);
    }

    @Override
    public void updateGroupOrder(Story story, ASRChildScene asrChildScene, IconGroup iconGroup, int order, LoadCallback<ASRChildScene> callback) {
        AppContext.getInstance().getStoryManager().setGroupMaxReadTimes(iconGroup, order);

        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);
        callback.onSuccess(asrChildScene);
    }

    @Override
    public void setSceneVoice(Story story, ASRChildScene child, String id, FourCornersType fourCornersType, LoadCallback<ASRChildScene> callback) {
        // The id argument is stored as the scene's corner text, not used as a lookup key.
        AppContext.getInstance().getStoryManager().setSceneFourCorners(child, fourCornersType);
        AppContext.getInstance().getStoryManager().setSceneSentence(child, id);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), child);

        callback.onSuccess(child);
    }

    /**
     * Unlike most edits here, the level, flag and inlay setters never call saveChildScene. The
     * change lives only in memory until some later edit saves the owning child scene.
     */
    @Override
    public void setIconIndex(Icon icon, int i, LoadCallback<Icon> callback) {
        AppContext.getInstance().getStoryManager().setIconCornerRadius(icon, i);
        callback.onSuccess(icon);
    }

    @Override
    public void setSceneSubtitle(Story story, ASRChildScene asrChildScene, String tag, LoadCallback<ASRChildScene> callback) {
        AppContext.getInstance().getStoryManager().addSceneVideoIcon(asrChildScene, tag);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);

        callback.onSuccess(asrChildScene);
    }

    @Override
    public void setIconChecked(Icon icon, boolean enable, LoadCallback<Icon> callback) {
        AppContext.getInstance().getStoryManager().setIconBackgroundMask(icon, enable);
        callback.onSuccess(icon);
    }

    @Override
    public void setIconInlay(Icon icon, InlayStyleEnum type, int inlayIndex, int inlayCount, LoadCallback<Icon> callback) {
        AppContext.getInstance().getStoryManager().setIconStyle(icon, type, inlayIndex, inlayCount);
        callback.onSuccess(icon);
    }

    @Override
    public void setGroupSelected(Story story, ASRChildScene asrChildScene, IconGroup iconGroup, boolean enable, LoadCallback<ASRChildScene> callback) {
        AppContext.getInstance().getStoryManager().setSceneGroupTimer(asrChildScene, iconGroup, enable);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);

        callback.onSuccess(asrChildScene);
    }

    @Override
    public void replaceInlayElement(Story story, ASRChildScene asrChildScene, Icon icon, String key, ElementType elementType, LoadCallback<Icon> callback) {
        // Response elements apply only to the two image-response icon types. Other types are
        // skipped with no save and no callback.
        if (icon.getIconType().equals(IconType.ImageResponseIcon) || icon.getIconType().equals(IconType.ErrorImageResponseIcon)) {
            AppContext.getInstance().getStoryManager().setIconReplacementImage(icon, key, elementType);
            AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);

            callback.onSuccess(icon);
        }
    }

    @Override
    public void setFrameType(Story story, ASRChildScene asrChildScene, Icon icon, FrameType frameType, LoadCallback<ASRChildScene> callback) {
        AppContext.getInstance().getStoryManager().setVideoFrameType(icon, frameType);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);

        callback.onSuccess(asrChildScene);
    }

    @Override
    public void setSceneName(Story story, ASRChildScene asrChildScene, String name, LoadCallback<ASRChildScene> callback) {
        AppContext.getInstance().getStoryManager().setSceneSentenceText(asrChildScene, name);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);

        callback.onSuccess(asrChildScene);
    }

    @Override
    public void setPageType(Story story, ASRChildScene asrChildScene, PageType pageType, LoadCallback<ASRChildScene> callback) {
        AppContext.getInstance().getStoryManager().setAsrPageType(asrChildScene, pageType);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);

        callback.onSuccess(asrChildScene);
    }

    @Override
    public void setSceneSize(Story story, ASRChildScene asrChildScene, int width, int height, LoadCallback<ASRChildScene> callback) {
        AppContext.getInstance().getStoryManager().setSceneInputTiming(asrChildScene, width, height);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);

        callback.onSuccess(asrChildScene);
    }

    @Override
    public void setGroupName(Story story, ASRChildScene asrChildScene, IconGroup iconGroup, String name, LoadCallback<IconGroup> callback) {
        AppContext.getInstance().getStoryManager().setGroupName(iconGroup, name);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);

        callback.onSuccess(iconGroup);
    }

    @Override
    public void setScoreType(Story story, ASRChildScene asrChildScene, ScoreType scoreType, String scoreName, LoadCallback<ASRChildScene> callback) {
        AppContext.getInstance().getStoryManager().setAsrScoring(asrChildScene, scoreType, scoreName);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);

        callback.onSuccess(asrChildScene);
    }

    @Override
    public void addTextIcon(Story story, ASRChildScene child, String text, ArrayList<Point> points, LoadCallback<Icon> callback) {
        // The first two points are handed over as two coordinate pairs; a list with fewer than two
        // throws before the text icon is added or saved.
        Icon icon = AppContext.getInstance().getStoryManager().addSceneAsrContentIcon(child, text, points.get(0).x, points.get(0).y, points.get(1).x, points.get(1).y);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), child);

        callback.onSuccess(icon);
    }

    @Override
    public void setSceneEnabled(Story story, ASRChildScene asrChildScene, boolean enable, LoadCallback<ASRChildScene> callback) {
        AppContext.getInstance().getStoryManager().setSceneMustClickOrder(asrChildScene, enable);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);

        callback.onSuccess(asrChildScene);
    }

    @Override
    public void addInlayImageIcon(Story story, ASRChildScene asrChildScene, String id, ArrayList<Point> points, LoadCallback<Icon> callback) {
        // Reads points 0 and 1 only; fewer than two points throws before the path icon is added or
        // saved.
        Icon icon = AppContext.getInstance().getStoryManager().addSceneInlayImageIcon(asrChildScene, id, points.get(0).x, points.get(0).y, points.get(1).x, points.get(1).y);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);

        callback.onSuccess(icon);
    }

    @Override
    public void addAuxiliaryImage(Story story, ASRChildScene asrChildScene, Image image, LoadCallback<ASRChildScene> callback) {
        AppContext.getInstance().getStoryManager().setSceneAssistIcon(asrChildScene, image.key);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);
        callback.onSuccess(asrChildScene);
    }

    @Override
    public void setSceneCount(Story story, ASRChildScene asrChildScene, int count, LoadCallback<ASRChildScene> callback) {
        AppContext.getInstance().getStoryManager().setSceneMaxTryTimes(asrChildScene, count);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);

        callback.onSuccess(asrChildScene);
    }

    @Override
    public void setIconTips(Story story, ASRChildScene asrChildScene, Icon icon, ClickTips tips, LoadCallback<Icon> callback) {
        // Click tips are set only on check, right and error icons. Other types are skipped and the
        // callback never fires.
        if (icon.getIconType().equals(IconType.CheckIcon) || icon.getIconType().equals(IconType.RightIcon) || icon.getIconType().equals(IconType.ErrorIcon)) {
            AppContext.getInstance().getStoryManager().setIconClickTips(icon, tips);
            AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);

            callback.onSuccess(icon);
        }
    }

    @Override
    public void replaceInlayBackground(Story story, ASRChildScene asrChildScene, Icon icon, String key, ElementType elementType, int index, LoadCallback<Icon> callback) {
        // This list differs from updateIconElement: ReplacedShotIcon is also accepted here. Icons
        // of any other type get no save and no callback.
        if (icon.getIconType().equals(IconType.InlayImageIcon) || icon.getIconType().equals(IconType.ReplacedShotIcon) || icon.getIconType().equals(IconType.TipsIcon) || icon.getIconType().equals(IconType.AsrContentIcon) || icon.getIconType().equals(IconType.CheckIcon)) {
            AppContext.getInstance().getStoryManager().setReplacementImageWithLoop(icon, key, elementType, index);
            AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);

            callback.onSuccess(icon);
        }
    }

    @Override
    public void setSceneDescription(Story story, ASRChildScene asrChildScene, String description, LoadCallback<ASRChildScene> callback) {
        AppContext.getInstance().getStoryManager().setChildSceneName(asrChildScene, description);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);
        callback.onSuccess(asrChildScene);
    }

    @Override
    public void replaceInlayForeground(Story story, ASRChildScene asrChildScene, Icon icon, String key, ElementType elementType, int index, LoadCallback<Icon> callback) {
        // This calls the same setIconElementAt as setIconElementAt but with a different type
        // filter: image-response, error image-response and check icons. Other types end with no
        // callback.
        if (icon.getIconType().equals(IconType.ImageResponseIcon) || icon.getIconType().equals(IconType.CheckIcon) || icon.getIconType().equals(IconType.ErrorImageResponseIcon)) {
            AppContext.getInstance().getStoryManager().setReplacementImageWithLoop(icon, key, elementType, index);
            AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);

            callback.onSuccess(icon);
        }
    }

    @Override
    public void setSceneVisible(Story story, ASRChildScene asrChildScene, boolean visible, LoadCallback<ASRChildScene> callback) {
        AppContext.getInstance().getStoryManager().setSceneAbandon(asrChildScene, visible);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);

        callback.onSuccess(asrChildScene);
    }

    @Override
    public void setNextQuestion(Story story, ASRChildScene asrChildScene, NextQuestionType nextQuestionType, LoadCallback<ASRChildScene> callback) {
        AppContext.getInstance().getStoryManager().setSceneNextQuestionType(asrChildScene, nextQuestionType);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);
        callback.onSuccess(asrChildScene);
    }

    @Override
    public void addNewIcon(Story story, ASRChildScene child, String text, ArrayList<Point> points, LoadCallback<Icon> callback) {
        // Needs at least two points, as with the other point-based adders; extra points are
        // ignored.
        Icon icon = AppContext.getInstance().getStoryManager().addSceneShotIcon(child, text, points.get(0).x, points.get(0).y, points.get(1).x, points.get(1).y);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), child);

        callback.onSuccess(icon);
    }

    @Override
    public void addTipIcon(Story story, ASRChildScene child, String text, ArrayList<Point> points, LoadCallback<Icon> callback) {
        // Needs at least two points; points beyond index 1 are not passed on.
        Icon icon = AppContext.getInstance().getStoryManager().addSceneTipsIcon(child, text, points.get(0).x, points.get(0).y, points.get(1).x, points.get(1).y);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), child);

        callback.onSuccess(icon);
    }

    @Override
    public void setAsrClickTimes(Story story, ASRChildScene asrChildScene, int duration, LoadCallback<ASRChildScene> callback) {
        AppContext.getInstance().getStoryManager().setSceneMaxIconClickTimes(asrChildScene, duration);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), asrChildScene);
        callback.onSuccess(asrChildScene);
    }

    @Override
    public void setGroupVoice(Story story, ASRChildScene child, IconGroup iconGroup, String id, FourCornersType fourCornersType, LoadCallback<ASRChildScene> callback) {
        // The id argument becomes the group's corner text. The child scene is saved afterwards so
        // that the group change is stored with it.
        AppContext.getInstance().getStoryManager().setGroupFourCorners(iconGroup, fourCornersType);
        AppContext.getInstance().getStoryManager().setGroupVoice(iconGroup, id);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), child);

        callback.onSuccess(child);
    }

}
