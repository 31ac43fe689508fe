/*
 * Declares scene group storage: lookups, save, delete, linking a story to a group, and reading a
 * group name. Each of these calls may throw IOException.
 */
package com.telritra.android.version.repository;

import com.telritra.android.bean.SceneGroup;
import com.telritra.android.bean.Story;

import java.io.IOException;

public interface SceneGroupStore {
    /**
     * This interface declares both find and get lookups by subject and group id.
     */
    SceneGroup findSceneGroup(String subjectId, String oldGroupId) throws IOException;
    SceneGroup getSceneGroup(String subjectId, String groupId) throws IOException;

    void saveSceneGroup(SceneGroup sceneGroup) throws IOException;

    void deleteSceneGroup(SceneGroup sceneGroup) throws IOException;

    void attachStory(SceneGroup sceneGroup, Story story) throws IOException;

    /**
     * Returns only the name, by subject and group id, rather than a whole SceneGroup.
     */
    String getSceneGroupName(String subjectId, String sceneGroupId) throws IOException;
}
