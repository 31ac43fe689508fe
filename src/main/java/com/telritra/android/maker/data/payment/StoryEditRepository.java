/*
 * Applies each story-editing request from the maker UI to the story held by the app-wide story
 * manager, which it reaches through AppContext on every call. Most methods change the story, an
 * icon or an icon group through that manager, save the story with the given format version, and
 * then hand the changed object to the LoadCallback. Child-scene methods follow their own order:
 * create the scene from the story, set its background, then save it under the story's subject id,
 * scene group id and UUID. Some icon methods first check the icon's type, and saveStory checks
 * that publishing is possible before it marks the story complete. Callbacks run directly inside
 * each method, on the caller's thread, before the method returns.
 */
package com.telritra.android.maker.data.payment;

import android.text.TextUtils;

import com.telritra.android.bean.ASRChildScene;
import com.telritra.android.bean.ClickChildScene;
import com.telritra.android.bean.ClickTips;
import com.telritra.android.bean.DrawChildScene;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.IconType;
import com.telritra.android.bean.Resource;
import com.telritra.android.bean.Story;
import com.telritra.android.bean.UploadChildScene;
import com.telritra.android.callback.LoadCallback;
import com.telritra.android.enums.ClickCheckTimes;
import com.telritra.android.enums.ClickViewType;
import com.telritra.android.enums.CurtainType;
import com.telritra.android.enums.ElementType;
import com.telritra.android.enums.FrameType;
import com.telritra.android.enums.IconTipsTimes;
import com.telritra.android.enums.InlayStyleEnum;
import com.telritra.android.enums.NextQuestionType;
import com.telritra.android.enums.PageType;
import com.telritra.android.enums.PlayVideoType;
import com.telritra.android.enums.ScoreType;
import com.telritra.android.enums.SentenceEnum;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.data.bean.Image;
import com.telritra.android.maker.data.bean.Point;
import com.telritra.android.maker.data.remote.StoryIconApi;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stateless apart from the singleton. The story manager is not kept in a field: each method calls
 * AppContext.getInstance().getStoryManager() again, so it always uses whatever manager the context
 * holds at that moment.
 */
public class StoryEditRepository implements StoryIconApi {
    /**
     * Holds the single instance. It stays null until the first getInstance call creates it.
     */
    private static StoryEditRepository instance;

    /**
     * Creates the repository on the first call and returns that same object on every later call.
     */
    public static StoryEditRepository getInstance() {
        if (instance == null)
            instance = new StoryEditRepository();
        return instance;
    }

    /**
     * Private, so getInstance is the only way callers can get an instance.
     */
    private StoryEditRepository() {
    }

    //更新点击动画配置信息
    @Override
    public void setClickViewType(String formatVersion, Story story, List<IconGroup> iconGroups, ClickViewType clickViewType, final LoadCallback<Story> callback) {
        // The manager applies the click view type to the caller's groups before they are copied
        // into the story's list. The story's groups then end up holding the updated objects.
        AppContext.getInstance().getStoryManager().setClickViewTypes(iconGroups, clickViewType);
        // Entries in this list are swapped by index with set. The size does not change, so the
        // index loop stays valid while it writes.
        List<IconGroup> groups = story.getIconGroups();
        for (int i = 0; i < groups.size(); i++) {
            IconGroup ig = groups.get(i);
            // Each story group is checked against every updated group. If two updated groups share
            // an id, the later one in iconGroups wins. Updated groups that match no story group
            // are not added.
            for (IconGroup updatedGroup : iconGroups) {
                // equals is called on the story group's id, so every story group needs a non-null
                // id.
                if (ig.getId().equals(updatedGroup.getId())) {
                    // Example: the story has groups [A, B, C] and iconGroups holds [B'] with the
                    // same id as B. After the loop the list is [A, B', C], and A and C keep their
                    // positions.
                    groups.set(i, updatedGroup);
                }
            }
        }
        // Saved only after every matching group has been replaced, so the save covers the whole
        // batch.
        AppContext.getInstance().getStoryManager().saveStory(formatVersion, story);
        // The callback receives the whole story, not only the changed groups.
        callback.onSuccess(story);
    }

