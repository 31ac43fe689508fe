package com.telritra.android.storage;

import com.telritra.android.bean.Story;

/**
 * Saves stories; implemented by storage/subject/StoryRepository. saveStory and release take the
 * resource format version first.
 */
public interface StorySource {

    void saveStory(String formatVersion, Story story, SaveStoryCallback callback);

    void clearStory(String subjectId, String groupId, String storyId);

    void release(String formatVersion, String id);

    interface SaveStoryCallback {
        void onSaved(Story story);

        void onError(Exception e);
    }
}
