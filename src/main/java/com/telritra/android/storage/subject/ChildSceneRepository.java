/*
 * Saves and loads the four kinds of child scene by handing each request to the disk executor and
 * reporting back through the caller's callback. Each save method checks its scene, wraps the
 * arguments in a task object and queues that task. The task opens a new store through openStore,
 * writes the scene, and posts a success or error notifier to the main thread. Each fetch method
 * queues an anonymous runnable that opens a store, reads one scene by subject, group, story and
 * scene id, and calls onLoaded or onDataNotAvailable. Calls share nothing but the executors and
 * the resource paths fixed at construction.
 */
package com.telritra.android.storage.subject;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.internal.$Gson$Preconditions;
import com.telritra.android.storage.ChildSceneCallbacks;
import com.telritra.android.bean.ASRChildScene;
import com.telritra.android.bean.ClickChildScene;
import com.telritra.android.bean.DrawChildScene;
import com.telritra.android.bean.UploadChildScene;
import com.telritra.android.storage.paths.SceneGroupPaths;
import com.telritra.android.storage.paths.StoryPaths;
import com.telritra.android.storage.paths.StoryResourcePaths;
import com.telritra.android.util.AppExecutors;
import com.telritra.android.util.LogUtils;
import com.telritra.android.version.repository.LoaderFactory;

import java.io.IOException;

/**
 * Runs child-scene saves and loads on the disk executor for the four scene kinds (ASR, click,
 * upload, draw). Of the constructor's path objects, only storyResourcePaths is kept; the other two
 * are accepted and not stored.
 */
public class ChildSceneRepository implements ChildSceneCallbacks {
    /**
     * Passed to every store builder as its path generator; it is set in the constructor and not
     * reassigned anywhere in this class.
     */
    private StoryResourcePaths storyResourcePaths;
    /**
     * Package-private so that the save task classes can reach diskIO and mainThread through their
     * repository reference.
     */
    AppExecutors appExecutors;

    public ChildSceneRepository(@NonNull AppExecutors appExecutors, @NonNull SceneGroupPaths sceneGroupPaths, @NonNull StoryPaths storyPaths, @NonNull StoryResourcePaths storyResourcePaths) {
        this.appExecutors = appExecutors;
        this.storyResourcePaths = storyResourcePaths;
    }

    /**
     * A new store is built for every load and save call, for the formatVersion given, so each task
     * reads the current files and keeps no state between calls. Only the local resource paths are
     * passed to the builder as the path generator. An IOException from building is handled by each
     * caller's catch block.
     */
    final com.telritra.android.version.repository.ChildSceneRepository openStore(String formatVersion) throws IOException {
        LoaderFactory.ChildSceneBuilder builder = LoaderFactory.newChildSceneBuilder(formatVersion);
        builder.pathGenerator(storyResourcePaths);
        return builder.build();
    }

    @Override
    public void saveAsrScene(String formatVersion, @NonNull String subjectId, @Nullable String groupId, @NonNull String storyId,
                             @NonNull ASRChildScene scene, SaveAsrSceneCallback callback) {
        // Rejects a null scene on the caller's thread, so the failure shows up at the call site
        // rather than inside the queued task.
        $Gson$Preconditions.checkNotNull(scene);
        // The task captures every argument as given, including a callback that may be null; with a
        // null callback the save runs without reporting anything.
        SaveAsrSceneTask task = new SaveAsrSceneTask(this, formatVersion, subjectId, groupId, storyId, scene, callback);
        // Returns at once; the write and any callback happen later, when the disk executor runs
        // the task.
        appExecutors.diskIO().execute(task);
    }

    @Override
    public void fetchClickScene(@NonNull final String formatVersion, @NonNull final String subjectId, @Nullable final String groupId,
                                @NonNull final String storyId, @NonNull final String sceneId, @NonNull final LoadClickSceneCallback callback) {
        // Runs on the disk executor. A found or missing scene is reported by calling the callback
        // directly on that disk thread, while a failure is reported by posting onDataNotAvailable
        // to the main thread, so the callback can be called on either thread.
        Runnable loadTask = new Runnable() {
            @Override
            public void run() {
                try {
                    // groupId may be null and is passed through to the store unchanged.
                    final ClickChildScene result = openStore(formatVersion).getClickChildScene(subjectId, groupId, storyId, sceneId);
                    // A null from the store means there is no such scene, and it is reported
                    // through onDataNotAvailable, the same call used for a failed read.
                    if (result == null) {
                        callback.onDataNotAvailable();
                    } else {
                        callback.onLoaded(result);
                    }
                } catch (Exception e) {
                    LogUtils.logDebug("保存story失败：" + e.getMessage());
                    // With a null callback, the callback call in the try block has already thrown
                    // a NullPointerException and landed here; this check then ends the task after
                    // the log line alone.
                    if (callback != null) {
                        appExecutors.mainThread().execute(new Runnable() {
                            @Override
                            public void run() {
                                callback.onDataNotAvailable();
                            }
                        });
                    }
                }
            }
        };
        // The method returns before the lookup starts, so the result arrives only through the
        // callback.
        appExecutors.diskIO().execute(loadTask);
    }

