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
 * Every edit operation in this class runs synchronously: it applies the change through the story
 * manager, persists as noted per method, then calls the callback on the same thread.
 */
public class StoryEditRepository implements StoryIconApi {
    private static StoryEditRepository instance;

    /**
     * Created lazily on the first call. No locking is used, so concurrent first calls can each see
     * a null instance.
     */
    public static StoryEditRepository getInstance() {
        if (instance == null)
            instance = new StoryEditRepository();
        return instance;
    }

    private StoryEditRepository() {
    }

    //更新点击动画配置信息
    @Override
    public void loadClickViewGroups(String userId, Story chapter, List<IconGroup> animation, ClickViewType clickViewType, final LoadCallback<Story> callback) {
        // The story manager applies the click view type to the given groups first; the story is
        // then saved and returned.
        AppContext.getInstance().getStoryManager().setClickViewTypes(animation, clickViewType);
        List<IconGroup> groups = chapter.getIconGroups();
        for (int i = 0; i < groups.size(); i++) {
            IconGroup ig = groups.get(i);
            for (IconGroup animation_ig : animation) {
                if (ig.getId().equals(animation_ig.getId())) {
                    groups.set(i, animation_ig);
                }
            }
        }
        AppContext.getInstance().getStoryManager().saveStory(userId, chapter);
        callback.onSuccess(chapter);
    }

