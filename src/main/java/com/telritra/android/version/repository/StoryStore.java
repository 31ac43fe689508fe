package com.telritra.android.version.repository;

import com.telritra.android.bean.Story;

import java.io.IOException;

/**
 * Both copy the story under a new id: findStory into the target subject and scene group, getStory
 * into the story's own.
 */
public interface StoryStore {
    Story findStory(String originSubjectId, String originSceneGroupId, String originStoryId, String targetSubjectId, String targetSceneGroupId) throws IOException;
    Story getStory(String subjectId, String sceneGroupId, String storyId) throws IOException;

    void saveStory(Story story) throws IOException;

    void updateStoryConfig(Story story) throws IOException;

}
