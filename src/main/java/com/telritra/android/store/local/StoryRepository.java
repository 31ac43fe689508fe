/*
 * Keeps stories on disk at paths from StoryPaths: a backup folder holds a story's resources, and
 * an archive path holds its JSON config. Loading goes through StoryLoader and writing through
 * StoryWriter. getStory and findStory both duplicate a story under a fresh UUID. Each loads the
 * story, copies its folder to the new UUID's folder and writes the config there, and the original
 * story stays in place.
 */
package com.telritra.android.store.local;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telritra.android.bean.Story;
import com.telritra.android.storage.paths.StoryPaths;
import com.telritra.android.storage.paths.StoryResourcePaths;
import com.telritra.android.version.repository.EntityMapper;
import com.telritra.android.version.repository.EntityUpdater;
import com.telritra.android.version.repository.StoryStore;

import java.io.IOException;

public class StoryRepository implements StoryStore {

    private EntityMapper<Story, String, String, String> storyLoader;
    private EntityUpdater<Story, String, String, String> storyStore;
    private Gson gson;

    private StoryPaths storyPaths;

    public StoryRepository(StoryPaths storyPaths, StoryResourcePaths iconGroupPaths) {
        this.storyPaths = storyPaths;
        this.storyLoader = new StoryLoader(iconGroupPaths);
        this.storyStore = new StoryWriter();
        // Uses the same Gson settings as StoryLoader and StoryWriter, so configs written by
        // updateStoryConfig read back through loadStory.
        gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
    }

    @Override
    public void saveStory(Story story) throws IOException {
        String subjectId = story.getSubjectId();
        // This backup folder is the one StoryWriter.save scans, so resource files in it that the
        // story no longer references are deleted after the config is written.
        String backupFolderPath = storyPaths.storyBackupPath(subjectId, story.getSceneGroupId(), story.getUUID());
        String newConfFilePath = storyPaths.storyArchivePath(subjectId, story.getSceneGroupId(), story.getUUID());
        storyStore.save(backupFolderPath, newConfFilePath, story);
    }

    @Override
    public void updateStoryConfig(Story story) throws IOException {
        // Writes only the config. Unlike saveStory, nothing in the story folder is removed.
        String json = gson.toJson(story);
        String subjectId = story.getSubjectId();
        String storyPath = storyPaths.storyArchivePath(subjectId, story.getSceneGroupId(), story.getUUID());
        storyStore.replaceText(storyPath, json);
    }

    @Override
    public Story getStory(String subjectId, String sceneGroupId, String storyId) throws IOException {
        String oldBackupPath = storyPaths.storyBackupPath(subjectId, sceneGroupId, storyId);
        Story story = loadStory(subjectId, sceneGroupId, storyId);
        // The ids come from the arguments, so the path calls below and the config written at the
        // end use them.
        story.setSubjectId(subjectId);
        story.setSceneGroupId(sceneGroupId);
        // Order matters here. The UUID is reset first, then the folder is copied to the new UUID's
        // path, and only then is the config written at the new archive path.
        story.resetUUID();
        String newBackupPath = storyPaths.storyBackupPath(subjectId,sceneGroupId,story.getUUID());
        storyStore.copyFile(oldBackupPath, newBackupPath);
        updateStoryConfig(story);
        return story;
    }

    @Override
    public Story findStory(String originSubjectId, String originSceneGroupId, String originStoryId,
                           String targetSubjectId, String targetSceneGroupId) throws IOException {
        // Same steps as getStory, but the copy is placed under the target subject and scene
        // group.
        String oldStoryDirPath = storyPaths.storyBackupPath(originSubjectId, originSceneGroupId, originStoryId);
        Story story = loadStory(originSubjectId, originSceneGroupId, originStoryId);
        story.setSubjectId(targetSubjectId);
        story.setSceneGroupId(targetSceneGroupId);
        story.resetUUID();
        String newStoryDirPath = storyPaths.storyBackupPath(targetSubjectId,targetSceneGroupId,story.getUUID());
        storyStore.copyFile(oldStoryDirPath, newStoryDirPath);
        updateStoryConfig(story);
        return story;
    }

    /**
     * Reads the config at the archive path and loads resources relative to the backup folder of
     * the given story id. Nothing is copied or changed.
     */
    public Story loadStory(String subjectId, String sceneGroupId, String storyId) throws IOException {
        String updatePath = storyPaths.storyBackupPath(subjectId, sceneGroupId, storyId);
        String confPath = storyPaths.storyArchivePath(subjectId, sceneGroupId, storyId);
        return storyLoader.toRecord(updatePath, confPath);
    }




}
