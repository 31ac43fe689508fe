/*
 * Edits story pages and their four kinds of child scenes (ASR, click, draw and upload) by building
 * icons and icon groups into Story and ChildScene models, setting their options, judging whether
 * they are complete and persisting them. A save runs in a fixed order: a completeness check stores
 * a status on the model, media go into a backup or temp directory, the must-click list is rebuilt,
 * and then a service writes the model asynchronously; a saved story is then placed into its scene
 * group. Loads pass through service callbacks, and the fetch variants deliver their result on the
 * main thread. Most setters change the passed model in place and return it so calls can be
 * chained.
 */
package com.telritra.android.executor;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.telritra.android.data.ChildSceneCallbacks;
import com.telritra.android.data.SubjectDao;
import com.telritra.android.storage.SceneGroupSource;
import com.telritra.android.storage.StorySource;
import com.telritra.android.subject.ChildSceneService;
import com.telritra.android.subject.PathHelper;
import com.telritra.android.subject.SceneGroupService;
import com.telritra.android.bean.ASRChildScene;
import com.telritra.android.bean.AssistantIcon;
import com.telritra.android.bean.Background;
import com.telritra.android.bean.ChildScene;
import com.telritra.android.bean.ClickChildScene;
import com.telritra.android.bean.ClickTips;
import com.telritra.android.bean.DrawChildScene;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.IconStyle;
import com.telritra.android.bean.IconType;
import com.telritra.android.bean.RectIcon;
import com.telritra.android.bean.ReplacementImage;
import com.telritra.android.bean.Resource;
import com.telritra.android.bean.SceneClickTips;
import com.telritra.android.bean.SceneGroup;
import com.telritra.android.bean.Story;
import com.telritra.android.bean.UploadChildScene;
import com.telritra.android.bean.VideoIcon;
import com.telritra.android.bean.Voice;
import com.telritra.android.callback.LoadCallback;
import com.telritra.android.enums.AnswerType;
import com.telritra.android.enums.ClickCheckTimes;
import com.telritra.android.enums.ClickViewType;
import com.telritra.android.enums.CompleteStatusEnum;
import com.telritra.android.enums.CurtainType;
import com.telritra.android.enums.ElementType;
import com.telritra.android.enums.EnumResType;
import com.telritra.android.enums.FourCornersType;
import com.telritra.android.enums.FrameType;
import com.telritra.android.enums.IconTipsTimes;
import com.telritra.android.enums.InlayStyleEnum;
import com.telritra.android.enums.ItemType;
import com.telritra.android.enums.NextQuestionType;
import com.telritra.android.enums.PageType;
import com.telritra.android.enums.PlayVideoType;
import com.telritra.android.enums.SceneClickType;
import com.telritra.android.enums.ScoreType;
import com.telritra.android.enums.SentenceEnum;
import com.telritra.android.info.VersionInfo;
import com.telritra.android.version.repository.LoaderFactory;
import com.telritra.android.version.repository.SceneGroupStore;
import com.telritra.android.storage.paths.SceneGroupPaths;
import com.telritra.android.storage.paths.StoryPaths;
import com.telritra.android.storage.paths.StoryResourcePaths;
import com.telritra.android.storage.paths.SubjectPaths;
import com.telritra.android.util.FileUtils;
import com.telritra.android.util.LogUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class StoryEditor {
    /**
     * Saves and deletes stories; saveStory hands it the story only after the completeness,
     * resource and must-click steps have run.
     */
    private PathHelper storyApi;
    /**
     * Supplies the story backup directory used by saveStoryResources and resolveStoryPath, and is
     * set as the cache of the store built in openSceneGroupEditor.
     */
    private StoryPaths storyPaths;
    /**
     * Data source handed to the SceneGroupStore builder; it is read only while a store is being
     * built.
     */
    private SceneGroupPaths sceneGroupPaths;
    /**
     * Loads a whole scene group for fetchSceneGroup.
     */
    private SceneGroupService sceneGroupApi;
    /**
     * Gives the temp directory of each child scene, built from subject, group, story and scene
     * UUID, and serves as the path generator of the scene group store.
     */
    private StoryResourcePaths storyResourcePaths;
    /**
     * Loads, uploads and clears child scenes of the four types; every child-scene load and save in
     * this class goes through it.
     */
    private ChildSceneService childSceneService;

    public StoryEditor(PathHelper storyApi,
                       StoryPaths storyPaths,
                       SubjectDao subjectStore,
                       SubjectPaths subjectPaths,
                       SceneGroupPaths sceneGroupPaths,
                       SceneGroupService sceneGroupApi,
                       StoryResourcePaths storyResourcePaths,
                       ChildSceneService childSceneService) {
        this.storyApi = storyApi;
        this.storyPaths = storyPaths;
        this.sceneGroupPaths = sceneGroupPaths;
        this.sceneGroupApi = sceneGroupApi;
        this.storyResourcePaths = storyResourcePaths;
        this.childSceneService = childSceneService;
    }

    /**
     * Loads an upload child scene by passing the request to the service with an
     * UploadChildSceneCallback that holds this editor and the caller's callback; how and on which
     * thread the result reaches the caller is decided inside that wrapper. The arguments keep the
     * service's order of subject, group, topic, version and source id, unlike the fetch variants
     * further down, which take the version first.
     */
    public void fetchResource(@NonNull String subjectId, @Nullable String groupId,
                              @NonNull String topicId, @NonNull String version,
                              @NonNull String sourceId, @NonNull ChildSceneCallbacks.UploadCallback callback) {
        childSceneService.loadUploadResource(subjectId, groupId, topicId, version, sourceId,
                new UploadChildSceneCallback(this, callback));
    }

    /**
     * Same hand-off as fetchResource for a click child scene, with the caller's callback wrapped
     * in a ClickChildSceneCallback.
     */
    public void loadChildSceneAssets(@NonNull String subjectId, @Nullable String groupId,
                                     @NonNull String topicId, @NonNull String version,
                                     @NonNull String sourceId, @NonNull ChildSceneCallbacks.ClickCallback callback) {
        childSceneService.loadClickResource(subjectId, groupId, topicId, version, sourceId,
                new ClickChildSceneCallback(this, callback));
    }

    /**
     * Same hand-off for an ASR child scene, with the caller's callback wrapped in an
     * ASRChildSceneCallback.
     */
    public void loadChildSceneResource(@NonNull String subjectId, @Nullable String groupId,
                                       @NonNull String topicId, @NonNull String version,
                                       @NonNull String sourceId, @NonNull ChildSceneCallbacks.ASRCallback callback) {
        childSceneService.loadAsrResource(subjectId, groupId, topicId, version, sourceId,
                new ASRChildSceneCallback(this, callback));
    }

    /**
     * Same hand-off for a draw child scene, with the caller's callback wrapped in a
     * DrawChildSceneCallback.
     */
    public void loadChildSceneMedia(@NonNull String subjectId, @Nullable String groupId,
                                    @NonNull String topicId, @NonNull String version,
                                    @NonNull String sourceId, @NonNull ChildSceneCallbacks.DrawCallback callback) {
        childSceneService.loadDrawResource(subjectId, groupId, topicId, version, sourceId,
                new DrawChildSceneCallback(this, callback));
    }

    // The child scene loads of the story editor screen: the scene on the main thread, or onFailure
    // when it could not be read.
    public void fetchAsrChildScene(String version, String subjectId, String groupId, String storyId, String sceneId,
                                   com.telritra.android.callback.ChildSceneCallbacks.ASRCallback callback) {
        // The caller's callback comes from the callback package while the service expects the one
        // from the data package, so an anonymous adapter sits between them. The version arrives
        // first but is passed fourth, and storyId and sceneId fill the service's topic and source
        // slots.
        childSceneService.loadAsrResource(subjectId, groupId, storyId, version, sceneId, new ChildSceneCallbacks.ASRCallback() {
            // Holds the value from onSuccess until onComplete; each onSuccess call overwrites it,
            // so the value present when onComplete runs is the one delivered.
            ASRChildScene scene;
            @Override public void onSuccess(ASRChildScene childScene) { scene = childScene; }
            @Override public void onComplete() {
                // The choice between onSuccess and onFailure is made inside the posted task, after
                // onComplete, so a load that completes without any onSuccess call ends in
                // onFailure.
                TaskManager.getInstance().getExecutors().mainThread().execute(() -> {
                    if (scene != null) callback.onSuccess(scene); else callback.onFailure();
                });
            }
        });
    }

    public void fetchClickChildScene(String version, String subjectId, String groupId, String storyId, String sceneId,
                                     com.telritra.android.callback.ChildSceneCallbacks.ClickCallback callback) {
        // Click variant of the adapter above: the same argument reordering and the same
        // hold-then-post handling, here for a ClickChildScene.
        childSceneService.loadClickResource(subjectId, groupId, storyId, version, sceneId, new ChildSceneCallbacks.ClickCallback() {
            ClickChildScene scene;
            @Override public void onSuccess(ClickChildScene childScene) { scene = childScene; }
            @Override public void onComplete() {
                TaskManager.getInstance().getExecutors().mainThread().execute(() -> {
                    if (scene != null) callback.onSuccess(scene); else callback.onFailure();
                });
            }
        });
    }

    public void fetchUploadChildScene(String version, String subjectId, String groupId, String storyId, String sceneId,
                                      com.telritra.android.callback.ChildSceneCallbacks.UploadCallback callback) {
        // Upload variant: storyId goes to the topic slot and sceneId to the source slot, and the
        // UploadChildScene is held until onComplete posts the outcome.
        childSceneService.loadUploadResource(subjectId, groupId, storyId, version, sceneId, new ChildSceneCallbacks.UploadCallback() {
            UploadChildScene scene;
            @Override public void onSuccess(UploadChildScene childScene) { scene = childScene; }
            @Override public void onComplete() {
                TaskManager.getInstance().getExecutors().mainThread().execute(() -> {
                    if (scene != null) callback.onSuccess(scene); else callback.onFailure();
                });
            }
        });
    }

    public void fetchDrawChildScene(String version, String subjectId, String groupId, String storyId, String sceneId,
                                    com.telritra.android.callback.ChildSceneCallbacks.DrawCallback callback) {
        // Draw variant, built the same way as the other three adapters.
        childSceneService.loadDrawResource(subjectId, groupId, storyId, version, sceneId, new ChildSceneCallbacks.DrawCallback() {
            DrawChildScene scene;
            @Override public void onSuccess(DrawChildScene childScene) { scene = childScene; }
            @Override public void onComplete() {
                TaskManager.getInstance().getExecutors().mainThread().execute(() -> {
                    if (scene != null) callback.onSuccess(scene); else callback.onFailure();
                });
            }
        });
    }

    /**
     * On failure the caller only receives onFailure, with no code or message.
     */
    public void fetchSceneGroup(@NonNull String formatVersion, @Nullable String subjectId,
                                @NonNull String groupId, @NonNull SceneGroupSource.ResourceCallback callback) {
        // Wraps the LoadCallback so the caller sees the two-method ResourceCallback instead.
        sceneGroupApi.loadSceneGroup(formatVersion, subjectId, groupId, new LoadCallback<SceneGroup>() {
            @Override
            public void onError(int errorCode, String message) {
                // The error code and message from the loader stop here.
                callback.onFailure();
            }

            @Override
            public void onSuccess(SceneGroup content) {
                // The requested subjectId, which may be null, is written onto the loaded group
                // before the caller receives it, replacing whatever subject id the loaded content
                // carried.
                content.setSubjectId(subjectId);
                callback.onSuccess(content);
            }
        });
    }

    /**
     * Builds a fresh SceneGroupStore for the given format version on each call: scene group paths
     * as data source, story paths as cache and story resource paths as path generator. build() may
     * throw IOException, which updateStoryInGroup catches and logs.
     */
    private SceneGroupStore openSceneGroupEditor(String formatVersion) throws IOException {
        LoaderFactory.SceneGroupBuilder builder = LoaderFactory.newSceneGroupBuilder(formatVersion);
        builder.setDataSource(sceneGroupPaths);
        builder.setCache(storyPaths);
        builder.setPathGenerator(storyResourcePaths);
        return builder.build();
    }

    /**
     * Returns the backup directory string as storyPaths reports it; deleteStoryFiles drops the
     * last character of this string before turning it into a File.
     */
    public String resolveStoryPath(String subjectId, String groupId, String topicId) {
        return storyPaths.storyBackupPath(subjectId, groupId, topicId);
    }

    /**
     * Returns true as soon as any group is a child scene or starts with an icon other than
     * CheckIcon, and false for an empty list or one whose groups all start with a CheckIcon. The
     * child-scene test runs first, so such groups are not asked for their first icon. Example:
     * [Check, Check] gives false, [Check, ASR child scene] gives true. isStoryComplete uses this
     * to reject a story built from check icons alone.
     */
    private boolean hasNonCheckIcons(List<IconGroup> groups) {
        for (IconGroup group : groups) {
            if (group.isChildScene() ||
                    !group.getIcons().get(0).getIconType().equals(IconType.CheckIcon)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Makes one new group of type IconGroup per icon, keeping the source order, so a group holding
     * x, y and z yields three groups of one icon each. Only the icons move into the new groups;
     * the source group's name, voice, tips and timer are not set on them. A null group yields an
     * empty list.
     */
    private List<IconGroup> splitGroupIntoIcons(IconGroup group) {
        List<IconGroup> results = new ArrayList<>();
        if (group != null) {
            List<Icon> icons = group.getIcons();
            for (Icon icon : icons) {
                IconGroup newGroup = new IconGroup(ItemType.IconGroup);
                newGroup.addIcon(icon);
                results.add(newGroup);
            }
        }
        return results;
    }

    /**
     * Saves every media resource of a child scene into a temp directory keyed by the scene UUID.
     * The walk covers the background, the scene assist icon and the sentence, then per group its
     * voice, each icon with its voice, replacement image and local assist icon, the group tips,
     * and finally the scene tips. A null resource or list is skipped rather than treated as an
     * error.
     */
    private void saveChildSceneResources(@NonNull String subjectId, @NonNull String groupId,
                                         String topicId, @NonNull ChildScene scene) {
        String childTopicPath = storyResourcePaths.storyResourceTemp(subjectId, groupId, topicId, scene.getUUID());
        // 检查背景资源
        if (scene.getBackground() != null) {
            scene.getBackground().save(childTopicPath);
        }
        // 检查辅助图片
        if (scene.getAssistIcon() != null) {
            // The scene-level assist icon is saved whether or not it is local, unlike the
            // icon-level check further down.
            scene.getAssistIcon().save(childTopicPath);
        }
        if (scene.getSentence() != null) {
            scene.getSentence().save(childTopicPath);
        }
        if (scene.getIconGroups() != null) {
            for (IconGroup iconGroup : scene.getIconGroups()) {
                if (iconGroup.getVoice() != null) {
                    iconGroup.getVoice().save(childTopicPath);
                }
                if (iconGroup.getIcons() != null) {
                    for (Icon icon : iconGroup.getIcons()) {
                        icon.save(childTopicPath);
                        if (icon.getVoice() != null) {
                            icon.getVoice().save(childTopicPath);
                        }
                        if (icon.getReplacementImage() != null) {
                            icon.getReplacementImage().save(childTopicPath);
                        }
                        // Assist icons made by setIconAssistIcon are marked non-local and hold
                        // only a key, so only those made by setIconAssistLocal, which carry a
                        // source path, are saved here.
                        if (icon.getAssistIcon() != null && icon.getAssistIcon().isLocal()) {
                            icon.getAssistIcon().save(childTopicPath);
                        }
                    }
                }
                if (iconGroup.getTips() != null) {
                    for (Voice voice : iconGroup.getTips()) {
                        voice.save(childTopicPath);
                    }
                }
            }
        }
        if (scene.getTips() != null) {
            for (Voice voice : scene.getTips()) {
                voice.save(childTopicPath);
            }
        }
    }

    /**
     * Saves a story's media into its backup directory and, for ASR and click child-scene groups,
     * saves the child scene through its own save method. It also keeps the timer rule: those
     * child-scene groups lose the timer flag, and when no other group keeps it the first plain
     * IconGroup receives it. Example: [ASR group with timer, IconGroup, IconGroup] ends with the
     * ASR flag cleared and the timer on the group at index 1.
     */
    private void saveStoryResources(@NonNull Story story) {
        // Becomes true when any group other than an ASR or click child scene still carries the
        // timer flag.
        Boolean hasTimer = false;
        String backupPath = storyPaths
                .storyBackupPath(story.getSubjectId(), story.getSceneGroupId(), story.getUUID());
        if (story.getBackground() != null) {
            story.getBackground().save(backupPath);
        }
        if (story.getSentence() != null) {
            story.getSentence().save(backupPath);
        }
        if (story.getIconGroups() != null) {
            for (IconGroup iconGroup : story.getIconGroups()) {
                if (iconGroup.getVoice() != null) {
                    iconGroup.getVoice().save(backupPath);
                }
                // Clearing the flag first keeps the story's timer off this group;
                // saveAsrChildScene then evaluates, stores and uploads the child scene under this
                // story's subject, group and UUID.
                if (iconGroup.getItemType().equals(ItemType.ASRChildScene)) {
                    iconGroup.setTimer(false);
                    saveAsrChildScene(story.getSubjectId(), story.getSceneGroupId(),
                            story.getUUID(), iconGroup.getAsrChildScene());
                } else if (iconGroup.getItemType().equals(ItemType.ClickChildScene)) {
                    iconGroup.setTimer(false);
                    saveClickChildScene(story.getSubjectId(), story.getSceneGroupId(),
                            story.getUUID(), iconGroup.getClickChildScene());
                } else if (iconGroup.getTimer()) {
                    hasTimer = true;
                }
                if (iconGroup.getIcons() != null) {
                    for (Icon icon : iconGroup.getIcons()) {
                        icon.save(backupPath);
                        if (icon.getVoice() != null) {
                            icon.getVoice().save(backupPath);
                        }
                        if (icon.getReplacementImage() != null) {
                            icon.getReplacementImage().save(backupPath);
                        }
                        if (icon.getAssistIcon() != null && icon.getAssistIcon().isLocal()) {
                            icon.getAssistIcon().save(backupPath);
                        }
                    }
                }
                if (iconGroup.getTips() != null) {
                    for (Voice voice : iconGroup.getTips()) {
                        voice.save(backupPath);
                    }
                }
            }
        }
        // When no group kept the timer, markFirstIconGroupTimer gives it to the first plain
        // IconGroup; a story without any plain IconGroup is left with none.
        if (!hasTimer) {
            markFirstIconGroupTimer(story.getIconGroups());
        }
        if (story.getTips() != null) {
            for (Voice voice : story.getTips()) {
                voice.save(backupPath);
            }
        }
    }

    /**
     * Writes a saved story into its scene group: the store reads the group, and the story's
     * position in the group's UUID list decides between replacing and attaching. A found story
     * gets order index + 1, so index 2 becomes order 3, replaces the entry in both the stories
     * list and the UUID list, and then deleteSceneGroup is called on the store with the edited
     * group. A UUID not in the list goes to attachStory instead.
     */
    private void updateStoryInGroup(String formatVersion, Story story) {
        try {
            SceneGroupStore store = openSceneGroupEditor(formatVersion);
            SceneGroup editGroup = store.getSceneGroup(story.getSubjectId(), story.getSceneGroupId());
            int index = editGroup.getStoryUUIDs().indexOf(story.getUUID());
            // The subject id is set from the story before either branch hands the group back to
            // the store.
            editGroup.setSubjectId(story.getSubjectId());
            if (-1 != index) {
                story.setOrder(index + 1);
                editGroup.getStories().set(index, story);
                editGroup.getStoryUUIDs().set(index, story.getUUID());
                store.deleteSceneGroup(editGroup);
            } else {
                store.attachStory(editGroup, story);
            }
        } catch (Exception e) {
            LogUtils.logObjects("更新失败","结果---" + e.toString());
        }
    }

    /**
     * Sets the timer on the first group of type IconGroup and stops; it clears no flag on other
     * groups, and saveStoryResources calls it only after finding that none kept the timer. With no
     * IconGroup present nothing is set and the logged position is 0, the same value logged when
     * index 0 was chosen.
     */
    private void markFirstIconGroupTimer(List<IconGroup> iconGroups) {
        int position = 0;
        for (int i = 0;i < iconGroups.size();i++){
            if (iconGroups.get(i).getItemType().equals(ItemType.IconGroup)) {
                iconGroups.get(i).setTimer(true);
                position = i;
                break;
            }
        }
        LogUtils.log("修改起点计时器--"+position);
    }

    /**
     * Scans from the end for the last group whose first icon is not an ErrorIcon, RightIcon or
     * CheckIcon and returns its index. When every group starts with one of those three, the result
     * stays at size - 1. Examples: [Inlay, Check, Right] gives 0, [Check, Right] gives 1. An empty
     * list would give -1, so each caller checks the size first, and each wraps the call in a try
     * block.
     */
    private int lastNonFeedbackIndex(List<IconGroup> iconGroups){
        int position = iconGroups.size()-1;
        for (int i = iconGroups.size()-1;i >= 0;i--) {
            if (!iconGroups.get(i).getIcons().get(0).getIconType().equals(IconType.ErrorIcon) &&
                !iconGroups.get(i).getIcons().get(0).getIconType().equals(IconType.RightIcon) &&
                !iconGroups.get(i).getIcons().get(0).getIconType().equals(IconType.CheckIcon)) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * A story save runs in this order: completeness is computed and stored as 1 or 0, media and
     * ASR or click child scenes are saved, the must-click list is rebuilt, and then the story goes
     * to storyApi. The completeness check reads the stored status of child scenes, which the
     * resource step evaluates again afterwards, so a child edited since its last save is judged by
     * its earlier status. On success the returned story, not the argument, is written into its
     * scene group.
     */
    public void saveStory(String formatVersion, @NonNull Story story) {
        boolean isComplete = isStoryComplete(story);
        story.setComplete(isComplete ? 1 : 0);
        saveStoryResources(story);
        refreshStoryMustClickList(story);
        storyApi.saveStory(formatVersion, story, new StorySource.SaveStoryCallback() {
            @Override
            public void onSaved(Story result) {
                // The caller's format version is passed on, so the scene group store is built for
                // the same format as the story save.
                updateStoryInGroup(formatVersion, result);
            }

            @Override
            public void onError(Exception error) {

            }
        });
    }

    /**
     * Story.resetStory runs before the normal save path, so completeness, media and must-click
     * clicks are all computed on the reset state.
     */
    public void resetAndSaveStory(String formatVersion, @NonNull Story story) {
        Story.resetStory(story);
        saveStory(formatVersion, story);
    }

    /**
     * The status is evaluated first so the uploaded scene carries it, and question-respond is
     * switched on for every ASR child scene saved here. Media go to the scene's temp directory
     * before the upload, which uses VersionInfo.getVersion() rather than a format version from the
     * caller. A successful upload changes nothing here; a failure is logged.
     */
    public void saveAsrChildScene(@NonNull String subjectId, @NonNull String groupId,
                                  String topicId, @NonNull ASRChildScene scene) {
        evaluateAsrCompleteStatus(scene);
        scene.setQuestionRespond(true);
        saveChildSceneResources(subjectId, groupId, topicId, scene);
        refreshSceneMustClickList(scene);
        childSceneService.uploadAsrChildScene(VersionInfo.getVersion(), subjectId, groupId, topicId, scene,
                new ChildSceneCallbacks.ASRSaveCallback() {

                    @Override
                    public void onSuccess(ASRChildScene result) {

                    }

                    @Override
                    public void onError(Exception error) {
                        LogUtils.logObjects("保存子题", "保存失败--"+error.toString());
                    }
                });
    }

    /**
     * Unlike the ASR, draw and upload saves, this one leaves the question-respond flag as the
     * setters left it. Right and error icons are renumbered by assignClickOrders after the status
     * check and before the must-click refresh and upload, so each upload carries fresh orders and
     * answer id lists.
     */
    public void saveClickChildScene(@NonNull String subjectId, @NonNull String groupId,
                                    String topicId, @NonNull ClickChildScene scene) {
        evaluateClickCompleteStatus(scene);
        saveChildSceneResources(subjectId, groupId, topicId, scene);
        assignClickOrders(scene);
        refreshSceneMustClickList(scene);
        childSceneService.uploadClickChildScene(VersionInfo.getVersion(), subjectId, groupId, topicId, scene,
                new ChildSceneCallbacks.ClickSaveCallback() {
                    @Override
                    public void onSuccess(ClickChildScene result) {

                    }

                    @Override
                    public void onError(Exception error) {
                        LogUtils.logObjects("保存子题", "保存失败--"+error.toString());
                    }
                });
    }

    /**
     * 写画型子题保存
     */
    public void saveDrawChildScene(@NonNull String subjectId, @NonNull String groupId,
                                    String topicId, @NonNull DrawChildScene scene) {
        // Follows the ASR save sequence: status, forced question-respond, media into the temp
        // directory, must-click refresh, then upload with the app version. On success the returned
        // scene is serialized with Gson and logged.
        evaluateDrawCompleteStatus(scene);
        scene.setQuestionRespond(true);
        saveChildSceneResources(subjectId, groupId, topicId, scene);
        refreshSceneMustClickList(scene);
        childSceneService.uploadDrawChildScene(VersionInfo.getVersion(), subjectId, groupId, topicId, scene,
                new ChildSceneCallbacks.DrawSaveCallback() {

                    @Override
                    public void onSuccess(DrawChildScene result) {
                        LogUtils.log("写画型子题保存成功----"+ new Gson().toJson(result));
                    }

                    @Override
                    public void onError(Exception error) {
                        LogUtils.logObjects("保存子题", "保存失败--"+error.toString());
                    }
                });
    }

    /**
     * 上传型子题保存
     */
    public void saveUploadChildScene(@NonNull String subjectId, @NonNull String groupId,
                                   String topicId, @NonNull UploadChildScene scene) {
        // Same sequence as the draw save, using the upload evaluator and the service's
        // upload-scene call.
        evaluateUploadCompleteStatus(scene);
        scene.setQuestionRespond(true);
        saveChildSceneResources(subjectId, groupId, topicId, scene);
        refreshSceneMustClickList(scene);
        childSceneService.uploadUploadScene(VersionInfo.getVersion(), subjectId, groupId, topicId, scene,
                new ChildSceneCallbacks.UploadSaveCallback() {

                    @Override
                    public void onSuccess(UploadChildScene result) {
                        LogUtils.log("上传型子题保存成功----"+ new Gson().toJson(result));
                    }

                    @Override
                    public void onError(Exception error) {
                        LogUtils.logObjects("保存子题", "保存失败--"+error.toString());
                    }
                });
    }

    //创建口语子题编辑器
    public ASRChildScene createAsrScene(Story story){
        // Creates an ASR child-scene group and its scene together: the scene is built from the
        // group's id, so both share it, and it takes the story's topic type. The name suffix
        // counts every group in the story before this one is added, so a story already holding two
        // groups of any type names the new scene with suffix 3. The group is appended to the story
        // and the scene is returned for editing.
        IconGroup group = new IconGroup(ItemType.ASRChildScene);
        ASRChildScene scene = ASRChildScene.newInstance(group.getId());
        scene.setTopicType(story.getTopicType());
        scene.setChildSceneName(ASRChildScene.name+(story.getIconGroups().size()+1));
        group.setAsrChildScene(scene);
        story.addIconGroup(group);
        return scene;
    }

    //创建点击子题编辑器
    public ClickChildScene createClickScene(Story story){
        // Click counterpart of createAsrScene, with the same id sharing and numbering by the
        // story's total group count.
        IconGroup group = new IconGroup(ItemType.ClickChildScene);
        ClickChildScene scene = ClickChildScene.newInstance(group.getId());
        scene.setTopicType(story.getTopicType());
        scene.setChildSceneName(ClickChildScene.name+(story.getIconGroups().size()+1));
        group.setClickChildScene(scene);
        story.addIconGroup(group);
        return scene;
    }

    //创建写画子题编辑器
    public DrawChildScene createDrawScene(Story story){
        // Draw counterpart, built and numbered the same way.
        IconGroup group = new IconGroup(ItemType.DrawChildScene);
        DrawChildScene scene = DrawChildScene.newInstance(group.getId());
        scene.setTopicType(story.getTopicType());
        scene.setChildSceneName(DrawChildScene.name+(story.getIconGroups().size()+1));
        group.setDrawChildScene(scene);
        story.addIconGroup(group);
        return scene;
    }

    //创建上传型子题编辑器
    public UploadChildScene createUploadScene(Story story){
        // Upload counterpart, built and numbered the same way.
        IconGroup group = new IconGroup(ItemType.UploadChildScene);
        UploadChildScene scene = UploadChildScene.newInstance(group.getId());
        scene.setTopicType(story.getTopicType());
        scene.setChildSceneName(UploadChildScene.name+(story.getIconGroups().size()+1));
        group.setUploadChildScene(scene);
        story.addIconGroup(group);
        return scene;
    }

    //在题组下新建故事，按题组已有故事数编号
    public Story createStory(SceneGroup group) {
        // The story takes the group's subject and topic type and a name numbered from the group's
        // current story count, so a group with four stories names the new one with 5. It is not
        // added to the group here; updateStoryInGroup attaches it on its first save, when its UUID
        // is not yet in the group's list.
        Story story = Story.newInstance(group.getId());
        story.setSubjectId(group.getSubjectId());
        story.setTopicType(group.getTopicType());
        story.setName("图景" + (group.getStories().size() + 1));
        return story;
    }

    /**
     * Removes the story's backup directory and then asks storyApi to delete the story; the scene
     * group's story lists are not edited here.
     */
    public void deleteStoryFiles(String formatVersion, @NonNull String subjectId, String groupId, @NonNull String storyId) {
        String backupPath = resolveStoryPath(subjectId, groupId, storyId);
        // The last character of the backup path is dropped before making the File, so a path such
        // as "…/abc/" becomes "…/abc".
        File backupPathFile = new File(backupPath.substring(0, backupPath.length() -1));
        FileUtils.deleteDirectory(backupPathFile);
        storyApi.deleteStory(formatVersion, subjectId, storyId);
    }

    /**
     * The service clears its copy of the child scene by version and UUID first; then the local
     * temp directory, built from the same ids that saveChildSceneResources uses, is deleted.
     */
    public void deleteChildSceneFiles(String subjectId, String groupId, String topicId,
                                      ChildScene childScene, String version) {
        childSceneService.clearSceneDirectory(version, childScene.getUUID());
        String childTopicPath = storyResourcePaths.storyResourceTemp(subjectId, groupId, topicId, childScene.getUUID());
        File childTopicPathFile = new File(childTopicPath);
        FileUtils.deleteDirectory(childTopicPathFile);
    }

    /**
     * Makes the timer exclusive: the matching group gets the given value and every other group is
     * set to false, so passing false leaves no group with a timer. Groups are matched with equals.
     */
    public Story setStoryGroupTimer(Story story, IconGroup iconGroup, boolean timer) {
        for (IconGroup group : story.getIconGroups()) {
            if (group.equals(iconGroup)) {
                group.setTimer(timer);
            } else {
                group.setTimer(false);
            }
        }
        return story;
    }

    /**
     * Same exclusive timer rule applied to a child scene's groups.
     */
    public ChildScene setSceneGroupTimer(ChildScene scene, IconGroup iconGroup, boolean timer) {
        for (IconGroup group : scene.getIconGroups()) {
            if (group.equals(iconGroup)) {
                group.setTimer(timer);
            } else {
                group.setTimer(false);
            }
        }
        return scene;
    }

    //将多个图标题组合并为一个题组，放在第一个题组的位置
    public IconGroup mergeSceneGroups(ChildScene scene, List<IconGroup> iconGroupList) {
        // The insert position is read before any removal. Only groups of type IconGroup give up
        // their icons and are removed; other groups in the list stay where they are. Example:
        // groups [A, B, C, D] merging [B, D]: index 1, after removal [A, C], and the merged group
        // of B's then D's icons goes to index 1, giving [A, M, C].
        if (iconGroupList != null && iconGroupList.size() != 0) {
            List<Icon> icons = new ArrayList<>();
            int index = scene.getIconGroups().indexOf(iconGroupList.get(0));
            for (IconGroup group : iconGroupList) {
                if (group.getItemType().equals(ItemType.IconGroup)) {
                    icons.addAll(group.getIcons());
                    scene.removeIconGroup(group);
                }
            }
            // The merged group is new, so the sources' name, voice, tips and timer are not carried
            // over; it takes the timer only when the merge emptied the scene.
            IconGroup merged = new IconGroup(ItemType.IconGroup);
            merged.addIcons(icons);
            if (scene.getIconGroups().size() == 0) {
                merged.setTimer(true);
            }
            scene.addIconGroup(index, merged);
            return merged;
        }
        return null;
    }

    //将多个图标题组合并为一个题组，放在第一个题组的位置
    public IconGroup mergeStoryGroups(Story story, List<IconGroup> iconGroupList) {
        // Story version of mergeSceneGroups, with the same insert-position and timer rules.
        if (iconGroupList != null && iconGroupList.size() != 0) {
            List<Icon> icons = new ArrayList<>();
            int index = story.getIconGroups().indexOf(iconGroupList.get(0));
            for (IconGroup group : iconGroupList) {
                if (group.getItemType().equals(ItemType.IconGroup)) {
                    icons.addAll(group.getIcons());
                    story.removeIconGroup(group);
                }
            }
            IconGroup merged = new IconGroup(ItemType.IconGroup);
            merged.addIcons(icons);
            if (story.getIconGroups().size() == 0) {
                merged.setTimer(true);
            }
            story.addIconGroup(index, merged);
            return merged;
        }
        return null;
    }

    //将题组拆分为每个图标各一组，替换原题组
    public List<IconGroup> splitAsrGroup(ASRChildScene scene, IconGroup iconGroup) {
        // The group's position is read before it is removed, and the single-icon groups are
        // inserted there in icon order, so [A, G(x, y, z), B] becomes [A, x, y, z, B]. A group
        // that held the timer does not pass it to the new groups.
        List<IconGroup> iconGroups = scene.getIconGroups();
        List<IconGroup> splitGroups = splitGroupIntoIcons(iconGroup);
        int index = iconGroups.indexOf(iconGroup);
        iconGroups.remove(index);
        scene.addIconGroups(index, splitGroups);
        return splitGroups;
    }

    public List<IconGroup> splitClickGroup(ClickChildScene scene, IconGroup iconGroup) {
        // Click-scene version of the same in-place split.
        List<IconGroup> iconGroups = scene.getIconGroups();
        List<IconGroup> splitGroups = splitGroupIntoIcons(iconGroup);
        int index = iconGroups.indexOf(iconGroup);
        iconGroups.remove(index);
        scene.addIconGroups(index, splitGroups);
        return splitGroups;
    }

    public List<IconGroup> splitDrawGroup(DrawChildScene scene, IconGroup iconGroup) {
        // Draw-scene version of the same in-place split.
        List<IconGroup> iconGroups = scene.getIconGroups();
        List<IconGroup> splitGroups = splitGroupIntoIcons(iconGroup);
        int index = iconGroups.indexOf(iconGroup);
        iconGroups.remove(index);
        scene.addIconGroups(index, splitGroups);
        return splitGroups;
    }

    public List<IconGroup> splitStoryGroup(Story story, IconGroup iconGroup) {
        // Story version of the same in-place split.
        List<IconGroup> iconGroups = story.getIconGroups();
        List<IconGroup> splitGroups = splitGroupIntoIcons(iconGroup);
        int index = iconGroups.indexOf(iconGroup);
        iconGroups.remove(index);
        story.addIconGroups(index, splitGroups);
        return splitGroups;
    }

    public List<IconGroup> splitUploadGroup(UploadChildScene scene, IconGroup iconGroup) {
        // Upload-scene version of the same in-place split.
        List<IconGroup> iconGroups = scene.getIconGroups();
        List<IconGroup> splitGroups = splitGroupIntoIcons(iconGroup);
        int index = iconGroups.indexOf(iconGroup);
        iconGroups.remove(index);
        scene.addIconGroups(index, splitGroups);
        return splitGroups;
    }

    /**
     * Clears the voice of each icon in the group, removes stored files for a child-scene group of
     * any of the four types using the app version, and then drops the group from the story. The
     * timer is not handed to another group here, unlike removeGroupFromScene.
     */
    public Story removeStoryGroup(Story story, IconGroup iconGroup) {
        for (Icon icon : iconGroup.getIcons()) {
            clearStoryIconVoice(story, icon, icon.getVoice());
        }
            if (iconGroup.getItemType().equals(ItemType.ASRChildScene)) {
                deleteChildSceneFiles(story.getSubjectId(), story.getSceneGroupId(),
                        story.getUUID(), iconGroup.getAsrChildScene(), VersionInfo.getVersion());
            } else if (iconGroup.getItemType().equals(ItemType.ClickChildScene)) {
                deleteChildSceneFiles(story.getSubjectId(), story.getSceneGroupId(),
                        story.getUUID(), iconGroup.getClickChildScene(), VersionInfo.getVersion());
            } else if (iconGroup.getItemType().equals(ItemType.UploadChildScene)) {
                deleteChildSceneFiles(story.getSubjectId(), story.getSceneGroupId(),
                        story.getUUID(), iconGroup.getUploadChildScene(), VersionInfo.getVersion());
            } else if (iconGroup.getItemType().equals(ItemType.DrawChildScene)) {
                deleteChildSceneFiles(story.getSubjectId(), story.getSceneGroupId(),
                        story.getUUID(), iconGroup.getDrawChildScene(), VersionInfo.getVersion());
            }
        story.removeIconGroup(iconGroup);
        return story;
    }

    /**
     * Clears icon voices and removes the group; if the removed group held the timer and groups
     * remain, the first remaining group takes it, whatever its type.
     */
    public ChildScene removeGroupFromScene(ChildScene scene, IconGroup iconGroup) {
        for (Icon icon : iconGroup.getIcons()) {
            clearIconVoice(scene, icon, icon.getVoice());
        }
        scene.removeIconGroup(iconGroup);
        if (iconGroup.getTimer() && scene.getIconGroups().size() > 0 ) {
            scene.getIconGroups().get(0).setTimer(true);
        }
        return scene;
    }

    public IconGroup setGroupName(IconGroup group, String name) {
        group.setName(name);
        return group;
    }

    public IconGroup setGroupCurtain(IconGroup group, boolean curtain){
        group.setCurtain(curtain);
        return group;
    }

    public Icon setIconName(Icon icon, String name ) {
        icon.setName(name);
        return icon;
    }

    /**
     * Each call builds a new Voice from the path and replaces the story's sentence;
     * saveStoryResources saves it into the backup directory on the next save.
     */
    public Voice setStorySentence(Story story, String voicePath) {
        Voice voice = new Voice();
        voice.setSrcPath(voicePath);
        story.setSentence(voice);
        return voice;
    }

    public Story clearStorySentence(Story story) {
        story.setSentence(null);
        return story;
    }

    /**
     * Returns null both when the story is null and when it has no sentence.
     */
    public String storySentenceSrc(Story story) {
        if (story != null && story.getSentence() != null) {
            return story.getSentence().getSrcPath();
        }
        return null;
    }

    /**
     * Child-scene counterpart; saveChildSceneResources saves the sentence into the scene's temp
     * directory.
     */
    public Voice setSceneSentence(ChildScene scene, String voicePath) {
        Voice voice = new Voice();
        voice.setSrcPath(voicePath);
        scene.setSentence(voice);
        return voice;
    }

    /**
     * Sentence text is one of the fields every completeness check here requires to be non-empty
     * for a scene.
     */
    public void setSceneSentenceText(ChildScene scene, String text) {
        scene.setSentenceText(text);
    }

    /**
     * For a non-voice story, isStoryComplete requires this text to be non-empty.
     */
    public void setStorySentenceText(Story story, String text) {
        story.setSentenceText(text);
    }

    public String sceneSentenceSrc(ChildScene scene) {
        if (scene != null && scene.getSentence() != null) {
            return scene.getSentence().getSrcPath();
        }
        return null;
    }

    /**
     * Replaces the group voice with a new Voice, which is saved with the group's other media on
     * the next save.
     */
    public Voice setGroupVoice(IconGroup group, String voicePath) {
        Voice voice = new Voice();
        voice.setSrcPath(voicePath);
        group.setVoice(voice);
        return voice;
    }

    public String groupVoiceSrc(IconGroup group) {
        if (group != null && group.getVoice() != null) {
            return group.getVoice().getSrcPath();
        }
        return null;
    }

    /**
     * Replaces the icon voice; removeStoryGroup and removeGroupFromScene set it back to null when
     * the group is deleted.
     */
    public Voice setIconVoice(Icon icon, String voicePath) {
        Voice voice = new Voice();
        voice.setSrcPath(voicePath);
        icon.setVoice(voice);
        return voice;
    }

    public Story clearStoryIconVoice(Story story, Icon icon, Voice voice) {
        icon.setVoice(null);
        return story;
    }

    public ChildScene clearIconVoice(ChildScene scene, Icon icon, Voice voice) {
        icon.setVoice(null);
        return scene;
    }

    public String iconVoiceSrc(Icon icon) {
        if (icon != null && icon.getVoice() != null) {
            return icon.getVoice().getSrcPath();
        }
        return null;
    }

    /**
     * The cover name is copied from the new background's file name, so the cover follows the
     * background each time it is replaced.
     */
    public Background setStoryBackground(Story story, String imgPath) {
        Background background = new Background();
        background.setSrcPath(imgPath);
        story.setBackground(background);
        story.setCoverName(background.getFileName());
        return background;
    }

    /**
     * Same background-and-cover pairing for an ASR child scene; the click, draw and upload setters
     * below repeat it.
     */
    public Background setAsrBackground(ASRChildScene scene, String imgPath) {
        Background background = new Background();
        background.setSrcPath(imgPath);
        scene.setBackground(background);
        scene.setCoverName(background.getFileName());
        return background;
    }

    /**
     * 点击型子题背景设置，封面放在了background里面
     */
    public Background setClickBackground(ClickChildScene scene, String imgPath) {
        Background background = new Background();
        background.setSrcPath(imgPath);
        scene.setBackground(background);
        scene.setCoverName(background.getFileName());
        return background;
    }

    /**
     * 写画型子题背景、封面设置
     */
    public Background setDrawBackground(DrawChildScene scene, String imgPath) {
        Background background = new Background();
        background.setSrcPath(imgPath);
        scene.setBackground(background);
        scene.setCoverName(background.getFileName());
        return background;
    }

    /**
     * 上传型子题背景、封面设置
     */
    public Background setUploadBackground(UploadChildScene scene, String imgPath) {
        Background background = new Background();
        background.setSrcPath(imgPath);
        scene.setBackground(background);
        scene.setCoverName(background.getFileName());
        return background;
    }

    /**
     * Appends a new tip voice; saveStoryResources saves the story's tips after all groups.
     */
    public Voice addStoryTips(Story story, String voicePath) {
        Voice voice = new Voice();
        voice.setSrcPath(voicePath);
        story.addTips(voice);
        return voice;
    }

    /**
     * A null voice is ignored here, while removeGroupTips passes its argument on without a check.
     */
    public void removeStoryTips(Story story, Voice voice) {
        if (voice != null) {
            story.removeTips(voice);
        }
    }

    public Voice addSceneTips(ChildScene scene, String voicePath) {
        Voice voice = new Voice();
        voice.setSrcPath(voicePath);
        scene.addTips(voice);
        return voice;
    }

    public void removeSceneTips(ChildScene scene, Voice voice) {
        if (voice != null) {
            scene.removeTips(voice);
        }
    }

    /**
     * Group tips are saved with the group's icons by both resource walkers.
     */
    public Voice addTipsVoice(IconGroup group, String voicePath){
        Voice voice = new Voice();
        voice.setSrcPath(voicePath);
        group.addTips(voice);
        return voice;
    }

    public void removeGroupTips(IconGroup group, Voice voice) {
        group.removeTips(voice);
    }

    /**
     * 删除图标本身确定提示语
     * @param icon 图标
     * @return 图标
     */
    public Icon setIconTipsNothing(Icon icon){
        // Icons without ClickTips are returned unchanged; otherwise their tips bean is replaced
        // with a fixed bean built from the constants below.
        if(icon.getClickTips() != null){
            icon.getClickTips().setTipsBean(new SceneClickTips.TipsBean(999,"无","click_tips_nothing.zip",
                    "click_tips_nothing","click_tips_nothing"));
        }
        return icon;
    }

    /**故事型统一添加起点图标**/
    /**
     * 添加影片
     * @param story 故事
     * @param srcPath 影片路径
     * @return 添加的图标
     */
    public Icon addVideoIcon(Story story,String srcPath){
        // The file name joins the video prefix with the icon id, and playback defaults to FIRST
        // frame and RIGHT_NOW. Like most add methods here, the new group takes the timer only when
        // the story had no groups before it, so the first group added to an empty story starts
        // with the timer.
        Icon icon = new Icon();
        icon.setIconType(IconType.VideoIcon);
        icon.setSrcPath(srcPath);
        icon.setElementType(ElementType.VIDEO);
        icon.setFileName(EnumResType.VIDEO.getPreName() + icon.getId());
        VideoIcon videoIcon = new VideoIcon();
        videoIcon.setFrameType(FrameType.FIRST);
        videoIcon.setPlayVideoType(PlayVideoType.RIGHT_NOW);
        icon.setVideoIcon(videoIcon);
        icon.setResType(EnumResType.VIDEO);
        IconGroup group = new IconGroup(ItemType.IconGroup);
        group.addIcon(icon);
        if(story.getIconGroups().size()==0)
            group.setTimer(true);
        story.addIconGroup(group);
        return icon;
    }

    /**
     * Expects an icon that carries a VideoIcon, such as one from addVideoIcon, and changes that
     * object in place.
     */
    public Icon setVideoFrameType(Icon icon,FrameType frameType){
        icon.getVideoIcon().setFrameType(frameType);
        return icon;
    }

    public Icon setVideoPlayType(Icon icon, PlayVideoType playVideoType){
        icon.getVideoIcon().setPlayVideoType(playVideoType);
        return icon;
    }

    /**
     * 添加抽象图标
     * @param story 故事
     * @param name 名称
     * @param animated 是否会动
     * @return 添加的图标
     */
    public Icon addAbstractIcon(Story story,String name,boolean animated,int loopCount){
        // Abstract icons are identified by their key and get no source path. The animated form is
        // DYNAMIC with GifAbstractIcon and takes loopCount; the static form is STATIC with
        // AbstractIcon and leaves the loop count as it was.
        Icon icon = new Icon();
        icon.setIconKey(name);
        if(animated){
            icon.setElementType(ElementType.DYNAMIC);
            icon.setIconType(IconType.GifAbstractIcon);
            icon.setLoopCount(loopCount);
        }else {
            icon.setElementType(ElementType.STATIC);
            icon.setIconType(IconType.AbstractIcon);
        }
        IconGroup group = new IconGroup(ItemType.IconGroup);
        group.addIcon(icon);
        if(story.getIconGroups().size()==0)
            group.setTimer(true);
        story.addIconGroup(group);
        return icon;
    }

    /**
     * 添加内嵌图片
     * @param story 故事
     * @param addr 图片地址
     * @param x x坐标
     * @param y y坐标
     * @param x1 右下x坐标
     * @param y1 右下y坐标
     * @return 添加的图标
     */
    public Icon addInlayImageIcon(Story story,String addr,int x,int y,int x1,int y1){
        // Stores both corners of the rectangle and the image path; the group follows the
        // first-group timer rule.
        Icon icon = new Icon();
        icon.setIconType(IconType.InlayImageIcon);
        icon.setX(x);
        icon.setY(y);
        icon.setX1(x1);
        icon.setY1(y1);
        icon.setSrcPath(addr);
        IconGroup group = new IconGroup(ItemType.IconGroup);
        group.addIcon(icon);
        if(story.getIconGroups().size()==0)
            group.setTimer(true);
        story.addIconGroup(group);
        return icon;
    }

    /**
     * 添加图片响应
     * @param story 故事
     * @param addr 图片地址
     * @param x x坐标
     * @param y y坐标
     * @param x1 右下x坐标
     * @param y1 右下y坐标
     * @return 添加的图标
     */
    public Icon addImageResponseIcon(Story story,String addr,int x,int y,int x1,int y1){
        // Same as addInlayImageIcon apart from the type; the timer is set before the icon is
        // added, which changes nothing since the group is not yet in the story.
        Icon icon = new Icon();
        icon.setIconType(IconType.ImageResponseIcon);
        icon.setX(x);
        icon.setY(y);
        icon.setX1(x1);
        icon.setY1(y1);
        icon.setSrcPath(addr);
        IconGroup group = new IconGroup(ItemType.IconGroup);
        if(story.getIconGroups().size()==0)
            group.setTimer(true);
        group.addIcon(icon);
        story.addIconGroup(group);
        return icon;
    }

    /**
     * Unlike the other story add methods with a rectangle, this one gives the new group no timer
     * even when the story was empty.
     */
    public Icon addErrorImageResponseIcon(Story story,String addr,int x,int y,int x1,int y1){
        Icon icon = new Icon();
        icon.setIconType(IconType.ErrorImageResponseIcon);
        icon.setX(x);
        icon.setY(y);
        icon.setX1(x1);
        icon.setY1(y1);
        icon.setSrcPath(addr);
        IconGroup group = new IconGroup(ItemType.IconGroup);
        group.addIcon(icon);
        story.addIconGroup(group);
        return icon;
    }

    /**
     * 添加口型图
     * @param story 故事
     * @param addr 图片地址
     * @param x x坐标
     * @param y y坐标
     * @param x1 右下x坐标
     * @param y1 右下y坐标
     * @return 添加的图标
     */
    public Icon addShotIcon(Story story,String addr,int x,int y,int x1,int y1){
        Icon icon = new Icon();
        icon.setIconType(IconType.ShotIcon);
        icon.setX(x);
        icon.setY(y);
        icon.setX1(x1);
        icon.setY1(y1);
        icon.setSrcPath(addr);
        IconGroup group = new IconGroup(ItemType.IconGroup);
        group.addIcon(icon);
        if(story.getIconGroups().size()==0)
            group.setTimer(true);
        story.addIconGroup(group);
        return icon;
    }

    /**
     * 添加温馨提示图标
     * @param story 故事
     * @param addr 地址
     * @param x x坐标
     * @param y y坐标
     * @param x1 右下x坐标
     * @param y1 右下y坐标
     * @return 添加的图标
     */
    public Icon addTipsIcon(Story story,String addr,int x,int y,int x1,int y1){
        // Tips groups get a click-times value of -1 and are not given the timer, even in an empty
        // story.
        Icon icon = new Icon();
        icon.setIconType(IconType.TipsIcon);
        icon.setX(x);
        icon.setY(y);
        icon.setX1(x1);
        icon.setY1(y1);
        icon.setSrcPath(addr);
        IconGroup group = new IconGroup(ItemType.IconGroup);
        group.addIcon(icon);
        group.setClickTimes(-1);
        story.addIconGroup(group);
        return icon;
    }

    /**
     * 添加跟读图标
     * @param story 故事
     * @param addr 地址
     * @param x x坐标
     * @param y y坐标
     * @param x1 右下x坐标
     * @param y1 右下y坐标
     * @return 添加的图标
     */
    public Icon addAsrContentIcon(Story story,String addr,int x,int y,int x1,int y1){
        // Follow-along icons follow the first-group timer rule; the story and ASR completeness
        // checks treat them like inlay and tips icons and look for a replacement image.
        Icon icon = new Icon();
        icon.setIconType(IconType.AsrContentIcon);
        icon.setX(x);
        icon.setY(y);
        icon.setX1(x1);
        icon.setY1(y1);
        icon.setSrcPath(addr);
        IconGroup group = new IconGroup(ItemType.IconGroup);
        group.addIcon(icon);
        if(story.getIconGroups().size()==0)
            group.setTimer(true);
        story.addIconGroup(group);
        return icon;
    }

    /**
     * 添加勾选答案
     * @param story 故事
     * @param addr 地址
     * @param x x坐标
     * @param y y坐标
     * @param x1 右下x坐标
     * @param y1 右下y坐标
     * @return 添加的图标
     */
    public Icon addCheckIcon(Story story,String addr,int x,int y,int x1,int y1){
        // The answer rectangle is numbered from the story's check-item count read before this icon
        // is added, so with two check items it gets 3. Check icons start with ClickViewType.NO and
        // get no timer.
        Icon icon = new Icon();
        icon.setIconType(IconType.CheckIcon);
        RectIcon rectIcon =new RectIcon(AnswerType.CHECK,story.getCheckItemList().size()+1);
        icon.setX(x);
        icon.setY(y);
        icon.setX1(x1);
        icon.setY1(y1);
        icon.setSrcPath(addr);
        icon.setRectIcon(rectIcon);
        icon.setClickViewType(ClickViewType.NO);
        IconGroup group = new IconGroup(ItemType.IconGroup);
        group.addIcon(icon);
        story.addIconGroup(group);
        return icon;
    }

    /**
     * 添加扩展抽象
     * @param story 故事
     * @param addr 地址
     * @param animated 是否是gif
     * @return 添加的图标
     */
    public Icon addExAbstractIcon(Story story,String addr,boolean animated,int loopCount){
        // Extended abstract icons carry a source path instead of a key, and no element type is
        // set; only the animated form takes loopCount.
        Icon icon = new Icon();
        icon.setSrcPath(addr);
        if(animated){
            icon.setIconType(IconType.ExGifAbstractIcon);
            icon.setLoopCount(loopCount);
        }else {
            icon.setIconType(IconType.ExAbstractIcon);
        }
        IconGroup group = new IconGroup(ItemType.IconGroup);
        group.addIcon(icon);
        if(story.getIconGroups().size()==0)
            group.setTimer(true);
        story.addIconGroup(group);
        return icon;
    }

    /**子题添加图标**/
    public Icon addSceneVideoIcon(ChildScene scene,String srcPath){
        // The scene add methods mirror the story ones but add to a ChildScene, and the first group
        // added to an empty scene takes the timer.
        Icon icon = new Icon();
        icon.setIconType(IconType.VideoIcon);
        icon.setSrcPath(srcPath);
        icon.setElementType(ElementType.VIDEO);
        icon.setFileName(EnumResType.VIDEO.getPreName() + icon.getId());
        VideoIcon videoIcon = new VideoIcon();
        videoIcon.setFrameType(FrameType.FIRST);
        videoIcon.setPlayVideoType(PlayVideoType.RIGHT_NOW);
        icon.setVideoIcon(videoIcon);
        icon.setResType(EnumResType.VIDEO);
        IconGroup group = new IconGroup(ItemType.IconGroup);
        group.addIcon(icon);
        if(scene.getIconGroups().size()==0)
            group.setTimer(true);
        scene.addIconGroup(group);
        return icon;
    }

    /**
     * Same key-based abstract icon as addAbstractIcon, added to a scene.
     */
    public Icon addSceneAbstractIcon(ChildScene scene,String name,boolean animated,int loopCount){
        Icon icon = new Icon();
        icon.setIconKey(name);
        if(animated){
            icon.setElementType(ElementType.DYNAMIC);
            icon.setIconType(IconType.GifAbstractIcon);
            icon.setLoopCount(loopCount);
        }else {
            icon.setElementType(ElementType.STATIC);
            icon.setIconType(IconType.AbstractIcon);
        }
        IconGroup group = new IconGroup(ItemType.IconGroup);
        group.addIcon(icon);
        if(scene.getIconGroups().size()==0)
            group.setTimer(true);
        scene.addIconGroup(group);
        return icon;
    }

    /**
     * Inlay image for a scene, with both corners and the path.
     */
    public Icon addSceneInlayImageIcon(ChildScene scene,String addr,int x,int y,int x1,int y1){
        Icon icon = new Icon();
        icon.setIconType(IconType.InlayImageIcon);
        icon.setX(x);
        icon.setY(y);
        icon.setX1(x1);
        icon.setY1(y1);
        icon.setSrcPath(addr);
        IconGroup group = new IconGroup(ItemType.IconGroup);
        group.addIcon(icon);
        if(scene.getIconGroups().size()==0)
            group.setTimer(true);
        scene.addIconGroup(group);
        return icon;
    }

    /**
     * Image-response icon for a scene; timer set before adding, as in the story version.
     */
    public Icon addSceneImageResponseIcon(ChildScene scene,String addr,int x,int y,int x1,int y1){
        Icon icon = new Icon();
        icon.setIconType(IconType.ImageResponseIcon);
        icon.setX(x);
        icon.setY(y);
        icon.setX1(x1);
        icon.setY1(y1);
        icon.setSrcPath(addr);
        IconGroup group = new IconGroup(ItemType.IconGroup);
        if(scene.getIconGroups().size()==0)
            group.setTimer(true);
        group.addIcon(icon);
        scene.addIconGroup(group);
        return icon;
    }

    /**
     * Unlike its story counterpart, the scene version gives the new group the timer when the scene
     * was empty.
     */
    public Icon addSceneErrorImageResponseIcon(ChildScene scene,String addr,int x,int y,int x1,int y1){
        Icon icon = new Icon();
        icon.setIconType(IconType.ErrorImageResponseIcon);
        icon.setX(x);
        icon.setY(y);
        icon.setX1(x1);
        icon.setY1(y1);
        icon.setSrcPath(addr);
        IconGroup group = new IconGroup(ItemType.IconGroup);
        if(scene.getIconGroups().size()==0)
            group.setTimer(true);
        group.addIcon(icon);
        scene.addIconGroup(group);
        return icon;
    }

    public Icon addSceneShotIcon(ChildScene scene,String addr,int x,int y,int x1,int y1){
        Icon icon = new Icon();
        icon.setIconType(IconType.ShotIcon);
        icon.setX(x);
        icon.setY(y);
        icon.setX1(x1);
        icon.setY1(y1);
        icon.setSrcPath(addr);
        IconGroup group = new IconGroup(ItemType.IconGroup);
        group.addIcon(icon);
        if(scene.getIconGroups().size()==0)
            group.setTimer(true);
        scene.addIconGroup(group);
        return icon;
    }

    /**
     * Scene tips group: click times -1 and no timer, as in the story version.
     */
    public Icon addSceneTipsIcon(ChildScene scene,String addr,int x,int y,int x1,int y1){
        Icon icon = new Icon();
        icon.setIconType(IconType.TipsIcon);
        icon.setX(x);
        icon.setY(y);
        icon.setX1(x1);
        icon.setY1(y1);
        icon.setSrcPath(addr);
        IconGroup group = new IconGroup(ItemType.IconGroup);
        group.addIcon(icon);
        group.setClickTimes(-1);
        scene.addIconGroup(group);
        return icon;
    }

    public Icon addSceneAsrContentIcon(ChildScene scene,String addr,int x,int y,int x1,int y1){
        Icon icon = new Icon();
        icon.setIconType(IconType.AsrContentIcon);
        icon.setX(x);
        icon.setY(y);
        icon.setX1(x1);
        icon.setY1(y1);
        icon.setSrcPath(addr);
        IconGroup group = new IconGroup(ItemType.IconGroup);
        group.addIcon(icon);
        if(scene.getIconGroups().size()==0)
            group.setTimer(true);
        scene.addIconGroup(group);
        return icon;
    }

    /**
     * Numbered from the scene's check-item id list read before adding, so the first check icon of
     * a scene gets 1.
     */
    public Icon addSceneCheckIcon(ChildScene scene,String addr,int x,int y,int x1,int y1){
        Icon icon = new Icon();
        icon.setIconType(IconType.CheckIcon);
        RectIcon rectIcon =new RectIcon(AnswerType.CHECK,scene.getCheckItemIdList().size()+1);
        icon.setX(x);
        icon.setY(y);
        icon.setX1(x1);
        icon.setY1(y1);
        icon.setSrcPath(addr);
        icon.setRectIcon(rectIcon);
        icon.setClickViewType(ClickViewType.NO);
        IconGroup group = new IconGroup(ItemType.IconGroup);
        group.addIcon(icon);
        scene.addIconGroup(group);
        return icon;
    }

    public Icon addSceneExAbstractIcon(ChildScene scene,String addr,boolean animated,int loopCount){
        Icon icon = new Icon();
        icon.setSrcPath(addr);
        if(animated){
            icon.setIconType(IconType.ExGifAbstractIcon);
            icon.setLoopCount(loopCount);
        }else {
            icon.setIconType(IconType.ExAbstractIcon);
        }
        IconGroup group = new IconGroup(ItemType.IconGroup);
        group.addIcon(icon);
        if(scene.getIconGroups().size()==0)
            group.setTimer(true);
        scene.addIconGroup(group);
        return icon;
    }

    /**
     * 清除图标辅助图
     * @param story 故事
     * @param icon 图标
     * @return 故事
     */
    public Story clearStoryIconAssist(Story story,Icon icon){
        // Removes the icon's assist image; the story is returned for chaining.
        icon.setAssistIcon(null);
        return story;
    }

    /**
     * 清除子题图标辅助图
     * @param scene 子题
     * @param icon 图标
     * @return 子题
     */
    public ChildScene clearSceneIconAssist(ChildScene scene, Icon icon){
        icon.setAssistIcon(null);
        return scene;
    }

    /**
     * 设置图标辅助图
     * @param icon 图标
     * @param key 辅助图key
     * @return 辅助图片
     */
    public AssistantIcon setIconAssistIcon(Icon icon,String key){
        // A key-only assist icon marked non-local, so the resource walkers do not save a file for
        // it at icon level.
        AssistantIcon assistantIcon = new AssistantIcon();
        assistantIcon.setElementType(ElementType.ASSIST);
        assistantIcon.setIconKey(key);
        assistantIcon.setLocal(false);
        icon.setAssistIcon(assistantIcon);
        return assistantIcon;
    }

    /**
     * 设置图标本地辅助图
     * @param icon 图标
     * @param src 本地地址
     * @return 辅助图片
     */
    public AssistantIcon setIconAssistLocal(Icon icon,String src){
        // The key is the text after the last slash, so "/a/b/pic.png" gives "pic.png" and a path
        // with no slash is used whole; being local, it is saved by the next resource walk.
        AssistantIcon assistantIcon = new AssistantIcon();
        assistantIcon.setElementType(ElementType.ASSIST);
        assistantIcon.setIconKey(src.substring(src.lastIndexOf("/")+1));
        assistantIcon.setLocal(true);
        assistantIcon.setSrcPath(src);
        icon.setAssistIcon(assistantIcon);
        return assistantIcon;
    }

    /**
     * Scene-level local assist, keyed the same way; saveChildSceneResources saves the scene assist
     * icon without checking the local flag.
     */
    public ChildScene setSceneAssistLocal(ChildScene scene,String src){
        AssistantIcon assistantIcon = new AssistantIcon();
        assistantIcon.setElementType(ElementType.ASSIST);
        assistantIcon.setIconKey(src.substring(src.lastIndexOf("/")+1));
        assistantIcon.setLocal(true);
        assistantIcon.setSrcPath(src);
        scene.setAssistIcon(assistantIcon);
        return scene;
    }

    /**
     * Scene-level key-only assist icon, marked non-local.
     */
    public ChildScene setSceneAssistIcon(ChildScene scene,String key){
        AssistantIcon assistantIcon = new AssistantIcon();
        assistantIcon.setElementType(ElementType.ASSIST);
        assistantIcon.setIconKey(key);
        assistantIcon.setLocal(false);
        scene.setAssistIcon(assistantIcon);
        return scene;
    }

    public ChildScene clearSceneAssistIcon(ChildScene scene){
        scene.setAssistIcon(null);
        return scene;
    }

    /**
     * 设置图标四角框类型
     * @param icon 图标
     * @param cornersType 类型
     * @return 添加的图标
     */
    public Icon setIconFourCorners(Icon icon,FourCornersType cornersType){
        icon.setFourCornersType(cornersType);
        return icon;
    }

    /**
     * 设置题组四角框类型
     * @param group 图标题组
     * @param cornersType 类型
     * @return 图标题组
     */
    public IconGroup setGroupFourCorners(IconGroup group,FourCornersType cornersType){
        group.setFourCornersType(cornersType);
        return group;
    }

    /**
     * 设置子题四角框类型
     * @param scene 子题
     * @param cornersType 类型
     * @return 子题
     */
    public ChildScene setSceneFourCorners(ChildScene scene,FourCornersType cornersType){
        scene.setFourCornersType(cornersType);
        return scene;
    }

    /**
     * 设置图标常规图形状
     * @param icon 图标
     * @param shape 形状
     * @return 添加的图标
     */
    public Icon setIconStyle(Icon icon, InlayStyleEnum shape,int width,int height){
        // Wraps shape and size in a new IconStyle, replacing any earlier style.
        IconStyle iconStyle = new IconStyle(shape,width,height);
        icon.setIconStyle(iconStyle);
        return icon;
    }

    /**
     * 设置图标常规图圆角大小
     * @param icon 图标
     * @param r 半径
     * @return 添加的图标
     */
    public Icon setIconCornerRadius(Icon icon, int r){
        icon.setCornerRadius(r);
        return icon;
    }

    /**
     * 设置背板
     * @param icon 图标
     * @param mask 是否显示背板
     * @return 图标
     */
    public Icon setIconBackgroundMask(Icon icon,boolean mask){
        icon.setBackgroundMask(mask);
        return icon;
    }

    /**
     * 设置图标点击检查次数与提示次数
     * @param icon 图标
     * @param style 点击检查次数
     * @return 图标
     */
    public Icon setIconCheckTimes(Icon icon, ClickCheckTimes style, IconTipsTimes tipsTimes, boolean hasTipsAndCheckTimes){
        // The three values are set together; nothing here checks them against each other.
        icon.setClickCheckTimes(style);
        icon.setIconTipsTimes(tipsTimes);
        icon.setHasTipsAndCheckTimes(hasTipsAndCheckTimes);
        return icon;
    }

    /**
     * 设置图标替换图
     * @param icon 图标
     * @param videoSrc 替换图地址
     * @param type 类型
     * @return 添加的图标
     */
    public Icon setReplacementImageWithLoop(Icon icon,String videoSrc, ElementType type,int loop){
        // Sets a new replacement image and the icon's loop count together, as
        // setIconReplacementImageLoop does.
        ReplacementImage image = new ReplacementImage();
        image.setElementType(type);
        image.setSrcPath(videoSrc);
        icon.setReplacementImage(image);
        icon.setLoopCount(loop);
        return icon;
    }

    /**
     * 设置图标替换图
     * @param icon 图标
     * @param videoSrc 替换图地址
     * @param type 类型
     * @return 添加的图标
     */
    public Icon setIconReplacementImage(Icon icon,String videoSrc, ElementType type){
        // Replaces the image but keeps the icon's current loop count.
        ReplacementImage image = new ReplacementImage();
        image.setElementType(type);
        image.setSrcPath(videoSrc);
        icon.setReplacementImage(image);
        return icon;
    }

    /**
     * 设置图标替换图
     * @param icon 图标
     * @param videoSrc 替换图地址
     * @param type 类型
     * @return 添加的图标
     */
    public Icon setIconReplacementImageLoop(Icon icon,String videoSrc, ElementType type,int loopCount){
        ReplacementImage image = new ReplacementImage();
        image.setElementType(type);
        image.setSrcPath(videoSrc);
        icon.setReplacementImage(image);
        icon.setLoopCount(loopCount);
        return icon;
    }

    /**
     * 单独给图标设置点击提示
     * @param icon 图标
     * @param tips 提示
     * @return 添加的图标
     */
    public Icon setIconClickTips(Icon icon, ClickTips tips){
        // The given ClickTips decides, through its scene click type, whether the must-click
        // refresh counts a check icon.
        icon.setClickTips(tips);
        return icon;
    }

    /**
     * 为对号、叉号图标依次编号，并记录其题组id
     * @return 子题
     */
    public ClickChildScene assignClickOrders(ClickChildScene scene){
        // Both lists are cleared and refilled, so a repeated save lists each group once.
        scene.getRightItemIdList().clear();
        scene.getErrorItemIdList().clear();
        // Right and error icons are numbered separately from 1 in group order. Example: first
        // icons [Right, Error, Check, Right] give the Right icons orders 1 and 2 and the Error
        // icon order 1, with right ids [g0, g3] and error ids [g1].
        int right = 1;//记录正确答案个数
        int error = 1;//记录错误答案个数
        List<IconGroup> datas = scene.getIconGroups();
        for(IconGroup group:datas){
            // Only each group's first icon is read, and a right or error icon must carry a
            // RectIcon to take its order.
            Icon icon = group.getIcons().get(0);
            if(icon.getIconType().equals(IconType.RightIcon)){
                icon.getRectIcon().setOrder(right);
                right++;
                scene.addRightItem(group.getId());
            }
            else if(icon.getIconType().equals(IconType.ErrorIcon)){
                icon.getRectIcon().setOrder(error);
                error++;
                scene.addErrorItem(group.getId());
            }
        }
        return scene;
    }

    /**
     * Stores the flag and the given list as they are.
     */
    public ClickChildScene setRightIconFreeMode(ClickChildScene scene, Boolean isFreeMode, List<String> freeModeRightItemList) {
        scene.setRightIconFreeComposeMode(isFreeMode);
        scene.setFreeModeRightItemIdList(freeModeRightItemList);
        return scene;
    }

    /**
     * 点击型子题，将图标设置为勾选或者对号或者叉号类型
     * @param scene 子题
     * @return 子题
     */
    public ClickChildScene setClickAnswerType(ClickChildScene scene, List<IconGroup> iconGroupList, AnswerType answerType) {
        // Groups are matched to the selection by id, and only each matched group's first icon
        // changes: its icon type follows the answer type and its RectIcon takes the same answer
        // type. An answer type outside ERROR, CHECK and RIGHT leaves the icon type as it was but
        // still reaches the RectIcon.
        for (IconGroup group : scene.getIconGroups()) {
            for (IconGroup selected : iconGroupList) {
                if (group.getId().equals(selected.getId())) {
                    Icon icon = group.getIcons().get(0);
                    switch (answerType) {
                        case ERROR:
                            icon.setIconType(IconType.ErrorIcon);
                            break;

                        case CHECK:
                            icon.setIconType(IconType.CheckIcon);
                            break;
                        case RIGHT:
                            icon.setIconType(IconType.RightIcon);
                            break;
                    }
                    icon.getRectIcon().setAnswerType(answerType);
                }
            }
        }
        return scene;
    }

    /**
     * 设置子题启用顺序点击
     * @param scene 子题
     * @param isOther 是否启用
     * @return 子题
     */
    public ClickChildScene setClickOrder(ClickChildScene scene, boolean isOther) {
        // Stored as the scene's order flag; assignClickOrders numbers right and error icons
        // without reading it.
        scene.setOrder(isOther);
        return scene;
    }

    /**
     * 設置子題最大点击次数
     * @param scene 子题
     * @param ImaxReadTimes 最大点击次数
     * @return 子题
     */
    public ClickChildScene setClickMaxIconClickTimes(ClickChildScene scene, int ImaxReadTimes) {
        // Applies the limit to the scene and to each existing plain IconGroup; child-scene groups
        // and groups added later keep their own values.
        scene.setMaxIconClickTimes(ImaxReadTimes);
        for (IconGroup group : scene.getIconGroups()) {
            if (group.getItemType().equals(ItemType.IconGroup)) {
                group.setMaxReadTimes(ImaxReadTimes);
            }
        }
        return scene;
    }

    /**
     * 设置子题最大试错次数
     * @param scene 子题
     * @param imaxTryTimes 最大尝试次数
     * @return 子题
     */
    public ClickChildScene setClickMaxTryTimes(ClickChildScene scene, int imaxTryTimes) {
        // Setting a try limit also turns question-respond on.
        scene.setMaxTryTimes(imaxTryTimes);
        scene.setQuestionRespond(true);
        return scene;
    }

    /**
     * 设置子题是否为问答
     * @param scene 子题
     * @param ifQuestionRespond 是否答题
     * @return 子题
     */
    public ClickChildScene setClickQuestionRespond(ClickChildScene scene, boolean ifQuestionRespond) {
        // Turning question-respond off resets the try limit to 1; turning it on keeps the current
        // limit.
        if(!ifQuestionRespond)
            scene.setMaxTryTimes(1);
        scene.setQuestionRespond(ifQuestionRespond);
        return scene;
    }

    /**
     * 设置题名
     * @param story 故事
     * @param name 题名
     * @return 故事
     */
    public Story setStoryName(Story story, String name) {
        story.setName(name);
        return story;
    }

    /**
     * 設置故事点击次数
     * @param story 故事
     * @param ImaxReadTimes 点击次数
     * @return 故事
     */
    public Story setStoryMaxIconClickTimes(Story story, int ImaxReadTimes) {
        // Story version: the story-level value plus each existing plain IconGroup.
        story.setMaxIconClickTimes(ImaxReadTimes);
        for (IconGroup group : story.getIconGroups()) {
            if (group.getItemType().equals(ItemType.IconGroup)) {
                group.setMaxReadTimes(ImaxReadTimes);
            }
        }
        return story;
    }

    /**
     * 設置口语子題点击次数
     * @param scene 子题
     * @param ImaxReadTimes 点击次数
     * @return 子题
     */
    public ASRChildScene setSceneMaxIconClickTimes(ASRChildScene scene, int ImaxReadTimes) {
        // ASR version of the same scene-plus-groups update.
        scene.setMaxIconClickTimes(ImaxReadTimes);
        for (IconGroup group : scene.getIconGroups()) {
            if (group.getItemType().equals(ItemType.IconGroup)) {
                group.setMaxReadTimes(ImaxReadTimes);
            }
        }
        return scene;
    }

    /**
     * 設置写画子題点击次数
     * @param scene 子题
     * @param ImaxReadTimes 点击次数
     * @return 子题
     */
    public DrawChildScene setDrawMaxIconClickTimes(DrawChildScene scene, int ImaxReadTimes) {
        // Draw version of the same scene-plus-groups update.
        scene.setMaxIconClickTimes(ImaxReadTimes);
        for (IconGroup group : scene.getIconGroups()) {
            if (group.getItemType().equals(ItemType.IconGroup)) {
                group.setMaxReadTimes(ImaxReadTimes);
            }
        }
        return scene;
    }

    /**
     * 設置上传子題点击次数
     * @param scene 子题
     * @param ImaxReadTimes 点击次数
     * @return 子题
     */
    public UploadChildScene setUploadMaxIconClickTimes(UploadChildScene scene, int ImaxReadTimes) {
        // Upload version of the same scene-plus-groups update.
        scene.setMaxIconClickTimes(ImaxReadTimes);
        for (IconGroup group : scene.getIconGroups()) {
            if (group.getItemType().equals(ItemType.IconGroup)) {
                group.setMaxReadTimes(ImaxReadTimes);
            }
        }
        return scene;
    }

    /**
     * 设置图标最大点击次数
     * @param group 图标题组
     * @param imaxReadTimes 最大点击次数
     * @return 图标题组
     */
    public IconGroup setGroupMaxReadTimes(IconGroup group, int imaxReadTimes) {
        group.setMaxReadTimes(imaxReadTimes);
        return group;
    }

    /**
     * 设置故事星级倍数
     * @param story 故事
     * @param multiple 倍数
     * **/
    public Story setStoryStarMultiple(Story story, int multiple){
        story.setStarMultiple(multiple);
        return story;
    }
    /**
     * 设置子题星级倍数
     * @param scene 子题
     * @param multiple 倍数
     * **/
    public ChildScene setSceneStarMultiple(ChildScene scene, int multiple){
        scene.setStarMultiple(multiple);
        return scene;
    }
    /**
     * 设置故事最大试错次数
     * @param story 故事
     * @param imaxTryTimes 最大尝试次数
     * @return 故事
     */
    public Story setStoryMaxTryTimes(Story story, int imaxTryTimes) {
        story.setMaxTryTimes(imaxTryTimes);
        return story;
    }

    /**
     * 设置口语子题最大失败次数
     * @param scene 子题
     * @param imaxTryTimes 最大失败次数
     * @return 子题
     */
    public ASRChildScene setSceneMaxTryTimes(ASRChildScene scene, int imaxTryTimes) {
        scene.setMaxTryTimes(imaxTryTimes);
        return scene;
    }

    /**
     * 设置故事prase跟读形式
     * @param story 故事
     * @param type 类型
     * @return 故事
     */
    public Story setStoryScoring(Story story, ScoreType type,String language) {
        // Scoring type and language are set together.
        story.setScoreType(type);
        story.setLanguage(language);
        return story;
    }

    /**
     * 设置子题prase跟读形式
     * @param scene 子题
     * @param type 类型
     * @return 子题
     */
    public ASRChildScene setAsrScoring(ASRChildScene scene, ScoreType type,String language) {
        scene.setScoreType(type);
        scene.setLanguage(language);
        return scene;
    }

    /**
     * 设置子题翻页类型
     * @param scene 子题
     * @param pageType 页面类型
     * @return 子题
     */
    public ASRChildScene setAsrPageType(ASRChildScene scene, PageType pageType) {
        // Choosing PAGE_DOWN also sets the next-question type to REPLY; other page types leave it
        // alone.
        scene.setPageType(pageType);
        if(pageType == PageType.PAGE_DOWN)
            scene.setNextQuestionType(NextQuestionType.REPLY);
        return scene;
    }

    public Story setStoryPageType(Story story,PageType pageType){
        // Story version of the same PAGE_DOWN rule.
        story.setPageType(pageType);
        if(pageType == PageType.PAGE_DOWN)
            story.setNextQuestionType(NextQuestionType.REPLY);
        return story;
    }

    /**
     * 设置子题拉幕类型
     * @param scene 子题
     * @param curtainType 拉幕类型
     * @return 子题
     */
    public ASRChildScene setAsrCurtainType(ASRChildScene scene, CurtainType curtainType) {
        scene.setCurtainType(curtainType);
        return scene;
    }

    /**
     * 设置故事拉幕类型
     * @param story 故事
     * @param curtainType 拉幕类型
     * @return 故事
     */
    public Story setStoryCurtainType(Story story, CurtainType curtainType) {
        story.setCurtainType(curtainType);
        return story;
    }
    /**
     * 设置故事输出方式
     * @param story 故事
     * @param outputTimeType 输出方式/时机
     * @param outputTime 输出等待时间
     * @return 故事
     */
    public Story setStoryOutputTiming(Story story, int outputTimeType, int outputTime) {
        // Both values are stored as plain ints as given.
        story.setOutputTimeType(outputTimeType);
        story.setOutputTime(outputTime);
        return story;
    }

    /**
     * 设置子题输出方式
     * @param scene 子题
     * @param outputTimeType 输出方式/时机
     * @param outputTime 输出等待时间
     * @return 子题
     */
    public ChildScene setSceneOutputTiming(ChildScene scene, int outputTimeType, int outputTime) {
        scene.setOutputTimeType(outputTimeType);
        scene.setOutputTime(outputTime);
        return scene;
    }

    /**
     * 设置故事输入方式
     * @param story 故事
     * @param inputTimeType 输入方式/时机
     * @param inputTime 输入等待时间
     * @return 故事
     */
    public Story setStoryInputTiming(Story story, int inputTimeType, int inputTime) {
        story.setInputTimeType(inputTimeType);
        story.setInputTime(inputTime);
        return story;
    }

    /**
     * 设置子题输入方式
     * @param scene 子题
     * @param inputTimeType 输入方式/时机
     * @param inputTime 输入等待时间
     * @return 子题
     */
    public ChildScene setSceneInputTiming(ChildScene scene, int inputTimeType, int inputTime) {
        scene.setInputTimeType(inputTimeType);
        scene.setInputTime(inputTime);
        return scene;
    }

    /**
     * 设置故事循环后的下一题类型
     * @param story 故事
     * @param type 类型
     * @return 故事
     */
    public Story setStoryNextQuestionType(Story story, NextQuestionType type) {
        story.setNextQuestionType(type);
        return story;
    }

    /**
     * 设置子题循环后的下一题类型
     * @param scene 子题
     * @param type 类型
     * @return 子题
     */
    public ChildScene setSceneNextQuestionType(ChildScene scene, NextQuestionType type) {
        scene.setNextQuestionType(type);
        return scene;
    }

    /**
     * 设置子题废题
     * @param scene 子题
     * @param ifAbandon 是否废弃
     * @return 子题
     */
    public ChildScene setSceneAbandon(ChildScene scene, boolean ifAbandon) {
        // The abandon flag is only stored; none of the completeness checks here read it.
        scene.setAbandon(ifAbandon);
        return scene;
    }

    /**
     * 设置故事废题
     * @param story 故事
     * @param ifAbandon 是否废弃
     * @return 故事
     */
    public Story setStoryAbandon(Story story, boolean ifAbandon) {
        story.setAbandon(ifAbandon);
        return story;
    }

    /**
     * 设置故事必点
     * @param story 故事
     * @param order 是否必点排序
     * @return 故事
     */
    public Story setStoryMustClickOrder(Story story, boolean order) {
        // Turning this on makes the next save rebuild the must-click list from check icons;
        // turning it off makes the next save empty the list.
        story.setMustClickOrder(order);
        return story;
    }
    /**
     * 设置子题必点
     * @param scene 子题
     * @param order 是否必点排序
     * @return 子题
     */
    public ChildScene setSceneMustClickOrder(ChildScene scene, boolean order) {
        // Scene version; the next child-scene save rebuilds or empties the list accordingly.
        scene.setMustClickOrder(order);
        return scene;
    }

    //重新记录子题中必点的勾选图标
    public void refreshSceneMustClickList(ChildScene scene) {
        // With must-click ordering on, the list is rebuilt from scratch with the ids of check
        // icons whose click tips are of type MUST, in group then icon order, skipping child-scene
        // groups; with it off, the list is emptied. Example: [Check(MUST), ASR child scene,
        // Check(no tips), Check(MUST)] gives the ids of the first and last icons.
        if (scene.isMustClickOrder()) {
            scene.getMustClickList().clear();
            for (IconGroup group : scene.getIconGroups()) {
                if (!group.isChildScene()) {
                    for (Icon icon : group.getIcons()) {
                        if (icon.getIconType().equals(IconType.CheckIcon) && icon.getClickTips() != null
                                && icon.getClickTips().getSceneClickType().equals(SceneClickType.MUST)) {
                            scene.addMustClick(icon.getId());
                            LogUtils.log("记录------" + icon.getId());
                        }
                    }
                }
            }
        } else {
            scene.getMustClickList().clear();
        }
    }

    //重新记录故事中必点的勾选图标
    public void refreshStoryMustClickList(Story story) {
        // Story version of the same rebuild, without the per-icon log.
        if (story.isMustClickOrder()) {
            story.getMustClickList().clear();
            for (IconGroup group : story.getIconGroups()) {
                if (!group.isChildScene()) {
                    for (Icon icon : group.getIcons()) {
                        if (icon.getIconType().equals(IconType.CheckIcon) && icon.getClickTips() != null
                                && icon.getClickTips().getSceneClickType().equals(SceneClickType.MUST)) {
                            story.addMustClick(icon.getId());
                        }
                    }
                }
            }
        } else {
            story.getMustClickList().clear();
        }
    }

    /**
     * Only check, right and error icons take the view type. Choosing FRAME also sets their corner
     * radius to 25; choosing another type later leaves that radius in place.
     */
    public List<IconGroup> setClickViewTypes(List<IconGroup> iconGroupList,ClickViewType viewType){
        for(IconGroup group:iconGroupList){
            for(Icon icon:group.getIcons()){
                if(icon.getIconType().equals(IconType.CheckIcon)||
                icon.getIconType().equals(IconType.RightIcon)||
                icon.getIconType().equals(IconType.ErrorIcon)){
                    icon.setClickViewType(viewType);
                    if(viewType == ClickViewType.FRAME){
                        icon.setCornerRadius(25);
                    }
                }
            }
        }
        return iconGroupList;
    }

    /**
     * Returns true when the groups with a curtain form an unbroken run at the start of the list,
     * or when there are none. It counts curtain groups as n, then checks that the first n groups
     * all have one; a null curtain counts as none. Examples: [c, c, x] gives true, [x, c] gives
     * false, and [c, x, c] gives false because the second of the first two lacks a curtain.
     */
    public boolean sceneHasLeadingCurtains(ChildScene scene){
        int curtainNum = 0;
        for (IconGroup group : scene.getIconGroups()) {
            if (group.getCurtain() != null && group.getCurtain()) {
                curtainNum++;
            }
        }
        boolean hasLeadingCurtain = false;
        List<IconGroup> curtainGroups = scene.getIconGroups().subList(0,curtainNum);
        if(curtainGroups.size()==0) {
            hasLeadingCurtain = true;
        }else {
            boolean firstGroupsCurtain = false;
            for (IconGroup group : curtainGroups) {
                if (group.getCurtain()!=null&&group.getCurtain()) {
                    firstGroupsCurtain = true;
                }else {
                    return false;
                }
            }
            hasLeadingCurtain = firstGroupsCurtain;
        }
        return hasLeadingCurtain;
    }

    /**
     * Story version of the same curtain-prefix test.
     */
    public boolean storyHasLeadingCurtains(Story story){
        int curtainNum = 0;
        for (IconGroup group : story.getIconGroups()) {
            if (group.getCurtain() != null && group.getCurtain()) {
                curtainNum++;
            }
        }
        boolean hasLeadingCurtain = false;
        List<IconGroup> curtainGroups = story.getIconGroups().subList(0,curtainNum);
        if(curtainGroups.size()==0) {
            hasLeadingCurtain = true;
        }else {
            boolean firstGroupsCurtain = false;
            for (IconGroup group : curtainGroups) {
                if (group.getCurtain()!=null&&group.getCurtain()) {
                    firstGroupsCurtain = true;
                }else {
                    return false;
                }
            }
            hasLeadingCurtain = firstGroupsCurtain;
        }
        return hasLeadingCurtain;

    }

    /**
     * Judges a story without changing it; saveStory stores the result as 1 or 0. A voice-type
     * story needs a sentence with a source path and passes the try-limit rule. Any other story
     * needs a background, sentence text and sentence source, at least one group, curtains only at
     * the front, groups passing the per-type rules below, at least one group that is a child scene
     * or starts with a non-check icon, and a last non-feedback group that passes the loop-count
     * test.
     */
    public boolean isStoryComplete(Story story) {
        boolean isComplete = true;
        // The story's type is compared with the voice value of SentenceEnum to choose between the
        // two rule sets.
        if (SentenceEnum.VOICE.value() == story.getType()) {
            //问答题页选择了语音
            Resource sentence = story.getSentence();
            // TextUtils.isEmpty treats both a null and an empty source path as missing.
            isComplete = sentence != null && !TextUtils.isEmpty(sentence.getSrcPath());
            // A voice-type question that allows no try is incomplete, even when a sentence is
            // present.
            if (story.isQuestionRespond() && story.getMaxTryTimes() < 1) {
                isComplete = false;
            }
        } else {
            //普通题页以及问答题选择了图片
            Resource bg = story.getBackground();
            Resource sentence = story.getSentence();
            String sentenceText = story.getSentenceText();
            // Each condition fails on its own; a story with a background and sentence audio but no
            // sentence text is incomplete.
            if (bg == null || TextUtils.isEmpty(bg.getSrcPath()) ||
                    TextUtils.isEmpty(sentenceText) || sentence == null || TextUtils.isEmpty(sentence.getSrcPath())) {
                isComplete = false;
            } else if (story.getIconGroups() == null || story.getIconGroups().size() == 0) {
                // A story whose media are all present but which has no groups is incomplete.
                isComplete = false;
            } else {
                if(storyHasLeadingCurtains(story)){
                    // Inside this loop a branch that breaks ends the scan with false; the other
                    // branches only assign a value, which a later group can overwrite, so in those
                    // cases the last group reached decides.
                    for (IconGroup group : story.getIconGroups()) {
                        if (group.getItemType().equals(ItemType.IconGroup)) {
                            // A story whose single group holds several icons led by a CheckIcon is
                            // incomplete, for example one group of three check icons.
                            if(story.getIconGroups().size() == 1 &&
                                    story.getIconGroups().get(0).getIcons().size() > 1 &&
                                    story.getIconGroups().get(0).getIcons().get(0).getIconType().equals(IconType.CheckIcon)){
                                isComplete = false;
                                break;
                            }else if (1 < group.getIcons().size()) {
                                //内嵌清晰完成度
                                if(TextUtils.isEmpty(group.getName()) && group.getVoice() == null){
                                    if (group.getIcons().get(0).getIconType().equals(IconType.CheckIcon)) {
                                        isComplete = true;
                                    } else {
                                        isComplete = false;
                                        break;
                                    }
                                }else if(IconType.InlayImageIcon.equals(group.getIcons().get(0).getIconType())
                                        ||IconType.TipsIcon.equals(group.getIcons().get(0).getIconType())
                                        ||IconType.AsrContentIcon.equals(group.getIcons().get(0).getIconType())){
                                    // A replacement image of any other element type counts the
                                    // same as none; here the value is assigned without ending the
                                    // scan.
                                    if (group.getIcons().get(0).getReplacementImage() == null
                                            || (!group.getIcons().get(0).getReplacementImage().getElementType().equals(ElementType.VIDEO)
                                            && !group.getIcons().get(0).getReplacementImage().getElementType().equals(ElementType.DYNAMIC)
                                            && !group.getIcons().get(0).getReplacementImage().getElementType().equals(ElementType.STATIC))) {
                                        isComplete = false;
                                    } else {
                                        isComplete = true;
                                    }
                                } else {
                                    if (group.getIcons().get(0).getIconType().equals(IconType.CheckIcon)) {
                                        isComplete = true;
                                    } else {
                                        isComplete = false;
                                        break;
                                    }
                                }
                            } else if (group.getIcons().size() == 1) {
                                Icon icon = group.getIcons().get(0);
                                // A single icon with isUseInPalace set needs both a name and a
                                // voice unless it is a VideoIcon.
                                if (icon.isUseInPalace()) {//是否有起点图标
                                    //视频影片无需任何内容，其余需要同时有控件与语音
                                    if (!IconType.VideoIcon.equals(icon.getIconType())
                                            && (icon.getName() == null || icon.getVoice() == null)) {
                                        isComplete = false;
                                        break;
                                    }
                                } else if (icon.getVoice() == null && icon.getName() == null) {//白板任务完成度同时无内容或图标时
                                    if (icon.getIconType().equals(IconType.CheckIcon)) {
                                        isComplete = true;
                                    } else if (icon.getIconType().equals(IconType.VideoIcon)) {
                                        isComplete = true;
                                    } else if (icon.getIconType().equals(IconType.ImageResponseIcon)) {
                                        isComplete = true;
                                    } else if (icon.getIconType().equals(IconType.ImageResponseIcon)) {
                                        if (icon.getReplacementImage() != null && icon.getReplacementImage().getElementType().equals(ElementType.VIDEO)) {
                                            isComplete = true;
                                        } else {
                                            isComplete = false;
                                            break;
                                        }
                                    } else if (icon.getIconType().equals(IconType.InlayImageIcon) ||
                                            icon.getIconType().equals(IconType.TipsIcon) ||
                                            icon.getIconType().equals(IconType.AsrContentIcon)) {
                                        if (icon.getReplacementImage() == null
                                                || (!icon.getReplacementImage().getElementType().equals(ElementType.VIDEO)
                                                && !icon.getReplacementImage().getElementType().equals(ElementType.DYNAMIC)
                                                && !icon.getReplacementImage().getElementType().equals(ElementType.STATIC))) {
                                            isComplete = false;
                                            break;
                                        } else {
                                            isComplete = true;
                                        }
                                    } else {
                                        isComplete = false;
                                        break;
                                    }
                                } else {//白板任务完成度同时有内容或图标时（图标可以不存在）
                                    // With a name or a voice, three checks run in sequence and the
                                    // last that applies wins: a missing name sets true, a missing
                                    // voice allows only video and image-response icons, and inlay,
                                    // tips and follow-along icons are then judged by their
                                    // replacement image alone. Example: a TipsIcon with a name and
                                    // no voice is set to false by the voice check, then back to
                                    // true when its replacement image is STATIC.
                                    if (icon.getName() == null) {
                                        isComplete = true;
                                    }
                                    if (icon.getVoice() == null) {
                                        if (icon.getIconType().equals(IconType.VideoIcon) ||
                                                icon.getIconType().equals(IconType.ImageResponseIcon)) {
                                            isComplete = true;
                                        } else {
                                            isComplete = false;
                                        }
                                    }
                                    if (icon.getIconType().equals(IconType.InlayImageIcon) ||
                                            icon.getIconType().equals(IconType.TipsIcon) ||
                                            icon.getIconType().equals(IconType.AsrContentIcon)) {
                                        if (icon.getReplacementImage() == null
                                                || (!icon.getReplacementImage().getElementType().equals(ElementType.VIDEO)
                                                && !icon.getReplacementImage().getElementType().equals(ElementType.DYNAMIC)
                                                && !icon.getReplacementImage().getElementType().equals(ElementType.STATIC))) {
                                            isComplete = false;
                                            break;
                                        } else {
                                            isComplete = true;
                                        }
                                    }
                                }
                            }
                        }else if (group.getItemType().equals(ItemType.ASRChildScene)) {
                            // Child-scene groups pass only when their stored status exists and is
                            // not NOT_COMPLETE.
                            ChildScene asrScene = group.getAsrChildScene();
                            if (asrScene.getCompleteStatus() == null || CompleteStatusEnum.NOT_COMPLETE.equals(asrScene.getCompleteStatus())) {
                                isComplete = false;
                                break;
                            }
                        } else if (group.getItemType().equals(ItemType.ClickChildScene)) {
                            ChildScene clickScene = group.getClickChildScene();
                            if (clickScene.getCompleteStatus() == null || CompleteStatusEnum.NOT_COMPLETE.equals(clickScene.getCompleteStatus())) {
                                isComplete = false;
                                break;
                            }
                        } else if (group.getItemType().equals(ItemType.UploadChildScene)) {
                            ChildScene uploadScene = group.getUploadChildScene();
                            if (uploadScene.getCompleteStatus() == null || CompleteStatusEnum.NOT_COMPLETE.equals(uploadScene.getCompleteStatus())) {
                                isComplete = false;
                                break;
                            }
                        } else if (group.getItemType().equals(ItemType.DrawChildScene)) {
                            ChildScene drawScene = group.getDrawChildScene();
                            if (drawScene.getCompleteStatus() == null || CompleteStatusEnum.NOT_COMPLETE.equals(drawScene.getCompleteStatus())) {
                                isComplete = false;
                                break;
                            }
                        }
                    }
                    // A story whose groups all start with a CheckIcon fails here, whatever the
                    // loop decided.
                    if (!hasNonCheckIcons(story.getIconGroups())) {
                        isComplete = false;
                    }
                } else {
                    // Curtains that are not all at the front make the story incomplete without any
                    // group checks.
                    isComplete = false;
                }
                try {
                    // The last group whose first icon is not an error, right or check icon is
                    // examined: an inlay icon with a VIDEO replacement and a loop count of exactly
                    // 3 makes the story incomplete. Any exception in this lookup, such as from an
                    // inlay icon without a replacement image, is caught and leaves the result as
                    // it was.
                    if (story.getIconGroups().size() > 0){
                        int position = lastNonFeedbackIndex(story.getIconGroups());
                        IconGroup iconGroup = story.getIconGroups().get(position);
                        Icon last = iconGroup.getIcons().get(0);
                        if(last.getIconType().equals(IconType.InlayImageIcon)){
                            if(last.getReplacementImage().getElementType().equals(ElementType.VIDEO)) {
                                if(last.getLoopCount() == 3){
                                    isComplete = false;
                                }
                            }
                        }
                    }
                }catch (Exception e){}
            }


        }
        return isComplete;
    }

    /********************
     * ***子题细节设置
     ****************************/

    public ChildScene setChildSceneName(ChildScene scene,String name){
        scene.setChildSceneName(name);
        return scene;
    }

    /**
     * 口语型评估子题完成度
     */
    public ASRChildScene evaluateAsrCompleteStatus(ASRChildScene asr) {
        // Applies the story rules to an ASR child scene and stores the result on it as a
        // CompleteStatusEnum. It differs from isStoryComplete in having no voice-type branch, no
        // single-group check rule and no all-check test; child-scene groups are not examined; and
        // in the name-or-voice branch a CheckIcon may also lack a voice.
        CompleteStatusEnum isComplete = CompleteStatusEnum.COMPLETE;
        Resource bg = asr.getBackground();
        Resource sentence = asr.getSentence();
        String sentenceText = asr.getSentenceText();
        // The scene needs the same media fields as a non-voice story, background, sentence text
        // and sentence source, before its groups are looked at.
        if (bg == null || TextUtils.isEmpty(bg.getSrcPath()) || TextUtils.isEmpty(sentenceText) || sentence == null || TextUtils.isEmpty(sentence.getSrcPath())) {
            isComplete = CompleteStatusEnum.NOT_COMPLETE;
        } else {
            List<IconGroup> iconGroups = asr.getIconGroups();
            if (iconGroups == null || iconGroups.size() == 0) {
                isComplete = CompleteStatusEnum.NOT_COMPLETE;
            } else {
                // The same curtain-prefix test gates the group checks, and the same
                // break-versus-assign behaviour holds inside the loop.
                if(sceneHasLeadingCurtains(asr)) {
                    for (IconGroup group : iconGroups) {
                        if (group.getItemType().equals(ItemType.IconGroup)) {
                            if (1 < group.getIcons().size()) {
                                Icon icon = group.getIcons().get(0);
                                //内嵌清晰完成度
                                if(TextUtils.isEmpty(group.getName()) && group.getVoice() == null){
                                    if (icon.getIconType().equals(IconType.CheckIcon)) {
                                        isComplete = CompleteStatusEnum.COMPLETE;
                                    } else {
                                        isComplete = CompleteStatusEnum.NOT_COMPLETE;
                                        break;
                                    }
                                }else if(IconType.InlayImageIcon.equals(icon.getIconType())
                                        ||IconType.TipsIcon.equals(icon.getIconType())
                                        ||IconType.AsrContentIcon.equals(icon.getIconType())){
                                    if (icon.getReplacementImage() == null
                                            || (!icon.getReplacementImage().getElementType().equals(ElementType.VIDEO)
                                            && !icon.getReplacementImage().getElementType().equals(ElementType.DYNAMIC)
                                            && !icon.getReplacementImage().getElementType().equals(ElementType.STATIC))) {
                                        isComplete = CompleteStatusEnum.NOT_COMPLETE;
                                    } else {
                                        isComplete = CompleteStatusEnum.COMPLETE;
                                    }
                                } else {
                                    if (icon.getIconType().equals(IconType.CheckIcon)) {
                                        isComplete = CompleteStatusEnum.COMPLETE;
                                    } else {
                                        isComplete = CompleteStatusEnum.NOT_COMPLETE;
                                        break;
                                    }
                                }
                            } else if (group.getIcons().size() == 1) {
                                Icon groupicon = group.getIcons().get(0);
                                // The isUseInPalace rule matches the story version: a non-video
                                // single icon needs both a name and a voice.
                                if (groupicon.isUseInPalace()) {//是否有起点图标
                                    //视频影片无需任何内容
                                    if (!IconType.VideoIcon.equals(groupicon.getIconType())
                                            && (groupicon.getName() == null || groupicon.getVoice() == null)) {
                                        isComplete = CompleteStatusEnum.NOT_COMPLETE;
                                        break;
                                    }

                                } else if (groupicon.getVoice() == null && groupicon.getName() == null) {
                                    if (groupicon.getIconType().equals(IconType.CheckIcon)) {
                                        isComplete = CompleteStatusEnum.COMPLETE;
                                    } else if (groupicon.getIconType().equals(IconType.VideoIcon)) {
                                        isComplete = CompleteStatusEnum.COMPLETE;
                                    } else if (groupicon.getIconType().equals(IconType.ImageResponseIcon)) {
                                        isComplete = CompleteStatusEnum.COMPLETE;
                                    } else if (groupicon.getIconType().equals(IconType.ImageResponseIcon)) {
                                        if (groupicon.getReplacementImage() != null && groupicon.getReplacementImage().getElementType().equals(ElementType.VIDEO)) {
                                            isComplete = CompleteStatusEnum.COMPLETE;
                                        } else {
                                            isComplete = CompleteStatusEnum.NOT_COMPLETE;
                                            break;
                                        }
                                    } else if (groupicon.getIconType().equals(IconType.InlayImageIcon) ||
                                            groupicon.getIconType().equals(IconType.TipsIcon) ||
                                            groupicon.getIconType().equals(IconType.AsrContentIcon)) {
                                        if (groupicon.getReplacementImage() == null
                                                || (!groupicon.getReplacementImage().getElementType().equals(ElementType.VIDEO)
                                                && !groupicon.getReplacementImage().getElementType().equals(ElementType.DYNAMIC)
                                                && !groupicon.getReplacementImage().getElementType().equals(ElementType.STATIC))) {
                                            isComplete = CompleteStatusEnum.NOT_COMPLETE;
                                            break;
                                        } else {
                                            isComplete = CompleteStatusEnum.COMPLETE;
                                        }
                                    } else {
                                        isComplete = CompleteStatusEnum.NOT_COMPLETE;
                                        break;
                                    }
                                } else {
                                    if (groupicon.getName() == null) {
                                        isComplete = CompleteStatusEnum.COMPLETE;
                                    }
                                    if (groupicon.getVoice() == null) {
                                        if (groupicon.getIconType().equals(IconType.VideoIcon) ||
                                                groupicon.getIconType().equals(IconType.CheckIcon) ||
                                                groupicon.getIconType().equals(IconType.ImageResponseIcon)) {
                                            isComplete = CompleteStatusEnum.COMPLETE;
                                        } else {
                                            isComplete = CompleteStatusEnum.NOT_COMPLETE;
                                        }
                                    }
                                    if (groupicon.getIconType().equals(IconType.InlayImageIcon) ||
                                            groupicon.getIconType().equals(IconType.TipsIcon) ||
                                            groupicon.getIconType().equals(IconType.AsrContentIcon)) {
                                        if (groupicon.getReplacementImage() == null
                                                || (!groupicon.getReplacementImage().getElementType().equals(ElementType.VIDEO)
                                                && !groupicon.getReplacementImage().getElementType().equals(ElementType.DYNAMIC)
                                                && !groupicon.getReplacementImage().getElementType().equals(ElementType.STATIC))) {
                                            isComplete = CompleteStatusEnum.NOT_COMPLETE;
                                            break;
                                        } else {
                                            isComplete = CompleteStatusEnum.COMPLETE;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }else {
                    isComplete = CompleteStatusEnum.NOT_COMPLETE;
                }
                try {
                    // Same trailing loop-count test as the story, with exceptions caught and
                    // ignored.
                    if (iconGroups.size() > 0){
                        int position = lastNonFeedbackIndex(iconGroups);
                        IconGroup iconGroup = iconGroups.get(position);
                        Icon last = iconGroup.getIcons().get(0);
                        if(last.getIconType().equals(IconType.InlayImageIcon)){
                            if(last.getReplacementImage().getElementType().equals(ElementType.VIDEO)) {
                                if(last.getLoopCount() == 3){
                                    isComplete = CompleteStatusEnum.NOT_COMPLETE;
                                }
                            }
                        }
                    }
                }catch (Exception e){}

            }
        }
        asr.setCompleteStatus(isComplete);
        return asr;
    }

    /**
     * 写画题子题完成度
     */
    public DrawChildScene evaluateDrawCompleteStatus(DrawChildScene ds) {
        // Draw scenes follow the ASR rules with two differences: in a multi-icon group an inlay or
        // tips first icon is judged by its replacement image before the name-and-voice test, and
        // follow-along icons get no replacement-image rule. The result is stored on the scene and
        // the scene returned.
        CompleteStatusEnum isComplete = CompleteStatusEnum.COMPLETE;
        Resource bg = ds.getBackground();
        Resource sentence = ds.getSentence();
        String sentenceText = ds.getSentenceText();
        if (bg == null || TextUtils.isEmpty(bg.getSrcPath()) || TextUtils.isEmpty(sentenceText) || sentence == null || TextUtils.isEmpty(sentence.getSrcPath())) {
            isComplete = CompleteStatusEnum.NOT_COMPLETE;
        } else {
            List<IconGroup> iconGroups = ds.getIconGroups();
            if (iconGroups == null || iconGroups.size() == 0) {
                isComplete = CompleteStatusEnum.NOT_COMPLETE;
            } else {
                if(sceneHasLeadingCurtains(ds)) {
                    for (IconGroup group : iconGroups) {
                        if (group.getItemType().equals(ItemType.IconGroup)) {
                            // Because the inlay check comes first here, an unnamed inlay group
                            // with a STATIC replacement passes in a draw scene, while the ASR
                            // evaluator requires a CheckIcon for such a group.
                            if (1 < group.getIcons().size()) {
                                Icon icon = group.getIcons().get(0);
                                //内嵌清晰完成度
                                if(IconType.InlayImageIcon.equals(icon.getIconType())
                                        ||IconType.TipsIcon.equals(icon.getIconType())){
                                    if (icon.getReplacementImage() == null
                                            || (!icon.getReplacementImage().getElementType().equals(ElementType.VIDEO)
                                            && !icon.getReplacementImage().getElementType().equals(ElementType.DYNAMIC)
                                            && !icon.getReplacementImage().getElementType().equals(ElementType.STATIC))) {
                                        isComplete = CompleteStatusEnum.NOT_COMPLETE;
                                        break;
                                    } else {
                                        isComplete = CompleteStatusEnum.COMPLETE;
                                    }
                                }else if(TextUtils.isEmpty(group.getName()) && group.getVoice() == null){
                                    if (icon.getIconType().equals(IconType.CheckIcon)) {
                                        isComplete = CompleteStatusEnum.COMPLETE;
                                    } else {
                                        isComplete = CompleteStatusEnum.NOT_COMPLETE;
                                        break;
                                    }
                                } else {
                                    if (icon.getIconType().equals(IconType.CheckIcon)) {
                                        isComplete = CompleteStatusEnum.COMPLETE;
                                    } else {
                                        isComplete = CompleteStatusEnum.NOT_COMPLETE;
                                        break;
                                    }
                                }
                            } else if (group.getIcons().size() == 1) {
                                Icon groupicon = group.getIcons().get(0);
                                if (groupicon.isUseInPalace()) {//是否有起点图标
                                    //视频影片无需任何内容
                                    if (!IconType.VideoIcon.equals(groupicon.getIconType())
                                            && (groupicon.getName() == null || groupicon.getVoice() == null)) {
                                        isComplete = CompleteStatusEnum.NOT_COMPLETE;
                                        break;
                                    }

                                } else if (groupicon.getVoice() == null && groupicon.getName() == null) {
                                    if (groupicon.getIconType().equals(IconType.CheckIcon)) {
                                        isComplete = CompleteStatusEnum.COMPLETE;
                                    } else if (groupicon.getIconType().equals(IconType.VideoIcon)) {
                                        isComplete = CompleteStatusEnum.COMPLETE;
                                    } else if (groupicon.getIconType().equals(IconType.ImageResponseIcon)) {
                                        isComplete = CompleteStatusEnum.COMPLETE;
                                    } else if (groupicon.getIconType().equals(IconType.ImageResponseIcon)) {
                                        if (groupicon.getReplacementImage() != null && groupicon.getReplacementImage().getElementType().equals(ElementType.VIDEO)) {
                                            isComplete = CompleteStatusEnum.COMPLETE;
                                        } else {
                                            isComplete = CompleteStatusEnum.NOT_COMPLETE;
                                            break;
                                        }
                                    } else if (groupicon.getIconType().equals(IconType.InlayImageIcon) ||
                                            groupicon.getIconType().equals(IconType.TipsIcon)) {
                                        if (groupicon.getReplacementImage() == null
                                                || (!groupicon.getReplacementImage().getElementType().equals(ElementType.VIDEO)
                                                && !groupicon.getReplacementImage().getElementType().equals(ElementType.DYNAMIC)
                                                && !groupicon.getReplacementImage().getElementType().equals(ElementType.STATIC))) {
                                            isComplete = CompleteStatusEnum.NOT_COMPLETE;
                                            break;
                                        } else {
                                            isComplete = CompleteStatusEnum.COMPLETE;
                                        }
                                    } else {
                                        isComplete = CompleteStatusEnum.NOT_COMPLETE;
                                        break;
                                    }
                                } else {
                                    if (groupicon.getName() == null) {
                                        isComplete = CompleteStatusEnum.COMPLETE;
                                    }
                                    if (groupicon.getVoice() == null) {
                                        if (groupicon.getIconType().equals(IconType.VideoIcon) ||
                                                groupicon.getIconType().equals(IconType.CheckIcon) ||
                                                groupicon.getIconType().equals(IconType.ImageResponseIcon)) {
                                            isComplete = CompleteStatusEnum.COMPLETE;
                                        } else {
                                            isComplete = CompleteStatusEnum.NOT_COMPLETE;
                                        }
                                    }
                                    if (groupicon.getIconType().equals(IconType.InlayImageIcon) ||
                                            groupicon.getIconType().equals(IconType.TipsIcon)) {
                                        if (groupicon.getReplacementImage() == null
                                                || (!groupicon.getReplacementImage().getElementType().equals(ElementType.VIDEO)
                                                && !groupicon.getReplacementImage().getElementType().equals(ElementType.DYNAMIC)
                                                && !groupicon.getReplacementImage().getElementType().equals(ElementType.STATIC))) {
                                            isComplete = CompleteStatusEnum.NOT_COMPLETE;
                                            break;
                                        } else {
                                            isComplete = CompleteStatusEnum.COMPLETE;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }else {
                    isComplete = CompleteStatusEnum.NOT_COMPLETE;
                }
                // Same trailing loop-count test, with exceptions caught and ignored.
                try {
                    if (iconGroups.size() > 0){
                        int position = lastNonFeedbackIndex(iconGroups);
                        IconGroup iconGroup = iconGroups.get(position);
                        Icon last = iconGroup.getIcons().get(0);
                        if(last.getIconType().equals(IconType.InlayImageIcon)){
                            if(last.getReplacementImage().getElementType().equals(ElementType.VIDEO)) {
                                if(last.getLoopCount() == 3){
                                    isComplete = CompleteStatusEnum.NOT_COMPLETE;
                                }
                            }
                        }
                    }
                }catch (Exception e){}

            }
        }
        ds.setCompleteStatus(isComplete);
        return ds;
    }

    /**
     * 点击型子题完成度
     */
    public ClickChildScene evaluateClickCompleteStatus(ClickChildScene click) {
        // Click scenes add an answer requirement: the status is stored as NOT_COMPLETE unless a
        // right or error mark was seen. A multi-icon group counts when its first icon is a right
        // or error icon, but a single-icon group counts only as a RightIcon, so a scene whose
        // marks are all single ErrorIcons stays incomplete. Single icons are not judged by
        // isUseInPalace here.
        CompleteStatusEnum isComplete = CompleteStatusEnum.COMPLETE;
        Resource bg = click.getBackground();
        Resource sentence = click.getSentence();
        String sentenceText = click.getSentenceText();
        // Stays false on any path that leaves before the groups are scanned, so those paths also
        // end NOT_COMPLETE.
        boolean hasRightIcon = false;
        if (bg == null || TextUtils.isEmpty(bg.getSrcPath()) || TextUtils.isEmpty(sentenceText) || sentence == null || TextUtils.isEmpty(sentence.getSrcPath())) {
            isComplete = CompleteStatusEnum.NOT_COMPLETE;
        } else {
            List<IconGroup> iconGroups = click.getIconGroups();
            if (iconGroups == null || iconGroups.size() == 0) {
                isComplete = CompleteStatusEnum.NOT_COMPLETE;
            } else {
                if(sceneHasLeadingCurtains(click)) {
                    for (IconGroup group : iconGroups) {
                        if (group.getItemType().equals(ItemType.IconGroup)) {
                            if (1 < group.getIcons().size()) {
                                Icon icon = group.getIcons().get(0);
                                //内嵌清晰完成度
                                if(IconType.InlayImageIcon.equals(icon.getIconType())
                                        ||IconType.TipsIcon.equals(icon.getIconType())){
                                    if (icon.getReplacementImage() == null
                                            || (!icon.getReplacementImage().getElementType().equals(ElementType.VIDEO)
                                            && !icon.getReplacementImage().getElementType().equals(ElementType.DYNAMIC)
                                            && !icon.getReplacementImage().getElementType().equals(ElementType.STATIC))) {
                                        isComplete = CompleteStatusEnum.NOT_COMPLETE;
                                        break;
                                    } else {
                                        isComplete = CompleteStatusEnum.COMPLETE;
                                    }
                                }else if(TextUtils.isEmpty(group.getName()) && group.getVoice() == null){
                                    if (icon.getIconType().equals(IconType.RightIcon) || icon.getIconType().equals(IconType.ErrorIcon)|| icon.getIconType().equals(IconType.CheckIcon)) {
                                        isComplete = CompleteStatusEnum.COMPLETE;
                                    } else {
                                        isComplete = CompleteStatusEnum.NOT_COMPLETE;
                                        break;
                                    }
                                } else {
                                    if (icon.getIconType().equals(IconType.RightIcon) || icon.getIconType().equals(IconType.ErrorIcon)|| icon.getIconType().equals(IconType.CheckIcon)) {
                                        isComplete = CompleteStatusEnum.COMPLETE;
                                    } else {
                                        isComplete = CompleteStatusEnum.NOT_COMPLETE;
                                        break;
                                    }
                                }
                                // Reached only when the group did not break out above, so a
                                // failing group does not count as an answer.
                                if (icon.getIconType().equals(IconType.RightIcon) || icon.getIconType().equals(IconType.ErrorIcon)) {
                                    hasRightIcon = true;
                                }
                            } else if (group.getIcons().size() == 1) {
                                Icon groupicon = group.getIcons().get(0);
                                // With neither name nor voice, only error, right, video, check and
                                // image-response icons pass; any other type ends the scan with
                                // NOT_COMPLETE.
                                if (groupicon.getVoice() == null && groupicon.getName() == null) {
                                    if (groupicon.getIconType().equals(IconType.ErrorIcon)) {
                                        isComplete = CompleteStatusEnum.COMPLETE;
                                    } else if (groupicon.getIconType().equals(IconType.RightIcon)) {
                                        isComplete = CompleteStatusEnum.COMPLETE;
                                    } else if (groupicon.getIconType().equals(IconType.VideoIcon)) {
                                        isComplete = CompleteStatusEnum.COMPLETE;
                                    }  else if (groupicon.getIconType().equals(IconType.CheckIcon)) {
                                        isComplete = CompleteStatusEnum.COMPLETE;
                                    } else if (groupicon.getIconType().equals(IconType.ImageResponseIcon)) {
                                        isComplete = CompleteStatusEnum.COMPLETE;
                                    } else {
                                        isComplete = CompleteStatusEnum.NOT_COMPLETE;
                                        break;
                                    }
                                } else {
                                    if (groupicon.getName() == null) {
                                        isComplete = CompleteStatusEnum.COMPLETE;
                                    }
                                    // A missing voice is tolerated for error, right, video, check,
                                    // image-response and tips icons; tips icons are still judged
                                    // by their replacement image just below.
                                    if (groupicon.getVoice() == null) {
                                        if (groupicon.getIconType().equals(IconType.ErrorIcon) ||
                                                groupicon.getIconType().equals(IconType.RightIcon) ||
                                                groupicon.getIconType().equals(IconType.VideoIcon) ||
                                                groupicon.getIconType().equals(IconType.CheckIcon) ||
                                                groupicon.getIconType().equals(IconType.ImageResponseIcon)||
                                                groupicon.getIconType().equals(IconType.TipsIcon)) {
                                            isComplete = CompleteStatusEnum.COMPLETE;
                                        } else {
                                            isComplete = CompleteStatusEnum.NOT_COMPLETE;
                                        }
                                    }
                                    if (groupicon.getIconType().equals(IconType.InlayImageIcon) ||
                                            groupicon.getIconType().equals(IconType.TipsIcon)) {
                                        if (groupicon.getReplacementImage() == null
                                                || (!groupicon.getReplacementImage().getElementType().equals(ElementType.VIDEO)
                                                && !groupicon.getReplacementImage().getElementType().equals(ElementType.DYNAMIC)
                                                && !groupicon.getReplacementImage().getElementType().equals(ElementType.STATIC))) {
                                            isComplete = CompleteStatusEnum.NOT_COMPLETE;
                                            break;
                                        } else {
                                            isComplete = CompleteStatusEnum.COMPLETE;
                                        }
                                    }
                                }
                                // Only a single RightIcon sets the flag in this branch.
                                if (!hasRightIcon&&groupicon.getIconType().equals(IconType.RightIcon)) {
                                    hasRightIcon = true;
                                }
                            }
                        }
                    }
                }else {
                    isComplete = CompleteStatusEnum.NOT_COMPLETE;
                }
                // Same trailing loop-count test, with exceptions caught and ignored.
                try {
                    if(iconGroups.size() >0){
                        int position = lastNonFeedbackIndex(iconGroups);
                        IconGroup iconGroup = iconGroups.get(position);
                        Icon last = iconGroup.getIcons().get(0);
                        if(last.getIconType().equals(IconType.InlayImageIcon)){
                            if(last.getReplacementImage().getElementType().equals(ElementType.VIDEO)) {
                                if(last.getLoopCount() == 3){
                                    isComplete = CompleteStatusEnum.NOT_COMPLETE;
                                }
                            }
                        }
                    }
                }catch (Exception e){}
            }
        }
        // The answer requirement overrides whatever the group checks found.
        click.setCompleteStatus(hasRightIcon ? isComplete : CompleteStatusEnum.NOT_COMPLETE);
        return click;
    }

    /**
     * 选图型子题状态判定
     */
    public UploadChildScene evaluateUploadCompleteStatus(UploadChildScene scene) {
        // Upload scenes use the draw rules, except that a tips icon may also lack a voice in the
        // name-or-voice branch, where its replacement image then decides.
        CompleteStatusEnum isComplete = CompleteStatusEnum.COMPLETE;
        Resource bg = scene.getBackground();
        Resource sentence = scene.getSentence();
        String sentenceText = scene.getSentenceText();
        // The same three media fields gate the group checks as in the other evaluators.
        if (bg == null || TextUtils.isEmpty(bg.getSrcPath()) || TextUtils.isEmpty(sentenceText) || sentence == null || TextUtils.isEmpty(sentence.getSrcPath())) {
            isComplete = CompleteStatusEnum.NOT_COMPLETE;
        } else {
            List<IconGroup> iconGroups = scene.getIconGroups();
            if (iconGroups == null || iconGroups.size() == 0) {
                isComplete = CompleteStatusEnum.NOT_COMPLETE;
            } else {
                if(sceneHasLeadingCurtains(scene)) {
                    for (IconGroup group : iconGroups) {
                        if (group.getItemType().equals(ItemType.IconGroup)) {
                            if (1 < group.getIcons().size()) {
                                Icon icon = group.getIcons().get(0);
                                //内嵌清晰完成度
                                if(IconType.InlayImageIcon.equals(icon.getIconType())
                                        ||IconType.TipsIcon.equals(icon.getIconType())){
                                    if (icon.getReplacementImage() == null
                                            || (!icon.getReplacementImage().getElementType().equals(ElementType.VIDEO)
                                            && !icon.getReplacementImage().getElementType().equals(ElementType.DYNAMIC)
                                            && !icon.getReplacementImage().getElementType().equals(ElementType.STATIC))) {
                                        isComplete = CompleteStatusEnum.NOT_COMPLETE;
                                        break;
                                    } else {
                                        isComplete = CompleteStatusEnum.COMPLETE;
                                    }
                                }else if(TextUtils.isEmpty(group.getName()) && group.getVoice() == null){
                                    if (icon.getIconType().equals(IconType.CheckIcon)) {
                                        isComplete = CompleteStatusEnum.COMPLETE;
                                    } else {
                                        isComplete = CompleteStatusEnum.NOT_COMPLETE;
                                        break;
                                    }
                                } else {
                                    if (icon.getIconType().equals(IconType.CheckIcon)) {
                                        isComplete = CompleteStatusEnum.COMPLETE;
                                    } else {
                                        isComplete = CompleteStatusEnum.NOT_COMPLETE;
                                        break;
                                    }
                                }
                            } else if (group.getIcons().size() == 1) {
                                Icon groupicon = group.getIcons().get(0);
                                if (groupicon.isUseInPalace()) {//是否有起点图标
                                    //视频影片无需任何内容
                                    if (!IconType.VideoIcon.equals(groupicon.getIconType())
                                            && (groupicon.getName() == null || groupicon.getVoice() == null)) {
                                        isComplete = CompleteStatusEnum.NOT_COMPLETE;
                                        break;
                                    }

                                } else if (groupicon.getVoice() == null && groupicon.getName() == null) {
                                    if (groupicon.getIconType().equals(IconType.CheckIcon)) {
                                        isComplete = CompleteStatusEnum.COMPLETE;
                                    } else if (groupicon.getIconType().equals(IconType.VideoIcon)) {
                                        isComplete = CompleteStatusEnum.COMPLETE;
                                    } else if (groupicon.getIconType().equals(IconType.ImageResponseIcon)) {
                                        isComplete = CompleteStatusEnum.COMPLETE;
                                    } else if (groupicon.getIconType().equals(IconType.ImageResponseIcon)) {
                                        if (groupicon.getReplacementImage() != null && groupicon.getReplacementImage().getElementType().equals(ElementType.VIDEO)) {
                                            isComplete = CompleteStatusEnum.COMPLETE;
                                        } else {
                                            isComplete = CompleteStatusEnum.NOT_COMPLETE;
                                            break;
                                        }
                                    } else if (groupicon.getIconType().equals(IconType.InlayImageIcon) ||
                                            groupicon.getIconType().equals(IconType.TipsIcon)) {
                                        if (groupicon.getReplacementImage() == null
                                                || (!groupicon.getReplacementImage().getElementType().equals(ElementType.VIDEO)
                                                && !groupicon.getReplacementImage().getElementType().equals(ElementType.DYNAMIC)
                                                && !groupicon.getReplacementImage().getElementType().equals(ElementType.STATIC))) {
                                            isComplete = CompleteStatusEnum.NOT_COMPLETE;
                                            break;
                                        } else {
                                            isComplete = CompleteStatusEnum.COMPLETE;
                                        }
                                    } else {
                                        isComplete = CompleteStatusEnum.NOT_COMPLETE;
                                        break;
                                    }
                                } else {
                                    if (groupicon.getName() == null) {
                                        isComplete = CompleteStatusEnum.COMPLETE;
                                    }
                                    // TipsIcon joins the types allowed to lack a voice; the
                                    // replacement-image check below still applies to it.
                                    if (groupicon.getVoice() == null) {
                                        if (groupicon.getIconType().equals(IconType.VideoIcon) ||
                                                groupicon.getIconType().equals(IconType.CheckIcon) ||
                                                groupicon.getIconType().equals(IconType.ImageResponseIcon) ||
                                                groupicon.getIconType().equals(IconType.TipsIcon)) {
                                            isComplete = CompleteStatusEnum.COMPLETE;
                                        } else {
                                            isComplete = CompleteStatusEnum.NOT_COMPLETE;
                                        }
                                    }
                                    if (groupicon.getIconType().equals(IconType.InlayImageIcon) ||
                                            groupicon.getIconType().equals(IconType.TipsIcon)) {
                                        if (groupicon.getReplacementImage() == null
                                                || (!groupicon.getReplacementImage().getElementType().equals(ElementType.VIDEO)
                                                && !groupicon.getReplacementImage().getElementType().equals(ElementType.DYNAMIC)
                                                && !groupicon.getReplacementImage().getElementType().equals(ElementType.STATIC))) {
                                            isComplete = CompleteStatusEnum.NOT_COMPLETE;
                                            break;
                                        } else {
                                            isComplete = CompleteStatusEnum.COMPLETE;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }else {
                    isComplete = CompleteStatusEnum.NOT_COMPLETE;
                }
                // Same trailing loop-count test, with exceptions caught and ignored.
                try {
                    if(iconGroups.size() >0){
                        int position = lastNonFeedbackIndex(iconGroups);
                        IconGroup iconGroup = iconGroups.get(position);
                        Icon last = iconGroup.getIcons().get(0);
                        if(last.getIconType().equals(IconType.InlayImageIcon)){
                            if(last.getReplacementImage().getElementType().equals(ElementType.VIDEO)) {
                                if(last.getLoopCount() == 3){
                                    isComplete = CompleteStatusEnum.NOT_COMPLETE;
                                }
                            }
                        }
                    }
                }catch (Exception e){}
            }
        }
        // The status is stored on the scene, which is returned for chaining.
        scene.setCompleteStatus(isComplete);
        return scene;
    }
}
