/*
 * Applies edits to a drawn child scene of a story and writes them through the scene store held by
 * AppContext. Nearly every method follows the same order: change the scene, icon or group through
 * the store, save the whole child scene under keys taken from the story, then report to the
 * callback within the same call. Several icon methods first check the icon's type. For types
 * outside their set they do nothing and never call back. The icon style, corner radius and mask
 * setters skip the save, and setDrawBackground also saves the story itself.
 */
package com.telritra.android.maker.data.drawscene.edit;

import com.telritra.android.bean.ClickTips;
import com.telritra.android.bean.DrawChildScene;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.IconType;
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
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.data.bean.Image;
import com.telritra.android.maker.data.bean.Point;
import com.telritra.android.maker.data.remote.scene.DrawSceneEditor;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no edit state of its own. All data lives in the passed Story, DrawChildScene, Icon and
 * IconGroup objects and in the store, so one shared editor serves every caller.
 */
public class DrawChildSceneEditor implements DrawSceneEditor {

    /**
     * Stays null until the first getInstance call, then holds the one editor returned from then
     * on.
     */
    private static DrawChildSceneEditor instance;

    /**
     * Private, so getInstance is the only way to obtain an editor.
     */
    private DrawChildSceneEditor() {
    }

    /**
     * Creates the editor lazily: the first caller builds it, and every later caller gets that same
     * object back.
     */
    public static DrawChildSceneEditor getInstance() {
        if (instance == null) instance = new DrawChildSceneEditor();
        return instance;
    }

    /**
     * The timing type and time go to the store unchanged, with no range check here, so the store
     * decides what each inputTimeType value means. The same scene object is handed back, so the
     * caller's reference already shows the change.
     */
    @Override
    public void setSceneInputTiming(Story story, DrawChildScene drawChildScene, int inputTimeType,
                              int inputTime, LoadCallback<DrawChildScene> loadCallback) {
        AppContext.getInstance().getSceneStore().setSceneInputTiming(drawChildScene, inputTimeType, inputTime);
        // The save key is built from the story's subject id, scene group id and UUID, not from the
        // scene. A scene passed with a different story would be written under that story's keys.
        AppContext.getInstance().getSceneStore().saveDrawChildScene(story.getSubjectId(),story.getSceneGroupId(),story.getUUID(),drawChildScene);
        // onSuccess is reached only after the save returns. If the store throws, the exception
        // leaves this method and the callback never runs, because no failure path is given.
        loadCallback.onSuccess(drawChildScene);
    }

    @Override
    public void setSceneOutputTiming(Story story, DrawChildScene drawChildScene,
                               int outputTimeType, int outputTime, LoadCallback<DrawChildScene> loadCallback) {
        AppContext.getInstance().getSceneStore().setSceneOutputTiming(drawChildScene, outputTimeType, outputTime);
        AppContext.getInstance().getSceneStore().saveDrawChildScene(story.getSubjectId(),story.getSceneGroupId(),story.getUUID(),drawChildScene);
        loadCallback.onSuccess(drawChildScene);
    }

    /**
     * Unlike the add methods further down, this one discards the store's result. The callback
     * receives the scene rather than the new video icon, so callers must find the icon inside the
     * scene.
     */
    @Override
    public void addSceneVideoIcon(Story story, DrawChildScene drawChildScene,
                               String srcPath, LoadCallback<DrawChildScene> loadCallback) {
        AppContext.getInstance().getSceneStore().addSceneVideoIcon(drawChildScene, srcPath);
        AppContext.getInstance().getSceneStore().saveDrawChildScene(story.getSubjectId(),story.getSceneGroupId(),story.getUUID(),drawChildScene);
        loadCallback.onSuccess(drawChildScene);
    }

