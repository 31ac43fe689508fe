/*
 * Stores scene groups as JSON files at paths from SceneGroupPaths, delegating reads to
 * SceneGroupLoader and writes to SceneGroupWriter. Reads rebuild a group with its stories loaded
 * through the story paths, while writes serialize only the group object to its data file.
 * attachStory and findSceneGroup both finish by calling deleteSceneGroup, which writes the group's
 * current JSON over its data file.
 */
package com.telritra.android.childscene.storage;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telritra.android.bean.SceneGroup;
import com.telritra.android.bean.Story;
import com.telritra.android.storage.paths.SceneGroupPaths;
import com.telritra.android.storage.paths.StoryPaths;
import com.telritra.android.storage.paths.StoryResourcePaths;
import com.telritra.android.version.repository.EntityMapper;
import com.telritra.android.version.repository.EntityUpdater;
import com.telritra.android.version.repository.SceneGroupStore;

import java.io.IOException;

public class SceneGroupRepositoryImpl implements SceneGroupStore {
    private EntityUpdater<SceneGroup, String, String, String> groupWriter;
    private EntityMapper<SceneGroup, String, String, String> groupLoader;
    private SceneGroupPaths groupPaths;
    private Gson gson;

    public SceneGroupRepositoryImpl(SceneGroupPaths paths,
                                    StoryPaths storyPaths,
                                    StoryResourcePaths resourcePaths) {
        this.groupPaths = paths;
        this.groupLoader = new SceneGroupLoader(storyPaths, resourcePaths);
        this.groupWriter = new SceneGroupWriter();
        // Used only by deleteSceneGroup, with the same settings as the writer and loader so the
        // file reads back the same way.
        this.gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
    }

    /**
     * With two stories already attached the new one gets order 3. Its UUID goes into storyUUIDs,
     * the list the loader walks, so the story is found on the next load.
     */
    @Override
    public void attachStory(SceneGroup sceneGroup, Story story) throws IOException {
        // The new story's order is the count after it is added, so orders here start at 1, as
        // SceneGroupLoader numbers loaded stories from 1.
        int order = sceneGroup.getStories().size() + 1;
        sceneGroup.getStoryUUIDs().add(story.getUUID());
        story.setOrder(order);
        story.setSubjectId(sceneGroup.getSubjectId());
        story.setSceneGroupId(sceneGroup.getId());
        sceneGroup.getStories().add(story);
        // Persists the change to the group file; the story's own file is not written here.
        deleteSceneGroup(sceneGroup);
    }

    @Override
    public void saveSceneGroup(SceneGroup group) throws IOException {
        String subjectId = group.getSubjectId();
        String dirPath = groupPaths.groupDirPath(subjectId, group.getId());
        String filePath = groupPaths.groupFilePath(subjectId, group.getId());
        // The directory path is passed through, but SceneGroupWriter.save writes only the file
        // path.
        groupWriter.save(dirPath, filePath, group);
    }

    /**
     * Serializes the group and writes it to the group's file path, creating parent directories if
     * missing.
     */
    @Override
    public void deleteSceneGroup(SceneGroup group) throws IOException {
        String json = gson.toJson(group);
        String subjectId = group.getSubjectId();
        String filePath = groupPaths.groupFilePath(subjectId, group.getId());
        groupWriter.replaceText(filePath, json);
    }

    @Override
    public SceneGroup getSceneGroup(String subjectId, String groupId) throws IOException {
        String dirPath = groupPaths.groupDirPath(subjectId, groupId);
        String filePath = groupPaths.groupFilePath(subjectId, groupId);
        return groupLoader.toRecord(dirPath, filePath);

    }

    /**
     * Duplicates a stored group under a fresh id. It loads the old group, stamps the given subject
     * id on it and resets its UUID. It then copies the whole old directory, story folders
     * included, and writes the group JSON to the new id's file path. The new directory is computed
     * after resetUUID, so it uses whatever id the group reports then.
     */
    @Override
    public SceneGroup findSceneGroup(String subjectId, String oldGroupId) throws IOException {
        String oldGrpDir = groupPaths.groupDirPath(subjectId, oldGroupId);
        SceneGroup sceneGroup = getSceneGroup(subjectId, oldGroupId);
        sceneGroup.setSubjectId(subjectId);
        sceneGroup.resetUUID();
        String newGrpDir = groupPaths.groupDirPath(subjectId, sceneGroup.getId());
        groupWriter.copyFile(oldGrpDir, newGrpDir);
        deleteSceneGroup(sceneGroup);
        return sceneGroup;
    }

    /**
     * Returns the raw text of the group's data file, not a parsed field.
     */
    @Override
    public String getSceneGroupName(String subjectId, String sceneGroupId) throws IOException {
        String filePath = groupPaths.groupFilePath(subjectId, sceneGroupId);
        return groupLoader.readFile(filePath);
    }
}