    @Override
    public void saveUploadScene(String formatVersion, @NonNull String subjectId, @Nullable String groupId, @NonNull String storyId, @NonNull UploadChildScene scene, SaveUploadSceneCallback callback) {
        $Gson$Preconditions.checkNotNull(scene);
        SaveUploadSceneTask task = new SaveUploadSceneTask(this, formatVersion, subjectId, groupId, storyId, scene, callback);
        appExecutors.diskIO().execute(task);
    }

    @Override
    public void fetchAsrScene(@NonNull final String formatVersion, @NonNull final String subjectId, @Nullable final String groupId,
                              @NonNull final String storyId, @NonNull final String sceneId, @NonNull final LoadAsrSceneCallback callback) {
        // Same flow as fetchClickScene but for ASR scenes: found or missing results are delivered
        // on the disk thread, and failures on the main thread.
        Runnable loadTask = new Runnable() {
            @Override
            public void run() {
                try {
                    // groupId goes to the store as given, null included, and a fresh store is
                    // opened for this one read.
                    final ASRChildScene result = openStore(formatVersion).getAsrChildScene(subjectId, groupId, storyId, sceneId);
                    if (result == null) {
                        callback.onDataNotAvailable();
                    } else {
                        callback.onLoaded(result);
                    }
                } catch (Exception e) {
                    // Any exception type ends up here, including one thrown by onLoaded, which
                    // then also leads to onDataNotAvailable.
                    LogUtils.logDebug("保存story失败：" + e.getMessage());
                    if (callback != null) {
                        appExecutors.mainThread().execute(new Runnable() {
                            @Override
                            public void run() {
                                callback.onDataNotAvailable();
                            }
                        });
                    }
                }
            }
        };
        appExecutors.diskIO().execute(loadTask);
    }

    @Override
    public void saveClickScene(String formatVersion, @NonNull String subjectId, @Nullable String groupId, @NonNull String storyId, @NonNull ClickChildScene scene, SaveClickSceneCallback callback) {
        // Same queueing as saveAsrScene: a null scene is rejected here and the write is done later
        // by SaveClickSceneTask.
        $Gson$Preconditions.checkNotNull(scene);
        SaveClickSceneTask task = new SaveClickSceneTask(this, formatVersion, subjectId, groupId, storyId, scene, callback);
        appExecutors.diskIO().execute(task);
    }

    @Override
    public void fetchUploadScene(@NonNull final String formatVersion, @NonNull final String subjectId, @Nullable final String groupId,
                                 @NonNull final String storyId, @NonNull final String sceneId, @NonNull final LoadUploadSceneCallback callback) {
        // Same flow as fetchClickScene but for upload scenes, read through getUploadChildScene.
        Runnable loadTask = new Runnable() {
            @Override
            public void run() {
                try {
                    final UploadChildScene result = openStore(formatVersion).getUploadChildScene(subjectId, groupId,
                            storyId, sceneId);
                    if (result == null) {
                        // A missing upload scene is reported on the disk thread, not posted to the
                        // main thread.
                        callback.onDataNotAvailable();
                    } else {
                        callback.onLoaded(result);
                    }
                } catch (Exception e) {
                    LogUtils.logDebug("保存story失败：" + e.getMessage());
                    if (callback != null) {
                        appExecutors.mainThread().execute(new Runnable() {
                            @Override
                            public void run() {
                                callback.onDataNotAvailable();
                            }
                        });
                    }
                }
            }
        };
        appExecutors.diskIO().execute(loadTask);
    }

    @Override
    public void saveDrawScene(String formatVersion, @NonNull String subjectId, @Nullable String groupId, @NonNull String storyId, @NonNull DrawChildScene scene, SaveDrawSceneCallback callback) {
        // Same queueing as saveAsrScene; the write is done later by SaveDrawSceneTask on the disk
        // executor.
        $Gson$Preconditions.checkNotNull(scene);
        SaveDrawSceneTask task = new SaveDrawSceneTask(this, formatVersion, subjectId, groupId, storyId, scene, callback);
        appExecutors.diskIO().execute(task);
    }

