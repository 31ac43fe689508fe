/*
 * Saves and loads scene groups on the disk executor and reports the results on the main thread.
 * Each call builds a new store through openGroupStore, which wires the three kept path objects
 * into the builder; the subjectPaths argument is not stored. Saves go through SaveSceneGroupTask
 * and its two notifiers. fetchSceneGroup uses an anonymous runnable that posts exactly one result
 * runnable, whether the read returned normally or threw an IOException.
 */
package com.telritra.android.storage.subject;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Preconditions;
import com.telritra.android.storage.SceneGroupSource;
import com.telritra.android.bean.SceneGroup;
import com.telritra.android.callback.LoadCallback;
import com.telritra.android.storage.paths.SceneGroupPaths;
import com.telritra.android.storage.paths.StoryPaths;
import com.telritra.android.storage.paths.StoryResourcePaths;
import com.telritra.android.storage.paths.SubjectPaths;
import com.telritra.android.util.AppExecutors;
import com.telritra.android.util.LogUtils;
import com.telritra.android.version.repository.LoaderFactory;
import com.telritra.android.version.repository.SceneGroupStore;

import java.io.IOException;

public class SceneGroupRepository implements SceneGroupSource {
    private SceneGroupPaths sceneGroupPaths;
    private StoryPaths storyPaths;
    private StoryResourcePaths storyResourcePaths;
    /**
     * Package-private so that SaveSceneGroupTask can reach the executors through its repository
     * reference.
     */
    AppExecutors appExecutors;

    public SceneGroupRepository(@NonNull AppExecutors appExecutors, @NonNull SubjectPaths subjectPaths, @NonNull SceneGroupPaths sceneGroupPaths, @NonNull StoryPaths storyPaths, @NonNull StoryResourcePaths storyResourcePaths) {
        this.appExecutors = appExecutors;
        this.sceneGroupPaths = sceneGroupPaths;
        this.storyPaths = storyPaths;
        this.storyResourcePaths = storyResourcePaths;
    }

    /**
     * Builds a new store per call, with sceneGroupPaths as data source, storyPaths as cache and
     * storyResourcePaths as path generator. An IOException from the builder is caught by each
     * caller.
     */
    final SceneGroupStore openGroupStore(String formatVersion) throws IOException {
        LoaderFactory.SceneGroupBuilder builder = LoaderFactory.newSceneGroupBuilder(formatVersion);
        builder.setDataSource(sceneGroupPaths);
        builder.setCache(storyPaths);
        builder.setPathGenerator(storyResourcePaths);
        return builder.build();
    }

    @Override
    public void saveSceneGroup(String formatVersion, @NonNull SceneGroup sceneGroup, SaveSceneGroupCallback callback) {
        // Rejects a null group on the caller's thread, before any task is queued.
        $Gson$Preconditions.checkNotNull(sceneGroup);
        SaveSceneGroupTask task = new SaveSceneGroupTask(this, formatVersion, sceneGroup, callback);
        appExecutors.diskIO().execute(task);
    }

    /**
     * formatVersion picks the store, while subjectId and groupId pick the group inside it.
     */
    @Override
    public void fetchSceneGroup(@NonNull final String formatVersion, @NonNull final String subjectId, @NonNull final String groupId, @NonNull final LoadCallback<SceneGroup> callback) {
        Runnable loadTask = new Runnable() {
            @Override
            public void run() {
                LogUtils.log("getSubject subjectId = " + subjectId);
                // Assigned once inside the try and read only by the success runnable.
                final SceneGroup result;
                Runnable runnable;
                try {
                    // A null group from the store is not treated specially and reaches onSuccess
                    // as null.
                    result = openGroupStore(formatVersion).getSceneGroup(subjectId, groupId);
                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(result);
                        }
                    };
                } catch (IOException e) {
                    // Only IOException is caught here; any other exception ends the disk task
                    // without posting anything, so the callback is never called.
                    e.printStackTrace();
                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            // Passes the fixed code 100 together with the exception's own message.
                            callback.onError(100, e.getMessage());
                        }
                    };
                }
                // Both outcomes are delivered on the main thread, unlike the child scene fetches,
                // which call found results on the disk thread.
                appExecutors.mainThread().execute(runnable);
            }
        };
        appExecutors.diskIO().execute(loadTask);
    }

    @Override
    public void release(String formatVersion, @NonNull String id) {

    }

    class SaveSceneGroupTask implements Runnable {
        final SceneGroupRepository repository;
        final String formatVersion;
        final SceneGroup group;
        final SaveSceneGroupCallback callback;

        SaveSceneGroupTask(SceneGroupRepository repository, String formatVersion, SceneGroup group, SaveSceneGroupCallback callback) {
            this.repository = repository;
            this.formatVersion = formatVersion;
            this.group = group;
            this.callback = callback;
        }

        @Override
        public void run() {
            try {
                repository.openGroupStore(formatVersion).saveSceneGroup(group);
            } catch (Exception e) {
                // On failure the log holds the group serialized with a new Gson instance, not the
                // exception message.
                LogUtils.logObjects("保存图景分组", "保存失败----" + new Gson().toJson(group));
                if (callback != null) {
                    repository.appExecutors.mainThread().execute(new ErrorNotifier(this, e));
                }
                // Returning keeps onError and onSaved mutually exclusive for a single save.
                return;
            }

            if (callback != null) {
                repository.appExecutors.mainThread().execute(new SuccessNotifier(this));
            }

        }

        class ErrorNotifier implements Runnable {
            final SaveSceneGroupTask task;
            final Exception error;

            ErrorNotifier(SaveSceneGroupTask task, Exception error) {
                this.task = task;
                this.error = error;
            }

            @Override
            public void run() {
                // Runs on the main thread with the exception caught in run.
                task.callback.onError(error);
            }
        }

        class SuccessNotifier implements Runnable {
            final SaveSceneGroupTask task;

            SuccessNotifier(SaveSceneGroupTask task) {
                this.task = task;
            }

            @Override
            public void run() {
                // Gives back the same group reference that was passed to saveSceneGroup.
                task.callback.onSaved(task.group);
            }
        }
    }
}
