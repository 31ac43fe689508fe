/*
 * Applies single edits to a story's child scene, its icons and its icon groups through the scene
 * manager held by AppContext, then reports the result through a callback. Most methods follow one
 * order: hand the change to one scene manager method, save the child scene under the story's
 * subject id, scene group id and UUID, and only then call the callback synchronously with either
 * the scene or the icon. Several icon methods act only for listed icon types; for other types they
 * change, save and report nothing. The three methods that take just an icon call the manager and
 * the callback without saving. The only state kept here is the lazily created shared instance.
 */
package com.telritra.android.maker.data.drawscene.edit;

import com.telritra.android.bean.ClickTips;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.IconType;
import com.telritra.android.bean.Story;
import com.telritra.android.bean.UploadChildScene;
import com.telritra.android.callback.LoadCallback;
import com.telritra.android.callback.ToggleCallback;
import com.telritra.android.enums.ClickCheckTimes;
import com.telritra.android.enums.ClickViewType;
import com.telritra.android.enums.ElementType;
import com.telritra.android.enums.FrameType;
import com.telritra.android.enums.IconTipsTimes;
import com.telritra.android.enums.InlayStyleEnum;
import com.telritra.android.enums.PlayVideoType;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.data.bean.Image;
import com.telritra.android.maker.data.bean.Point;
import com.telritra.android.maker.data.remote.scene.IconApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 窗口编辑器编辑实现类
 */
public class SceneEditorImpl implements IconApi {
    /**
     * Shared instance handed out by getInstance; null until its first call.
     */
    private static SceneEditorImpl instance;

    /**
     * Private so that instances come only from getInstance.
     */
    private SceneEditorImpl() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static SceneEditorImpl getInstance() {
        if (instance == null) {
            instance = new SceneEditorImpl();
        }
        return instance;
    }