    /**
     * The store changes the icon, yet what is saved and handed back is the scene that holds it,
     * not the icon.
     */
    @Override
    public void setIconAssistLocal(Story story, DrawChildScene drawChildScene, Icon icon,
                                String src, LoadCallback<DrawChildScene> loadCallback) {
        AppContext.getInstance().getSceneStore().setIconAssistLocal(icon, src);
        AppContext.getInstance().getSceneStore().saveDrawChildScene(story.getSubjectId(),story.getSceneGroupId(),story.getUUID(),drawChildScene);
        loadCallback.onSuccess(drawChildScene);
    }

    /**
     * Renames the child scene through the store's setChildSceneName. The icon and group rename
     * methods further down return the renamed object instead of the scene.
     */
    @Override
    public void setDrawName(Story story, DrawChildScene drawChildScene, String name,
                            LoadCallback<DrawChildScene> loadCallback) {
        AppContext.getInstance().getSceneStore().setChildSceneName(drawChildScene, name);
        AppContext.getInstance().getSceneStore().saveDrawChildScene(story.getSubjectId(),story.getSceneGroupId(),story.getUUID(),drawChildScene);
        loadCallback.onSuccess(drawChildScene);
    }

    /**
     * Sentence audio and sentence text have separate setters. This one passes only the voice path,
     * and setSceneSentenceText handles the text.
     */
    @Override
    public void setSceneSentence(Story story, DrawChildScene drawChildScene, String voicePath,
                                   LoadCallback<DrawChildScene> loadCallback) {
        AppContext.getInstance().getSceneStore().setSceneSentence(drawChildScene, voicePath);
        AppContext.getInstance().getSceneStore().saveDrawChildScene(story.getSubjectId(),story.getSceneGroupId(),story.getUUID(),drawChildScene);
        loadCallback.onSuccess(drawChildScene);
    }

    @Override
    public void setSceneAssistLocal(Story story, DrawChildScene drawChildScene, String src,
                                LoadCallback<DrawChildScene> loadCallback) {
        AppContext.getInstance().getSceneStore().setSceneAssistLocal(drawChildScene, src);
        AppContext.getInstance().getSceneStore().saveDrawChildScene(story.getSubjectId(),story.getSceneGroupId(),story.getUUID(),drawChildScene);
        loadCallback.onSuccess(drawChildScene);
    }

    @Override
    public void setSceneSentenceText(Story story, DrawChildScene drawChildScene, String text,
                                  LoadCallback<DrawChildScene> loadCallback) {
        AppContext.getInstance().getSceneStore().setSceneSentenceText(drawChildScene, text);
        AppContext.getInstance().getSceneStore().saveDrawChildScene(story.getSubjectId(),story.getSceneGroupId(),story.getUUID(),drawChildScene);
        loadCallback.onSuccess(drawChildScene);
    }

    /**
     * multiple is forwarded without bounds checks, so zero or negative values reach the store
     * exactly as given.
     */
    @Override
    public void setSceneStarMultiple(Story story, DrawChildScene drawChildScene, int multiple,
                                LoadCallback<DrawChildScene> loadCallback) {
        AppContext.getInstance().getSceneStore().setSceneStarMultiple(drawChildScene, multiple);
        AppContext.getInstance().getSceneStore().saveDrawChildScene(story.getSubjectId(),story.getSceneGroupId(),story.getUUID(),drawChildScene);
        loadCallback.onSuccess(drawChildScene);
    }

    /**
     * The abandon flag is stored and saved at once. The callback receives the same scene object
     * that was changed.
     */
    @Override
    public void setSceneAbandon(Story story, DrawChildScene drawChildScene,
                                  boolean abandon, LoadCallback<DrawChildScene> loadCallback) {
        AppContext.getInstance().getSceneStore().setSceneAbandon(drawChildScene, abandon);
        AppContext.getInstance().getSceneStore().saveDrawChildScene(story.getSubjectId(),story.getSceneGroupId(),story.getUUID(),drawChildScene);
        loadCallback.onSuccess(drawChildScene);
    }

