package com.telritra.android.storage.paths.local.resource.builder;

import com.telritra.android.storage.paths.StoryPaths;
import com.telritra.android.storage.paths.StoryResourcePaths;

import java.io.File;

/**
 * Child scene paths. A child scene lives next to its story's folder, in
 * {@code story_<story id>_<scene id>/} holding {@code <scene id>.json} and the scene's media: saving
 * a story deletes whatever in the story folder the story itself does not reference.
 * storyResourceDir and storyResourceRoot take the story folder path; storyResourceTemp and
 * storyResourceFile take the subject, group and story ids.
 */
public class ResourceCodecImpl implements StoryResourcePaths {
    private final StoryPaths storyPaths;

    public ResourceCodecImpl(StoryPaths storyPaths) {
        this.storyPaths = storyPaths;
    }

    /**
     * The scene's JSON file.
     */
    @Override
    public String storyResourceRoot(String storyDirPath, String sceneId) {
        return storyResourceDir(storyDirPath, sceneId) + sceneId + ".json";
    }

    /**
     * The scene's folder; ends with a separator.
     */
    @Override
    public String storyResourceDir(String storyDirPath, String sceneId) {
        if (storyDirPath.endsWith(File.separator)) {
            storyDirPath = storyDirPath.substring(0, storyDirPath.length() - 1);
        }
        return storyDirPath + "_" + sceneId + File.separator;
    }

    @Override
    public String storyResourceFile(String subjectId, String groupId, String storyId, String sceneId) {
        return storyResourceRoot(storyPaths.storyBackupPath(subjectId, groupId, storyId), sceneId);
    }

    @Override
    public String storyResourceTemp(String subjectId, String groupId, String storyId, String sceneId) {
        return storyResourceDir(storyPaths.storyBackupPath(subjectId, groupId, storyId), sceneId);
    }
}
