/*
 * Keeps a subject's folders, its packet zip and its versioned stores in step, building a new
 * version-specific reader or editor from LoaderFactory for each call from the resourceVersion
 * string and the path helpers given to the constructor. Scene-group saves write the group's media
 * first, then pass the group to SceneGroupService, and on onSaved merge it into the subject
 * config. Packing zips the subject folder into its packet path, and restoring unpacks that zip
 * back over the folder, with a ".bak" copy to roll back to. Longer tasks run on the TaskManager
 * background executor; pack and restore results are posted to the main thread, while
 * copyChildScenes, addStory and createStory call back on the background thread.
 */
package com.telritra.android.executor;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.telritra.android.bean.ASRChildScene;
import com.telritra.android.bean.Background;
import com.telritra.android.bean.ClickChildScene;
import com.telritra.android.bean.DrawChildScene;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.SceneGroup;
import com.telritra.android.bean.Story;
import com.telritra.android.bean.Subject;
import com.telritra.android.bean.UploadChildScene;
import com.telritra.android.bean.Video;
import com.telritra.android.callback.LoadCallback;
import com.telritra.android.data.SubjectDao;
import com.telritra.android.storage.SceneGroupSource;
import com.telritra.android.storage.SubjectRepository.Callback2;
import com.telritra.android.subject.ChildSceneService;
import com.telritra.android.subject.PathHelper;
import com.telritra.android.subject.SceneGroupService;
import com.telritra.android.enums.ItemType;
import com.telritra.android.storage.paths.SceneGroupPaths;
import com.telritra.android.storage.paths.StoryPaths;
import com.telritra.android.storage.paths.StoryResourcePaths;
import com.telritra.android.storage.paths.SubjectPaths;
import com.telritra.android.version.repository.ChildSceneRepository;
import com.telritra.android.version.repository.LoaderFactory;
import com.telritra.android.version.repository.SceneGroupStore;
import com.telritra.android.version.repository.StoryStore;
import com.telritra.android.util.AppExecutors;
import com.telritra.android.util.FileUtils;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;
import com.telritra.android.util.ZipUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class SubjectRepository {
    public static int maxScore = 3;
    private SubjectPaths subjectPaths;
    private SubjectDao subjectStore;
    private StoryPaths storyPaths;
    private PathHelper storyApi;
    private SceneGroupPaths sceneGroupPaths;
    /**
     * Set by initDirs; the constructor calls it first, and createSubject calls it again.
     */
    private String subjectDirPath;
    private String packDirPath;
    /**
     * Overwritten by each createSceneGroupDirs call, so these hold only the paths of the most
     * recent new scene group.
     */
    private String sceneGroupDirPath, sceneGroupPackDirPath;
    private SceneGroupService sceneGroupApi;
    private Context context;
    private StoryResourcePaths storyResourcePaths;

    /**
     * Stores the collaborators and then runs initDirs, so constructing the repository already
     * creates the subject root and packet directories on disk.
     */
    public SubjectRepository(Context context,
                             SubjectDao subjectStore,
                             PathHelper storyApi,
                             SubjectPaths subjectPaths,
                             StoryPaths storyPaths,
                             SceneGroupPaths sceneGroupPaths,
                             SceneGroupService sceneGroupApi,
                             StoryResourcePaths storyResourcePaths,
                             ChildSceneService childSceneService) {
        this.subjectPaths = subjectPaths;
        this.subjectStore = subjectStore;
        this.storyApi = storyApi;
        this.storyPaths = storyPaths;
        this.sceneGroupApi = sceneGroupApi;
        this.sceneGroupPaths = sceneGroupPaths;
        this.context = context;
        this.storyResourcePaths = storyResourcePaths;
        initDirs();
    }

    /**
     * Builds a new subject store on each call and wires all four path helpers into it; the
     * builder's IOException passes to the caller.
     */
    private com.telritra.android.version.repository.SubjectStore openStore(String resourceVersion) throws IOException {
        LoaderFactory.SubjectBuilder builder = LoaderFactory.newSubjectBuilder(resourceVersion);
        builder.setThemePathGenerator(subjectPaths);
        builder.setDataSource(sceneGroupPaths);
        builder.setCache(storyPaths);
        builder.setPathGenerator(storyResourcePaths);
        return builder.build();
    }

    /**
     * Runs on the caller's thread before any service call, so the media files sit in the group's
     * directory before the group itself is saved; a null background or video is skipped.
     */
    private void saveSceneGroupMedia(@NonNull SceneGroup sceneGroup) {
        String baseDir = sceneGroupPaths.groupDirPath(sceneGroup.getSubjectId(), sceneGroup.getId());
        if (sceneGroup.getBackground() != null) {
            sceneGroup.getBackground().save(baseDir);
        }
        if (sceneGroup.getVideo() != null) {
            sceneGroup.getVideo().save(baseDir);
        }
    }

    /**
     * Merges a saved group into its subject. If the group id is already in the UUID list, the
     * group replaces the entry at that position and gets a 1-based order. For example, id found at
     * index 2 gives order 3. Otherwise attachSceneGroup adds it.
     */
    private void saveSceneGroup(String resourceVersion, SceneGroup sceneGroup) {
        try {
            com.telritra.android.version.repository.SubjectStore store = openStore(resourceVersion);
            Subject subject = store.findSubject(sceneGroup.getSubjectId());
            int index = subject.getSceneGroupUUIDs().indexOf(sceneGroup.getId());
            if (-1 != index) {
                sceneGroup.setOrder(index + 1);
                subject.getSceneGroups().set(index, sceneGroup);
                subject.getSceneGroupUUIDs().set(index, sceneGroup.getId());
                store.updateSubjectConfig(subject);
            } else {
                store.attachSceneGroup(subject, sceneGroup);
            }
        } catch (Exception e) {
            // Any failure, including one raised inside findSubject or the store update, ends here
            // as a short toast; callers of this method learn nothing of it.
            ToastUtils.showShortToast(context, e.getMessage());
        }
    }

    /**
     * Public and repeatable: each directory is created only when missing, and a failed mkdirs is
     * logged, not thrown.
     */
    public void initDirs() {
        subjectDirPath = subjectPaths.subjectDirPath();
        packDirPath = subjectPaths.subjectPacketDirPath();
        LogUtils.logTemp("initDir:" + subjectDirPath);
        File rootDir = new File(subjectDirPath);
        File packDir = new File(packDirPath);
        if (!rootDir.exists()) {
            if (!rootDir.mkdirs()) {
                LogUtils.logFailure("subject文件夹路径创建失败：" + subjectDirPath);
            }
        }
        if (!packDir.exists()) {
            if (!packDir.mkdirs()) {
                LogUtils.logFailure("pack文件夹路径创建失败：" + packDirPath);
            }
        }
    }

    /**
     * Creates both the group's data directory and its temp directory from sceneGroupPaths; a
     * failed mkdirs is only logged.
     */
    private void createSceneGroupDirs(String subjectId, String sceneGroupId) {
        sceneGroupDirPath = sceneGroupPaths.groupDirPath(subjectId, sceneGroupId);
        sceneGroupPackDirPath = sceneGroupPaths.groupTempPath(subjectId, sceneGroupId);

        File sceneGroupDir = new File(sceneGroupDirPath);
        File sceneGroupPackDir = new File(sceneGroupPackDirPath);

        if (!sceneGroupDir.exists()) {
            if (!sceneGroupDir.mkdirs()) {
                Log.e("createSceneGroupDir", "sceneGroup文件夹路径创建失败---" + sceneGroupDirPath);
            }
        }
        if (!sceneGroupPackDir.exists()) {
            if (!sceneGroupPackDir.mkdirs()) {
                Log.e("createSceneGroupDir", "pack文件夹路径创建失败---" + sceneGroupPackDirPath);
            }
        }
    }

    /**
     * Child-scene readers need only the story resource path helper.
     */
    private ChildSceneRepository openResourceReader(String resourceVersion) throws IOException {
        LoaderFactory.ChildSceneBuilder builder = LoaderFactory.newChildSceneBuilder(resourceVersion);
        builder.pathGenerator(storyResourcePaths);
        return builder.build();
    }

    /**
     * Scene-group editors get the data source, cache and resource path helpers, but not the
     * subject path helper that openStore adds.
     */
    private SceneGroupStore openSceneGroupEditor(String resourceVersion) throws IOException {
        LoaderFactory.SceneGroupBuilder builder = LoaderFactory.newSceneGroupBuilder(resourceVersion);
        builder.setDataSource(sceneGroupPaths);
        builder.setCache(storyPaths);
        builder.setPathGenerator(storyResourcePaths);
        return builder.build();
    }

    private StoryStore openStoryEditor(String resourceVersion) throws IOException {
        LoaderFactory.StoryBuilder builder = LoaderFactory.newStoryBuilder(resourceVersion);
        builder.setCache(storyPaths);
        builder.setPathGenerator(storyResourcePaths);
        return builder.build();
    }

    public boolean existsInStore(@NonNull String resourceVersion, String sceneGroupId) {
        return subjectStore.exists(resourceVersion, sceneGroupId);
    }

    /**
     * Fire-and-forget save: the service's onError is ignored, and an exception thrown while
     * starting the save is only logged.
     */
    public void saveSceneGroupAsync(String resourceVersion, SceneGroup sceneGroup) {
        saveSceneGroupMedia(sceneGroup);
        try {
            sceneGroupApi.saveSceneGroup(resourceVersion,
                    sceneGroup,
                    new SceneGroupSource.SaveSceneGroupCallback() {
                        @Override
                        public void onSaved(SceneGroup sceneGroup) {
                            // Merges the instance handed back by the service, which shadows the
                            // method's own sceneGroup parameter.
                            saveSceneGroup(resourceVersion, sceneGroup);

                        }

                        @Override
                        public void onError(Exception e) {

                        }
                    });
        } catch (Exception e) {
            LogUtils.logFailure(e.getMessage());
        }
    }

    /**
     * Same flow as saveSceneGroupAsync but reports back. Service errors arrive as code 100, and
     * success comes only after the subject config merge has run. The callback is dereferenced
     * without a null check, and an exception thrown while starting the save is only logged, so the
     * callback then never fires.
     */
    public void saveSceneGroupWithCallback(String resourceVersion, SceneGroup sceneGroup, LoadCallback<SceneGroup> callback) {
        saveSceneGroupMedia(sceneGroup);
        try {
            sceneGroupApi.saveSceneGroup(resourceVersion,
                    sceneGroup,
                    new SceneGroupSource.SaveSceneGroupCallback() {
                        @Override
                        public void onSaved(SceneGroup sceneGroup) {
                            saveSceneGroup(resourceVersion, sceneGroup);
                            callback.onSuccess(sceneGroup);
                        }

                        @Override
                        public void onError(Exception e) {
                            callback.onError(100, e.getMessage());

                        }
                    });
        } catch (Exception e) {
            LogUtils.logFailure(e.getMessage());
        }
    }

    /**
     * A null subject from the store is turned into an error with code 0. Store failure (onFailure)
     * is reported the same way. The callback itself may be null.
     */
    public void saveSubject(Subject subject, LoadCallback<Subject> callback) {
        // Exceptions thrown while starting the store call are only logged; in that case neither
        // callback method runs.
        try {
            subjectStore.saveSubject(subject, new Callback2<Subject>() {
                @Override
                public void onSuccess(Subject subject) {
                    if (subject != null) {
                        if (callback != null) {
                            callback.onSuccess(subject);
                        }
                    } else {
                        if (callback != null) {
                            callback.onError(0, "存储异常");
                        }
                    }
                }

                @Override
                public void onFailure() {
                    if (callback != null) {
                        callback.onError(0, "存储异常");
                    }
                }
            });
        } catch (Exception e) {
            LogUtils.logFailure(e.getMessage());
        }
    }

    /**
     * Starts the background packet restore of deleteSceneGroupFiles for the whole subject; the
     * callback then fires on the main thread.
     */
    public void deleteSceneGroup(String resourceVersion, String subjectId, String sceneGroupId, DeleteCallback callback) {
        deleteSceneGroupFiles(resourceVersion, subjectId, true, callback);
    }

    /**
     * Restores a subject from its packet: the subject folder is moved aside, the packet zip is
     * unpacked in its place (the old folder is put back if that fails), and then the zip itself is
     * deleted. The subject is read back to check the
     * result, so onDeleted means the unpacked data parses, and a null subject is reported through
     * onError. Only IOException is caught; other exceptions never reach the callback.
     */
    public void deleteSceneGroupFiles(String resourceVersion, String subjectId, boolean async, DeleteCallback callback) {
        // Fetched outside the runnable so the success and error branches post through the same
        // executors.
        AppExecutors executors = TaskManager.getInstance().getExecutors();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    String subjectPath = subjectPaths.subjectFolderPath(subjectId);
                    String packPath = subjectPaths.subjectPacketZipPath(subjectId);
                    //删除主题
                    File subjectDir = new File(subjectPath);
                    // The backup sits beside the subject folder. For example, ".../subj" is backed
                    // up to ".../subj.bak". Any leftover backup is removed first so the rename has
                    // a free target.
                    File backupDir = new File(subjectDir.getPath() + ".bak");
                    FileUtils.deleteDirectory(backupDir);
                    // A missing subject folder is allowed and leaves nothing to back up. A failed
                    // rename aborts with an IOException before anything has been deleted.
                    if (subjectDir.exists() && !subjectDir.renameTo(backupDir)) {
                        throw new IOException("subject文件夹备份失败");
                    }
                    FileUtils.deleteDirectory(subjectDir);
                    String absolutePath = subjectDir.getAbsolutePath();
                    LogUtils.log("deleteAllFilesAndDir \n" +
                            "path=" + absolutePath + " \n" +
                            "exist = " + FileUtils.fileExists(absolutePath));
                    //解压packet
                    try {
                        // On a failed unpack, the partial output is removed and the backup renamed
                        // back before the error is rethrown. The result of that rename is not
                        // checked.
                        ZipUtils.unzip(packPath, subjectPath);
                    } catch (IOException e) {
                        FileUtils.deleteDirectory(subjectDir);
                        backupDir.renameTo(subjectDir);
                        throw e;
                    }
                    // The backup and the packet zip are removed only after a successful unpack, so
                    // a later restore needs a new packet from packSceneGroup.
                    FileUtils.deleteDirectory(backupDir);
                    FileUtils.deleteFile(packPath);
                    // Reading the subject back through a new store confirms that the unpacked
                    // config can be found and parsed.
                    com.telritra.android.version.repository.SubjectStore store = openStore(resourceVersion);
                    Subject subject = store.findSubject(subjectId);
                    if (subject != null) {
                        executors.mainThread().execute(new Runnable() {
                            @Override
                            public void run() {
                                callback.onDeleted();
                            }
                        });

                    } else {
                        executors.mainThread().execute(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError(new IOException("资源解析错误"));
                            }
                        });
                    }
                } catch (IOException e) {
                    LogUtils.logDebug(e.getMessage());
                    executors.mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(e);
                        }
                    });
                }
            }
        };

        // Runs on the background executor when async, else in place, so the caller's next step
        // sees the unpacked subject.
        if (async) {
            executors.background().execute(runnable);
        } else {
            // Even when run in place, onDeleted and onError are still delivered through the
            // main-thread executor rather than called directly.
            runnable.run();
        }
    }

    /**
     * On the background thread it loads the subject, saves it back through the store, replaces any
     * old packet zip, and zips the subject folder to the packet path. The zip path is then
     * reported on the main thread, and any Exception goes to onError.
     */
    public void packSceneGroup(String resourceVersion, String subjectId, PackCallback callback) {
        AppExecutors executors = TaskManager.getInstance().getExecutors();
        Runnable task = new Runnable() {
            @Override
            public void run() {
                try {
                    com.telritra.android.version.repository.SubjectStore store = openStore(resourceVersion);
                    Subject subject = store.findSubject(subjectId);
                    store.saveSubject(subject);
                    String packDir = getPackDir(subjectId);
                    File packFile = new File(packDir);
                    // The delete result is ignored; a missing old zip is fine because the zip is
                    // written anew.
                    packFile.delete();
                    // The packet's parent directories may have been removed since initDirs, so
                    // they are created again before zipping.
                    FileUtils.createParentDirs(packDir);

                    String subjectDir = getSubjectDir(subjectId);
                    ZipUtils.zip(new File(subjectDir), new File(packDir));
                    executors.mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            callback.onPacked(packDir);
                        }
                    });
                } catch (Exception e) {
                    LogUtils.logFailure(e.getMessage());
                    executors.mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(e);
                        }
                    });
                }

            }
        };

        executors.background().execute(task);
    }

    /**
     * Loads each icon group's full child scene by item type and attaches it. The reader receives
     * the subjectId, groupId, storyId and icon id arguments together with the ids of sceneGroup
     * and story, and sceneGroup's format version selects the reader. The icon groups are then
     * appended to the story, and the callback runs on the background thread.
     */
    public void copyChildScenes(String subjectId, String groupId, String storyId, List<IconGroup> iconGroups,
                                SceneGroup sceneGroup, Story story, LoadCallback<Story> callback) {
        AppExecutors executors = TaskManager.getInstance().getExecutors();
        Runnable task = new Runnable() {
            @Override
            public void run() {
                try {
                    ChildSceneRepository reader = openResourceReader(sceneGroup.getResourceFormatVersion());
                    for (IconGroup iconGroup : iconGroups) {
                        if (iconGroup.getItemType().equals(ItemType.ASRChildScene)) {
                            ASRChildScene asrChildScene = reader.getAsrChildSceneWithDetails(subjectId, groupId, storyId
                                    , iconGroup.getId(), sceneGroup.getSubjectId(), sceneGroup.getId(), story.getUUID());
                            iconGroup.setAsrChildScene(asrChildScene);
                            // The id is replaced only after the lookup, which still used the icon
                            // group's old id; later code sees the loaded scene's UUID.
                            iconGroup.setId(asrChildScene.getUUID());
                        } else if (iconGroup.getItemType().equals(ItemType.ClickChildScene)) {
                            ClickChildScene clickChildScene = reader.getClickChildSceneWithDetails(subjectId, groupId, storyId
                                    , iconGroup.getId(), sceneGroup.getSubjectId(), sceneGroup.getId(), story.getUUID());
                            iconGroup.setClickChildScene(clickChildScene);
                            iconGroup.setId(clickChildScene.getUUID());

                        } else if (iconGroup.getItemType().equals(ItemType.UploadChildScene)) {
                            UploadChildScene uploadChildScene = reader.getUploadChildSceneWithDetails(subjectId, groupId, storyId
                                    , iconGroup.getId(), sceneGroup.getSubjectId(), sceneGroup.getId(), story.getUUID());
                            iconGroup.setUploadChildScene(uploadChildScene);
                            iconGroup.setId(uploadChildScene.getUUID());

                        } else if (iconGroup.getItemType().equals(ItemType.DrawChildScene)) {
                            DrawChildScene drawChildScene = reader.getDrawChildSceneWithDetails(subjectId, groupId, storyId
                                   , iconGroup.getId(), sceneGroup.getSubjectId(), sceneGroup.getId(), story.getUUID());
                            iconGroup.setDrawChildScene(drawChildScene);
                            // Icon groups of any other item type stay unchanged but are still
                            // appended below.
                            iconGroup.setId(drawChildScene.getUUID());
                        }
                    }

                    // Appending happens only after every icon group is processed. On an
                    // IOException partway through, earlier icon groups are already changed but the
                    // story is untouched.
                    story.getIconGroups().addAll(iconGroups);
                    if (null != callback) {
                        callback.onSuccess(story);
                    }
                } catch (IOException e) {
                    if (null != callback) {
                        callback.onError(-1, "克隆失败");
                    }
                }

            }
        };
        executors.background().execute(task);

    }

    /**
     * Loads the stored scene group and overwrites its settings. The background and video source
     * paths change only when the new value is non-empty, so an empty or null path keeps the old
     * media; a group without a background or video gets a new one for a given path. The group is
     * then saved from this background thread through saveSceneGroupWithCallback, or
     * saveSceneGroupAsync when no callback is given, so the callback learns the save's outcome.
     */
    public void updateSceneGroup(Subject subject, SceneGroup sceneGroup, String backgroundPath, String videoPath
            , List<String> languages, List<String> trainTypes, int minAge, int maxAge, int maxResetTimes, LoadCallback<SceneGroup> callback) {
        AppExecutors executors = TaskManager.getInstance().getExecutors();
        Runnable task = new Runnable() {
            @Override
            public void run() {
                try {
                    SceneGroupStore store = openSceneGroupEditor(subject.getResourceFormatVersion());
                    SceneGroup existed = store.findSceneGroup(subject.getId(), sceneGroup.getId());
                    // TextUtils.isEmpty is true for both null and "", so either keeps the existing
                    // background.
                    if (!TextUtils.isEmpty(backgroundPath)) {
                        if (null == existed.getBackground()) {
                            existed.setBackground(new Background());
                        }
                        existed.getBackground().setSrcPath(backgroundPath);
                    }
                    if (!TextUtils.isEmpty(videoPath)) {
                        if (null == existed.getVideo()) {
                            existed.setVideo(new Video());
                        }
                        existed.getVideo().setSrcPath(videoPath);
                    }
                    // The language and train-type lists, the age range and the reset limit replace
                    // the stored values unconditionally, unlike the media paths.
                    existed.setLanguage(languages);
                    existed.setTrainType(trainTypes);
                    existed.setMinAge(minAge);
                    existed.setMaxAge(maxAge);
                    existed.setMaxResetTimes(maxResetTimes);
                    // The stored copy is removed before the save starts. The save then writes the
                    // group anew and, on onSaved, merges it back into the subject config.
                    store.deleteSceneGroup(existed);
                    if (null != callback) {
                        saveSceneGroupWithCallback(existed.getResourceFormatVersion(), existed, callback);
                    } else {
                        saveSceneGroupAsync(existed.getResourceFormatVersion(), existed);
                    }
                } catch (IOException e) {
                    if (null != callback) {
                        callback.onError(-1, "克隆失败");
                    }
                }

            }
        };
        executors.background().execute(task);

    }

    /**
     * Reloads the stored story by its UUID under the given group, sets its language, and appends
     * it at the end of the group's order. The callback receives the reloaded instance, not the
     * argument.
     */
    public void addStory(SceneGroup sceneGroup, Story story, String language, LoadCallback<Story> callback) {
        AppExecutors executors = TaskManager.getInstance().getExecutors();
        Runnable task = new Runnable() {
            @Override
            public void run() {
                try {
                    StoryStore store = openStoryEditor(sceneGroup.getResourceFormatVersion());
                    Story existed = store.getStory(sceneGroup.getSubjectId(), sceneGroup.getId(), story.getUUID());
                    existed.setLanguage(language);
                    // Order comes from the in-memory story list of the passed group, not from the
                    // store. For example, a group holding 4 stories gives order 5.
                    existed.setOrder(sceneGroup.getStories().size() + 1);
                    store.updateStoryConfig(existed);
                    if (null != callback) {
                        callback.onSuccess(existed);
                    }
                } catch (IOException e) {
                    if (null != callback) {
                        callback.onError(-1, "克隆失败");
                    }
                }

            }
        };
        executors.background().execute(task);

    }

    /**
     * Looks up the story through findStory with the given subject, scene-group and story ids plus
     * targetSubjectId and the id of sceneGroup. It then places the story after the group's current
     * stories and writes its config.
     */
    public void createStory(String resourceVersion, String subjectId, String sceneGroupId, String storyId, String targetSubjectId
            , SceneGroup sceneGroup, LoadCallback<Story> callback) {
        AppExecutors executors = TaskManager.getInstance().getExecutors();
        Runnable task = new Runnable() {
            @Override
            public void run() {
                try {
                    StoryStore store = openStoryEditor(resourceVersion);
                    Story story = store.findStory(subjectId, sceneGroupId, storyId, targetSubjectId, sceneGroup.getId());
                    // An empty story list gives order 1, so orders stay 1-based as in
                    // saveSceneGroup.
                    story.setOrder(sceneGroup.getStories().size() + 1);
                    store.updateStoryConfig(story);
                    if (null != callback) {
                        callback.onSuccess(story);
                    }
                } catch (IOException e) {
                    if (null != callback) {
                        callback.onError(-1, "克隆失败");
                    }
                }

            }
        };
        executors.background().execute(task);

    }

    /**
     * Runs synchronously on the caller's thread; any exception is logged and turned into null, so
     * callers must check the result.
     */
    public Subject copySubject(String resourceVersion, String from, String to) {
        try {
            com.telritra.android.version.repository.SubjectStore store = openStore(resourceVersion);
            return store.getSubject(from, to);
        } catch (Exception e) {
            LogUtils.logError(e, "拷贝资源时出错", null);
        }
        return null;
    }

    /**
     * Builds the group in memory and creates its directories only; nothing is saved until one of
     * the saveSceneGroup methods is called.
     */
    public SceneGroup newSceneGroup(String subjectId) {
        SceneGroup sceneGroup = SceneGroup.newInstance(subjectId);
        sceneGroup.setSubjectId(subjectId);
        createSceneGroupDirs(subjectId, sceneGroup.getId());
        return sceneGroup;
    }

    public Subject createSubject(String subjectId) {
        LogUtils.log("create Subject subjectId = " + subjectId);
        // Re-runs initDirs in case the root directories were removed after construction.
        initDirs();
        Subject subject = Subject.newInstance(subjectId);
        String subjectDirPath = getSubjectDir(subjectId);
        File subjectDir = new File(subjectDirPath);
        // The mkdirs result is ignored, and the new subject is not saved here; saveSubject does
        // that.
        subjectDir.mkdirs();
        LogUtils.log("create Subject dir subjectId = " + subjectId + " path = " + subjectDirPath);
        return subject;
    }

    public void deleteSceneGroupDir(String resourceVersion, @NonNull String subjectId, @NonNull String sceneGroupId) {
        String sceneGroupDir = getSceneGroupDir(subjectId, sceneGroupId);
        // drop the trailing separator of the directory path
        File sceneGroupFile = new File(sceneGroupDir.substring(0, sceneGroupDir.length() - 1));
        // Local files go first, and then the service removes the group's stored record.
        FileUtils.deleteDirectory(sceneGroupFile);
        sceneGroupApi.deleteSceneGroup(resourceVersion, subjectId, sceneGroupId);
    }

    /**
     * Removes the subject in three steps: through the story service, from the DAO, then its folder
     * on disk. The packet zip at getPackDir is left in place.
     */
    public void deleteSubject(String resourceVersion, String subjectId) {
        storyApi.deleteSubject(resourceVersion, subjectId);
        subjectStore.deleteSubject(resourceVersion, subjectId);
        String folderDir = getSubjectDir(subjectId);
        File file = new File(folderDir);
        FileUtils.deleteDirectory(file);
    }

    public String getSubjectDir(String subjectId) {
        return subjectPaths.subjectFolderPath(subjectId);
    }

    public int getSceneGroupCount(String resourceVersion, String subjectId) {
        return subjectStore.getSceneGroupCount(resourceVersion, subjectId);
    }

    public String getSceneGroupDir(String subjectId, String sceneGroupId) {
        return sceneGroupPaths.groupDirPath(subjectId, sceneGroupId);
    }

    /**
     * The callback is used without a null check. A store failure becomes code -1, and an exception
     * while starting the load is only logged.
     */
    public void loadSubject(String resourceVersion, String subjectId, LoadCallback<Subject> callback) {
        try {
            subjectStore.loadSubject(resourceVersion, subjectId, new Callback2<Subject>() {
                @Override
                public void onFailure() {
                    callback.onError(-1, "资源不存在");
                }

                @Override
                public void onSuccess(Subject subject) {
                    callback.onSuccess(subject);
                }
            });
        } catch (Exception e) {
            LogUtils.logFailure(e.getMessage());
        }

    }

    /**
     * Returns the subject's packet zip file path, the same file packSceneGroup writes and
     * deleteSceneGroupFiles unpacks and then deletes.
     */
    public String getPackDir(@NonNull String subjectId) {
        return subjectPaths.subjectPacketZipPath(subjectId);
    }

    /**
     * A downloaded theme zip goes to the subject's packet path (getThemeDirPath), and installing
     * it is the packet restore of deleteSceneGroupFiles, with the same callbacks.
     */
    public void installThemeResource(String resourceVersion, String subjectId, String packPath, DeleteCallback callback) {
        deleteSceneGroupFiles(resourceVersion, subjectId, true, callback);
    }

    public String getThemeDirPath(String subjectId) {
        return getPackDir(subjectId);
    }

    /**
     * The folder the packet is unpacked into by the restore.
     */
    public String getThemeInstallPath(String subjectId) {
        return getSubjectDir(subjectId);
    }

    /**
     * Returns null when the folder does not exist, so callers can tell an installed subject from
     * one that has only a packet or nothing.
     */
    public String getExistingSubjectDir(String subjectId) {
        String subjectPath = subjectPaths.subjectFolderPath(subjectId);
        if (FileUtils.fileExists(subjectPath)) {
            return subjectPath;
        }
        return null;
    }

    /**
     * Writes a learner's story (its results and reset count) back into the installed theme of the
     * given resource format version. A failure is only logged.
     */
    public void saveSceneResult(String resourceVersion, Story story) {
        // Callers get no result: a successful save does nothing further here.
        storyApi.saveStory(resourceVersion, story, new com.telritra.android.storage.StorySource.SaveStoryCallback() {
            @Override
            public void onSaved(Story saved) {
            }

            @Override
            public void onError(Exception e) {
                LogUtils.logFailure("保存做题数据失败：" + e.getMessage());
            }
        });
    }

    /**
     * Both methods are called through the main-thread executor by packSceneGroup; onPacked
     * receives the zip file path.
     */
    public interface PackCallback {
        void onPacked(String path);

        void onError(Exception e);
    }

    /**
     * Each restore run that finishes or fails with an IOException posts exactly one of these two
     * methods through the main-thread executor.
     */
    public interface DeleteCallback {
        void onDeleted();

        void onError(Exception e);
    }

}