    @Override
    public void fetchDrawScene(@NonNull final String formatVersion, @NonNull final String subjectId, @Nullable final String groupId,
                               @NonNull final String storyId, @NonNull final String sceneId, @NonNull final LoadDrawSceneCallback callback) {
        // Same flow as fetchClickScene but for draw scenes; only the failure path switches to the
        // main thread.
        Runnable loadTask = new Runnable() {
            @Override
            public void run() {
                try {
                    final DrawChildScene result = openStore(formatVersion).getDrawChildScene(subjectId, groupId, storyId, sceneId);
                    if (result == null) {
                        callback.onDataNotAvailable();
                    } else {
                        callback.onLoaded(result);
                    }
                } catch (Exception e) {
                    LogUtils.logDebug("保存story失败：" + e.getMessage());
                    if (callback != null) {
                        appExecutors.mainThread().execute(new Runnable() {
                            @Override
                            public void run() {
                                callback.onDataNotAvailable();
                            }
                        });
                    }
                }
            }
        };
        appExecutors.diskIO().execute(loadTask);
    }

    @Override
    public void release(String formatVersion, @NonNull String sceneId) {

    }

    /**
     * Carries one ASR save from the calling thread to the disk thread. The fields are final and
     * set once in the constructor, so the notifiers later read the same values on the main thread.
     */
    class SaveAsrSceneTask implements Runnable {
        /**
         * The outer repository, used for openStore and for its executors.
         */
        final ChildSceneRepository repository;
        final String formatVersion;

        final String subjectId;
        final String groupId;
        final String storyId;
        final ASRChildScene scene;
        final SaveAsrSceneCallback callback;

        SaveAsrSceneTask(ChildSceneRepository repository, String formatVersion, String subjectId, String groupId, String storyId, ASRChildScene scene, SaveAsrSceneCallback callback) {
            this.repository = repository;
            this.formatVersion = formatVersion;
            this.subjectId = subjectId;
            this.groupId = groupId;
            this.storyId = storyId;
            this.scene = scene;
            this.callback = callback;
        }

        @Override
        public void run() {
            try {
                // Opens a new store for formatVersion and writes the scene; an exception from
                // building the store or from the write skips the success path.
                repository.openStore(formatVersion).saveAsrChildScene(subjectId, groupId, storyId, scene);
            } catch (Exception e) {
                LogUtils.logDebug("保存story失败：" + e.getMessage());
                // Errors are passed to the callback on the main thread, carrying the original
                // exception.
                if (callback != null) {
                    repository.appExecutors.mainThread().execute(new ErrorNotifier(this, e));
                }
                // Returning here means a task sends either onError or onSaved, never both.
                return;
            }

            // Reached only when the write returned normally; a null callback leaves the save
            // without any report.
            if (callback != null) {
                repository.appExecutors.mainThread().execute(new SuccessNotifier(this));
            }

        }

        /**
         * Runs on the main thread and reads the callback through the task, which run has already
         * checked is non-null before posting.
         */
        class ErrorNotifier implements Runnable {
            final SaveAsrSceneTask task;
            final Exception error;

            ErrorNotifier(SaveAsrSceneTask task, Exception error) {
                this.task = task;
                this.error = error;
            }

            @Override
            public void run() {
                task.callback.onError(error);
            }
        }

        /**
         * Hands the callback the same scene reference that was passed to saveAsrScene; nothing is
         * read back from the store.
         */
        class SuccessNotifier implements Runnable {

            final SaveAsrSceneTask task;

            SuccessNotifier(SaveAsrSceneTask task) {
                this.task = task;
            }

            @Override
            public void run() {
                task.callback.onSaved(task.scene);
            }
        }
    }

    /**
     * Same structure as SaveAsrSceneTask for upload scenes; its notifier classes are separate
     * nested types tied to this task type.
     */
    class SaveUploadSceneTask implements Runnable {
        final ChildSceneRepository repository;
        final String formatVersion;
        final String subjectId;
        final String groupId;
        final String storyId;
        final UploadChildScene scene;
        final SaveUploadSceneCallback callback;

        SaveUploadSceneTask(ChildSceneRepository repository, String formatVersion, String subjectId, String groupId, String storyId, UploadChildScene scene, SaveUploadSceneCallback callback) {
            this.repository = repository;
            this.formatVersion = formatVersion;
            this.subjectId = subjectId;
            this.groupId = groupId;
            this.storyId = storyId;
            this.scene = scene;
            this.callback = callback;
        }

        @Override
        public void run() {
            try {
                // Builds a new store and writes the upload scene; any exception, IOException or
                // runtime, goes to the catch below.
                repository.openStore(formatVersion).saveUploadChildScene(subjectId, groupId, storyId, scene);
            } catch (Exception e) {
                LogUtils.logDebug("保存story失败：" + e.getMessage());
                if (callback != null) {
                    repository.appExecutors.mainThread().execute(new ErrorNotifier(this, e));
                }
                // Skips the success notifier, so a failed upload save only reports onError.
                return;
            }

            if (callback != null) {
                repository.appExecutors.mainThread().execute(new SuccessNotifier(this));
            }

        }

