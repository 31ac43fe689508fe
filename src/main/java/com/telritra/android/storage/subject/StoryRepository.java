/*
 * Writes stories on the disk executor and reports the outcome on the main thread. saveStory checks
 * the story and queues a SaveStoryTask. The task builds a new store through openStoryStore, saves
 * the story, and, when a callback was given, posts its ErrorNotifier or its SuccessNotifier. No
 * store is reused between saves.
 */
package com.telritra.android.storage.subject;

import androidx.annotation.NonNull;

import com.google.gson.internal.$Gson$Preconditions;
import com.telritra.android.storage.StorySource;
import com.telritra.android.bean.Story;
import com.telritra.android.storage.paths.SceneGroupPaths;
import com.telritra.android.storage.paths.StoryPaths;
import com.telritra.android.storage.paths.StoryResourcePaths;
import com.telritra.android.storage.paths.SubjectPaths;
import com.telritra.android.util.AppExecutors;
import com.telritra.android.util.LogUtils;
import com.telritra.android.version.repository.LoaderFactory;
import com.telritra.android.version.repository.StoryStore;

import java.io.IOException;

/**
 * Saves stories off the main thread. Of the constructor's path objects, only storyPaths is kept.
 */
public class StoryRepository implements StorySource {
    private StoryPaths storyPaths;
    /**
     * Package-private so that SaveStoryTask can post its notifiers through the repository
     * reference.
     */
    AppExecutors appExecutors;

    public StoryRepository(@NonNull AppExecutors appExecutors, @NonNull SubjectPaths subjectPaths, @NonNull SceneGroupPaths sceneGroupPaths, @NonNull StoryPaths storyPaths, @NonNull StoryResourcePaths storyResourcePaths) {
        this.appExecutors = appExecutors;
        this.storyPaths = storyPaths;
    }

    /**
     * A new store is built per call, with storyPaths as its cache.
     */
    final StoryStore openStoryStore(String formatVersion) throws IOException {
        LoaderFactory.StoryBuilder builder = LoaderFactory.newStoryBuilder(formatVersion);
        builder.setCache(storyPaths);
        return builder.build();
    }

    @Override
    public void saveStory(String formatVersion, @NonNull Story story, SaveStoryCallback callback) {
        // Rejects a null story on the caller's thread, before anything is queued.
        $Gson$Preconditions.checkNotNull(story);
        SaveStoryTask task = new SaveStoryTask(this, formatVersion, story, callback);
        // Returns at once; the save runs later on the disk executor.
        appExecutors.diskIO().execute(task);
    }

    @Override
    public void clearStory(String subjectId, @NonNull String groupId, @NonNull String storyId) {

    }

    @Override
    public void release(String formatVersion, @NonNull String id) {

    }

    class SaveStoryTask implements Runnable {
        final StoryRepository repository;
        final String formatVersion;
        final Story story;
        final SaveStoryCallback callback;

        SaveStoryTask(StoryRepository repository, String formatVersion, Story story, SaveStoryCallback callback) {
            this.repository = repository;
            this.formatVersion = formatVersion;
            this.story = story;
            this.callback = callback;
        }

        @Override
        public void run() {
            try {
                // Any exception, including an IOException from building the store, is caught
                // below.
                repository.openStoryStore(formatVersion).saveStory(story);
            } catch (Exception e) {
                LogUtils.logDebug("保存story失败：" + e.getMessage());
                if (callback != null) {
                    repository.appExecutors.mainThread().execute(new ErrorNotifier(this, e));
                }
                // Stops after the error has been posted, so a failed save never reaches onSaved.
                return;
            }

            // Reached only after a normal save; with a null callback the outcome goes unreported.
            if (callback != null) {
                repository.appExecutors.mainThread().execute(new SuccessNotifier(this));
            }

        }

        class ErrorNotifier implements Runnable {
            final SaveStoryTask task;
            final Exception error;

            ErrorNotifier(SaveStoryTask task, Exception error) {
                this.task = task;
                this.error = error;
            }

            @Override
            public void run() {
                // Delivered on the main thread with the exception that was caught in run.
                task.callback.onError(error);
            }
        }

        class SuccessNotifier implements Runnable {
            final SaveStoryTask task;

            SuccessNotifier(SaveStoryTask task) {
                this.task = task;
            }

            @Override
            public void run() {
                // onSaved receives the story instance given to saveStory, not a copy read back
                // from the store.
                task.callback.onSaved(task.story);
            }
        }
    }
}
