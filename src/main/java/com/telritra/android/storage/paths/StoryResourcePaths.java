package com.telritra.android.storage.paths;

/**
 * Paths to story resource files, all relative to the group directory that holds the story.
 */
public interface StoryResourcePaths {
    String storyResourceRoot(String groupDirPath, String storyId);
    String storyResourceDir(String groupDirPath, String groupId);
    String storyResourceFile(
            String groupDirPath,
            String storyId,
            String resourceId,
            String fileNameWithoutSuffix);
    /**
     * Takes the same arguments as storyResourceFile, for a temporary copy of that resource.
     */
    String storyResourceTemp(
            String groupDirPath,
            String storyId,
            String resourceId,
            String fileNameWithoutSuffix);
}