    /**
     * The click-order flag applies to the whole scene, not to a single group or icon.
     */
    @Override
    public void setSceneMustClickOrder(Story story, DrawChildScene drawChildScene, boolean mustClickOrder,
                               LoadCallback<DrawChildScene> loadCallback) {
        AppContext.getInstance().getSceneStore().setSceneMustClickOrder(drawChildScene, mustClickOrder);
        AppContext.getInstance().getSceneStore().saveDrawChildScene(story.getSubjectId(),story.getSceneGroupId(),story.getUUID(),drawChildScene);
        loadCallback.onSuccess(drawChildScene);
    }

    /**
     * The callback type is Icon here: the renamed icon is returned, while the scene containing it
     * is what gets saved.
     */
    @Override
    public void setDrawIconName(Story story, DrawChildScene drawChildScene, Icon icon,
                                String name, LoadCallback<Icon> loadCallback) {
        AppContext.getInstance().getSceneStore().setIconName(icon, name);
        AppContext.getInstance().getSceneStore().saveDrawChildScene(story.getSubjectId(),story.getSceneGroupId(),story.getUUID(),drawChildScene);
        loadCallback.onSuccess(icon);
    }

    /**
     * Only image.key is passed to the store, and the rest of the Image is unused. A null image
     * fails on the field read before anything changes or is saved.
     */
    @Override
    public void setIconAssistIcon(Story story, DrawChildScene drawChildScene, Icon icon,
                                    Image image, LoadCallback<DrawChildScene> loadCallback) {
        AppContext.getInstance().getSceneStore().setIconAssistIcon(icon, image.key);
        AppContext.getInstance().getSceneStore().saveDrawChildScene(story.getSubjectId(),story.getSceneGroupId(),story.getUUID(),drawChildScene);
        loadCallback.onSuccess(drawChildScene);
    }

    @Override
    public void addSceneAbstractIcon(Story story, DrawChildScene drawChildScene, Image image,
                                 boolean animated, int loopCount, LoadCallback<Icon> loadCallback) {
        // The store builds the new icon for this scene from image.key with the animation flag and
        // loop count as given. The save runs before the callback, so the icon handed back has
        // already been written.
        Icon icon = AppContext.getInstance().getSceneStore().addSceneAbstractIcon(drawChildScene, image.key, animated, loopCount);
        AppContext.getInstance().getSceneStore().saveDrawChildScene(story.getSubjectId(),story.getSceneGroupId(),story.getUUID(),drawChildScene);
        loadCallback.onSuccess(icon);
    }

    @Override
    public void setSceneAssistIcon(Story story, DrawChildScene drawChildScene, Image image,
                             LoadCallback<DrawChildScene> loadCallback) {
        AppContext.getInstance().getSceneStore().setSceneAssistIcon(drawChildScene, image.key);
        AppContext.getInstance().getSceneStore().saveDrawChildScene(story.getSubjectId(),story.getSceneGroupId(),story.getUUID(),drawChildScene);
        loadCallback.onSuccess(drawChildScene);
    }

    /**
     * Sets the voice of a single icon. The scene is saved, but the callback returns the icon.
     */
    @Override
    public void setIconVoice(Story story, DrawChildScene drawChildScene, Icon icon,
                                   String voicePath, LoadCallback<Icon> loadCallback) {
        AppContext.getInstance().getSceneStore().setIconVoice(icon, voicePath);
        AppContext.getInstance().getSceneStore().saveDrawChildScene(story.getSubjectId(),story.getSceneGroupId(),story.getUUID(),drawChildScene);
        loadCallback.onSuccess(icon);
    }

