package com.telritra.android.version.repository;

import com.telritra.android.bean.Story;

import java.io.IOException;

/**
 * findStory can narrow the lookup by page and scene ids; getStory looks up by story id alone.
 */
public interface StoryStore {
    Story findStory(String ip, String version, String storyId, String pageId, String sceneId) throws IOException;
    Story getStory(String ip, String version, String storyId) throws IOException;

    void saveStory(Story story) throws IOException;

    void updateStoryConfig(Story story) throws IOException;

}
