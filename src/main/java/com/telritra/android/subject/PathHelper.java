package com.telritra.android.subject;

import com.telritra.android.bean.Story;
import com.telritra.android.storage.StorySource;

/**
 * The story side of the editors (executor/StoryEditor, executor/SubjectRepository): hands each
 * call to the story source it was made with (storage/subject/StoryRepository).
 */
public class PathHelper {
    private final StorySource storySource;

    public PathHelper(StorySource storySource) {
        this.storySource = storySource;
    }

    public void saveStory(String formatVersion, Story story, StorySource.SaveStoryCallback callback) {
        storySource.saveStory(formatVersion, story, callback);
    }

    public void deleteStory(String subjectId, String groupId, String storyId) {
        storySource.clearStory(subjectId, groupId, storyId);
    }

    /**
     * Only tells the story source; the caller deletes the subject folder.
     */
    public void deleteSubject(String formatVersion, String subjectId) {
        storySource.release(formatVersion, subjectId);
    }
}