    @Override
    public void setDrawBackground(String formatVersion,Story story, DrawChildScene drawChildScene, String imagePath,
                             LoadCallback<DrawChildScene> loadCallback) {
        // The background is set from imagePath. The format version is used only as the first
        // argument of saveStory below.
        AppContext.getInstance().getSceneStore().setDrawBackground(drawChildScene, imagePath);
        AppContext.getInstance().getSceneStore().saveDrawChildScene(story.getSubjectId(),story.getSceneGroupId(),story.getUUID(),drawChildScene);
        // Keep the story's matching icon group in sync and save the story
        for (IconGroup group :  story.getIconGroups()) {
            // Groups are matched by id: the group whose id equals the scene's UUID is the one
            // carrying this scene inside the story. saveStory runs once per match, so with no
            // match the story is not saved at all, and with two matches it is saved twice.
            if (group.getId().equals(drawChildScene.getUUID())) {
                group.setDrawChildScene(drawChildScene);
                AppContext.getInstance().getSceneStore().saveStory(formatVersion,story);
            }
        }
        // The callback runs after both saves, whether or not any group matched.
        loadCallback.onSuccess(drawChildScene);
    }

    @Override
    public void setVideoFrameType(Story story, DrawChildScene drawChildScene, Icon icon,
                                FrameType frameType, LoadCallback<DrawChildScene> loadCallback) {
        // The frame type is set on the icon, but the callback reports the scene rather than the
        // icon.
        AppContext.getInstance().getSceneStore().setVideoFrameType(icon, frameType);
        AppContext.getInstance().getSceneStore().saveDrawChildScene(story.getSubjectId(),story.getSceneGroupId(),story.getUUID(),drawChildScene);
        loadCallback.onSuccess(drawChildScene);
    }

    @Override
    public void updateDrawIconElement(Story story, DrawChildScene drawChildScene, Icon icon,
                                      String path, ElementType type, int index,
                                      LoadCallback<Icon> loadCallback) {
        // Only inlay image, tips and check icons accept an element update here. For a RightIcon,
        // for example, the method returns with no store call, no save and no callback, so a caller
        // waiting on loadCallback gets no reply.
        if (icon.getIconType().equals(IconType.InlayImageIcon) ||
                icon.getIconType().equals(IconType.TipsIcon) ||
                icon.getIconType().equals(IconType.CheckIcon)) {
            AppContext.getInstance().getSceneStore().setReplacementImageWithLoop(icon,path,type,index);
            AppContext.getInstance().getSceneStore().saveDrawChildScene(story.getSubjectId(),story.getSceneGroupId(),story.getUUID(),drawChildScene);
            loadCallback.onSuccess(icon);
        }
    }

    @Override
    public void updateDrawIconElementAt(Story story, DrawChildScene drawChildScene, Icon icon,
                                        String path, ElementType type, int index,
                                        LoadCallback<Icon> loadCallback) {
        // This uses the same type filter and store call as updateDrawIconElement: index is kept as
        // the icon's loop count. For any other icon type nothing happens and no callback is made.
        if (icon.getIconType().equals(IconType.InlayImageIcon) ||
                icon.getIconType().equals(IconType.TipsIcon) ||
                icon.getIconType().equals(IconType.CheckIcon)) {
            AppContext.getInstance().getSceneStore().setReplacementImageWithLoop(icon,path,type,index);
            AppContext.getInstance().getSceneStore().saveDrawChildScene(story.getSubjectId(),story.getSceneGroupId(),story.getUUID(),drawChildScene);
            loadCallback.onSuccess(icon);
        }
    }

    @Override
    public void setIconReplacementImage(Story story, DrawChildScene drawChildScene, Icon icon,
                                       String path, ElementType type, LoadCallback<Icon> loadCallback) {
        // Replacement images are limited to the two image-response types, and no index is passed.
        // The element type tells the store which element to replace. Other icon types get neither
        // a save nor a callback.
        if (icon.getIconType().equals(IconType.ImageResponseIcon) ||
                icon.getIconType().equals(IconType.ErrorImageResponseIcon)) {
            AppContext.getInstance().getSceneStore().setIconReplacementImage(icon, path,type);
            AppContext.getInstance().getSceneStore().saveDrawChildScene(story.getSubjectId(),story.getSceneGroupId(),story.getUUID(),drawChildScene);
            loadCallback.onSuccess(icon);
        }
    }