        class ErrorNotifier implements Runnable {
            final SaveUploadSceneTask task;
            final Exception error;

            ErrorNotifier(SaveUploadSceneTask task, Exception error) {
                this.task = task;
                this.error = error;
            }

            @Override
            public void run() {
                task.callback.onError(error);
            }
        }

        class SuccessNotifier implements Runnable {

            final SaveUploadSceneTask task;

            SuccessNotifier(SaveUploadSceneTask task) {
                this.task = task;
            }

            @Override
            public void run() {
                // Returns the caller's own scene instance to onSaved.
                task.callback.onSaved(task.scene);
            }
        }
    }

    /**
     * Same structure as SaveAsrSceneTask for click scenes.
     */
    class SaveClickSceneTask implements Runnable {
        final ChildSceneRepository repository;
        final String formatVersion;
        final String subjectId;
        final String groupId;
        final String storyId;
        final ClickChildScene scene;
        final SaveClickSceneCallback callback;

        SaveClickSceneTask(ChildSceneRepository repository, String formatVersion, String subjectId, String groupId, String storyId, ClickChildScene scene,
                           SaveClickSceneCallback callback) {
            this.repository = repository;
            this.formatVersion = formatVersion;
            this.subjectId = subjectId;
            this.groupId = groupId;
            this.storyId = storyId;
            this.scene = scene;
            this.callback = callback;
        }

        @Override
        public void run() {
            try {
                // The write happens on the disk thread; the callback sees the outcome only after
                // the matching notifier runs on the main thread.
                repository.openStore(formatVersion).saveClickChildScene(subjectId, groupId, storyId, scene);
            } catch (Exception e) {
                LogUtils.logDebug("保存story失败：" + e.getMessage());
                if (callback != null) {
                    repository.appExecutors.mainThread().execute(new ErrorNotifier(this, e));
                }
                // Stops here so that onSaved is not posted after a failure.
                return;
            }

            if (callback != null) {
                repository.appExecutors.mainThread().execute(new SuccessNotifier(this));
            }

        }

        class ErrorNotifier implements Runnable {
            final SaveClickSceneTask task;
            final Exception error;

            ErrorNotifier(SaveClickSceneTask task, Exception error) {
                this.task = task;
                this.error = error;
            }

            @Override
            public void run() {
                task.callback.onError(error);
            }
        }

        class SuccessNotifier implements Runnable {

            final SaveClickSceneTask task;

            SuccessNotifier(SaveClickSceneTask task) {
                this.task = task;
            }

            @Override
            public void run() {
                // Returns the same click scene reference that was saved.
                task.callback.onSaved(task.scene);
            }
        }
    }

    /**
     * Same structure as SaveAsrSceneTask for draw scenes.
     */
    class SaveDrawSceneTask implements Runnable {
        final ChildSceneRepository repository;
        final String formatVersion;
        final String subjectId;
        final String groupId;
        final String storyId;
        final DrawChildScene scene;
        final SaveDrawSceneCallback callback;

        SaveDrawSceneTask(ChildSceneRepository repository, String formatVersion, String subjectId, String groupId, String storyId, DrawChildScene scene, SaveDrawSceneCallback callback) {
            this.repository = repository;
            this.formatVersion = formatVersion;
            this.subjectId = subjectId;
            this.groupId = groupId;
            this.storyId = storyId;
            this.scene = scene;
            this.callback = callback;
        }

        @Override
        public void run() {
            try {
                // A fresh store is built for this write, and any exception from building it or
                // from the save is caught below.
                repository.openStore(formatVersion).saveDrawChildScene(subjectId, groupId, storyId, scene);
            } catch (Exception e) {
                LogUtils.logDebug("保存story失败：" + e.getMessage());
                if (callback != null) {
                    repository.appExecutors.mainThread().execute(new ErrorNotifier(this, e));
                }
                // Ends the task after the error has been posted, so a failed draw save never
                // reaches onSaved.
                return;
            }

            if (callback != null) {
                repository.appExecutors.mainThread().execute(new SuccessNotifier(this));
            }

        }

        class ErrorNotifier implements Runnable {
            final SaveDrawSceneTask task;
            final Exception error;

            ErrorNotifier(SaveDrawSceneTask task, Exception error) {
                this.task = task;
                this.error = error;
            }

            @Override
            public void run() {
                // The exception passed to onError is the one caught in run, unchanged.
                task.callback.onError(error);
            }
        }

        class SuccessNotifier implements Runnable {

            final SaveDrawSceneTask task;

            SuccessNotifier(SaveDrawSceneTask task) {
                this.task = task;
            }

            @Override
            public void run() {
                // onSaved receives the draw scene instance given to saveDrawScene.
                task.callback.onSaved(task.scene);
            }
        }
    }
}
