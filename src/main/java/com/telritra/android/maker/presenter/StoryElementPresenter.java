/*
 * Carries the story editor's edits from the view to a shared edit repository and reports each
 * outcome back to the view. Each public method passes one change to a Story, IconGroup or Icon to
 * the repository along with an anonymous LoadCallback. Every callback checks view.isActive()
 * before it does anything, so a result that arrives after the view stops being active is dropped.
 * On failure, ErrorHandler.handleTokenExpired is tried first, and a toast with the code and
 * message appears only when it returns false. Several add methods then pick the new element's
 * group as the last entry of the caller's story. addAbstractIcon alone switches threads: it copies
 * the image on a background executor and then returns to the main thread.
 */
package com.telritra.android.maker.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.telritra.android.bean.ASRChildScene;
import com.telritra.android.bean.ClickChildScene;
import com.telritra.android.bean.ClickTips;
import com.telritra.android.bean.DrawChildScene;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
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
import com.telritra.android.executor.TaskManager;
import com.telritra.android.maker.adpater.ThemeDataAdapter;
import com.telritra.android.util.AppExecutors;
import com.telritra.android.maker.presenter2.ChildSceneView;
import com.telritra.android.maker.presenter2.StoryIconView;
import com.telritra.android.maker.data.bean.Image;
import com.telritra.android.maker.data.bean.Point;
import com.telritra.android.maker.data.payment.StoryEditRepository;
import com.telritra.android.maker.data.remote.StoryIconApi;
import com.telritra.android.maker.utils.ErrorHandler;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements StoryIconView and hands itself to the ChildSceneView through setPresenter. It keeps
 * no edit state of its own: each call works on the Story, IconGroup and Icon objects the caller
 * passes in, or on those the repository returns.
 */
public class StoryElementPresenter implements StoryIconView {

    /**
     * Receives every success callback and also decides whether any callback may act: isActive() is
     * read before any toast or view update.
     */
    private final ChildSceneView view;
    /**
     * Declared as the StoryIconApi interface but set from StoryEditRepository.getInstance(). Every
     * edit, save and child-scene creation in this class goes through it.
     */
    private final StoryIconApi repository;
    /**
     * Used for toasts, the token-expired handler and the abstract-icon copy. It is the only
     * non-final field, but nothing in this class reassigns it after the constructor.
     */
    private Context context;
    /**
     * view and context are set before setPresenter hands this presenter to the view, but
     * repository is set after. A repository-backed method that the view called from inside
     * setPresenter would therefore find repository still null.
     */
    public StoryElementPresenter(Context context, ChildSceneView addView) {
        this.view = addView;
        this.context = context;
        this.view.setPresenter(this);
        this.repository = StoryEditRepository.getInstance();
    }

    /**
     * Does nothing: the constructor has already wired the view and the repository, and no work
     * starts until one of the edit methods is called.
     */
    @Override
    public void onCreate() {

    }

