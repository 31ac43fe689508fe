/*
 * Writes scene groups to disk as JSON and wraps FileUtils for the directory copy, delete and
 * rename operations the updater interface requires. Only @Expose fields are serialized, with dates
 * in the shared pattern.
 */
package com.telritra.android.childscene.storage;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telritra.android.bean.SceneGroup;
import com.telritra.android.version.repository.EntityUpdater;
import com.telritra.android.util.FileUtils;

import java.io.IOException;

public class SceneGroupWriter implements EntityUpdater<SceneGroup, String, String, String> {
    private Gson gson;

    public SceneGroupWriter() {
        this.gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
    }

    @Override
    public void copyFile(String source, String dest) throws IOException {
        FileUtils.copyDirectory(source, dest);
    }

    @Override
    public void clearDir(String dirPath) {
        FileUtils.deleteDirectory(dirPath);
    }

    @Override
    public void moveFile(String source, String dest) {
        FileUtils.renameFile(source, dest);
    }

    @Override
    public void replaceText(String filePath, String content) throws IOException {
        // Parent directories are created first so writing into a new group directory does not
        // fail.
        FileUtils.createParentDirs(filePath);
        FileUtils.writeFile(filePath, content);
    }

    @Override
    public void save(String dirPath, String filePath, SceneGroup group) throws IOException {
        // dirPath is unused: the group is written only to filePath, and resource files in the
        // directory are left untouched.
        String json = gson.toJson(group);
        replaceText(filePath, json);
    }
}