    /**
     * Passes the text to addSceneVideoIcon for this scene, saves, then reports the same scene
     * object. Because the save comes first, the callback runs only after saveUploadChildScene has
     * returned; if the save throws, the callback is never reached.
     */
    @Override
    public void attachTextToScene(Story story, UploadChildScene scene, String text, LoadCallback<UploadChildScene> callback) {
        AppContext.getInstance().getSceneManager().addSceneVideoIcon(scene, text);
        AppContext.getInstance().getSceneManager().saveUploadChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), scene);
        callback.onSuccess(scene);
    }

    /**
     * Hands the flag to setSceneMustClickOrder unchanged, so true and false both go through, then
     * saves and reports the scene.
     */
    @Override
    public void setSceneFlag(Story story, UploadChildScene scene, boolean isFlag, LoadCallback<UploadChildScene> callback) {
        AppContext.getInstance().getSceneManager().setSceneMustClickOrder(scene, isFlag);
        AppContext.getInstance().getSceneManager().saveUploadChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), scene);
        callback.onSuccess(scene);
    }

    /**
     * Calls clearSceneIconAssist with the scene and the given icon, saves, and reports the scene
     * rather than the icon.
     */
    @Override
    public void attachIconToScene(Story story, UploadChildScene scene, Icon icon, LoadCallback<UploadChildScene> callback) {
        AppContext.getInstance().getSceneManager().clearSceneIconAssist(scene, icon);
        AppContext.getInstance().getSceneManager().saveUploadChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), scene);
        callback.onSuccess(scene);
    }

    /**
     * Reports the Icon returned by addSceneExAbstractIcon, not the scene. The save follows that
     * call, so any change it made to the scene is persisted along with it.
     */
    @Override
    public void createIconWithTitle(Story story, UploadChildScene scene, String iconGroupId, boolean addAll, int iconTypeId, LoadCallback<Icon> callback) {
        Icon iconOrig = AppContext.getInstance().getSceneManager().addSceneExAbstractIcon(scene, iconGroupId, addAll, iconTypeId);
        AppContext.getInstance().getSceneManager().saveUploadChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), scene);
        callback.onSuccess(iconOrig);
    }

    /**
     * Acts only when the icon's type is CheckIcon. For any other type nothing is changed or saved
     * and the callback is not called. equals is called on getIconType(), so a null type throws a
     * NullPointerException.
     */
    @Override
    public void updateIconTipsRule(Story story, UploadChildScene scene, Icon icon, ClickCheckTimes clickCheckTimes, IconTipsTimes iconTipsTimes, boolean enable, LoadCallback<Icon> callback) {
        if (icon.getIconType().equals(IconType.CheckIcon)) {
            AppContext.getInstance().getSceneManager().setIconCheckTimes(icon, clickCheckTimes, iconTipsTimes, enable);
            AppContext.getInstance().getSceneManager().saveUploadChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), scene);
            callback.onSuccess(icon);
        }
    }

    /**
     * Passes the group and index to setGroupMaxReadTimes. The scene argument is used only for the
     * save and the callback.
     */
    @Override
    public void attachIconGroup(Story story, UploadChildScene scene, IconGroup iconGroup, int index, LoadCallback<UploadChildScene> callback) {
        AppContext.getInstance().getSceneManager().setGroupMaxReadTimes(iconGroup, index);
        AppContext.getInstance().getSceneManager().saveUploadChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), scene);
        callback.onSuccess(scene);
    }

    /**
     * Runs only for ImageResponseIcon, CheckIcon and ErrorImageResponseIcon. updateIconMedia and
     * setIconElementValue make the same setReplacementImageWithLoop call but accept a different
     * set of types. For example, a TipsIcon passes updateIconMedia but is ignored here.
     */
    @Override
    public void updateIconElement(Story story, UploadChildScene scene, Icon icon, String title, ElementType type, int index, LoadCallback<Icon> callback) {
        if (icon.getIconType().equals(IconType.ImageResponseIcon) || icon.getIconType().equals(IconType.CheckIcon) || icon.getIconType().equals(IconType.ErrorImageResponseIcon)) {
            AppContext.getInstance().getSceneManager().setReplacementImageWithLoop(icon, title, type, index);
            AppContext.getInstance().getSceneManager().saveUploadChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), scene);
            callback.onSuccess(icon);
        }
    }

    /**
     * Sets the play type on the icon through setVideoPlayType with no type check here, then saves
     * and reports the scene.
     */
    @Override
    public void setIconVideoPlayType(Story story, UploadChildScene scene, Icon icon, PlayVideoType playVideoType, LoadCallback<UploadChildScene> callback) {
        AppContext.getInstance().getSceneManager().setVideoPlayType(icon, playVideoType);
        AppContext.getInstance().getSceneManager().saveUploadChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), scene);
        callback.onSuccess(scene);
    }

    /**
     * Reads only the first two points: point 0 gives the first x and y, point 1 the second. Later
     * points are ignored, and a list with fewer than two throws IndexOutOfBoundsException before
     * anything is saved. Example: points [(10,20),(110,220)] become the arguments 10, 20, 110, 220
     * to addSceneTipsIcon.
     */
    @Override
    public void createIconWithPoints(Story story, UploadChildScene scene, String uuid, ArrayList<Point> points, LoadCallback<Icon> callback) {
        Icon icon = AppContext.getInstance().getSceneManager().addSceneTipsIcon(scene, uuid, points.get(0).x, points.get(0).y, points.get(1).x, points.get(1).y);
        AppContext.getInstance().getSceneManager().saveUploadChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), scene);
        callback.onSuccess(icon);
    }

    /**
     * Accepts CheckIcon, RightIcon and ErrorIcon, the same set resetIcon uses. Other types leave
     * the scene untouched and get no callback.
     */
    @Override
    public void setIconClickTips(Story story, UploadChildScene scene, Icon icon, ClickTips clickTips, LoadCallback<Icon> callback) {
        if (icon.getIconType().equals(IconType.CheckIcon) || icon.getIconType().equals(IconType.RightIcon) || icon.getIconType().equals(IconType.ErrorIcon)) {
            AppContext.getInstance().getSceneManager().setIconClickTips(icon, clickTips);
            AppContext.getInstance().getSceneManager().saveUploadChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), scene);
            callback.onSuccess(icon);
        }
    }

    /**
     * Sets the background from imagePath and saves the child scene first, then looks for icon
     * groups in the story whose id equals the scene's UUID. Each match gets the updated scene
     * attached and the whole story saved under coursewareName, so two matching groups mean two
     * saveStory calls. With no match the story is not saved, but the callback still fires.
     */
    @Override
    public void linkSceneByName(String coursewareName, Story story, UploadChildScene scene, String imagePath, LoadCallback<UploadChildScene> callback) {
        AppContext.getInstance().getSceneManager().setUploadBackground(scene, imagePath);
        AppContext.getInstance().getSceneManager().saveUploadChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), scene);
        for (IconGroup iconGroup : story.getIconGroups()) {
            if (iconGroup.getId().equals(scene.getUUID())) {
                iconGroup.setUploadChildScene(scene);
                AppContext.getInstance().getSceneManager().saveStory(coursewareName, story);
            }
        }
        callback.onSuccess(scene);
    }

    /**
     * Replaces the scene's group list with the given list object as is, with no merge against the
     * old groups. Compare setIconGroupClickView, which keeps unmatched groups.
     */
    @Override
    public void attachIconGroups(Story story, UploadChildScene uploadChildScene, List<IconGroup> list, LoadCallback<UploadChildScene> callback) {
        uploadChildScene.setIconGroups(list);
        AppContext.getInstance().getSceneManager().saveUploadChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), uploadChildScene);
        callback.onSuccess(uploadChildScene);
    }

    /**
     * Same steps as updateIconElement, but gated on InlayImageIcon, TipsIcon and CheckIcon.
     * setIconElementValue repeats this method with the identical type set.
     */
    @Override
    public void updateIconMedia(Story story, UploadChildScene scene, Icon icon, String title, ElementType type, int index, LoadCallback<Icon> callback) {
        if (icon.getIconType().equals(IconType.InlayImageIcon) || icon.getIconType().equals(IconType.TipsIcon)|| icon.getIconType().equals(IconType.CheckIcon)) {
            AppContext.getInstance().getSceneManager().setReplacementImageWithLoop(icon, title, type, index);
            AppContext.getInstance().getSceneManager().saveUploadChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), scene);
            callback.onSuccess(icon);
        }
    }

    /**
     * Passes the title to setGroupVoice for the group, saves the given scene, and reports that
     * scene.
     */
    @Override
    public void renameIconGroup(Story story, UploadChildScene uploadChildScene, IconGroup iconGroup, String title, LoadCallback<UploadChildScene> callback) {
        AppContext.getInstance().getSceneManager().setGroupVoice(iconGroup, title);
        AppContext.getInstance().getSceneManager().saveUploadChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), uploadChildScene);
        callback.onSuccess(uploadChildScene);
    }

    /**
     * Passes the title to setSceneSentence. setSceneName uses setSceneSentenceText instead, so the
     * two write through different manager calls.
     */
    @Override
    public void setSceneTitle(Story story, UploadChildScene scene, String title, LoadCallback<UploadChildScene> callback) {
        AppContext.getInstance().getSceneManager().setSceneSentence(scene, title);
        AppContext.getInstance().getSceneManager().saveUploadChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), scene);
        callback.onSuccess(scene);
    }

    /**
     * Hands height before width to setSceneInputTiming, matching this method's own parameter
     * order. setSceneBounds passes the same pair to setSceneOutputTiming.
     */
    @Override
    public void setSceneSize(Story story, UploadChildScene scene, int height, int width, LoadCallback<UploadChildScene> callback) {
        AppContext.getInstance().getSceneManager().setSceneInputTiming(scene, height, width);
        AppContext.getInstance().getSceneManager().saveUploadChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), scene);
        callback.onSuccess(scene);
    }

    /**
     * Reports through ToggleCallback.onChanged instead of onSuccess, adding the result of
     * sceneHasLeadingCurtains. That query runs after setGroupCurtain and the save, so it sees the
     * scene as just changed.
     */
    @Override
    public void setIconGroupLocked(Story story, UploadChildScene scene, IconGroup iconGroup, boolean isLocked, ToggleCallback<UploadChildScene> callback) {
        AppContext.getInstance().getSceneManager().setGroupCurtain(iconGroup, isLocked);
        AppContext.getInstance().getSceneManager().saveUploadChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), scene);
        callback.onChanged(scene, AppContext.getInstance().getSceneManager().sceneHasLeadingCurtains(scene));
    }

    /**
     * Passes the title to setIconAssistLocal for the icon, saves, and reports the scene rather
     * than the icon.
     */
    @Override
    public void setIconLabel(Story story, UploadChildScene scene, Icon icon, String title, LoadCallback<UploadChildScene> callback) {
        AppContext.getInstance().getSceneManager().setIconAssistLocal(icon, title);
        AppContext.getInstance().getSceneManager().saveUploadChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), scene);
        callback.onSuccess(scene);
    }

    /**
     * Receives no story and does not save the scene. The orderId goes to setIconCornerRadius and
     * the icon is reported right away, so persisting the change is left to the caller or a later
     * save.
     */
    @Override
    public void setIconIndex(Icon icon, int orderId, LoadCallback<Icon> callback) {
        AppContext.getInstance().getSceneManager().setIconCornerRadius(icon, orderId);
        callback.onSuccess(icon);
    }

    /**
     * Like setIconIndex, only calls setIconBackgroundMask with the flag and reports the icon,
     * without saving.
     */
    @Override
    public void setIconVisible(Icon icon, boolean isVisible, LoadCallback<Icon> callback) {
        AppContext.getInstance().getSceneManager().setIconBackgroundMask(icon, isVisible);
        callback.onSuccess(icon);
    }

    /**
     * Forwards the style, image id and content to setIconStyle in that order, then reports the
     * icon. There is no save here.
     */
    @Override
    public void setIconInlayStyle(Icon icon, InlayStyleEnum inlayStyleEnum, int imageId, int content, LoadCallback<Icon> callback) {
        AppContext.getInstance().getSceneManager().setIconStyle(icon, inlayStyleEnum, imageId, content);
        callback.onSuccess(icon);
    }

    /**
     * Passes desc to setSceneAssistLocal, saves, and reports the scene.
     */
    @Override
    public void setSceneDescription(Story story, UploadChildScene scene, String desc, LoadCallback<UploadChildScene> callback) {
        AppContext.getInstance().getSceneManager().setSceneAssistLocal(scene, desc);
        AppContext.getInstance().getSceneManager().saveUploadChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), scene);
        callback.onSuccess(scene);
    }

    /**
     * Passes the audio string to setChildSceneName, saves, and reports the scene.
     */
    @Override
    public void setSceneAudio(Story story, UploadChildScene scene, String audio, LoadCallback<UploadChildScene> callback) {
        AppContext.getInstance().getSceneManager().setChildSceneName(scene, audio);
        AppContext.getInstance().getSceneManager().saveUploadChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), scene);
        callback.onSuccess(scene);
    }

    /**
     * Only the key of the Image is used. A null image throws before the scene manager is touched.
     */
    @Override
    public void setSceneImage(Story story, UploadChildScene scene, Image image, LoadCallback<UploadChildScene> callback) {

        AppContext.getInstance().getSceneManager().setSceneAssistIcon(scene, image.key);
        AppContext.getInstance().getSceneManager().saveUploadChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), scene);
        callback.onSuccess(scene);
    }

    /**
     * Runs only for ImageResponseIcon and ErrorImageResponseIcon, a narrower set than
     * updateIconElement, which also takes CheckIcon. It calls setIconReplacementImage, which takes
     * no index.
     */
    @Override
    public void setIconElementUrl(Story story, UploadChildScene scene, Icon icon, String iconUrl, ElementType type, LoadCallback<Icon> callback) {
        if (icon.getIconType().equals(IconType.ImageResponseIcon) || icon.getIconType().equals(IconType.ErrorImageResponseIcon)) {
            AppContext.getInstance().getSceneManager().setIconReplacementImage(icon, iconUrl, type);
            AppContext.getInstance().getSceneManager().saveUploadChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), scene);
            callback.onSuccess(icon);
        }
    }

    /**
     * Passes orderId to setUploadMaxIconClickTimes, saves, and reports the scene.
     */
    @Override
    public void setSceneOrder(Story story, UploadChildScene scene, int orderId, LoadCallback<UploadChildScene> callback) {
        AppContext.getInstance().getSceneManager().setUploadMaxIconClickTimes(scene, orderId);
        AppContext.getInstance().getSceneManager().saveUploadChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), scene);
        callback.onSuccess(scene);
    }

    /**
     * Uses only image.key for setIconAssistIcon. The callback receives the scene, although the
     * change is made on the icon.
     */
    @Override
    public void setIconImage(Story story, UploadChildScene scene, Icon icon, Image image, LoadCallback<UploadChildScene> callback) {
        AppContext.getInstance().getSceneManager().setIconAssistIcon(icon, image.key);
        AppContext.getInstance().getSceneManager().saveUploadChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), scene);
        callback.onSuccess(scene);
    }

    /**
     * Passes the text to setIconVoice, saves, and reports the icon.
     */
    @Override
    public void setIconText(Story story, UploadChildScene scene, Icon icon, String text, LoadCallback<Icon> callback) {
        AppContext.getInstance().getSceneManager().setIconVoice(icon, text);
        AppContext.getInstance().getSceneManager().saveUploadChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), scene);
        callback.onSuccess(icon);
    }

    /**
     * Same two-point rule as createIconWithPoints, but the corners go to addSceneShotIcon and the
     * icon it returns is reported.
     */
    @Override
    public void setScenePoints(Story story, UploadChildScene scene, String uuid, ArrayList<Point> points, LoadCallback<Icon> callback) {
        Icon icon = AppContext.getInstance().getSceneManager().addSceneShotIcon(scene, uuid, points.get(0).x, points.get(0).y, points.get(1).x, points.get(1).y);
        AppContext.getInstance().getSceneManager().saveUploadChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), scene);
        callback.onSuccess(icon);
    }

    /**
     * Same type gate as setIconClickTips, and the same manager call, but it passes null in place
     * of a ClickTips before saving and reporting the icon.
     */
    @Override
    public void resetIcon(Story story, UploadChildScene scene, Icon icon, LoadCallback<Icon> callback) {
        if (icon.getIconType().equals(IconType.CheckIcon) || icon.getIconType().equals(IconType.RightIcon) || icon.getIconType().equals(IconType.ErrorIcon)) {
            AppContext.getInstance().getSceneManager().setIconClickTips(icon, null);
            AppContext.getInstance().getSceneManager().saveUploadChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), scene);
            callback.onSuccess(icon);
        }
    }

    @Override
    public void setIconGroupClickView(Story story, UploadChildScene scene, List<IconGroup> list, ClickViewType clickViewType, LoadCallback<UploadChildScene> callback) {
        // The manager applies the click view type to the groups in the list. The loops after it
        // replace each scene group whose id matches with the updated group from the list, so the
        // saved scene carries the new click view type.
        AppContext.getInstance().getSceneManager().setClickViewTypes(list, clickViewType);
        // Collects the result in a new list, keeping the scene's group order and count.
        List<IconGroup> updatedGroups = new ArrayList<>();
        for (IconGroup iconGroups : scene.getIconGroups()) {
            for (IconGroup clickView : list) {
                // When several list entries share an id, the last one checked wins. Groups with no
                // match stay as they were, and list entries whose id matches no scene group are
                // not added. Example: scene [A, B, C] and list [B2, D], where B2 shares B's id,
                // give [A, B2, C].
                if (iconGroups.getId().equals(clickView.getId())) {
                    iconGroups = clickView;
                }
            }
            updatedGroups.add(iconGroups);
        }
        // The saved scene carries this rebuilt list rather than its previous one.
        scene.setIconGroups(updatedGroups);
        AppContext.getInstance().getSceneManager().saveUploadChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), scene);
        callback.onSuccess(scene);
    }

    /**
     * Same two-point rule as createIconWithPoints; the corners go to addSceneInlayImageIcon and
     * the icon it returns is reported.
     */
    @Override
    public void setIconPoints(Story story, UploadChildScene scene, String uuid, ArrayList<Point> points, LoadCallback<Icon> callback) {
        Icon Icon1 = AppContext.getInstance().getSceneManager().addSceneInlayImageIcon(scene, uuid, points.get(0).x, points.get(0).y, points.get(1).x, points.get(1).y);
        AppContext.getInstance().getSceneManager().saveUploadChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), scene);
        callback.onSuccess(Icon1);
    }

    /**
     * Identical to updateIconMedia: same type gate, same setReplacementImageWithLoop call and
     * save, and the icon is reported.
     */
    @Override
    public void setIconElementValue(Story story, UploadChildScene scene, Icon icon, String title, ElementType type, int index, LoadCallback<Icon> callback) {
        if (icon.getIconType().equals(IconType.InlayImageIcon) || icon.getIconType().equals(IconType.TipsIcon)|| icon.getIconType().equals(IconType.CheckIcon)) {
            AppContext.getInstance().getSceneManager().setReplacementImageWithLoop(icon, title, type, index);
            AppContext.getInstance().getSceneManager().saveUploadChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), scene);
            callback.onSuccess(icon);
        }
    }

    /**
     * Reports the icon returned by addSceneAbstractIcon, which receives the image key, the replace
     * flag and the index. There is no type check, because no icon is passed in.
     */
    @Override
    public void setIconImageState(Story story, UploadChildScene scene, Image image, boolean isReplace, int index, LoadCallback<Icon> callback) {
        Icon icon = AppContext.getInstance().getSceneManager().addSceneAbstractIcon(scene, image.key, isReplace, index);
        AppContext.getInstance().getSceneManager().saveUploadChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), scene);
        callback.onSuccess(icon);
    }

    /**
     * Passes newName to setIconName, saves, and reports the icon.
     */
    @Override
    public void setIconName(Story story, UploadChildScene scene, Icon icon, String newName, LoadCallback<Icon> callback) {
        AppContext.getInstance().getSceneManager().setIconName(icon, newName);
        AppContext.getInstance().getSceneManager().saveUploadChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), scene);
        callback.onSuccess(icon);
    }

    /**
     * Same two-point rule as createIconWithPoints; the corners go to addSceneCheckIcon and the
     * icon it returns is reported.
     */
    @Override
    public void setSceneHotspots(Story story, UploadChildScene scene, String uuid, ArrayList<Point> points, LoadCallback<Icon> callback) {
        Icon icon = AppContext.getInstance().getSceneManager().addSceneCheckIcon(scene, uuid, points.get(0).x, points.get(0).y, points.get(1).x, points.get(1).y);
        AppContext.getInstance().getSceneManager().saveUploadChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), scene);
        callback.onSuccess(icon);
    }

    /**
     * Hands isVisible to setSceneAbandon unchanged, saves, and reports the scene.
     */
    @Override
    public void setSceneVisible(Story story, UploadChildScene scene, boolean isVisible, LoadCallback<UploadChildScene> callback) {
        AppContext.getInstance().getSceneManager().setSceneAbandon(scene, isVisible);
        AppContext.getInstance().getSceneManager().saveUploadChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), scene);
        callback.onSuccess(scene);
    }

    /**
     * Calls clearSceneAssistIcon with only the scene, saves, and reports it.
     */
    @Override
    public void clearScene(Story story, UploadChildScene scene, LoadCallback<UploadChildScene> callback) {
        AppContext.getInstance().getSceneManager().clearSceneAssistIcon(scene);
        AppContext.getInstance().getSceneManager().saveUploadChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), scene);
        callback.onSuccess(scene);
    }

    /**
     * Passes name to setSceneSentenceText, saves, and reports the scene.
     */
    @Override
    public void setSceneName(Story story, UploadChildScene scene, String name, LoadCallback<UploadChildScene> callback) {
        AppContext.getInstance().getSceneManager().setSceneSentenceText(scene, name);
        AppContext.getInstance().getSceneManager().saveUploadChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), scene);
        callback.onSuccess(scene);
    }

    /**
     * Passes height then width to setSceneOutputTiming, saves, and reports the scene.
     */
    @Override
    public void setSceneBounds(Story story, UploadChildScene scene, int height, int width, LoadCallback<UploadChildScene> callback) {
        AppContext.getInstance().getSceneManager().setSceneOutputTiming(scene, height, width);
        AppContext.getInstance().getSceneManager().saveUploadChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), scene);
        callback.onSuccess(scene);
    }

    /**
     * Passes the scene, the group and the flag to setSceneGroupTimer, then saves and reports the
     * scene.
     */
    @Override
    public void setIconGroupVisible(Story story, UploadChildScene scene, IconGroup iconGroup, boolean isVisible, LoadCallback<UploadChildScene> callback) {
        AppContext.getInstance().getSceneManager().setSceneGroupTimer(scene, iconGroup, isVisible);
        AppContext.getInstance().getSceneManager().saveUploadChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), scene);
        callback.onSuccess(scene);
    }

    /**
     * Reports the IconGroup rather than the scene, after setGroupName and the save.
     */
    @Override
    public void setIconGroupName(Story story, UploadChildScene uploadChildScene, IconGroup iconGroup, String title, LoadCallback<IconGroup> callback) {
        AppContext.getInstance().getSceneManager().setGroupName(iconGroup, title);
        AppContext.getInstance().getSceneManager().saveUploadChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), uploadChildScene);
        callback.onSuccess(iconGroup);
    }

    /**
     * Passes the frame type to setVideoFrameType with no icon type check, saves, and reports the
     * scene.
     */
    @Override
    public void setIconFrameType(Story story, UploadChildScene scene, Icon icon, FrameType frameType, LoadCallback<UploadChildScene> callback) {
        AppContext.getInstance().getSceneManager().setVideoFrameType(icon, frameType);
        AppContext.getInstance().getSceneManager().saveUploadChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), scene);
        callback.onSuccess(scene);
    }

    /**
     * Passes index to setSceneStarMultiple, saves, and reports the scene.
     */
    @Override
    public void setSceneIndex(Story story, UploadChildScene scene, int index, LoadCallback<UploadChildScene> callback) {
        AppContext.getInstance().getSceneManager().setSceneStarMultiple(scene, index);
        AppContext.getInstance().getSceneManager().saveUploadChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), scene);
        callback.onSuccess(scene);
    }

}