    //添加上传语音子场景
    @Override
    public void uploadChildScene(String userId, Story story, String recordVoice, final LoadCallback<UploadChildScene> callback) {
        // Child scenes are stored through their own save call, keyed by subject id, scene group id
        // and story UUID, not through saveStory.
        UploadChildScene childScene = AppContext.getInstance().getStoryManager().createUploadScene(story);
        // The voice is set before saving so the stored child scene includes it.
        AppContext.getInstance().getStoryManager().setUploadBackground(childScene, recordVoice);
        AppContext.getInstance().getStoryManager().saveUploadChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), childScene);
        callback.onSuccess(childScene);
    }

    //添加点击子场景
    @Override
    public void uploadClickChildScene(String userId, Story story, String clickVoice, final LoadCallback<ClickChildScene> callback) {
        // Created from the story, then given its voice, then saved under the story's subject,
        // scene group and UUID. Reordering would save a scene without its voice.
        ClickChildScene childScene = AppContext.getInstance().getStoryManager().createClickScene(story);
        AppContext.getInstance().getStoryManager().setClickBackground(childScene, clickVoice);
        AppContext.getInstance().getStoryManager().saveClickChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), childScene);
        callback.onSuccess(childScene);
    }

    //更新图标分镜的说话人
    @Override
    public void updateIconElement(String userId, final Story story, Icon icon, String animationPerson, ElementType animationElementIconType, int animationImageIndex, final LoadCallback<Icon> callback) {
        // Only these four icon types are accepted. For any other type, nothing is changed, nothing
        // is saved and the callback is never called, so callers get neither success nor error.
        if (icon.getIconType().equals(IconType.InlayImageIcon) || icon.getIconType().equals(IconType.TipsIcon)
                || icon.getIconType().equals(IconType.AsrContentIcon) || icon.getIconType().equals(IconType.CheckIcon)) {
            AppContext.getInstance().getStoryManager().setReplacementImageWithLoop(icon, animationPerson, animationElementIconType, animationImageIndex);
            AppContext.getInstance().getStoryManager().saveStory(userId, story);
            callback.onSuccess(icon);
        }
    }

    //添加QA点
    @Override
    public void saveIconCoordinates(final String userId, final Story story, String storyId, ArrayList<Point> points, final LoadCallback<Icon> callback) {
        // At least two points are required, or get(1) throws. The first point's x and y are
        // passed, followed by the second point's x and y.
        Icon icon = AppContext.getInstance().getStoryManager().addCheckIcon(story, storyId, points.get(0).x, points.get(0).y, points.get(1).x, points.get(1).y);
        AppContext.getInstance().getStoryManager().saveStory(userId, story);
        callback.onSuccess(icon);
    }

    //复制图层快照
    @Override
    public void reorderStoryPages(final String userId, final Story story, int originIconGroupPosition, int newIconGroupPosition, final LoadCallback<Story> callback) {
        // Both positions are passed straight through without range checks here. The story is saved
        // after the copy.
        AppContext.getInstance().getStoryManager().setStoryOutputTiming(story, originIconGroupPosition, newIconGroupPosition);
        AppContext.getInstance().getStoryManager().saveStory(userId, story);
        callback.onSuccess(story);
    }

    //添加跟读框
    @Override
    public void addIconImage(final String userId, final Story story, Image image, boolean isInit, int rotation, final LoadCallback<Icon> callback) {
        // Uses the image key, not the whole image. The story is saved after the icon is created.
        Icon icon = AppContext.getInstance().getStoryManager().addAbstractIcon(story, image.key, isInit, rotation);
        AppContext.getInstance().getStoryManager().saveStory(userId, story);
        callback.onSuccess(icon);
    }

    //添加子场景-看图
    @Override
    public void uploadDrawChildScene(String userId, final Story story, String targetVoice, final LoadCallback<DrawChildScene> callback) {
        // Same create, set voice, save sequence as the other child scenes, stored separately from
        // the story.
        DrawChildScene childScene = AppContext.getInstance().getStoryManager().createDrawScene(story);
        AppContext.getInstance().getStoryManager().setDrawBackground(childScene, targetVoice);
        AppContext.getInstance().getStoryManager().saveDrawChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), childScene);
        callback.onSuccess(childScene);
    }

    //更新QA点个配置信息
    @Override
    public void updateIconCheckTimes(String userId, final Story story, Icon icon, ClickCheckTimes clickCheckTimes, IconTipsTimes checkTipsTimes, boolean isAutoSwitch, final LoadCallback<Icon> callback) {
        // Unlike the animation-person updates, a type mismatch here is reported through onError
        // with code 0.
        if (icon.getIconType().equals(IconType.CheckIcon)) {
            AppContext.getInstance().getStoryManager().setIconCheckTimes(icon, clickCheckTimes, checkTipsTimes, isAutoSwitch);
            AppContext.getInstance().getStoryManager().saveStory(userId, story);
            callback.onSuccess(icon);
        } else {
            callback.onError(0,"icon类型不匹配");
        }
    }

    @Override
    public void replaceIconImage(String userId, final Story chapter, Icon icon, Image defaultConvertImage, final LoadCallback<Story> callback) {
        // Only the default image's key is used for the conversion. The whole chapter is saved and
        // returned.
        AppContext.getInstance().getStoryManager().setIconAssistIcon(icon, defaultConvertImage.key);
        AppContext.getInstance().getStoryManager().saveStory(userId, chapter);
        callback.onSuccess(chapter);
    }

    //审核发布
    @Override
    public void saveStory(String userId, final Story chapter, final LoadCallback<Story> callback) {
        //校验发布条件
        if (SentenceEnum.VOICE.value() == chapter.getType()) {
            Resource rs_bg_voice = chapter.getSentence();
            // Validation stops at the first unmet condition, so the caller only ever gets one
            // error message, and the story is not marked complete or saved.
            if (rs_bg_voice == null || TextUtils.isEmpty(rs_bg_voice.getSrcPath())) {
                callback.onError(0,"请录入图景语音");
                return;
            }
        } else {
            Resource rs_bg = chapter.getBackground();
            Resource rs_bg_voice = chapter.getSentence();
            String theme_text = chapter.getSentenceText();
            if (rs_bg == null || TextUtils.isEmpty(rs_bg.getSrcPath())) {
                callback.onError(0,"请选择背景图");
                return;
            }
            if (TextUtils.isEmpty(theme_text)) {
                callback.onError(0,"请输入主题文字");
                return;
            }
            if (rs_bg_voice == null || TextUtils.isEmpty(rs_bg_voice.getSrcPath())) {
                callback.onError(0,"请录入图景语音");
                return;
            }

            // Element numbers in the error messages start at 1 and keep counting across icon
            // groups rather than restarting. For example, with two icons in the first group, the
            // first icon of the second group is reported as element 3.
            int num = 1;
            for (IconGroup ig : chapter.getIconGroups()) {
                for (Icon icon : ig.getIcons()) {
                    String icon_name = icon.getName();
                    // An icon is checked for its name before its voice, so an icon missing both is
                    // reported as missing text.
                    if (TextUtils.isEmpty((icon_name))) {
                        callback.onError(0,"请输入元素" + num + "文字");
                        return;
                    }
                    if (icon.getVoice() == null) {
                        callback.onError(0,"请录入元素" + num + "语音");
                        return;
                    }
                    num++;
                }
            }
        }
        // Completion is only set once every check above has passed. For the voice type, only the
        // sentence voice is required; background, theme text and icons are not checked.
        chapter.setComplete(1);
        AppContext.getInstance().getStoryManager().saveStory(userId, chapter);
        // Only this success path checks for a null callback. The error paths above call it
        // directly.
        if (callback != null)
            callback.onSuccess(chapter);
    }

    //添加错误图
    @Override
    public void renameIcon(String userId, final Story story, Icon icon, String errorImage, final LoadCallback<Story> callback) {
        // The error image is attached to the given icon, then the whole story is saved and
        // returned.
        AppContext.getInstance().getStoryManager().setIconReplacementImage(icon, errorImage, ElementType.STATIC);
        AppContext.getInstance().getStoryManager().saveStory(userId, story);
        callback.onSuccess(story);
    }

    //图层快照上下线
    @Override
    public void setIconGroupVisible(String userId, final Story story, IconGroup iconGroup, Boolean isOnline, final LoadCallback<Story> callback) {
        // isOnline is a boxed Boolean passed straight through to the manager.
        AppContext.getInstance().getStoryManager().setGroupCurtain(iconGroup, isOnline);
        AppContext.getInstance().getStoryManager().saveStory(userId, story);
        callback.onSuccess(story);
    }

    //更新分镜的说话人
    @Override
    public void updateIconElementType(String userId, final Story story, Icon icon, String animationPerson, ElementType animationElementIconType, final LoadCallback<Icon> callback) {
        // Only the two response icon types are handled. Other types return without calling the
        // callback.
        if (icon.getIconType().equals(IconType.ImageResponseIcon) || icon.getIconType().equals(IconType.ErrorImageResponseIcon)) {
            AppContext.getInstance().getStoryManager().setIconReplacementImage(icon, animationPerson, animationElementIconType);
            AppContext.getInstance().getStoryManager().saveStory(userId, story);
            callback.onSuccess(icon);
        }
    }

    //切换图层快照
    @Override
    public void renameIconGroup(String userId, final Story story, IconGroup iconGroup, String label, final LoadCallback<Story> callback) {
        AppContext.getInstance().getStoryManager().setGroupVoice(iconGroup, label);
        AppContext.getInstance().getStoryManager().saveStory(userId, story);
        callback.onSuccess(story);
    }

    //切换页面
    @Override
    public void deleteStoryPage(String userId, final Story story, int newPage, final LoadCallback<Story> callback) {
        // The page switch is applied before saving, so the stored story reflects the new page.
        AppContext.getInstance().getStoryManager().setStoryMaxIconClickTimes(story, newPage);
        AppContext.getInstance().getStoryManager().saveStory(userId, story);
        callback.onSuccess(story);
    }

    //设置背景图
    @Override
    public void updateStoryTitle(String userId, final Story story, String backgroundImage, final LoadCallback<Story> callback) {
        // The background resource is built from the image string and assigned to the story before
        // saving, so the save includes it.
        story.setBackground(AppContext.getInstance().getStoryManager().setStoryBackground(story, backgroundImage));
        AppContext.getInstance().getStoryManager().saveStory(userId, story);
        callback.onSuccess(story);
    }

    //添加AI触达点
    @Override
    public void saveIconPoints(final String userId, final Story story, String storyId, final ArrayList<Point> points, final LoadCallback<Icon> callback) {
        // Same two-point precondition as the other create calls: fewer than two points throws
        // before anything is saved.
        Icon icon = AppContext.getInstance().getStoryManager().addImageResponseIcon(story, storyId, points.get(0).x, points.get(0).y, points.get(1).x, points.get(1).y);
        AppContext.getInstance().getStoryManager().saveStory(userId, story);
        callback.onSuccess(icon);

    }

    //添加鼠标跟随弹框
    @Override
    public void saveIconArea(String userId, final Story story, String storyId, ArrayList<Point> points, final LoadCallback<Icon> callback) {
        // Needs at least two points. The first point's coordinates are passed before the second's.
        Icon icon = AppContext.getInstance().getStoryManager().addErrorImageResponseIcon(story, storyId, points.get(0).x, points.get(0).y, points.get(1).x, points.get(1).y);
        AppContext.getInstance().getStoryManager().saveStory(userId, story);
        callback.onSuccess(icon);
    }

    //更新点击QA点的提示动画
    @Override
    public void setIconClickTips(String userId, final Story story, Icon icon, ClickTips animationTips, final LoadCallback<Icon> callback) {
        // CheckIcon, RightIcon and ErrorIcon are the only types that take click tips. Anything
        // else is reported via onError.
        if (icon.getIconType().equals(IconType.CheckIcon) || icon.getIconType().equals(IconType.RightIcon) || icon.getIconType().equals(IconType.ErrorIcon)) {
            AppContext.getInstance().getStoryManager().setIconClickTips(icon, animationTips);
            AppContext.getInstance().getStoryManager().saveStory(userId, story);
            callback.onSuccess(icon);
        } else {
            callback.onError(0,"icon类型不匹配");
        }
    }

    //添加入场动画
    @Override
    public void saveIconTrack(final String userId, final Story story, String storyId, ArrayList<Point> points, final LoadCallback<Icon> callback) {
        // Needs at least two points. Coordinates are passed as first x, first y, second x, second
        // y.
        Icon icon = AppContext.getInstance().getStoryManager().addShotIcon(story, storyId, points.get(0).x, points.get(0).y, points.get(1).x, points.get(1).y);
        AppContext.getInstance().getStoryManager().saveStory(userId, story);
        callback.onSuccess(icon);
    }

    //更新图标的handImage
    @Override
    public void removeIcon(String userId, final Story story, Icon icon, final LoadCallback<Story> callback) {
        AppContext.getInstance().getStoryManager().clearStoryIconAssist(story, icon);
        AppContext.getInstance().getStoryManager().saveStory(userId, story);
        callback.onSuccess(story);
    }

    //更新说话人
    @Override
    public void updateStoryTheme(String userId, final Story chapter, String animationPerson, final LoadCallback<Story> callback) {
        AppContext.getInstance().getStoryManager().setStorySentence(chapter, animationPerson);
        AppContext.getInstance().getStoryManager().saveStory(userId, chapter);
        callback.onSuccess(chapter);
    }

    //添加语音配音子场景
    @Override
    public void uploadAsrChildScene(String userId, Story story, String targetVoice, final LoadCallback<ASRChildScene> callback) {
        // Same create, set voice, save sequence as the other child scenes. The story itself is not
        // saved here.
        ASRChildScene childScene = AppContext.getInstance().getStoryManager().createAsrScene(story);
        AppContext.getInstance().getStoryManager().setAsrBackground(childScene, targetVoice);
        AppContext.getInstance().getStoryManager().saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), childScene);
        callback.onSuccess(childScene);
    }

    //设置主题文字
    @Override
    public void queryStoryList(final String userId, final Story story, String theme, final LoadCallback<Story> callback) {
        AppContext.getInstance().getStoryManager().setStorySentenceText(story, theme);
        AppContext.getInstance().getStoryManager().saveStory(userId, story);
        callback.onSuccess(story);
    }

    //添加Asr内容
    @Override
    public void saveIconPath(final String userId, final Story story, String storyId, ArrayList<Point> sizeAndPos, final LoadCallback<Icon> callback) {
        // sizeAndPos must hold at least two entries. Entry 0 and entry 1 supply the four
        // coordinates in order.
        Icon icon = AppContext.getInstance().getStoryManager().addAsrContentIcon(story, storyId, sizeAndPos.get(0).x, sizeAndPos.get(0).y, sizeAndPos.get(1).x, sizeAndPos.get(1).y);
        AppContext.getInstance().getStoryManager().saveStory(userId, story);
        callback.onSuccess(icon);
    }

    //更新图标层次
    @Override
    public void setIconOrder(Icon icon, int newIndex, final LoadCallback<Icon> callback) {
        // No saveStory call here, so the new index is not persisted by this method. A later save
        // of the owning story is needed.
        AppContext.getInstance().getStoryManager().setIconCornerRadius(icon, newIndex);
        callback.onSuccess(icon);
    }

    //更新场景锁定状态
    @Override
    public void setStoryLocked(String userId, final Story chapter, boolean isLock, final LoadCallback<Story> callback) {
        AppContext.getInstance().getStoryManager().setStoryAbandon(chapter, isLock);
        AppContext.getInstance().getStoryManager().saveStory(userId, chapter);
        callback.onSuccess(chapter);
    }

    //设置图标button可点击
    @Override
    public void setIconEnabled(Icon icon, boolean button, final LoadCallback<Icon> callback) {
        // Not saved here either. The button flag only reaches storage when the story is saved
        // elsewhere.
        AppContext.getInstance().getStoryManager().setIconBackgroundMask(icon, button);
        callback.onSuccess(icon);
    }

    //添加CodeIt内容
    @Override
    public void saveIconRoute(final String userId, final Story story, String storyId, ArrayList<Point> sizeAndPos, final LoadCallback<Icon> callback) {
        // sizeAndPos must hold at least two entries, read in the same order as the other create
        // calls.
        Icon icon = AppContext.getInstance().getStoryManager().addTipsIcon(story, storyId, sizeAndPos.get(0).x, sizeAndPos.get(0).y, sizeAndPos.get(1).x, sizeAndPos.get(1).y);
        AppContext.getInstance().getStoryManager().saveStory(userId, story);
        callback.onSuccess(icon);
    }

    //更新图标内嵌
    @Override
    public void setIconInlayStyle(Icon icon, InlayStyleEnum inlayStyleEnum, int inlayDegree, int inlayDirection, final LoadCallback<Icon> callback) {
        // Inlay settings are applied without saving, the same as updateIconIndex and
        // updateIconButton.
        AppContext.getInstance().getStoryManager().setIconStyle(icon, inlayStyleEnum, inlayDegree, inlayDirection);
        callback.onSuccess(icon);
    }

    //切换幕布类型
    @Override
    public void setCurtainType(String userId, final Story story, CurtainType curtainType, final LoadCallback<Story> callback) {
        AppContext.getInstance().getStoryManager().setStoryCurtainType(story, curtainType);
        AppContext.getInstance().getStoryManager().saveStory(userId, story);
        callback.onSuccess(story);
    }

    //更新难易度
    @Override
    public void setStoryLevel(String userId, final Story chapter, int level, final LoadCallback<Story> callback) {
        AppContext.getInstance().getStoryManager().setStoryMaxTryTimes(chapter, level);
        AppContext.getInstance().getStoryManager().saveStory(userId, chapter);
        callback.onSuccess(chapter);
    }

    //设置下一题出现方式
    @Override
    public void setNextQuestionType(String userId, final Story chapter, NextQuestionType nextQuestionType, final LoadCallback<Story> callback) {
        AppContext.getInstance().getStoryManager().setStoryNextQuestionType(chapter, nextQuestionType);
        AppContext.getInstance().getStoryManager().saveStory(userId, chapter);
        callback.onSuccess(chapter);
    }

    //设置场景时长
    @Override
    public void setStoryDuration(String userId, final Story chapter, int duration, final LoadCallback<Story> callback) {
        AppContext.getInstance().getStoryManager().setStoryStarMultiple(chapter, duration);
        AppContext.getInstance().getStoryManager().saveStory(userId, chapter);
        callback.onSuccess(chapter);
    }

    //修改场景大小
    @Override
    public void setStorySize(String userId, final Story chapter, int width, int height, final LoadCallback<Story> callback) {
        AppContext.getInstance().getStoryManager().setStoryInputTiming(chapter, width, height);
        AppContext.getInstance().getStoryManager().saveStory(userId, chapter);
        callback.onSuccess(chapter);
    }

    //设置分值
    @Override
    public void setScoreRule(String userId, final Story chapter, ScoreType scoreType, String score, final LoadCallback<Story> callback) {
        // The score is passed as a string together with its type. No parsing happens in this
        // method.
        AppContext.getInstance().getStoryManager().setStoryScoring(chapter, scoreType, score);
        AppContext.getInstance().getStoryManager().saveStory(userId, chapter);
        callback.onSuccess(chapter);
    }

    //修改动画配置项
    @Override
    public void sortIconGroups(String userId, final Story chapter, List<IconGroup> animationEvents, final LoadCallback<Story> callback) {
        // The icon group list is replaced wholesale with the given list before saving. Groups
        // missing from the argument are dropped from the story.
        chapter.setIconGroups(animationEvents);
        AppContext.getInstance().getStoryManager().saveStory(userId, chapter);
        callback.onSuccess(chapter);
    }

    //更新QA点的提示动画
    @Override
    public void loadIcon(String userId, final Story chapter, Icon icon, final LoadCallback<Icon> callback) {
        // The same three types as updateClickTips. A mismatch is reported via onError rather than
        // ignored.
        if (icon.getIconType().equals(IconType.CheckIcon) || icon.getIconType().equals(IconType.RightIcon) || icon.getIconType().equals(IconType.ErrorIcon)) {
            AppContext.getInstance().getStoryManager().setIconClickTips(icon, null);
            AppContext.getInstance().getStoryManager().saveStory(userId, chapter);
            callback.onSuccess(icon);
        } else {
            callback.onError(0,"icon类型不匹配");
        }
    }

    //图层快照锁定状态
    @Override
    public void setIconGroupLocked(String userId, final Story story, IconGroup event, boolean isLock, final LoadCallback<Story> callback) {
        // Locking a group takes the story as well as the group, and the story is saved afterwards.
        AppContext.getInstance().getStoryManager().setStoryGroupTimer(story, event, isLock);
        AppContext.getInstance().getStoryManager().saveStory(userId, story);
        callback.onSuccess(story);
    }

    //是否公开
    @Override
    public void setStoryPublished(String userId, final Story chapter, boolean isPublic, final LoadCallback<Story> callback) {
        AppContext.getInstance().getStoryManager().setStoryMustClickOrder(chapter, isPublic);
        AppContext.getInstance().getStoryManager().saveStory(userId, chapter);
        callback.onSuccess(chapter);
    }

    //修改动画文字
    @Override
    public void updateIconText(String userId, final Story story, Icon icon, String animationText, final LoadCallback<Icon> callback) {
        AppContext.getInstance().getStoryManager().setIconName(icon, animationText);
        AppContext.getInstance().getStoryManager().saveStory(userId, story);
        callback.onSuccess(icon);
    }

    //修改图层的视频播放类型
    @Override
    public void setIconVideoType(String userId, final Story story, Icon icon, PlayVideoType playVideoType, final LoadCallback<Story> callback) {
        AppContext.getInstance().getStoryManager().setVideoPlayType(icon, playVideoType);
        AppContext.getInstance().getStoryManager().saveStory(userId, story);
        callback.onSuccess(story);
    }

    //修改图层大小
    @Override
    public void setIconFrameType(String userId, final Story chapter, Icon icon, FrameType frameType, final LoadCallback<Story> callback) {
        AppContext.getInstance().getStoryManager().setVideoFrameType(icon, frameType);
        AppContext.getInstance().getStoryManager().saveStory(userId, chapter);
        callback.onSuccess(chapter);
    }

    //更新图层快照的名字
    @Override
    public void cloneIconGroup(String userId, final Story chapter, IconGroup iconGroup, String name, final LoadCallback<IconGroup> callback) {
        AppContext.getInstance().getStoryManager().setGroupName(iconGroup, name);
        AppContext.getInstance().getStoryManager().saveStory(userId, chapter);
        callback.onSuccess(iconGroup);
    }

    //设置场景的loading页面
    @Override
    public void setStoryPageType(String userId, final Story chapter, PageType loading_page, final LoadCallback<Story> callback) {
        AppContext.getInstance().getStoryManager().setStoryPageType(chapter, loading_page);
        AppContext.getInstance().getStoryManager().saveStory(userId, chapter);
        callback.onSuccess(chapter);
    }

    //新建图层快照
    @Override
    public void setSceneVisible(String userId, final Story story, String label, boolean isCopy, int originIconGroupPosition, final LoadCallback<Icon> callback) {
        // Returns an Icon, not an IconGroup, to the callback. The story is saved after the group
        // is created.
        Icon icon = AppContext.getInstance().getStoryManager().addExAbstractIcon(story, label, isCopy, originIconGroupPosition);
        AppContext.getInstance().getStoryManager().saveStory(userId, story);
        callback.onSuccess(icon);
    }

    @Override
    public void updateIconAttribute(final String userId, final Story story, Icon icon, String animationPerson, ElementType animationElementIconType, int animationImageIndex, final LoadCallback<Icon> callback) {
        // Accepts the two response types plus CheckIcon. Other types return silently without a
        // callback.
        if (icon.getIconType().equals(IconType.ImageResponseIcon) || icon.getIconType().equals(IconType.CheckIcon) || icon.getIconType().equals(IconType.ErrorImageResponseIcon)) {
            AppContext.getInstance().getStoryManager().setReplacementImageWithLoop(icon, animationPerson, animationElementIconType, animationImageIndex);
            AppContext.getInstance().getStoryManager().saveStory(userId, story);
            callback.onSuccess(icon);
        }
    }

    //更新场景参数
    @Override
    public void updateStoryName(String userId, final Story story, String param, final LoadCallback<Story> callback) {
        AppContext.getInstance().getStoryManager().addVideoIcon(story, param);
        AppContext.getInstance().getStoryManager().saveStory(userId, story);
        callback.onSuccess(story);
    }

    //更新图标分镜的替身
    @Override
    public void copyIcon(String userId, final Story story, Icon icon,
                  String animationPerson, ElementType animationElementIconType, int animationImageIndex,
                  final LoadCallback<Icon> callback) {
        // ReplacedShotIcon is accepted here but not in updateIconAnimationPerson. Other types
        // return without any callback.
        if (icon.getIconType().equals(IconType.InlayImageIcon) || icon.getIconType().equals(IconType.ReplacedShotIcon) || icon.getIconType().equals(IconType.TipsIcon)
                || icon.getIconType().equals(IconType.AsrContentIcon) || icon.getIconType().equals(IconType.CheckIcon)) {
            AppContext.getInstance().getStoryManager().setReplacementImageWithLoop(icon, animationPerson, animationElementIconType, animationImageIndex);
            AppContext.getInstance().getStoryManager().saveStory(userId, story);
            callback.onSuccess(icon);
        }
    }

    //触达点添加
    @Override
    public void saveIconShape(final String userId, final Story story, String path, ArrayList<Point> sizeAndPos, final LoadCallback<Icon> callback) {
        // path is passed where the other create calls take a story id. sizeAndPos still needs at
        // least two entries.
        Icon icon = AppContext.getInstance().getStoryManager().addInlayImageIcon(story, path, sizeAndPos.get(0).x, sizeAndPos.get(0).y, sizeAndPos.get(1).x, sizeAndPos.get(1).y);
        AppContext.getInstance().getStoryManager().saveStory(userId, story);
        callback.onSuccess(icon);
    }

    @Override
    public void moveIconGroup(String userId, final Story story, IconGroup iconGroup, int depth, final LoadCallback<Story> callback) {
        AppContext.getInstance().getStoryManager().setGroupMaxReadTimes(iconGroup, depth);
        AppContext.getInstance().getStoryManager().saveStory(userId, story);
        callback.onSuccess(story);
    }

    //设置关键词
    @Override
    public void queryStoryDetail(String userId, final Story chapter, String keyword, final LoadCallback<Story> callback) {
        AppContext.getInstance().getStoryManager().setStoryName(chapter, keyword);
        AppContext.getInstance().getStoryManager().saveStory(userId, chapter);
        callback.onSuccess(chapter);
    }

    //设置QA触达点名称
    @Override
    public void updateIconLabel(String userId, final Story story, Icon icon, String checkItemName, final LoadCallback<Icon> callback) {
        AppContext.getInstance().getStoryManager().setIconVoice(icon, checkItemName);
        AppContext.getInstance().getStoryManager().saveStory(userId, story);
        callback.onSuccess(icon);
    }
}