    @Override
    public void setIconClickTips(Story story, DrawChildScene drawChildScene, Icon icon,
                                ClickTips clickTips, LoadCallback<Icon> loadCallback) {
        // Click tips can be set only on check, right and error icons. The ClickTips object goes to
        // the store as given, and removeIconClickTips clears tips by passing null through this
        // same store call.
        if (icon.getIconType().equals(IconType.CheckIcon) ||
                icon.getIconType().equals(IconType.RightIcon) ||
                icon.getIconType().equals(IconType.ErrorIcon)) {
            AppContext.getInstance().getSceneStore().setIconClickTips(icon,clickTips);
            AppContext.getInstance().getSceneStore().saveDrawChildScene(story.getSubjectId(),story.getSceneGroupId(),story.getUUID(),drawChildScene);
            loadCallback.onSuccess(icon);
        }
    }

    @Override
    public void removeIconClickTips(Story story, DrawChildScene drawChildScene, Icon icon,
                                   LoadCallback<Icon> loadCallback) {
        // This uses the same type filter as setIconClickTips, so tips can be removed from exactly
        // the icons that can receive them. For other types no callback is made.
        if (icon.getIconType().equals(IconType.CheckIcon) ||
                icon.getIconType().equals(IconType.RightIcon) ||
                icon.getIconType().equals(IconType.ErrorIcon)) {
            AppContext.getInstance().getSceneStore().setIconClickTips(icon, null);
            AppContext.getInstance().getSceneStore().saveDrawChildScene(story.getSubjectId(),story.getSceneGroupId(),story.getUUID(),drawChildScene);
            loadCallback.onSuccess(icon);
        }
    }

    @Override
    public void setIconCheckTimes(Story story, DrawChildScene drawChildScene, Icon icon,
                                     ClickCheckTimes checkTimes, IconTipsTimes iconTipsTimes,
                                     boolean hasTipsAndCheckTimes,LoadCallback<Icon> loadCallback) {
        // Check times apply to CheckIcon alone, a narrower set than the three types accepted for
        // click tips. Both limits and the flag go to the store in one call, and other types get no
        // callback.
        if (icon.getIconType().equals(IconType.CheckIcon)) {
            AppContext.getInstance().getSceneStore().setIconCheckTimes(icon, checkTimes, iconTipsTimes, hasTipsAndCheckTimes);
            AppContext.getInstance().getSceneStore().saveDrawChildScene(story.getSubjectId(),story.getSceneGroupId(),story.getUUID(),drawChildScene);
            loadCallback.onSuccess(icon);
        }
    }

    @Override
    public void addSceneInlayImageIcon(Story story, DrawChildScene drawChildScene, String fileName,
                                  ArrayList<Point> points, LoadCallback<Icon> loadCallback) {
        // Needs at least two points. The x and y of points.get(0) and then of points.get(1) become
        // the four coordinates, so [(10,20),(110,90)] passes 10, 20, 110, 90. A list with fewer
        // than two entries throws IndexOutOfBoundsException before the store is called, and any
        // points after the second are ignored.
        Icon icon = AppContext.getInstance().getSceneStore().addSceneInlayImageIcon(drawChildScene, fileName,
                points.get(0).x, points.get(0).y, points.get(1).x, points.get(1).y);
        AppContext.getInstance().getSceneStore().saveDrawChildScene(story.getSubjectId(),story.getSceneGroupId(),story.getUUID(),drawChildScene);
        loadCallback.onSuccess(icon);
    }

    @Override
    public void addSceneShotIcon(Story story, DrawChildScene drawChildScene, String fileName,
                                  ArrayList<Point> points, LoadCallback<Icon> loadCallback) {
        // Same two-point rule as addSceneInlayImageIcon: fewer than two points throws before any
        // icon is added, and extra points are ignored.
        Icon icon = AppContext.getInstance().getSceneStore().addSceneShotIcon(drawChildScene, fileName,
                points.get(0).x, points.get(0).y, points.get(1).x, points.get(1).y);
        AppContext.getInstance().getSceneStore().saveDrawChildScene(story.getSubjectId(),story.getSceneGroupId(),story.getUUID(),drawChildScene);
        loadCallback.onSuccess(icon);
    }

