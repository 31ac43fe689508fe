/*
 * Reads a scene group's JSON file, loads its background and video from the group directory, and
 * then rebuilds its story list from the stored story UUIDs. Whatever story list Gson produced is
 * cleared first, so only stories loaded here remain. Stories whose loader returns null are
 * skipped. Each kept story is tagged with the group and subject ids. The group's star count
 * becomes the sum of the kept stories' star multiples times the shared maxScore.
 */
package com.telritra.android.childscene.storage;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telritra.android.bean.SceneGroup;
import com.telritra.android.bean.Story;
import com.telritra.android.executor.SubjectRepository;
import com.telritra.android.storage.paths.StoryPaths;
import com.telritra.android.storage.paths.StoryResourcePaths;
import com.telritra.android.version.repository.EntityMapper;
import com.telritra.android.store.local.StoryLoader;
import com.telritra.android.util.FileUtils;

import java.io.IOException;
import java.util.List;

public class SceneGroupLoader implements EntityMapper<SceneGroup, String, String, String> {
    private StoryPaths storyPaths;
    private EntityMapper<Story, String, String, String> storyLoader;
    private Gson gson;

    public SceneGroupLoader(StoryPaths storyPaths, StoryResourcePaths resPaths) {
        this.storyPaths = storyPaths;
        // A null from this loader's toRecord is treated below as a missing story.
        this.storyLoader = new StoryLoader(resPaths);
        // Only fields marked with Gson's @Expose are read, and dates must use this pattern, the
        // same settings both writers use.
        this.gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
    }

    /**
     * Resources resolve against the group directory, not the data file path; a null group is
     * ignored.
     */
    private void loadResources(SceneGroup group, String dirPath) {
        if (group == null) {
            return;
        }
        if (group.getBackground() != null) {
            group.getBackground().load(dirPath);
        }

        if (group.getVideo() != null) {
            group.getVideo().load(dirPath);
        }
    }

    @Override
    public String readFile(String filePath) throws IOException {
        return FileUtils.readFile(filePath);
    }

    @Override
    public SceneGroup toRecord(String dirPath, String filePath) throws IOException {
        String json = readFile(filePath);
        // Gson gives null for an empty file, which is returned as is.
        SceneGroup group = gson.fromJson(json, SceneGroup.class);
        if (group == null) {
            return null;
        }
        loadResources(group, dirPath);
        group.getStories().clear();

        // orders of loaded stories start at 1
        int order = 1;
        int starSum = 0;
        List<String> storyUUIDs = group.getStoryUUIDs();
        for (String storyUUID : storyUUIDs) {
            String sDirPath = storyPaths.storyDirPath(dirPath, storyUUID);
            // The story's file path needs the group id as well as the group directory, while its
            // directory needs only the directory.
            String sFilePath = storyPaths.storyFilePath(dirPath, group.getId(), storyUUID);
            Story story = storyLoader.toRecord(sDirPath, sFilePath);
            // Skipped stories take no order number: with UUIDs a, b, c where b loads as null, a
            // gets order 1 and c gets order 2.
            if (story != null) {
                story.setSceneGroupId(group.getId());
                story.setSubjectId(group.getSubjectId());
                // Example: a story with star multiple sum 3 adds 3 * maxScore to the group's
                // star count.
                starSum += story.getStarMultipleSum() * SubjectRepository.maxScore;
                story.setOrder(order);
                group.getStories().add(story);
                order += 1;
            }
        }
        // Set after the loop so it counts only stories that loaded; with no stories it is 0.
        group.setStarsCount(starSum);
        return group;
    }
}
