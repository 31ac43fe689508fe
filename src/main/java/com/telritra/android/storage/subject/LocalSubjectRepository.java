/*
 * File-backed SubjectRepository. Each operation builds a new store for the requested format
 * version through LoaderFactory, wiring the path helpers in as data source, cache and path
 * generator. getSubject and saveSubject do their disk work on the diskIO executor and deliver
 * callbacks on the main thread. countStories and isLocalSubject run on the calling thread. Story
 * counts come from parsing subject and scene-group JSON with an Expose-only Gson.
 */
package com.telritra.android.storage.subject;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.$Gson$Preconditions;
import com.telritra.android.storage.SubjectRepository;
import com.telritra.android.bean.SceneGroup;
import com.telritra.android.bean.Subject;
import com.telritra.android.storage.paths.SceneGroupPaths;
import com.telritra.android.storage.paths.StoryPaths;
import com.telritra.android.storage.paths.StoryResourcePaths;
import com.telritra.android.storage.paths.SubjectPaths;
import com.telritra.android.util.AppExecutors;
import com.telritra.android.util.FileUtils;
import com.telritra.android.util.LogUtils;
import com.telritra.android.version.repository.LoaderFactory;
import com.telritra.android.version.repository.SceneGroupStore;
import com.telritra.android.version.repository.SubjectStore;

import java.io.IOException;

public class LocalSubjectRepository implements SubjectRepository {

    /**
     * Package-private so SaveSubjectTask can post its result runnables to the main-thread
     * executor.
     */
    AppExecutors executors;
    private SubjectPaths subjectPaths;
    private SceneGroupPaths sceneGroupPaths;
    private StoryResourcePaths storyResourcePaths;
    private StoryPaths storyPaths;
    // Reads the config files with the settings the stores write them with (dates included).
    private final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation()
            .setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    public LocalSubjectRepository(@NonNull AppExecutors executors, SubjectPaths subjectPaths
            , StoryPaths storyPaths, SceneGroupPaths sceneGroupPaths, StoryResourcePaths storyResourcePaths) {
        this.executors = executors;
        this.subjectPaths = subjectPaths;
        this.storyPaths = storyPaths;
        this.sceneGroupPaths = sceneGroupPaths;
        this.storyResourcePaths = storyResourcePaths;
    }

    /**
     * Opens a scene-group store for one format version, wired with the scene-group, story and
     * story-resource paths.
     */
    private SceneGroupStore openSceneGroupStore(String formatVersion) throws IOException {
        LoaderFactory.SceneGroupBuilder builder = LoaderFactory.newSceneGroupBuilder(formatVersion);
        builder.setDataSource(sceneGroupPaths);
        builder.setCache(storyPaths);
        builder.setPathGenerator(storyResourcePaths);
        return builder.build();
    }

    /**
     * Same wiring as the scene-group store plus the subject theme paths. SaveSubjectTask calls it
     * with the subject's resource format version.
     */
    final SubjectStore openSubjectStore(String formatVersion) throws IOException {
        LoaderFactory.SubjectBuilder builder = LoaderFactory.newSubjectBuilder(formatVersion);
        builder.setThemePathGenerator(subjectPaths);
        builder.setDataSource(sceneGroupPaths);
        builder.setCache(storyPaths);
        builder.setPathGenerator(storyResourcePaths);
        return builder.build();
    }

    /**
     * Looks up the subject on the diskIO executor, then posts onSuccess or onFailure to the main
     * thread. Only IOException is turned into onFailure; any other exception ends the disk task
     * with no callback.
     */
    @Override
    public void getSubject(@NonNull String formatVersion, @NonNull final String subjectId, @NonNull Callback2<Subject> callback) {
        Runnable command = new Runnable() {
            @Override
            public void run() {
                LogUtils.log("getSubject subjectId = " + subjectId);
                Runnable runnable;
                try {
                    // Declared final so the inner Runnable can capture it for delivery on the main
                    // thread.
                    final Subject subject = openSubjectStore(formatVersion).findSubject(subjectId);
                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(subject);
                        }
                    };
                } catch (IOException e) {
                    e.printStackTrace();
                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure();
                        }
                    };
                }
                // Both outcomes go through the main-thread executor, so the callback never runs on
                // the disk thread.
                executors.mainThread().execute(runnable);
            }
        };
        executors.diskIO().execute(command);
    }

    /**
     * Synchronous, with disk reads on the calling thread. The string from getSubjectName is parsed
     * as Subject JSON, and each of its scene groups is loaded and the sizes of their story UUID
     * lists are summed. Two groups with 3 and 4 stories give 7. On an IOException, the total built
     * so far is returned: if the second group fails, 3.
     */
    @Override
    public int countStories(@NonNull String formatVersion, @NonNull String subjectId) {
        int count = 0;
        try {
            SubjectStore subjectStore = openSubjectStore(formatVersion);
            String subjectJson = subjectStore.getSubjectName(subjectId);
            Subject subject = gson.fromJson(subjectJson, Subject.class);
            // Gson returns null for null JSON, so a missing subject counts as 0 stories.
            if (subject != null) {
                for (String sceneUUID : subject.getSceneGroupUUIDs()) {
                    // A new store is opened for each scene UUID in the loop.
                    SceneGroupStore sceneGroupStore = openSceneGroupStore(formatVersion);
                    String sceneGroupJson = sceneGroupStore.getSceneGroupName(subjectId, sceneUUID);
                    SceneGroup sceneGroup = gson.fromJson(sceneGroupJson, SceneGroup.class);
                    if (sceneGroup != null) {
                        sceneGroup.setSubjectId(subjectId);
                        count = count + sceneGroup.getStoryUUIDs().size();
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogUtils.log("getStoryCount subjectId = " + subjectId + " and count = " + count);
        return count;
    }

    /**
     * Takes no action, so nothing is deleted.
     */
    @Override
    public void clearSubject(@NonNull String formatVersion, @NonNull String subjectId) {
    }


    /**
     * The null check throws on the caller's thread before anything is queued. Serialization, the
     * write and the callback all happen inside SaveSubjectTask.
     */
    @Override
    public void saveSubject(@NonNull Subject subject, Callback2<Subject> callback) {
        $Gson$Preconditions.checkNotNull(subject);
        SaveSubjectTask saveSubjectTask = new SaveSubjectTask(this, subject, callback);
        executors.diskIO().execute(saveSubjectTask);
    }

    /**
     * True only when the config path is non-empty and that file exists. subjectVersion plays no
     * part, and the check runs synchronously.
     */
    @Override
    public boolean isLocalSubject(@NonNull String subjectVersion, @NonNull String subjectId) {
        $Gson$Preconditions.checkNotNull(subjectId);
        String subjectConfigFilePath = subjectPaths.subjectConfigFilePath(subjectId);
        if (!TextUtils.isEmpty(subjectConfigFilePath) && FileUtils.fileExists(subjectConfigFilePath)) {
            LogUtils.log("isLocalSubject subjectId = " + subjectId + " " + true);
            return true;
        } else {
            LogUtils.log("isLocalSubject subjectId = " + subjectId + " " + false);
            return false;
        }
    }
}