    @Override
    public void addSceneCheckIcon(Story story, DrawChildScene drawChildScene, String fileName,
                                  ArrayList<Point> points, LoadCallback<Icon> loadCallback) {
        // Same two-point rule: only the first two points are read.
        Icon icon = AppContext.getInstance().getSceneStore().addSceneCheckIcon(drawChildScene, fileName,
                points.get(0).x, points.get(0).y, points.get(1).x, points.get(1).y);
        AppContext.getInstance().getSceneStore().saveDrawChildScene(story.getSubjectId(),story.getSceneGroupId(),story.getUUID(),drawChildScene);
        loadCallback.onSuccess(icon);
    }

    @Override
    public void addSceneTipsIcon(Story story, DrawChildScene drawChildScene, String fileName,
                               ArrayList<Point> points, LoadCallback<Icon> loadCallback) {
        // Same two-point rule: only the first two points are read, and the new tips icon goes to
        // the callback after the save.
        Icon icon = AppContext.getInstance().getSceneStore().addSceneTipsIcon(drawChildScene, fileName,
                points.get(0).x, points.get(0).y, points.get(1).x, points.get(1).y);
        AppContext.getInstance().getSceneStore().saveDrawChildScene(story.getSubjectId(),story.getSceneGroupId(),story.getUUID(),drawChildScene);
        loadCallback.onSuccess(icon);
    }

    @Override
    public void clearSceneIconAssist(Story story, DrawChildScene drawChildScene, Icon icon,
                                     LoadCallback<DrawChildScene> callback) {
        // The store receives both the scene and the icon whose assist is cleared. The callback
        // receives the scene.
        AppContext.getInstance().getSceneStore().clearSceneIconAssist(drawChildScene, icon);
        AppContext.getInstance().getSceneStore().saveDrawChildScene(story.getSubjectId(),story.getSceneGroupId(),story.getUUID(),drawChildScene);
        callback.onSuccess(drawChildScene);
    }

    @Override
    public void setClickViewTypes(Story story, DrawChildScene drawChildScene,
                                     List<IconGroup> iconGroups, ClickViewType type,
                                     LoadCallback<DrawChildScene> callback) {
        // The click view type is set on the passed groups themselves. The save below writes the
        // scene, so groups in the scene's own list are first replaced by the passed groups with
        // the same id.
        AppContext.getInstance().getSceneStore().setClickViewTypes(iconGroups, type);
        // Each matching entry in the scene's group list is replaced with the passed group
        List<IconGroup> sceneGroups = drawChildScene.getIconGroups();
        // Each scene entry is compared with every passed group. When the ids match, the scene slot
        // is overwritten in place, so list order and size stay the same. For example, scene groups
        // [A, B, C] and passed [B'] with B's id become [A, B', C]. Passed groups whose id is not
        // in the scene are not added, and if two passed groups share an id, the later one wins.
        for (int i = 0; i < sceneGroups.size(); i++) {
            for (IconGroup group : iconGroups) {
                if (sceneGroups.get(i).getId().equals(group.getId())) {
                    // set replaces an element without changing the list's size, so the index loop
                    // stays valid while the list is edited.
                    sceneGroups.set(i, group);
                }
            }
        }
        AppContext.getInstance().getSceneStore().saveDrawChildScene(story.getSubjectId(),story.getSceneGroupId(),story.getUUID(),drawChildScene);
        callback.onSuccess(drawChildScene);
    }

