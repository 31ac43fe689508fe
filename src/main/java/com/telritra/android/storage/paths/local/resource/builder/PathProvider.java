package com.telritra.android.storage.paths.local.resource.builder;

import com.telritra.android.storage.paths.SceneGroupPaths;
import com.telritra.android.storage.paths.StoryPaths;

import java.io.File;

/**
 * Story paths inside a scene group folder: {@code <group folder>/story_<id>/} holding
 * {@code story.config} and the story's media. storyDirPath and storyFilePath take the group folder
 * path; storyBackupPath and storyArchivePath take the subject and group ids.
 */
public class PathProvider implements StoryPaths {
    private static final String STORY_CONFIG_NAME = "story.config";

    private final SceneGroupPaths groupPaths;

    public PathProvider(SceneGroupPaths groupPaths) {
        this.groupPaths = groupPaths;
    }

    /**
     * Ends with a separator.
     */
    @Override
    public String storyDirPath(String groupDirPath, String storyId) {
        if (!groupDirPath.endsWith(File.separator)) {
            groupDirPath += File.separator;
        }
        return groupDirPath + "story_" + storyId + File.separator;
    }

    @Override
    public String storyFilePath(String groupDirPath, String groupId, String storyId) {
        return storyDirPath(groupDirPath, storyId) + STORY_CONFIG_NAME;
    }

    @Override
    public String storyBackupPath(String subjectId, String groupId, String storyId) {
        return storyDirPath(groupPaths.groupDirPath(subjectId, groupId), storyId);
    }

    @Override
    public String storyArchivePath(String subjectId, String groupId, String storyId) {
        return storyFilePath(groupPaths.groupDirPath(subjectId, groupId), groupId, storyId);
    }
}