    /**
     * Sends the new try limit to the repository. On success the returned Story, not the story
     * argument, goes to view.showStoryCount.
     */
    @Override
    public void setStoryMaxTryTimes(String formatVersion, Story story, int maxTryTimes) {
        repository.setStoryMaxTryTimes(formatVersion, story, maxTryTimes, new LoadCallback<Story>() {
            // Error path shared by every callback here. When the view is inactive nothing happens.
            // Otherwise ErrorHandler.handleTokenExpired runs first, and only a false return from
            // it leads to ToastUtils showing the code and message.
            @Override
            public void onError(int code, String msg) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code)) {
                        ToastUtils.showMessage(context, code, msg);
                    }
                }
            }

            @Override
            public void onSuccess(Story data) {
                // Skipping the update when isActive() is false keeps a late result from touching a
                // view that is no longer active.
                if (view.isActive()) {
                    view.showStoryCount(data);
                }
            }
        });
    }

    /**
     * Nothing is resumed or restarted here; callbacks still in flight are filtered only by their
     * own isActive() checks.
     */
    @Override
    public void onResume() {

    }


    /**
     * Asks the repository to create an icon from srcPath and the outline points. On success the
     * returned Icon is only logged, and the view plays the group that is now last in the caller's
     * story.
     */
    @Override
    public void addImageResponseIcon(String formatVersion, Story story, String srcPath, ArrayList<Point> points) {
        repository.addImageResponseIcon(formatVersion, story, srcPath, points, new LoadCallback<Icon>() {
            @Override
            public void onError(int code, String msg) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code)) {
                        ToastUtils.showMessage(context, code, msg);
                    }
                }
            }

            @Override
            public void onSuccess(Icon data) {
                if (view.isActive()) {
                    LogUtils.logObjects("创建嵌入式图片元素成功,本地返回", data);
                    // The index is size minus one, so a story with three groups gives index 2. The
                    // list is read from the caller's story object when the callback runs, and an
                    // empty list would give -1, which get rejects.
                    int iconCount = story.getIconGroups().size();
                    IconGroup iconGroup = story.getIconGroups().get(iconCount - 1);
                    view.playGroup(story, iconGroup);
                }
            }
        });
    }

    /**
     * Same flow as addImageResponseIcon, but creates the icon through
     * repository.addAsrContentIcon; success plays the last group of the caller's story.
     */
    @Override
    public void addAsrContentIcon(String formatVersion, Story story, String srcPath, ArrayList<Point> points) {
        repository.addAsrContentIcon(formatVersion, story, srcPath, points, new LoadCallback<Icon>() {
            @Override
            public void onError(int code, String msg) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code)) {
                        ToastUtils.showMessage(context, code, msg);
                    }
                }
            }

            @Override
            public void onSuccess(Icon data) {
                if (view.isActive()) {
                    LogUtils.logObjects("创建ASR截图图片元素成功,本地返回", data);
                    // Same last-group lookup as above: with one group the index is 0, and that
                    // single group is played.
                    int iconCount = story.getIconGroups().size();
                    IconGroup iconGroup = story.getIconGroups().get(iconCount - 1);
                    view.playGroup(story, iconGroup);
                }
            }
        });
    }

    /**
     * Nothing is cancelled on pause; repository calls that finish later still reach their
     * callbacks, which act only while the view is active.
     */
    @Override
    public void onPause() {

    }

    /**
     * Creates an inlay image icon from srcPath and points; success follows the same last-group
     * path as addImageResponseIcon.
     */
    @Override
    public void addInlayImageIcon(String formatVersion, Story story, String srcPath, ArrayList<Point> points) {
        repository.addInlayImageIcon(formatVersion, story, srcPath, points, new LoadCallback<Icon>() {
            @Override
            public void onError(int code, String msg) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code)) {
                        ToastUtils.showMessage(context, code, msg);
                    }
                }
            }

            @Override
            public void onSuccess(Icon data) {
                if (view.isActive()) {
                    LogUtils.logObjects("创建嵌入式图片元素成功,本地返回", data);
                    // The group is taken from the caller's story after success, not from the
                    // returned Icon, so whatever group is last at that moment is the one shown.
                    int iconCount = story.getIconGroups().size();
                    IconGroup iconGroup = story.getIconGroups().get(iconCount - 1);
                    view.playGroup(story, iconGroup);
                }
            }
        });
    }

    /**
     * Unlike the other add methods, success passes the returned Icon directly to view.playIcon
     * instead of looking up the last group.
     */
    @Override
    public void addTipsIcon(String formatVersion, Story story, String srcPath, ArrayList<Point> points) {
        repository.addTipsIcon(formatVersion, story, srcPath, points, new LoadCallback<Icon>() {
            @Override
            public void onError(int code, String msg) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code)) {
                        ToastUtils.showMessage(context, code, msg);
                    }
                }
            }

            @Override
            public void onSuccess(Icon data) {
                if (view.isActive()) {
                    LogUtils.logObjects("创建提示Icon成功,本地返回", data);
                    view.playIcon(story, data);
                }
            }
        });
    }

    /**
     * Creates an icon through repository.addShotIcon. On success it logs the srcPath argument
     * rather than the returned Icon, then plays the last group of the caller's story.
     */
    @Override
    public void addShotIcon(String formatVersion, Story story, String srcPath, ArrayList<Point> points) {
        repository.addShotIcon(formatVersion, story, srcPath, points, new LoadCallback<Icon>() {
            @Override
            public void onError(int code, String msg) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code)) {
                        ToastUtils.showMessage(context, code, msg);
                    }
                }
            }

            @Override
            public void onSuccess(Icon data) {
                if (view.isActive()) {
                    // The callback can read srcPath because the parameter is effectively final and
                    // is captured by the anonymous class.
                    LogUtils.log("图片链接------" + srcPath);
                    int iconCount = story.getIconGroups().size();
                    IconGroup iconGroup = story.getIconGroups().get(iconCount - 1);
                    view.playGroup(story, iconGroup);
                }
            }
        });
    }

    /**
     * On success the returned Icon and the caller's story go to view.showIconDetail; this add
     * method does no group lookup.
     */
    @Override
    public void addCheckIcon(String formatVersion, Story story, String srcPath, ArrayList<Point> points) {
        repository.addCheckIcon(formatVersion, story, srcPath, points, new LoadCallback<Icon>() {
            @Override
            public void onError(int code, String msg) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code)) {
                        ToastUtils.showMessage(context, code, msg);
                    }
                }
            }

            @Override
            public void onSuccess(Icon data) {
                if (view.isActive()) {
                    view.showIconDetail(story, data);
                }
            }
        });
    }

    /**
     * Stores the PageType through repository.setStoryPageType. On success the caller's story
     * argument is handed to view.showStoryStatus.
     */
    @Override
    public void setPageType(String formatVersion, Story story, PageType pageType) {
        // The callback's type parameter is Story, so onSuccess receives a Story from the
        // repository.
        repository.setStoryPageType(formatVersion, story, pageType, new LoadCallback<Story>() {
            @Override
            public void onError(int code, String msg) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code)) {
                        ToastUtils.showMessage(context, code, msg);
                    }
                }
            }

            @Override
            public void onSuccess(Story data) {
                if (view.isActive()) {
                    view.showStoryStatus(story);
                }
            }
        });
    }

    /**
     * Differs from addImageResponseIcon in two ways: the repository call, and the target of the
     * last group, which is view.showGroupTips instead of playGroup.
     */
    @Override
    public void addErrorImageResponseIcon(String formatVersion, Story story, String srcPath, ArrayList<Point> points) {
        repository.addErrorImageResponseIcon(formatVersion, story, srcPath, points, new LoadCallback<Icon>() {
            @Override
            public void onError(int code, String msg) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code)) {
                        ToastUtils.showMessage(context, code, msg);
                    }
                }
            }

            @Override
            public void onSuccess(Icon data) {
                if (view.isActive()) {
                    LogUtils.logObjects("创建嵌入式图片元素成功,本地返回", data);
                    int iconCount = story.getIconGroups().size();
                    IconGroup iconGroup = story.getIconGroups().get(iconCount - 1);
                    view.showGroupTips(story, iconGroup);
                }
            }
        });
    }

    /**
     * Sends the score type and languageCode together to repository.setScoreRule. On success the
     * returned Story is passed to view.pauseStory.
     */
    @Override
    public void setScoreType(String formatVersion, Story story, ScoreType scoreType, String languageCode) {
        repository.setScoreRule(formatVersion, story, scoreType, languageCode, new LoadCallback<Story>() {
            @Override
            public void onError(int code, String msg) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code)) {
                        ToastUtils.showMessage(context, code, msg);
                    }
                }
            }

            @Override
            public void onSuccess(Story data) {
                if (view.isActive()) {
                    view.pauseStory(data);
                }
            }
        });
    }

    /**
     * Saves the star multiple through the repository. On success the returned Story goes to
     * view.showStoryLoading.
     */
    @Override
    public void setStoryStarMultiple(String formatVersion, Story story, int starMultiple) {
        repository.setStoryStarMultiple(formatVersion, story, starMultiple, new LoadCallback<Story>() {
            @Override
            public void onError(int code, String msg) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code)) {
                        ToastUtils.showMessage(context, code, msg);
                    }
                }
            }

            @Override
            public void onSuccess(Story data) {
                if (view.isActive()) {
                    view.showStoryLoading(data);
                }
            }
        });
    }

    /**
     * Renames the story through repository.setStoryName. On success the caller's story, not the
     * returned one, is passed to view.hideStoryView.
     */
    @Override
    public void setStoryName(String formatVersion, Story story, String storyName) {
        repository.setStoryName(formatVersion, story, storyName, new LoadCallback<Story>() {
            @Override
            public void onError(int code, String msg) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code)) {
                        ToastUtils.showMessage(context, code, msg);
                    }
                }
            }

            @Override
            public void onSuccess(Story data) {
                if (view.isActive()) {
                    view.hideStoryView(story);
                }
            }
        });
    }

    /**
     * Saves whether icons must be clicked in order. On success view.playStory is called with the
     * caller's story.
     */
    @Override
    public void setStoryMustClickOrder(String formatVersion, Story story, boolean mustClickOrder) {
        repository.setStoryMustClickOrder(formatVersion, story, mustClickOrder, new LoadCallback<Story>() {
            @Override
            public void onError(int code, String msg) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code)) {
                        ToastUtils.showMessage(context, code, msg);
                    }
                }
            }

            @Override
            public void onSuccess(Story data) {
                if (view.isActive()) {
                    view.playStory(story);
                }
            }
        });
    }

    /**
     * timer is a boxed Boolean, so null can be passed straight through to the repository. On
     * success the returned Story goes to view.showStoryShare.
     */
    @Override
    public void setIconGroupTimer(String formatVersion, Story story, IconGroup iconGroup, Boolean timer) {
        repository.setIconGroupTimer(formatVersion, story, iconGroup, timer, new LoadCallback<Story>() {
            @Override
            public void onError(int code, String msg) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code)) {
                        ToastUtils.showMessage(context, code, msg);
                    }
                }
            }

            @Override
            public void onSuccess(Story data) {
                if (view.isActive()) {
                    view.showStoryShare(data);
                }
            }
        });
    }

    /**
     * Same shape as setIconGroupTimer, with a boxed Boolean curtain flag. On success the returned
     * Story is passed to view.showStoryHint.
     */
    @Override
    public void setIconGroupCurtain(String formatVersion, Story story, IconGroup iconGroup, Boolean curtain) {
        repository.setIconGroupCurtain(formatVersion, story, iconGroup, curtain, new LoadCallback<Story>() {
            @Override
            public void onError(int code, String msg) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code)) {
                        ToastUtils.showMessage(context, code, msg);
                    }
                }
            }

            @Override
            public void onSuccess(Story data) {
                if (view.isActive()) {
                    view.showStoryHint(data);
                }
            }
        });
    }

    /**
     * Sets the group's voice from voicePath. On success the voice shown is read from the caller's
     * iconGroup with getVoice() when the callback runs, so the view gets whatever that object
     * holds at that moment.
     */
    @Override
    public void setIconGroupVoice(String formatVersion, Story story, IconGroup iconGroup, String voicePath) {
        repository.setIconGroupVoice(formatVersion, story, iconGroup, voicePath, new LoadCallback<Story>() {
            @Override
            public void onError(int code, String msg) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code)) {
                        ToastUtils.showMessage(context, code, msg);
                    }
                }
            }

            @Override
            public void onSuccess(Story data) {
                if (view.isActive()) {
                    LogUtils.logObjects("添加图景主语音成功，本地返回", data);
                    view.showGroupVoice(story, iconGroup, iconGroup.getVoice());
                }
            }
        });
    }

    /**
     * Saves the group's read limit. On success the returned Story goes to view.hideStory, as it
     * does in setStoryMaxIconClickTimes.
     */
    @Override
    public void setIconGroupMaxReadTimes(String formatVersion, Story story, IconGroup iconGroup, int maxReadTimes) {
        repository.setIconGroupMaxReadTimes(formatVersion, story, iconGroup, maxReadTimes, new LoadCallback<Story>() {
            @Override
            public void onError(int code, String msg) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code)) {
                        ToastUtils.showMessage(context, code, msg);
                    }
                }
            }

            @Override
            public void onSuccess(Story data) {
                if (view.isActive()) {
                    view.hideStory(data);
                }
            }
        });
    }

    /**
     * Sends the caller's order of iconGroups to repository.sortIconGroups. On success the view
     * draws data.getIconGroups() from the returned Story, not the iconGroups list that was passed
     * in.
     */
    @Override
    public void setGroupList(String formatVersion, Story story, List<IconGroup> iconGroups) {
        // Because the repository call is named sortIconGroups, the list order passed here is the
        // order being stored.
        repository.sortIconGroups(formatVersion, story, iconGroups, new LoadCallback<Story>() {
            @Override
            public void onError(int code, String msg) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code)) {
                        ToastUtils.showMessage(context, code, msg);
                    }
                }
            }

            @Override
            public void onSuccess(Story data) {
                if (view.isActive()) {
                    LogUtils.logObjects("改变元素顺序成功，本地返回", data);
                    view.showGroupList(data.getIconGroups(), data);
                }
            }
        });
    }

    /**
     * Takes no story or format version: only the icon and the radius go to the repository. On
     * success the caller's icon is reselected through view.selectIcon.
     */
    @Override
    public void setIconCornerRadius(Icon icon, int cornerRadius) {
        repository.setIconCornerRadius(icon, cornerRadius, new LoadCallback<Icon>() {
            @Override
            public void onError(int code, String msg) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code)) {
                        ToastUtils.showMessage(context, code, msg);
                    }
                }
            }

            @Override
            public void onSuccess(Icon data) {
                if (view.isActive()) {
                    view.selectIcon(icon);
                }
            }
        });
    }

    /**
     * Updates the icon's video play type both on the object in memory and through the repository.
     * On success the returned Story and the caller's icon go to view.showIconOf.
     */
    @Override
    public void setVideoPlayType(String formatVersion, Story story, Icon icon, PlayVideoType playVideoType) {
        // The play type is set on the icon's video part before the repository call, so the
        // in-memory icon carries it while the save is pending. A null getVideoIcon() throws here
        // before anything is sent.
        icon.getVideoIcon().setPlayVideoType(playVideoType);
        repository.setIconVideoType(formatVersion, story, icon, playVideoType, new LoadCallback<Story>() {
            @Override
            public void onError(int code, String msg) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code)) {
                        ToastUtils.showMessage(context, code, msg);
                    }
                }
            }

            @Override
            public void onSuccess(Story data) {
                if (view.isActive()) {
                    view.showIconOf(data, icon);
                }
            }
        });
    }

    /**
     * Takes no story: only the icon and the mask flag are sent. On success view.hideIcon is called
     * with the caller's icon.
     */
    @Override
    public void setIconBackgroundMask(Icon icon, boolean backgroundMask) {
        repository.setIconBackgroundMask(icon, backgroundMask, new LoadCallback<Icon>() {
            @Override
            public void onError(int code, String msg) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code)) {
                        ToastUtils.showMessage(context, code, msg);
                    }
                }
            }

            @Override
            public void onSuccess(Icon data) {
                if (view.isActive()) {
                    view.hideIcon(icon);
                }
            }
        });
    }

    /**
     * Sends click tips for one icon. On success nothing in the view is refreshed; the returned
     * icon's click tips are only logged as JSON.
     */
    @Override
    public void setClickTips(String formatVersion, Story story, IconGroup iconGroup, Icon icon, ClickTips clickTips) {
        repository.setIconClickTips(formatVersion, story, icon, clickTips, new LoadCallback<Icon>() {
            @Override
            public void onError(int code, String msg) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code)) {
                        ToastUtils.showMessage(context, code, msg);
                    }
                }
            }

            @Override
            public void onSuccess(Icon data) {
                if (view.isActive()) {
                    // A new Gson is created for each log call; it only turns the returned tips
                    // into text for the log line.
                    Gson gson = new Gson();
                    LogUtils.log(icon.getName() + "添加【】图景提示成功本地返回" + gson.toJson(data.getClickTips()));
                }
            }
        });
    }


    /**
     * Sets a static replacement image from replacementPath. On success the caller's groups are
     * logged as JSON and view.clearStory is given the caller's story.
     */
    @Override
    public void setIconStaticReplacementImage(String formatVersion, Story story, Icon icon, String replacementPath) {
        repository.setIconStaticReplacementImage(formatVersion, story, icon, replacementPath, new LoadCallback<Story>() {
            @Override
            public void onError(int code, String msg) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code)) {
                        ToastUtils.showMessage(context, code, msg);
                    }
                }
            }

            @Override
            public void onSuccess(Story data) {
                if (view.isActive()) {
                    LogUtils.logObjects("外部引入辅助元素", "添加完结果----" + new Gson().toJson(story.getIconGroups()));
                    view.clearStory(story);
                }
            }
        });
    }

    /**
     * Sets the video frame type on the icon and in the repository. On success the returned Story
     * and the caller's icon go to view.removeIconView.
     */
    @Override
    public void setIconFrameType(String formatVersion, Story story, Icon icon, FrameType frameType) {
        // As in setVideoPlayType, the frame type is written to the icon's video part before the
        // save, and this line needs getVideoIcon() to be non-null.
        icon.getVideoIcon().setFrameType(frameType);
        repository.setIconFrameType(formatVersion, story, icon, frameType, new LoadCallback<Story>() {
            @Override
            public void onError(int code, String msg) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code)) {
                        ToastUtils.showMessage(context, code, msg);
                    }
                }
            }

            @Override
            public void onSuccess(Story data) {
                if (view.isActive()) {
                    view.removeIconView(data, icon);
                }
            }
        });
    }

    /**
     * Saves the story background from backgroundPath. On success view.showStorySaved is called
     * with the caller's story.
     */
    @Override
    public void setStoryBackground(String formatVersion, Story story, String backgroundPath) {
        repository.setStoryBackground(formatVersion, story, backgroundPath, new LoadCallback<Story>() {
            @Override
            public void onError(int code, String msg) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code)) {
                        ToastUtils.showMessage(context, code, msg);
                    }
                }
            }

            @Override
            public void onSuccess(Story data) {
                if (view.isActive()) {
                    view.showStorySaved(story);
                }
            }
        });
    }

    /**
     * Creates an ASR child scene with backgroundPath as its background. The callback yields an
     * ASRChildScene, which is shown together with the caller's story; the click, upload and draw
     * child-scene methods have the same shape.
     */
    @Override
    public void addAsrChildScene(String formatVersion, Story story, String backgroundPath) {
        repository.addAsrChildScene(formatVersion, story, backgroundPath, new LoadCallback<ASRChildScene>() {
            @Override
            public void onError(int code, String msg) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code)) {
                        ToastUtils.showMessage(context, code, msg);
                    }
                }
            }

            @Override
            public void onSuccess(ASRChildScene data) {
                if (view.isActive()) {
                    view.showAsrScene(data, story);
                }
            }
        });
    }

    /**
     * Creates a click child scene from backgroundPath. On success the returned ClickChildScene
     * goes to view.showClickScene with the caller's story.
     */
    @Override
    public void addClickChildScene(String formatVersion, Story story, String backgroundPath) {
        repository.addClickChildScene(formatVersion, story, backgroundPath, new LoadCallback<ClickChildScene>() {
            @Override
            public void onError(int code, String msg) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code)) {
                        ToastUtils.showMessage(context, code, msg);
                    }
                }
            }

            @Override
            public void onSuccess(ClickChildScene data) {
                if (view.isActive()) {
                    view.showClickScene(data, story);
                }
            }
        });
    }

    /**
     * Creates an upload child scene from backgroundPath. On success the returned UploadChildScene
     * goes to view.showUploadScene with the caller's story.
     */
    @Override
    public void addUploadChildScene(String formatVersion, Story story, String backgroundPath) {
        repository.addUploadChildScene(formatVersion, story, backgroundPath, new LoadCallback<UploadChildScene>() {
            @Override
            public void onError(int code, String msg) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code)) {
                        ToastUtils.showMessage(context, code, msg);
                    }
                }
            }

            @Override
            public void onSuccess(UploadChildScene data) {
                if (view.isActive()) {
                    view.showUploadScene(data, story);
                }
            }
        });
    }

    /**
     * Sets the story's sentence voice from voicePath. On success getSentence() is read from the
     * caller's story and passed to view.showVoice.
     */
    @Override
    public void setStorySentenceVoice(String formatVersion, Story story, String voicePath) {
        repository.setStorySentenceVoice(formatVersion, story, voicePath, new LoadCallback<Story>() {
            @Override
            public void onError(int code, String msg) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code)) {
                        ToastUtils.showMessage(context, code, msg);
                    }
                }
            }

            @Override
            public void onSuccess(Story data) {
                if (view.isActive()) {
                    LogUtils.logObjects("添加图景主语音成功，本地返回", data);
                    view.showVoice(story, story.getSentence());
                }
            }
        });
    }

    /**
     * Saves the curtain type. On success the returned Story goes to view.showStoryError.
     */
    @Override
    public void setCurtainType(String formatVersion, Story story, CurtainType curtainType) {
        repository.setCurtainType(formatVersion, story, curtainType, new LoadCallback<Story>() {
            @Override
            public void onError(int code, String msg) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code)) {
                        ToastUtils.showMessage(context, code, msg);
                    }
                }
            }

            @Override
            public void onSuccess(Story data) {
                if (view.isActive()) {
                    view.showStoryError(data);
                }
            }
        });
    }

    /**
     * Saves the whole story through repository.saveStory. view.finishStory runs only on success,
     * so after a failed save the view gets nothing except a possible toast.
     */
    @Override
    public void saveStory(String formatVersion, Story story) {
        // The callback receives the Story the repository returns, and that Story, not the
        // argument, is what finishStory gets.
        repository.saveStory(formatVersion, story, new LoadCallback<Story>() {
            @Override
            public void onError(int code, String msg) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code)) {
                        ToastUtils.showMessage(context, code, msg);
                    }
                }
            }

            @Override
            public void onSuccess(Story data) {
                if (view.isActive()) {
                    view.finishStory(data);
                }
            }
        });
    }

    /**
     * Sends the check times, tip times and enabled flag for one icon in a single repository call.
     * On success only the returned icon's two settings are logged as JSON, separated by a dashed
     * marker.
     */
    @Override
    public void setClickCheckSettings(String formatVersion, Story story, IconGroup iconGroup, Icon icon, ClickCheckTimes clickCheckTimes, IconTipsTimes iconTipsTimes, boolean enabled) {
        repository.updateIconCheckTimes(formatVersion, story, icon, clickCheckTimes, iconTipsTimes, enabled, new LoadCallback<Icon>() {
            @Override
            public void onError(int code, String msg) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code)) {
                        ToastUtils.showMessage(context, code, msg);
                    }
                }
            }

            @Override
            public void onSuccess(Icon data) {
                if (view.isActive()) {
                    Gson gson = new Gson();
                    LogUtils.log(icon.getName() + "添加【】图景提示成功本地返回" + gson.toJson(data.getClickCheckTimes()) + " --- " + gson.toJson(data.getIconTipsTimes()));
                }
            }
        });
    }

    /**
     * Sets inlay style, color and alpha on the icon with no story or format version. On success
     * view.showIcon is called with the caller's icon.
     */
    @Override
    public void setInlayStyle(Icon icon, InlayStyleEnum inlayStyle, int color, int alpha) {
        repository.setIconInlayStyle(icon, inlayStyle, color, alpha, new LoadCallback<Icon>() {
            @Override
            public void onError(int code, String msg) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code)) {
                        ToastUtils.showMessage(context, code, msg);
                    }
                }
            }

            @Override
            public void onSuccess(Icon data) {
                if (view.isActive()) {
                    view.showIcon(icon);
                }
            }
        });
    }

    @Override
    public void addAbstractIcon(String formatVersion, Story story, Image image, boolean animated, int loopCount) {
        // The editor previews a library icon from the image's local copy, so the copy is made
        // before the icon is added; the download blocks, so it runs off the main thread.
        ElementType elementType = animated ? ElementType.DYNAMIC : ElementType.STATIC;
        // The background and main-thread executors come from the shared TaskManager. The copy
        // result moves between them through the captured copied flag.
        AppExecutors executors = TaskManager.getInstance().getExecutors();
        executors.background().execute(new Runnable() {
            @Override
            public void run() {
                // animated true copies as DYNAMIC and false as STATIC, keyed by image.key. A false
                // return sends control to the toast branch instead of the repository.
                boolean copied = ThemeDataAdapter.copyAbstractIcon(context, elementType, image.key);
                // Posting back to the main thread keeps the repository call and any toast off the
                // background thread.
                executors.mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        // On success addIconImage runs with no isActive() check here, because its
                        // own callbacks do that check. The failure toast is shown only while the
                        // view is active.
                        if (copied) {
                            addIconImage(formatVersion, story, image, animated, loopCount);
                        } else if (view.isActive()) {
                            ToastUtils.showShortToast(context, "获取失败");
                        }
                    }
                });
            }
        });
    }

    /**
     * Second stage of addAbstractIcon, reached only after the copy succeeded. It passes the same
     * image, animated flag and loopCount to repository.addAbstractIcon.
     */
    private void addIconImage(String formatVersion, Story story, Image image, boolean animated, int loopCount) {
        repository.addAbstractIcon(formatVersion, story, image, animated, loopCount, new LoadCallback<Icon>() {
            @Override
            public void onError(int code, String msg) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code)) {
                        ToastUtils.showMessage(context, code, msg);
                    }
                }
            }

            @Override
            public void onSuccess(Icon data) {
                if (view.isActive()) {
                    LogUtils.logObjects("创建抽象元素成功，本地返回", data);
                    // 新元素位于最后一个分组
                    Story updateStory = story;
                    // With four groups the index is 3. An empty list gives -1, and get then throws
                    // IndexOutOfBoundsException.
                    int indexGroup = updateStory.getIconGroups().size() - 1;
                    IconGroup iconGroup = updateStory.getIconGroups().get(indexGroup);
                    view.playGroup(updateStory, iconGroup);
                }
            }
        });
    }

    /**
     * Attaches image as the icon's assist element through the repository. On success the returned
     * Story is logged twice and then cleared in the view.
     */
    @Override
    public void setIconAssistIcon(String formatVersion, Story story, Icon icon, Image image) {
        repository.setIconAssistIcon(formatVersion, story, icon, image, new LoadCallback<Story>() {
            @Override
            public void onError(int code, String msg) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code)) {
                        ToastUtils.showMessage(context, code, msg);
                    }
                }
            }

            @Override
            public void onSuccess(Story data) {
                if (view.isActive()) {
                    // The first log line serializes only the returned groups. The second logs the
                    // whole returned Story, labelled with the icon's name.
                    LogUtils.logObjects("外部引入辅助元素", "添加完结果----" + new Gson().toJson(data.getIconGroups()));
                    LogUtils.logObjects("添加【" + icon.getName() + "】元素的辅助元素成功，本地返回", data);
                    // Unlike setIconStaticReplacementImage, this clears the Story the repository
                    // returned.
                    view.clearStory(data);
                }
            }
        });
    }

    /**
     * inputTimeType and inputTime are plain ints passed through with no range check here. On
     * success the returned Story goes to view.showStoryPreview.
     */
    @Override
    public void setStoryInputTiming(String formatVersion, Story story, int inputTimeType, int inputTime) {
        repository.setStoryInputTiming(formatVersion, story, inputTimeType, inputTime, new LoadCallback<Story>() {
            @Override
            public void onError(int code, String msg) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code)) {
                        ToastUtils.showMessage(context, code, msg);
                    }
                }
            }

            @Override
            public void onSuccess(Story data) {
                if (view.isActive()) {
                    view.showStoryPreview(data);
                }
            }
        });
    }

    /**
     * Creates a draw child scene from backgroundPath. On success the returned DrawChildScene goes
     * to view.showDrawScene with the caller's story.
     */
    @Override
    public void addDrawChildScene(String formatVersion, Story story, String backgroundPath) {
        repository.addDrawChildScene(formatVersion, story, backgroundPath, new LoadCallback<DrawChildScene>() {
            @Override
            public void onError(int code, String msg) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code)) {
                        ToastUtils.showMessage(context, code, msg);
                    }
                }
            }

            @Override
            public void onSuccess(DrawChildScene data) {
                if (view.isActive()) {
                    view.showDrawScene(data, story);
                }
            }
        });
    }

    /**
     * Saves the per-icon click limit for the story. On success the returned Story is passed to
     * view.hideStory, as it is in setIconGroupMaxReadTimes.
     */
    @Override
    public void setStoryMaxIconClickTimes(String formatVersion, Story story, int maxIconClickTimes) {
        repository.setStoryMaxIconClickTimes(formatVersion, story, maxIconClickTimes, new LoadCallback<Story>() {
            @Override
            public void onError(int code, String msg) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code)) {
                        ToastUtils.showMessage(context, code, msg);
                    }
                }
            }

            @Override
            public void onSuccess(Story data) {
                if (view.isActive()) {
                    view.hideStory(data);
                }
            }
        });
    }

    /**
     * Sets the icon's voice from voicePath. Unlike setIconGroupVoice, the voice shown comes from
     * the returned Icon's getVoice(), and that returned icon is what view.showIconVoice gets.
     */
    @Override
    public void setIconVoice(String formatVersion, Story story, Icon icon, String voicePath) {
        repository.setIconVoice(formatVersion, story, icon, voicePath, new LoadCallback<Icon>() {
            @Override
            public void onError(int code, String msg) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code)) {
                        ToastUtils.showMessage(context, code, msg);
                    }
                }
            }

            @Override
            public void onSuccess(Icon data) {
                if (view.isActive()) {
                    LogUtils.logObjects("添加图景主语音成功，本地返回", data);
                    view.showIconVoice(story, data, data.getVoice());
                }
            }
        });
    }

    /**
     * Sends the new name through repository.updateIconText; the callback yields an Icon.
     */
    @Override
    public void updateIconName(String formatVersion, Story story, Icon icon, String name) {
        repository.updateIconText(formatVersion, story, icon, name, new LoadCallback<Icon>() {
            @Override
            public void onError(int code, String msg) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code)) {
                        ToastUtils.showMessage(context, code, msg);
                    }
                }
            }

            @Override
            public void onSuccess(Icon data) {
                if (view.isActive()) {
                    LogUtils.logObjects("开始添加或修改元素文字成功，本地返回", data);
                    // Shows the name the caller passed in, not a value read back from the
                    // returned Icon.
                    view.showIconText(story, icon, name);
                }
            }
        });
    }

    /**
     * Renames the group through repository.setIconGroupName, whose callback yields an IconGroup
     * rather than a Story.
     */
    @Override
    public void renameIconGroup(String formatVersion, Story story, IconGroup iconGroup, String name) {
        repository.setIconGroupName(formatVersion, story, iconGroup, name, new LoadCallback<IconGroup>() {
            @Override
            public void onError(int code, String msg) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code)) {
                        ToastUtils.showMessage(context, code, msg);
                    }
                }
            }

            @Override
            public void onSuccess(IconGroup data) {
                if (view.isActive()) {
                    LogUtils.logObjects("开始添加或修改元素文字成功，本地返回", data);
                    // Shows the returned cloned group with the requested name.
                    view.showGroupText(story, data, name);
                }
            }
        });
    }

    /**
     * Saves the story's sentence text. On success the returned Story and the sentenceText argument
     * go to view.updateStoryTitleView.
     */
    @Override
    public void setStorySentenceText(String formatVersion, Story story, String sentenceText) {
        repository.setStorySentenceText(formatVersion, story, sentenceText, new LoadCallback<Story>() {
            @Override
            public void onError(int code, String msg) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code)) {
                        ToastUtils.showMessage(context, code, msg);
                    }
                }
            }

            @Override
            public void onSuccess(Story data) {
                if (view.isActive()) {
                    LogUtils.logObjects("开始添加或修改元素文字成功，本地返回", data);
                    view.updateStoryTitleView(data, sentenceText);
                }
            }
        });
    }

    /**
     * Counterpart of setClickTips: clears the icon's click tips. On success it only logs what the
     * returned icon's tips serialize to.
     */
    @Override
    public void clearIconClickTips(String formatVersion, Story story, IconGroup iconGroup, Icon icon) {
        repository.clearIconClickTips(formatVersion, story, icon, new LoadCallback<Icon>() {
            @Override
            public void onError(int code, String msg) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code)) {
                        ToastUtils.showMessage(context, code, msg);
                    }
                }
            }

            @Override
            public void onSuccess(Icon data) {
                if (view.isActive()) {
                    Gson gson = new Gson();
                    LogUtils.log(icon.getName() + "清除图景提示成功本地返回" + gson.toJson(data.getClickTips()));
                }
            }
        });
    }

    /**
     * Adds an abstract icon straight from srcPath, so unlike addAbstractIcon there is no copy step
     * and no thread switch; the repository is called on the caller's thread.
     */
    @Override
    public void addExAbstractIcon(String formatVersion, Story story, String srcPath, boolean animated, int loopCount) {
        repository.addExAbstractIcon(formatVersion, story, srcPath, animated, loopCount, new LoadCallback<Icon>() {
            @Override
            public void onError(int code, String msg) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code)) {
                        ToastUtils.showMessage(context, code, msg);
                    }
                }
            }

            @Override
            public void onSuccess(Icon data) {
                if (view.isActive()) {
                    LogUtils.logObjects("创建抽象元素成功，本地返回", data);
                    Story updateStory = story;
                    // Uses the same last-group rule as addAbstractIcon; an empty group list gives -1
                    // and get throws.
                    int indexGroup = updateStory.getIconGroups().size() - 1;
                    IconGroup iconGroup = updateStory.getIconGroups().get(indexGroup);
                    view.playGroup(updateStory, iconGroup);
                }

            }
        });
    }

    /**
     * Changes the icon's element type using replacementPath. iconGroup is not sent to the
     * repository; it only tells the view which group to show in detail on success.
     */
    @Override
    public void updateIconElementType(String formatVersion, Story story, IconGroup iconGroup, Icon icon, String replacementPath, ElementType elementType) {
        repository.updateIconElementType(formatVersion, story, icon, replacementPath, elementType, new LoadCallback<Icon>() {
            @Override
            public void onError(int code, String msg) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code)) {
                        ToastUtils.showMessage(context, code, msg);
                    }
                }
            }

            @Override
            public void onSuccess(Icon data) {

                if (view.isActive()) {
                    LogUtils.logObjects("添加【" + icon.getName() + "】图馈的替换视频成功，本地返回", data);
                    // The group shown is the caller's iconGroup and is not derived from the
                    // returned Icon.
                    view.showGroupDetail(story, iconGroup);
                }
            }
        });
    }

    /**
     * Sets a replacement image with a loop count. As in updateIconElementType, iconGroup is used
     * only for the view, which receives it through view.hideGroup on success.
     */
    @Override
    public void setReplacementImageWithLoop(String formatVersion, Story story, IconGroup iconGroup, Icon icon, String replacementPath, ElementType elementType, int loopCount) {
        repository.setReplacementImageWithLoop(formatVersion, story, icon, replacementPath, elementType, loopCount, new LoadCallback<Icon>() {
            @Override
            public void onError(int code, String msg) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code)) {
                        ToastUtils.showMessage(context, code, msg);
                    }
                }
            }

            @Override
            public void onSuccess(Icon data) {
                if (view.isActive()) {
                    LogUtils.logObjects("添加【" + icon.getName() + "】嵌入式元素的替换图片成功，本地返回", data);
                    view.hideGroup(story, iconGroup);
                }
            }
        });
    }

    /**
     * Takes the same arguments as setReplacementImageWithLoop but goes through
     * repository.updateIconAttribute. On success view.showGroupOf is called with the caller's
     * story and group.
     */
    @Override
    public void updateIconAttribute(String formatVersion, Story story, IconGroup iconGroup, Icon icon, String replacementPath, ElementType elementType, int loopCount) {
        repository.updateIconAttribute(formatVersion, story, icon, replacementPath, elementType, loopCount, new LoadCallback<Icon>() {
            @Override
            public void onError(int code, String msg) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code)) {
                        ToastUtils.showMessage(context, code, msg);
                    }
                }
            }

            @Override
            public void onSuccess(Icon data) {
                if (view.isActive()) {
                    LogUtils.logObjects("添加【" + icon.getName() + "】嵌入式元素的替换图片成功，本地返回", data);
                    view.showGroupOf(story, iconGroup);
                }
            }
        });
    }

    /**
     * Takes the same arguments again, sent through repository.updateIconElement. On success the
     * caller's group is passed to view.updateGroup.
     */
    @Override
    public void updateIconElement(String formatVersion, Story story, IconGroup iconGroup, Icon icon, String replacementPath, ElementType elementType, int loopCount) {
        repository.updateIconElement(formatVersion, story, icon, replacementPath, elementType, loopCount, new LoadCallback<Icon>() {
            @Override
            public void onError(int code, String msg) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code)) {
                        ToastUtils.showMessage(context, code, msg);
                    }
                }
            }

            @Override
            public void onSuccess(Icon data) {
                if (view.isActive()) {
                    LogUtils.logObjects("添加【" + icon.getName() + "】嵌入的替换视频成功，本地返回", data);
                    view.updateGroup(story, iconGroup);
                }
            }
        });
    }

    /**
     * Saves the next-question type. On success the caller's story, not the returned one, goes to
     * view.showStoryEmpty.
     */
    @Override
    public void setNextQuestionType(String formatVersion, Story story, NextQuestionType nextQuestionType) {
        repository.setNextQuestionType(formatVersion, story, nextQuestionType, new LoadCallback<Story>() {
            @Override
            public void onError(int code, String msg) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code)) {
                        ToastUtils.showMessage(context, code, msg);
                    }
                }
            }

            @Override
            public void onSuccess(Story data) {
                if (view.isActive()) {
                    view.showStoryEmpty(story);
                }
            }
        });
    }

    /**
     * Saves the abandon flag. On success the returned Story is passed to view.resetStory.
     */
    @Override
    public void setStoryAbandon(String formatVersion, Story story, boolean abandon) {
        repository.setStoryAbandon(formatVersion, story, abandon, new LoadCallback<Story>() {
            @Override
            public void onError(int code, String msg) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code)) {
                        ToastUtils.showMessage(context, code, msg);
                    }
                }
            }

            @Override
            public void onSuccess(Story data) {
                if (view.isActive()) {
                    view.resetStory(data);
                }
            }
        });
    }

    /**
     * Applies clickViewType to the given iconGroups list in one repository call. On success the
     * returned Story goes to view.showStoryView.
     */
    @Override
    public void setClickViewType(String formatVersion, Story story, List<IconGroup> iconGroups, ClickViewType clickViewType) {
        repository.setClickViewType(formatVersion, story, iconGroups, clickViewType, new LoadCallback<Story>() {
            @Override
            public void onError(int code, String msg) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code)) {
                        ToastUtils.showMessage(context, code, msg);
                    }
                }
            }

            @Override
            public void onSuccess(Story data) {
                if (view.isActive()) {
                    view.showStoryView(data);
                }
            }
        });
    }

    /**
     * Adds a video icon from videoPath. The callback carries the updated Story rather than an
     * Icon, and on success that Story goes to view.showStoryTips.
     */
    @Override
    public void addVideoIcon(String formatVersion, Story story, String videoPath) {
        repository.addVideoIcon(formatVersion, story, videoPath, new LoadCallback<Story>() {
            @Override
            public void onError(int code, String msg) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code)) {
                        ToastUtils.showMessage(context, code, msg);
                    }
                }
            }

            @Override
            public void onSuccess(Story data) {
                if (view.isActive()) {
                    view.showStoryTips(data);
                }
            }
        });
    }

    /**
     * Same shape as setStoryInputTiming, for output timing. On success the returned Story is
     * passed to view.retryStory.
     */
    @Override
    public void setStoryOutputTiming(String formatVersion, Story story, int outputTimeType, int outputTime) {
        repository.setStoryOutputTiming(formatVersion, story, outputTimeType, outputTime, new LoadCallback<Story>() {
            @Override
            public void onError(int code, String msg) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code)) {
                        ToastUtils.showMessage(context, code, msg);
                    }
                }
            }

            @Override
            public void onSuccess(Story data) {
                if (view.isActive()) {
                    view.retryStory(data);
                }
            }
        });
    }

    /**
     * Removes the icon's assist element; iconGroup is not sent to the repository. On success, as
     * in setIconAssistIcon, the returned groups are logged and the returned Story is cleared in
     * the view.
     */
    @Override
    public void clearIconAssist(String formatVersion, Story story, IconGroup iconGroup, Icon icon) {
        repository.clearIconAssist(formatVersion, story, icon, new LoadCallback<Story>() {
            @Override
            public void onError(int code, String msg) {

                // Like the other callbacks, the token check and toast run only while the view is
                // active.
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code)) {
                        ToastUtils.showMessage(context, code, msg);
                    }
                }
            }

            @Override
            public void onSuccess(Story data) {
                if (view.isActive()) {
                    LogUtils.logObjects("删除", "删除成功---" + new Gson().toJson(data.getIconGroups()));
                    view.clearStory(data);
                }
            }
        });
    }

    /**
     * Nothing is released here. The view and repository references stay, and later callbacks are
     * filtered only by view.isActive().
     */
    @Override
    public void onDestroy() {

    }
}