    @Override
    public void setDrawMaxIconClickTimes(Story story, DrawChildScene drawChildScene, int count,
                             LoadCallback<DrawChildScene> callback) {
        // count is forwarded unchanged, with no check on zero or negative values.
        AppContext.getInstance().getSceneStore().setDrawMaxIconClickTimes(drawChildScene, count);
        AppContext.getInstance().getSceneStore().saveDrawChildScene(story.getSubjectId(),story.getSceneGroupId(),story.getUUID(),drawChildScene);
        callback.onSuccess(drawChildScene);
    }

    @Override
    public void updateDrawGroups(Story story, DrawChildScene drawChildScene,
                                 List<IconGroup> groups, LoadCallback<DrawChildScene> callback) {
        // The passed list becomes the scene's group list outright, so any group left out of it is
        // gone from the scene at the save. Unlike setClickViewTypes, no matching by id takes
        // place.
        drawChildScene.setIconGroups(groups);
        AppContext.getInstance().getSceneStore().saveDrawChildScene(story.getSubjectId(),story.getSceneGroupId(),story.getUUID(),drawChildScene);
        callback.onSuccess(drawChildScene);
    }

    @Override
    public void setGroupMaxReadTimes(Story story, DrawChildScene drawChildScene, IconGroup group,
                                     int maxReadTimes, LoadCallback<DrawChildScene> callback) {
        // Only the group is changed through the store. The containing scene is then saved and
        // returned.
        AppContext.getInstance().getSceneStore().setGroupMaxReadTimes(group, maxReadTimes);
        AppContext.getInstance().getSceneStore().saveDrawChildScene(story.getSubjectId(),story.getSceneGroupId(),story.getUUID(),drawChildScene);
        callback.onSuccess(drawChildScene);
    }

    @Override
    public void setSceneGroupTimer(Story story, DrawChildScene drawChildScene, IconGroup group,
                                       boolean timer, LoadCallback<DrawChildScene> callback) {
        // Unlike setGroupMaxReadTimes, the store receives the scene along with the group and timer
        // flag.
        AppContext.getInstance().getSceneStore().setSceneGroupTimer(drawChildScene, group, timer);
        AppContext.getInstance().getSceneStore().saveDrawChildScene(story.getSubjectId(),story.getSceneGroupId(),story.getUUID(),drawChildScene);
        callback.onSuccess(drawChildScene);
    }

    @Override
    public void setGroupCurtain(Story story, DrawChildScene drawChildScene, IconGroup group,
                                  boolean curtain, ToggleCallback<DrawChildScene> callback) {
        AppContext.getInstance().getSceneStore().setGroupCurtain(group, curtain);
        AppContext.getInstance().getSceneStore().saveDrawChildScene(story.getSubjectId(),story.getSceneGroupId(),story.getUUID(),drawChildScene);
        // The second argument is asked of the store after the save, so it is computed from the
        // scene including this curtain change. This is the only method here that reports through a
        // ToggleCallback.
        callback.onChanged(drawChildScene,AppContext.getInstance().getSceneStore().sceneHasLeadingCurtains(drawChildScene));
    }

    @Override
    public void setIconCornerRadius(Icon icon, int radius,LoadCallback<Icon> callback) {
        // Unlike the scene-level methods, this one does not save. The new radius stays in memory
        // until some other call saves the scene.
        AppContext.getInstance().getSceneStore().setIconCornerRadius(icon,radius);
        callback.onSuccess(icon);
    }

    @Override
    public void setIconBackgroundMask(Icon icon, boolean mask,LoadCallback<Icon> callback) {
        // This is not saved either. The mask persists only when a later call saves the containing
        // scene.
        AppContext.getInstance().getSceneStore().setIconBackgroundMask(icon,mask);
        callback.onSuccess(icon);
    }

    @Override
    public void setIconStyle(Icon icon, InlayStyleEnum inlayStyle, int width, int height,
                                      LoadCallback<Icon> callback) {
        // Same in-memory pattern as setIconCornerRadius: the style, width and height are forwarded
        // together, and the callback gets the same icon object back.
        AppContext.getInstance().getSceneStore().setIconStyle(icon,inlayStyle,width,height);
        callback.onSuccess(icon);
    }

