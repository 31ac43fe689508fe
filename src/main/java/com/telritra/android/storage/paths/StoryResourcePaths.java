/*
 * Declares where a story scene's resources live. Root and directory resolve against a story
 * directory path, while file and temp locations derive from subject, group, story and scene ids.
 */
package com.telritra.android.storage.paths;

public interface StoryResourcePaths {
    String storyResourceRoot(String storyDirPath, String sceneId);
    String storyResourceDir(String storyDirPath, String sceneId);
    String storyResourceFile(
            String subjectId,
            String groupId,
            String storyId,
            String sceneId);
    String storyResourceTemp(
            String subjectId,
            String groupId,
            String storyId,
            String sceneId);
}
