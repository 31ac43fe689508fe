/*
 * Keeps subjects on disk and edits their scene group structure. It loads a subject with
 * SubjectLoader and writes it with SubjectWriter, and uses StoryWriter and SceneGroupWriter to
 * copy folders and write configs. getSubject moves a subject to a new id and gives every scene
 * group and story in it a fresh UUID. It copies their folders and writes new configs, then saves
 * the subject. attachSceneGroup adds a group to a loaded subject and rewrites only the config.
 */
package com.telritra.android.store.local;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telritra.android.bean.SceneGroup;
import com.telritra.android.bean.Story;
import com.telritra.android.bean.Subject;
import com.telritra.android.storage.paths.SceneGroupPaths;
import com.telritra.android.storage.paths.StoryPaths;
import com.telritra.android.storage.paths.StoryResourcePaths;
import com.telritra.android.storage.paths.SubjectPaths;
import com.telritra.android.version.repository.EntityMapper;
import com.telritra.android.version.repository.EntityUpdater;
import com.telritra.android.version.repository.SubjectStore;
import com.telritra.android.childscene.storage.SceneGroupWriter;
import com.telritra.android.util.LogUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class SubjectRepository implements SubjectStore {

    private EntityMapper<Subject, String,String,String> subjectLoader;
    private EntityUpdater<Subject,String,String,String> subjectStore;
    private EntityUpdater<Story,String,String,String> storyStore;
    private EntityUpdater<SceneGroup,String,String,String> sceneGroupStore;

    private SubjectPaths subjectPaths;
    private SceneGroupPaths sceneGroupPaths;
    private StoryPaths storyPaths;
    private Gson gson;

    public SubjectRepository(SubjectPaths subjectPaths, StoryPaths storyPaths,  SceneGroupPaths sceneGroupPaths,
                               StoryResourcePaths iconGroupPaths) {
        this.subjectPaths = subjectPaths;
        this.sceneGroupPaths = sceneGroupPaths;
        this.storyPaths = storyPaths;
        this.subjectLoader = new SubjectLoader(sceneGroupPaths, storyPaths, iconGroupPaths);
        this.subjectStore = new SubjectWriter(sceneGroupPaths, storyPaths);
        this.storyStore = new StoryWriter();
        this.sceneGroupStore = new SceneGroupWriter();
        gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
    }

    @Override
    public void saveSubject(Subject subject) throws IOException {
        String subjectId = subject.getId();
        // subjectStore.save writes the config and then deletes every entry of the subject folder
        // that the subject does not reference, such as folders of scene groups whose UUIDs are no
        // longer listed.
        String subjectFolder = subjectPaths.subjectFolderPath(subjectId);
        String newConfPath = subjectPaths.subjectConfigFilePath(subjectId);
        subjectStore.save(subjectFolder, newConfPath, subject);
    }

    @Override
    public void updateSubjectConfig(Subject subject) throws IOException {
        String subjectId = subject.getId();
        String subjectPath = subjectPaths.subjectConfigFilePath(subjectId);
        String json = gson.toJson(subject);
        subjectStore.replaceText(subjectPath, json);
    }

    @Override
    public Subject getSubject(String originSubjectId, String newSubjectId) throws IOException {
        String oldSubjectFolder = subjectPaths.subjectFolderPath(originSubjectId);
        String newSubjectFolder = subjectPaths.subjectFolderPath(newSubjectId);
        // A non-numeric id is only logged; it does not stop the move.
        try {
            Integer.parseInt(newSubjectId);
        } catch (Exception e) {
            LogUtils.logDebug("主题ID错误: destSubjectId=" + newSubjectId);
        }
        // A folder already under the new id is never replaced. On any failure the subject folder
        // is moved back to the old id and the exception is rethrown.
        if (new File(newSubjectFolder).exists()) {
            throw new IOException("主题已存在: destSubjectId=" + newSubjectId);
        }
        try {
            subjectStore.moveFile(oldSubjectFolder, newSubjectFolder);
            // The subject is loaded from the moved folder, so every path built below uses
            // newSubjectId.
            Subject subject = findSubject(newSubjectId);
            // 修改整个主题id
            subject.setId(newSubjectId);
            // The loaded groups are kept aside while the UUID list is emptied and refilled with
            // new UUIDs in the same order.
            List<SceneGroup> oldSceneGroups = subject.getSceneGroups();
            subject.getSceneGroupUUIDs().clear();
            int order = 1;
            //对主题下面的场景组，进行copy
            for (SceneGroup sceneGroup : oldSceneGroups) {
                String oldSceneGroupUUID = sceneGroup.getId();
                sceneGroup.resetUUID();
                String newSceneGroupUUID = sceneGroup.getId();
                // Both paths are under the new subject id because the folder has already been
                // moved. The group folder is copied from its old UUID to the new one.
                String oldSceneGroupDir = sceneGroupPaths.groupDirPath(newSubjectId, oldSceneGroupUUID);
                String newSceneGroupDir = sceneGroupPaths.groupDirPath(newSubjectId, newSceneGroupUUID);
                // Stories are taken from the group before its story UUID list is cleared and
                // refilled with fresh UUIDs.
                List<Story> oldStories = sceneGroup.getStories();
                sceneGroup.getStoryUUIDs().clear();
                sceneGroup.setSubjectId(newSubjectId);
                sceneGroup.setOrder(order++);
                subject.getSceneGroupUUIDs().add(newSceneGroupUUID);
                String newSceneGroupJson = sceneGroupPaths.groupFilePath(newSubjectId, newSceneGroupUUID);
                sceneGroupStore.copyFile(oldSceneGroupDir, newSceneGroupDir);
                //对场景组下的场景，进行copy
                int orderSceneGroup = 1;
                for (Story story : oldStories) {
                    story.setSubjectId(newSubjectId);
                    story.setOrder(orderSceneGroup++);
                    String oldSceneUUID = story.getUUID();
                    story.resetUUID();
                    final String newStoryUUID = story.getUUID();
                    sceneGroup.getStoryUUIDs().add(newStoryUUID);
                    // The old story folder is looked up inside the new group folder, which by now
                    // holds the copy made above. It is copied there to the new story UUID.
                    String oldStoryFolder = storyPaths.storyDirPath(newSceneGroupDir, oldSceneUUID);
                    String newStoryFolder = storyPaths.storyDirPath(newSceneGroupDir,newStoryUUID);
                    String newStoryConfPath = storyPaths.storyArchivePath(newSubjectId,newSceneGroupUUID,newStoryUUID);
                    storyStore.copyFile(oldStoryFolder, newStoryFolder);
                    storyStore.replaceText(newStoryConfPath,gson.toJson(story));
                }
                // Each group config is written only after all its stories have new UUIDs, so its
                // story UUID list is complete.
                sceneGroupStore.replaceText(newSceneGroupJson,gson.toJson(sceneGroup));
            }
            // Saving comes last. Pruning then removes subject folder entries that are not
            // referenced, including group folders under old UUIDs when their paths match the
            // listing.
            saveSubject(subject);
            return subject;
        } catch (Exception e) {
            subjectStore.moveFile(newSubjectFolder, oldSubjectFolder);
            throw e;
        }
    }

    @Override
    public Subject findSubject(String findSubjectId) throws IOException {
        String subjectFolder = subjectPaths.subjectFolderPath(findSubjectId);
        String confFilePath = subjectPaths.subjectConfigFilePath(findSubjectId);
        return subjectLoader.toRecord(subjectFolder,confFilePath);
    }

    @Override
    public void attachSceneGroup(Subject subject, SceneGroup newSceneGroup) throws IOException {
        // The new group's order is the count after it is added, so orders here start at 1, as
        // SubjectLoader numbers groups from 1.
        int order = subject.getSceneGroups().size() + 1;
        subject.getSceneGroupUUIDs().add(newSceneGroup.getId());
        newSceneGroup.setOrder(order);
        newSceneGroup.setSubjectId(subject.getId());
        subject.getSceneGroups().add(newSceneGroup);
        updateSubjectConfig(subject);
    }

    @Override
    public String getSubjectName(String subjectId) throws IOException {
        // Returns the whole text of the subject config file, not a single parsed field.
        String confFilePath = subjectPaths.subjectConfigFilePath(subjectId);
        return subjectLoader.readFile(confFilePath);
    }

    public void deleteSubject(String subjectId) {
        // Removes the subject folder through clearDir; nothing is loaded or checked first.
        String subjectFolder = subjectPaths.subjectFolderPath(subjectId);
        subjectStore.clearDir(subjectFolder);
    }





}