    //添加上传语音子场景
    @Override
    public void addUploadChildScene(String formatVersion, Story story, String backgroundPath, final LoadCallback<UploadChildScene> callback) {
        // The manager builds the scene from the story. This method then fills in the background
        // and saves the scene.
        UploadChildScene childScene = AppContext.getInstance().getStoryManager().createUploadScene(story);
        // The background is set before saving so the stored child scene includes it.
        AppContext.getInstance().getStoryManager().setUploadBackground(childScene, backgroundPath);
        // The child scene is saved on its own, keyed by subject id, scene group id and UUID.
        // saveStory is not called, so the story itself is not written here.
        AppContext.getInstance().getStoryManager().saveUploadChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), childScene);
        // The callback receives the new child scene, not the story.
        callback.onSuccess(childScene);
    }

    //添加点击子场景
    @Override
    public void addClickChildScene(String formatVersion, Story story, String backgroundPath, final LoadCallback<ClickChildScene> callback) {
        // Created from the story, then given its background, then saved under the story's subject,
        // scene group and UUID. Reordering would save a scene without its background.
        ClickChildScene childScene = AppContext.getInstance().getStoryManager().createClickScene(story);
        AppContext.getInstance().getStoryManager().setClickBackground(childScene, backgroundPath);
        AppContext.getInstance().getStoryManager().saveClickChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), childScene);
        // As with the upload scene, the caller gets the child scene back and the story is not
        // saved.
        callback.onSuccess(childScene);
    }

    //更新图标分镜的说话人
    @Override
    public void updateIconElement(String formatVersion, final Story story, Icon icon, String replacementPath, ElementType elementType, int loopCount, final LoadCallback<Icon> callback) {
        // Only inlay image, tips, ASR content and check icons are accepted. For any other type
        // nothing changes, nothing is saved, and neither onSuccess nor onError runs. getIconType()
        // must not return null, because equals is called on its result.
        if (icon.getIconType().equals(IconType.InlayImageIcon) || icon.getIconType().equals(IconType.TipsIcon)
                || icon.getIconType().equals(IconType.AsrContentIcon) || icon.getIconType().equals(IconType.CheckIcon)) {
            // Applies the replacement path, element type and loop count together in one manager
            // call.
            AppContext.getInstance().getStoryManager().setReplacementImageWithLoop(icon, replacementPath, elementType, loopCount);
            // Saved only inside the type check, so a rejected icon leaves the stored story as it
            // was.
            AppContext.getInstance().getStoryManager().saveStory(formatVersion, story);
            callback.onSuccess(icon);
        }
    }

    //添加QA点
    @Override
    public void addCheckIcon(final String formatVersion, final Story story, String srcPath, ArrayList<Point> points, final LoadCallback<Icon> callback) {
        // points must hold at least two entries; with fewer, ArrayList.get throws before anything
        // is saved. Entry 0 gives the first x and y and entry 1 the second. Example: [(10, 20),
        // (110, 80)] is passed as 10, 20, 110, 80.
        Icon icon = AppContext.getInstance().getStoryManager().addCheckIcon(story, srcPath, points.get(0).x, points.get(0).y, points.get(1).x, points.get(1).y);
        // Saved after the manager adds the icon, so the stored story includes the new check icon.
        AppContext.getInstance().getStoryManager().saveStory(formatVersion, story);
        callback.onSuccess(icon);
    }

    //复制图层快照
    @Override
    public void setStoryOutputTiming(final String formatVersion, final Story story, int outputTimeType, int outputTime, final LoadCallback<Story> callback) {
        // Both values are passed straight through without range checks here. The story is saved
        // afterwards.
        AppContext.getInstance().getStoryManager().setStoryOutputTiming(story, outputTimeType, outputTime);
        AppContext.getInstance().getStoryManager().saveStory(formatVersion, story);
        // Returns the story and not the timing values, so the caller reads the stored type and
        // time back from the story.
        callback.onSuccess(story);
    }

    //添加跟读框
    @Override
    public void addAbstractIcon(final String formatVersion, final Story story, Image image, boolean animated, int loopCount, final LoadCallback<Icon> callback) {
        // Only image.key is passed on, so image must be non-null. The animated flag and loop count
        // are passed through unchanged.
        Icon icon = AppContext.getInstance().getStoryManager().addAbstractIcon(story, image.key, animated, loopCount);
        // Saved after the icon is created, so the new icon is part of the saved story.
        AppContext.getInstance().getStoryManager().saveStory(formatVersion, story);
        callback.onSuccess(icon);
    }

    //添加子场景-看图
    @Override
    public void addDrawChildScene(String formatVersion, final Story story, String backgroundPath, final LoadCallback<DrawChildScene> callback) {
        // Same create, set background, save sequence as the other child scenes, stored separately
        // from the story.
        DrawChildScene childScene = AppContext.getInstance().getStoryManager().createDrawScene(story);
        AppContext.getInstance().getStoryManager().setDrawBackground(childScene, backgroundPath);
        AppContext.getInstance().getStoryManager().saveDrawChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), childScene);
        // As with the other child scenes, the caller gets the draw scene back and the story itself
        // is not written.
        callback.onSuccess(childScene);
    }

    //更新QA点个配置信息
    @Override
    public void updateIconCheckTimes(String formatVersion, final Story story, Icon icon, ClickCheckTimes clickCheckTimes, IconTipsTimes iconTipsTimes, boolean hasTipsAndCheckTimes, final LoadCallback<Icon> callback) {
        // Only check icons are accepted here. Every other type goes to onError and is neither
        // changed nor saved.
        if (icon.getIconType().equals(IconType.CheckIcon)) {
            // Click check times, tips times and the combined flag are set together in one manager
            // call.
            AppContext.getInstance().getStoryManager().setIconCheckTimes(icon, clickCheckTimes, iconTipsTimes, hasTipsAndCheckTimes);
            AppContext.getInstance().getStoryManager().saveStory(formatVersion, story);
            callback.onSuccess(icon);
        } else {
            // Error code 0 with a message saying the icon type does not match. This path leaves
            // the story and icon unchanged.
            callback.onError(0,"icon类型不匹配");
        }
    }

    @Override
    public void setIconAssistIcon(String formatVersion, final Story story, Icon icon, Image image, final LoadCallback<Story> callback) {
        // Only the image's key is used for the conversion. The whole story is saved and
        // returned.
        AppContext.getInstance().getStoryManager().setIconAssistIcon(icon, image.key);
        // Saved after the assist image is set on the icon, so the stored story includes the
        // change.
        AppContext.getInstance().getStoryManager().saveStory(formatVersion, story);
        callback.onSuccess(story);
    }

    //审核发布
    @Override
    public void saveStory(String formatVersion, final Story story, final LoadCallback<Story> callback) {
        //校验发布条件
        if (SentenceEnum.VOICE.value() == story.getType()) {
            // For voice-type stories only the sentence audio is required. Background, theme text
            // and icons are not checked in this branch.
            Resource rs_bg_voice = story.getSentence();
            // A missing sentence resource and an empty source path are treated the same. Returning
            // here skips setComplete and the save, so the story is not marked complete.
            if (rs_bg_voice == null || TextUtils.isEmpty(rs_bg_voice.getSrcPath())) {
                callback.onError(0,"请录入图景语音");
                return;
            }
        } else {
            // Checks run in a fixed order: background, theme text, sentence audio, then each icon.
            // Only the first failure is reported, and the method returns at once.
            Resource rs_bg = story.getBackground();
            Resource rs_bg_voice = story.getSentence();
            String theme_text = story.getSentenceText();
            // An empty srcPath counts as no background, even when the resource object exists.
            if (rs_bg == null || TextUtils.isEmpty(rs_bg.getSrcPath())) {
                callback.onError(0,"请选择背景图");
                return;
            }
            // TextUtils.isEmpty treats null and "" alike, so a story without any theme text also
            // fails here.
            if (TextUtils.isEmpty(theme_text)) {
                callback.onError(0,"请输入主题文字");
                return;
            }
            // Same sentence-audio check as the voice branch, reached only after the background and
            // text checks pass.
            if (rs_bg_voice == null || TextUtils.isEmpty(rs_bg_voice.getSrcPath())) {
                callback.onError(0,"请录入图景语音");
                return;
            }

            // num counts icons across all groups, starting at 1 and in list order, so the message
            // names the icon's overall position. Example: group 1 has two icons and group 2 has
            // one; if that third icon has no name, the message names element 3.
            int num = 1;
            for (IconGroup ig : story.getIconGroups()) {
                for (Icon icon : ig.getIcons()) {
                    String icon_name = icon.getName();
                    // A null name and an empty name are both rejected.
                    if (TextUtils.isEmpty((icon_name))) {
                        callback.onError(0,"请输入元素" + num + "文字");
                        return;
                    }
                    // Icon audio is checked only for null. Unlike the sentence, its source path is
                    // not examined.
                    if (icon.getVoice() == null) {
                        callback.onError(0,"请录入元素" + num + "语音");
                        return;
                    }
                    // Incremented only after both checks pass for this icon, so num always matches
                    // the position of the icon being checked.
                    num++;
                }
            }
        }
        // Marked complete only after every check in the chosen branch passes, and before the save,
        // so the stored story carries the flag.
        story.setComplete(1);
        AppContext.getInstance().getStoryManager().saveStory(formatVersion, story);
        // The null check covers only this success call. Every error path above calls callback
        // directly, so callers must pass a non-null callback.
        if (callback != null)
            callback.onSuccess(story);
    }

    //添加错误图
    @Override
    public void setIconStaticReplacementImage(String formatVersion, final Story story, Icon icon, String replacementPath, final LoadCallback<Story> callback) {
        // The element type is fixed to STATIC here, whereas updateIconElementType lets the caller
        // choose it.
        AppContext.getInstance().getStoryManager().setIconReplacementImage(icon, replacementPath, ElementType.STATIC);
        AppContext.getInstance().getStoryManager().saveStory(formatVersion, story);
        // Returns the story rather than the icon, unlike updateIconElementType.
        callback.onSuccess(story);
    }

    //图层快照上下线
    @Override
    public void setIconGroupCurtain(String formatVersion, final Story story, IconGroup iconGroup, Boolean curtain, final LoadCallback<Story> callback) {
        // curtain is a boxed Boolean passed straight through to the manager.
        AppContext.getInstance().getStoryManager().setGroupCurtain(iconGroup, curtain);
        AppContext.getInstance().getStoryManager().saveStory(formatVersion, story);
        // Returns the story, so the caller sees the group's curtain flag inside the saved story.
        callback.onSuccess(story);
    }

    //更新分镜的说话人
    @Override
    public void updateIconElementType(String formatVersion, final Story story, Icon icon, String replacementPath, ElementType elementType, final LoadCallback<Icon> callback) {
        // Only image response and error image response icons are accepted. Other types return
        // without saving and without calling either callback method.
        if (icon.getIconType().equals(IconType.ImageResponseIcon) || icon.getIconType().equals(IconType.ErrorImageResponseIcon)) {
            // Unlike updateIconAttribute, no loop count is passed on.
            AppContext.getInstance().getStoryManager().setIconReplacementImage(icon, replacementPath, elementType);
            AppContext.getInstance().getStoryManager().saveStory(formatVersion, story);
            callback.onSuccess(icon);
        }
    }

    //切换图层快照
    @Override
    public void setIconGroupVoice(String formatVersion, final Story story, IconGroup iconGroup, String voicePath, final LoadCallback<Story> callback) {
        // Sets the voice on the group, then saves the story that contains it.
        AppContext.getInstance().getStoryManager().setGroupVoice(iconGroup, voicePath);
        AppContext.getInstance().getStoryManager().saveStory(formatVersion, story);
        callback.onSuccess(story);
    }

    //切换页面
    @Override
    public void setStoryMaxIconClickTimes(String formatVersion, final Story story, int maxIconClickTimes, final LoadCallback<Story> callback) {
        // The max icon click times are set before saving, so the stored story includes them.
        AppContext.getInstance().getStoryManager().setStoryMaxIconClickTimes(story, maxIconClickTimes);
        AppContext.getInstance().getStoryManager().saveStory(formatVersion, story);
        callback.onSuccess(story);
    }

    //设置背景图
    @Override
    public void setStoryBackground(String formatVersion, final Story story, String backgroundPath, final LoadCallback<Story> callback) {
        // The background resource is built from the background path and assigned to the story
        // before saving, so the save includes it.
        story.setBackground(AppContext.getInstance().getStoryManager().setStoryBackground(story, backgroundPath));
        AppContext.getInstance().getStoryManager().saveStory(formatVersion, story);
        callback.onSuccess(story);
    }

    //添加AI触达点
    @Override
    public void addImageResponseIcon(final String formatVersion, final Story story, String srcPath, final ArrayList<Point> points, final LoadCallback<Icon> callback) {
        // Same two-point contract as addCheckIcon: at least two entries, read as x0, y0, x1, y1.
        Icon icon = AppContext.getInstance().getStoryManager().addImageResponseIcon(story, srcPath, points.get(0).x, points.get(0).y, points.get(1).x, points.get(1).y);
        AppContext.getInstance().getStoryManager().saveStory(formatVersion, story);
        callback.onSuccess(icon);

    }

    //添加鼠标跟随弹框
    @Override
    public void addErrorImageResponseIcon(String formatVersion, final Story story, String srcPath, ArrayList<Point> points, final LoadCallback<Icon> callback) {
        // Same two-point contract; entries after index 1 are never read.
        Icon icon = AppContext.getInstance().getStoryManager().addErrorImageResponseIcon(story, srcPath, points.get(0).x, points.get(0).y, points.get(1).x, points.get(1).y);
        AppContext.getInstance().getStoryManager().saveStory(formatVersion, story);
        callback.onSuccess(icon);
    }

    //更新点击QA点的提示动画
    @Override
    public void setIconClickTips(String formatVersion, final Story story, Icon icon, ClickTips clickTips, final LoadCallback<Icon> callback) {
        // Check, right and error icons are accepted. Other types get onError, the same rule
        // clearIconClickTips uses.
        if (icon.getIconType().equals(IconType.CheckIcon) || icon.getIconType().equals(IconType.RightIcon) || icon.getIconType().equals(IconType.ErrorIcon)) {
            // Passing the caller's tips replaces whatever tips the icon had before.
            AppContext.getInstance().getStoryManager().setIconClickTips(icon, clickTips);
            AppContext.getInstance().getStoryManager().saveStory(formatVersion, story);
            callback.onSuccess(icon);
        } else {
            callback.onError(0,"icon类型不匹配");
        }
    }

    //添加入场动画
    @Override
    public void addShotIcon(final String formatVersion, final Story story, String srcPath, ArrayList<Point> points, final LoadCallback<Icon> callback) {
        // Same two-point contract as the other add-icon calls.
        Icon icon = AppContext.getInstance().getStoryManager().addShotIcon(story, srcPath, points.get(0).x, points.get(0).y, points.get(1).x, points.get(1).y);
        AppContext.getInstance().getStoryManager().saveStory(formatVersion, story);
        callback.onSuccess(icon);
    }

    //更新图标的handImage
    @Override
    public void clearIconAssist(String formatVersion, final Story story, Icon icon, final LoadCallback<Story> callback) {
        // The manager receives both the story and the icon, then the whole story is saved.
        AppContext.getInstance().getStoryManager().clearStoryIconAssist(story, icon);
        AppContext.getInstance().getStoryManager().saveStory(formatVersion, story);
        callback.onSuccess(story);
    }

    //更新说话人
    @Override
    public void setStorySentenceVoice(String formatVersion, final Story story, String voicePath, final LoadCallback<Story> callback) {
        // The voice path becomes the story's sentence, the same resource saveStory later checks
        // for a non-empty source path.
        AppContext.getInstance().getStoryManager().setStorySentence(story, voicePath);
        AppContext.getInstance().getStoryManager().saveStory(formatVersion, story);
        callback.onSuccess(story);
    }

    //添加语音配音子场景
    @Override
    public void addAsrChildScene(String formatVersion, Story story, String backgroundPath, final LoadCallback<ASRChildScene> callback) {
        // Same create, set background, save sequence as the other child scenes. The story itself is
        // not saved here.
        ASRChildScene childScene = AppContext.getInstance().getStoryManager().createAsrScene(story);
        AppContext.getInstance().getStoryManager().setAsrBackground(childScene, backgroundPath);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), childScene);
        callback.onSuccess(childScene);
    }

    //设置主题文字
    @Override
    public void setStorySentenceText(final String formatVersion, final Story story, String sentenceText, final LoadCallback<Story> callback) {
        // The text set here is the value saveStory later requires to be non-empty for stories that
        // are not voice stories.
        AppContext.getInstance().getStoryManager().setStorySentenceText(story, sentenceText);
        AppContext.getInstance().getStoryManager().saveStory(formatVersion, story);
        callback.onSuccess(story);
    }

    //添加Asr内容
    @Override
    public void addAsrContentIcon(final String formatVersion, final Story story, String srcPath, ArrayList<Point> points, final LoadCallback<Icon> callback) {
        // points must hold at least two entries. Entry 0 and entry 1 supply the four
        // coordinates in order.
        Icon icon = AppContext.getInstance().getStoryManager().addAsrContentIcon(story, srcPath, points.get(0).x, points.get(0).y, points.get(1).x, points.get(1).y);
        AppContext.getInstance().getStoryManager().saveStory(formatVersion, story);
        callback.onSuccess(icon);
    }

    //更新图标层次
    @Override
    public void setIconCornerRadius(Icon icon, int cornerRadius, final LoadCallback<Icon> callback) {
        // No saveStory call here, so the corner radius is not persisted by this method. A later
        // save of the owning story is needed.
        AppContext.getInstance().getStoryManager().setIconCornerRadius(icon, cornerRadius);
        callback.onSuccess(icon);
    }

    //更新场景锁定状态
    @Override
    public void setStoryAbandon(String formatVersion, final Story story, boolean abandon, final LoadCallback<Story> callback) {
        // The abandon flag is set, then the whole story is saved.
        AppContext.getInstance().getStoryManager().setStoryAbandon(story, abandon);
        AppContext.getInstance().getStoryManager().saveStory(formatVersion, story);
        callback.onSuccess(story);
    }

    //设置图标button可点击
    @Override
    public void setIconBackgroundMask(Icon icon, boolean backgroundMask, final LoadCallback<Icon> callback) {
        // Not saved here either. The background mask flag only reaches storage when the story is
        // saved elsewhere.
        AppContext.getInstance().getStoryManager().setIconBackgroundMask(icon, backgroundMask);
        callback.onSuccess(icon);
    }

    //添加CodeIt内容
    @Override
    public void addTipsIcon(final String formatVersion, final Story story, String srcPath, ArrayList<Point> points, final LoadCallback<Icon> callback) {
        // points must hold at least two entries, read in the same order as the other create
        // calls.
        Icon icon = AppContext.getInstance().getStoryManager().addTipsIcon(story, srcPath, points.get(0).x, points.get(0).y, points.get(1).x, points.get(1).y);
        AppContext.getInstance().getStoryManager().saveStory(formatVersion, story);
        callback.onSuccess(icon);
    }

    //更新图标内嵌
    @Override
    public void setIconInlayStyle(Icon icon, InlayStyleEnum inlayStyle, int color, int alpha, final LoadCallback<Icon> callback) {
        // Inlay settings are applied without saving, the same as setIconCornerRadius and
        // setIconBackgroundMask.
        AppContext.getInstance().getStoryManager().setIconStyle(icon, inlayStyle, color, alpha);
        callback.onSuccess(icon);
    }

    //切换幕布类型
    @Override
    public void setCurtainType(String formatVersion, final Story story, CurtainType curtainType, final LoadCallback<Story> callback) {
        // The curtain type is set, then the story is saved.
        AppContext.getInstance().getStoryManager().setStoryCurtainType(story, curtainType);
        AppContext.getInstance().getStoryManager().saveStory(formatVersion, story);
        callback.onSuccess(story);
    }

    //更新难易度
    @Override
    public void setStoryMaxTryTimes(String formatVersion, final Story story, int maxTryTimes, final LoadCallback<Story> callback) {
        // maxTryTimes is passed on with no range check in this method.
        AppContext.getInstance().getStoryManager().setStoryMaxTryTimes(story, maxTryTimes);
        AppContext.getInstance().getStoryManager().saveStory(formatVersion, story);
        callback.onSuccess(story);
    }

    //设置下一题出现方式
    @Override
    public void setNextQuestionType(String formatVersion, final Story story, NextQuestionType nextQuestionType, final LoadCallback<Story> callback) {
        // Sets the next-question type, then saves the story.
        AppContext.getInstance().getStoryManager().setStoryNextQuestionType(story, nextQuestionType);
        AppContext.getInstance().getStoryManager().saveStory(formatVersion, story);
        callback.onSuccess(story);
    }

    //设置场景时长
    @Override
    public void setStoryStarMultiple(String formatVersion, final Story story, int starMultiple, final LoadCallback<Story> callback) {
        // starMultiple is passed through unchanged, then the story is saved.
        AppContext.getInstance().getStoryManager().setStoryStarMultiple(story, starMultiple);
        AppContext.getInstance().getStoryManager().saveStory(formatVersion, story);
        callback.onSuccess(story);
    }

    //修改场景大小
    @Override
    public void setStoryInputTiming(String formatVersion, final Story story, int inputTimeType, int inputTime, final LoadCallback<Story> callback) {
        // Type and time are passed on together with no range checks here, mirroring
        // setStoryOutputTiming.
        AppContext.getInstance().getStoryManager().setStoryInputTiming(story, inputTimeType, inputTime);
        AppContext.getInstance().getStoryManager().saveStory(formatVersion, story);
        callback.onSuccess(story);
    }

    //设置分值
    @Override
    public void setScoreRule(String formatVersion, final Story story, ScoreType scoreType, String languageCode, final LoadCallback<Story> callback) {
        // The language code is passed as a string together with the score type. No parsing happens
        // in this method.
        AppContext.getInstance().getStoryManager().setStoryScoring(story, scoreType, languageCode);
        AppContext.getInstance().getStoryManager().saveStory(formatVersion, story);
        callback.onSuccess(story);
    }

    //修改动画配置项
    @Override
    public void sortIconGroups(String formatVersion, final Story story, List<IconGroup> iconGroups, final LoadCallback<Story> callback) {
        // The caller's list is set directly on the story without going through the story manager.
        // Its order becomes the group order that is saved.
        story.setIconGroups(iconGroups);
        AppContext.getInstance().getStoryManager().saveStory(formatVersion, story);
        callback.onSuccess(story);
    }

    //更新QA点的提示动画
    @Override
    public void clearIconClickTips(String formatVersion, final Story story, Icon icon, final LoadCallback<Icon> callback) {
        // The same three types as setIconClickTips. A mismatch is reported via onError rather than
        // ignored.
        if (icon.getIconType().equals(IconType.CheckIcon) || icon.getIconType().equals(IconType.RightIcon) || icon.getIconType().equals(IconType.ErrorIcon)) {
            // Passing null as the tips is how this method clears them. Everything else matches
            // setIconClickTips.
            AppContext.getInstance().getStoryManager().setIconClickTips(icon, null);
            AppContext.getInstance().getStoryManager().saveStory(formatVersion, story);
            callback.onSuccess(icon);
        } else {
            // Same error code and message as the other type checks.
            callback.onError(0,"icon类型不匹配");
        }
    }

    //图层快照锁定状态
    @Override
    public void setIconGroupTimer(String formatVersion, final Story story, IconGroup iconGroup, boolean timer, final LoadCallback<Story> callback) {
        // Setting the group timer takes the story as well as the group, and the story is saved
        // afterwards.
        AppContext.getInstance().getStoryManager().setStoryGroupTimer(story, iconGroup, timer);
        AppContext.getInstance().getStoryManager().saveStory(formatVersion, story);
        callback.onSuccess(story);
    }

    //是否公开
    @Override
    public void setStoryMustClickOrder(String formatVersion, final Story story, boolean mustClickOrder, final LoadCallback<Story> callback) {
        // The click-order flag is set, then the story is saved.
        AppContext.getInstance().getStoryManager().setStoryMustClickOrder(story, mustClickOrder);
        AppContext.getInstance().getStoryManager().saveStory(formatVersion, story);
        callback.onSuccess(story);
    }

    //修改动画文字
    @Override
    public void updateIconText(String formatVersion, final Story story, Icon icon, String name, final LoadCallback<Icon> callback) {
        // The name set here is what saveStory later requires to be non-empty for each icon.
        AppContext.getInstance().getStoryManager().setIconName(icon, name);
        AppContext.getInstance().getStoryManager().saveStory(formatVersion, story);
        callback.onSuccess(icon);
    }

    //修改图层的视频播放类型
    @Override
    public void setIconVideoType(String formatVersion, final Story story, Icon icon, PlayVideoType playVideoType, final LoadCallback<Story> callback) {
        // Returns the story rather than the icon.
        AppContext.getInstance().getStoryManager().setVideoPlayType(icon, playVideoType);
        AppContext.getInstance().getStoryManager().saveStory(formatVersion, story);
        callback.onSuccess(story);
    }

    //修改图层大小
    @Override
    public void setIconFrameType(String formatVersion, final Story story, Icon icon, FrameType frameType, final LoadCallback<Story> callback) {
        // Sets the frame type, then saves the story. The callback receives the story.
        AppContext.getInstance().getStoryManager().setVideoFrameType(icon, frameType);
        AppContext.getInstance().getStoryManager().saveStory(formatVersion, story);
        callback.onSuccess(story);
    }

    //更新图层快照的名字
    @Override
    public void setIconGroupName(String formatVersion, final Story story, IconGroup iconGroup, String name, final LoadCallback<IconGroup> callback) {
        // The callback receives the group rather than the story.
        AppContext.getInstance().getStoryManager().setGroupName(iconGroup, name);
        AppContext.getInstance().getStoryManager().saveStory(formatVersion, story);
        callback.onSuccess(iconGroup);
    }

    //设置场景的loading页面
    @Override
    public void setStoryPageType(String formatVersion, final Story story, PageType pageType, final LoadCallback<Story> callback) {
        // The page type is set, then the story is saved.
        AppContext.getInstance().getStoryManager().setStoryPageType(story, pageType);
        AppContext.getInstance().getStoryManager().saveStory(formatVersion, story);
        callback.onSuccess(story);
    }

    //新建图层快照
    @Override
    public void addExAbstractIcon(String formatVersion, final Story story, String srcPath, boolean animated, int loopCount, final LoadCallback<Icon> callback) {
        // Returns the new Icon to the callback. The story is saved after the icon is created.
        Icon icon = AppContext.getInstance().getStoryManager().addExAbstractIcon(story, srcPath, animated, loopCount);
        AppContext.getInstance().getStoryManager().saveStory(formatVersion, story);
        callback.onSuccess(icon);
    }

    @Override
    public void updateIconAttribute(final String formatVersion, final Story story, Icon icon, String replacementPath, ElementType elementType, int loopCount, final LoadCallback<Icon> callback) {
        // Image response, check and error image response icons are accepted. Any other type
        // returns silently, with no save and no callback.
        if (icon.getIconType().equals(IconType.ImageResponseIcon) || icon.getIconType().equals(IconType.CheckIcon) || icon.getIconType().equals(IconType.ErrorImageResponseIcon)) {
            // Uses the same manager call as updateIconElement and setReplacementImageWithLoop;
            // only the accepted icon types differ.
            AppContext.getInstance().getStoryManager().setReplacementImageWithLoop(icon, replacementPath, elementType, loopCount);
            AppContext.getInstance().getStoryManager().saveStory(formatVersion, story);
            callback.onSuccess(icon);
        }
    }

    //更新场景参数
    @Override
    public void addVideoIcon(String formatVersion, final Story story, String videoPath, final LoadCallback<Story> callback) {
        // The callback receives the story, not the new video icon, so the caller must find the
        // icon inside the story.
        AppContext.getInstance().getStoryManager().addVideoIcon(story, videoPath);
        AppContext.getInstance().getStoryManager().saveStory(formatVersion, story);
        callback.onSuccess(story);
    }

    //更新图标分镜的替身
    @Override
    public void setReplacementImageWithLoop(String formatVersion, final Story story, Icon icon,
                  String replacementPath, ElementType elementType, int loopCount,
                  final LoadCallback<Icon> callback) {
        // ReplacedShotIcon is accepted here but not in updateIconElement. Other types
        // return without any callback.
        if (icon.getIconType().equals(IconType.InlayImageIcon) || icon.getIconType().equals(IconType.ReplacedShotIcon) || icon.getIconType().equals(IconType.TipsIcon)
                || icon.getIconType().equals(IconType.AsrContentIcon) || icon.getIconType().equals(IconType.CheckIcon)) {
            // Replacement path, element type and loop count are applied together, then saved only
            // inside the type check.
            AppContext.getInstance().getStoryManager().setReplacementImageWithLoop(icon, replacementPath, elementType, loopCount);
            AppContext.getInstance().getStoryManager().saveStory(formatVersion, story);
            callback.onSuccess(icon);
        }
    }

    //触达点添加
    @Override
    public void addInlayImageIcon(final String formatVersion, final Story story, String srcPath, ArrayList<Point> points, final LoadCallback<Icon> callback) {
        // points needs at least two entries, as in the other create calls.
        Icon icon = AppContext.getInstance().getStoryManager().addInlayImageIcon(story, srcPath, points.get(0).x, points.get(0).y, points.get(1).x, points.get(1).y);
        AppContext.getInstance().getStoryManager().saveStory(formatVersion, story);
        callback.onSuccess(icon);
    }

    @Override
    public void setIconGroupMaxReadTimes(String formatVersion, final Story story, IconGroup iconGroup, int maxReadTimes, final LoadCallback<Story> callback) {
        // maxReadTimes is passed on unchanged, then the story is saved.
        AppContext.getInstance().getStoryManager().setGroupMaxReadTimes(iconGroup, maxReadTimes);
        AppContext.getInstance().getStoryManager().saveStory(formatVersion, story);
        callback.onSuccess(story);
    }

    //设置关键词
    @Override
    public void setStoryName(String formatVersion, final Story story, String storyName, final LoadCallback<Story> callback) {
        // The name is set, then the whole story is saved.
        AppContext.getInstance().getStoryManager().setStoryName(story, storyName);
        AppContext.getInstance().getStoryManager().saveStory(formatVersion, story);
        callback.onSuccess(story);
    }

    //设置QA触达点名称
    @Override
    public void setIconVoice(String formatVersion, final Story story, Icon icon, String voicePath, final LoadCallback<Icon> callback) {
        // The voice set here is the value saveStory later requires to be non-null for each icon.
        AppContext.getInstance().getStoryManager().setIconVoice(icon, voicePath);
        AppContext.getInstance().getStoryManager().saveStory(formatVersion, story);
        callback.onSuccess(icon);
    }
}