    @Override
    public void setGroupVoice(Story story, DrawChildScene drawChildScene, IconGroup iconGroup,
                                 String voicePath, LoadCallback<DrawChildScene> callback) {
        // The voice is set on the group, and the whole scene is saved and returned.
        AppContext.getInstance().getSceneStore().setGroupVoice(iconGroup,voicePath);
        AppContext.getInstance().getSceneStore().saveDrawChildScene(story.getSubjectId(),story.getSceneGroupId(),story.getUUID(),drawChildScene);
        callback.onSuccess(drawChildScene);
    }

    @Override
    public void setDrawGroupName(Story story, DrawChildScene drawChildScene, IconGroup iconGroup,
                                 String name, LoadCallback<IconGroup> callback) {
        // The callback receives the renamed group rather than the scene.
        AppContext.getInstance().getSceneStore().setGroupName(iconGroup,name);
        AppContext.getInstance().getSceneStore().saveDrawChildScene(story.getSubjectId(),story.getSceneGroupId(),story.getUUID(),drawChildScene);
        callback.onSuccess(iconGroup);
    }

    @Override
    public void setDrawIconElementIndex(Story story, DrawChildScene drawChildScene, Icon icon,
                                           String path, ElementType type, int index,LoadCallback<Icon> callback) {
        // Accepts image-response, check and error-image-response icons. This set overlaps
        // updateDrawIconElement's only on CheckIcon, but both call the same store method with an
        // index. A tips or inlay icon does nothing here and gets no callback.
        if (icon.getIconType().equals(IconType.ImageResponseIcon) ||
                icon.getIconType().equals(IconType.CheckIcon) ||
                icon.getIconType().equals(IconType.ErrorImageResponseIcon)) {
            AppContext.getInstance().getSceneStore().setReplacementImageWithLoop(icon, path,type,index);
            AppContext.getInstance().getSceneStore().saveDrawChildScene(story.getSubjectId(),story.getSceneGroupId(),story.getUUID(),drawChildScene);
            callback.onSuccess(icon);
        }
    }

    @Override
    public void addSceneExAbstractIcon(Story story, DrawChildScene drawChildScene, String fileName,
                                boolean animated, int loopCount, LoadCallback<Icon> callback) {
        // fileName goes straight to the store, whereas addSceneAbstractIcon passes an Image's key.
        // The new icon is saved with the scene before it reaches the callback.
        Icon icon = AppContext.getInstance().getSceneStore().addSceneExAbstractIcon(drawChildScene, fileName,animated,loopCount);
        AppContext.getInstance().getSceneStore().saveDrawChildScene(story.getSubjectId(),story.getSceneGroupId(),story.getUUID(),drawChildScene);
        callback.onSuccess(icon);
    }

    @Override
    public void clearSceneAssistIcon(Story story, DrawChildScene drawChildScene, LoadCallback<DrawChildScene> callback) {
        // The scene's assist icon is cleared through the store and saved at once, so the change
        // cannot be undone by reloading.
        AppContext.getInstance().getSceneStore().clearSceneAssistIcon(drawChildScene);
        AppContext.getInstance().getSceneStore().saveDrawChildScene(story.getSubjectId(),story.getSceneGroupId(),story.getUUID(),drawChildScene);
        callback.onSuccess(drawChildScene);
    }

    @Override
    public void setVideoPlayType(Story story, DrawChildScene drawChildScene, Icon icon,
                                 PlayVideoType playVideoType, LoadCallback<DrawChildScene> callback) {
        // The play type is set on the icon, but the callback reports the saved scene rather than
        // the icon.
        AppContext.getInstance().getSceneStore().setVideoPlayType(icon, playVideoType);
        AppContext.getInstance().getSceneStore().saveDrawChildScene(story.getSubjectId(),story.getSceneGroupId(),story.getUUID(),drawChildScene);
        callback.onSuccess(drawChildScene);
    }


}
