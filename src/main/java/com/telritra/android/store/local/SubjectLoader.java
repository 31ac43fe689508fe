/*
 * Reads a subject config and rebuilds its scene groups from disk. toRecord parses the JSON and
 * loads the subject background relative to the subject folder. It then discards any scene groups
 * parsed with the subject and rebuilds the list from the subject's scene group UUIDs. Each group
 * is read through SceneGroupLoader at paths from SceneGroupPaths, and each one that loads gets the
 * subject id and an order.
 */
package com.telritra.android.store.local;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telritra.android.bean.SceneGroup;
import com.telritra.android.bean.Subject;
import com.telritra.android.storage.paths.SceneGroupPaths;
import com.telritra.android.storage.paths.StoryPaths;
import com.telritra.android.storage.paths.StoryResourcePaths;
import com.telritra.android.version.repository.EntityMapper;
import com.telritra.android.childscene.storage.SceneGroupLoader;
import com.telritra.android.util.FileUtils;

import java.io.IOException;

public class SubjectLoader implements EntityMapper<Subject, String,String,String> {

    private EntityMapper<SceneGroup,String,String,String> sceneGroupLoader;

    private SceneGroupPaths sceneGroupPaths;
    private Gson gson;

    public SubjectLoader(SceneGroupPaths sceneGroupPaths, StoryPaths storyPaths,
                         StoryResourcePaths iconGroupPaths) {
        this.sceneGroupPaths = sceneGroupPaths;
        this.sceneGroupLoader = new SceneGroupLoader(storyPaths, iconGroupPaths);
        new StoryLoader(iconGroupPaths);
        gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation()
                .setDateFormat("yyyy-MM-dd HH:mm:ss").create();
    }

    @Override
    public String readFile(String path) throws IOException {
        return FileUtils.readFile(path);
    }

    @Override
    public Subject toRecord(String subjectFolderPath,String subjectConfigPath) throws IOException {
        String json = readFile(subjectConfigPath);
        Subject subject = gson.fromJson(json, Subject.class);
        if (subject == null)
            return null;
        if (subject.getBackground() != null)
            subject.getBackground().load(subjectFolderPath);
        subject.getSceneGroups().clear();
        // Orders count only the groups that load, starting at 1. Example: UUIDs a, b, c where b
        // loads as null give a order 1 and c order 2. b is left out of the group list but stays in
        // the UUID list.
        int order = 1;
        for (String sceneGroupUUID : subject.getSceneGroupUUIDs()) {
            String groupFolderPath = sceneGroupPaths.groupDownloadPath(subjectFolderPath,sceneGroupUUID);
            String confFilePath = sceneGroupPaths.groupArchivePath(subjectFolderPath, sceneGroupUUID);
            SceneGroup sceneGroup = sceneGroupLoader.toRecord(groupFolderPath, confFilePath);
            if (sceneGroup != null) {
                sceneGroup.setSubjectId(subject.getId());
                sceneGroup.setOrder(order++);
                subject.getSceneGroups().add(sceneGroup);
            }
        }
        return subject;
    }

}
