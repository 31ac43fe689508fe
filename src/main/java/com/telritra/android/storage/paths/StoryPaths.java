/*
 * Declares where a story's directory and data file lie within a group directory, and where its
 * backup and archive go by ids.
 */
package com.telritra.android.storage.paths;

public interface StoryPaths {
    String storyDirPath(String groupDirPath, String storyId);
    String storyFilePath(String groupDirPath, String groupId, String storyId);
    String storyBackupPath(String subjectId, String groupId, String storyId);
    String storyArchivePath(String subjectId, String groupId, String storyId);
}
