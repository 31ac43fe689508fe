/*
 * Writes subject configs as JSON and manages subject folders through FileUtils. save writes the
 * config and then prunes the subject folder. It keeps only the config path, the background source
 * and a folder path for each listed scene group UUID, and deletes every other direct entry. The
 * remaining methods are thin wrappers the repository uses to move, copy, remove or overwrite.
 */
package com.telritra.android.store.local;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telritra.android.bean.Subject;
import com.telritra.android.storage.paths.SceneGroupPaths;
import com.telritra.android.storage.paths.StoryPaths;
import com.telritra.android.version.repository.EntityUpdater;
import com.telritra.android.util.FileUtils;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

public class SubjectWriter implements EntityUpdater<Subject, String,String,String> {

    private Gson gson;
    private SceneGroupPaths sceneGroupPaths;

    public SubjectWriter(SceneGroupPaths sceneGroupPaths, StoryPaths storyPaths) {
        this.sceneGroupPaths = sceneGroupPaths;
        gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation()
                .setDateFormat("yyyy-MM-dd HH:mm:ss").create();
    }

    // 删除主题目录下不再被引用的文件
    private void deleteUnreferenced(String subjectFolderPath, String deleteRootPath,Subject subject) throws IOException {
        // Example: for subject id 7 listing group g1, the entry equal to groupDirPath of 7 and g1
        // is kept, while a folder for an unlisted group g0 is deleted.
        final Set<String> referencePaths = new HashSet<String>();
        referencePaths.add(deleteRootPath);

        if (subject.getBackground() != null) {
            referencePaths.add(subject.getBackground().generateSrcPath(subjectFolderPath));
        }
        for (String sceneGroupUUID : subject.getSceneGroupUUIDs()) {
            // groupDirPath uses the subject id, so it must produce the same string as the entries
            // listed under subjectFolderPath.
            referencePaths.add(sceneGroupPaths.groupDirPath(subject.getId(), sceneGroupUUID));
        }

        File[] toBeDeletedFiles = new File(subjectFolderPath).listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                String filePath = pathname.getPath();
                return !referencePaths.contains(filePath);
            }
        });
        for (File toBeDeletedFile : toBeDeletedFiles) {
            FileUtils.deleteFile(toBeDeletedFile.getAbsolutePath());
        }
    }

    @Override
    public void moveFile(String origin, String target) throws IOException {
        // Renames through FileUtils. SubjectRepository.getSubject relies on it both to move a
        // subject to a new id and to move it back on failure.
        FileUtils.renameFile(origin, target);
    }

    @Override
    public void clearDir(String dirPath) {
        FileUtils.deleteDirectory(dirPath);
    }

    @Override
    public void copyFile(String origin, String target) throws IOException {
        FileUtils.copyDirectory(origin, target);
    }

    @Override
    public void replaceText(String targetFile, String newText) throws IOException {
        FileUtils.createParentDirs(targetFile);
        FileUtils.writeFile(targetFile, newText);
    }

    @Override
    public void save(String subjectPath, String newConfPath,Subject subject) throws IOException {
        String json = gson.toJson(subject);
        // Unlike replaceText, this creates no parent folders, so the config's folder must already
        // exist.
        FileUtils.writeFile(newConfPath, json);
        deleteUnreferenced(subjectPath, newConfPath,subject);
    }
}
