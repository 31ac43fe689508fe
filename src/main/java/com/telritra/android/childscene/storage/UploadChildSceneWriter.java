/*
 * Saves an uploaded child scene as JSON and then prunes its directory down to the data file and
 * the resource files the scene still references. The referenced paths are gathered by the same
 * walk UploadChildSceneLoader uses, with generateSrcPath giving each resource's path inside the
 * directory. Writing comes before pruning, and the data file path is in the keep set. The freshly
 * written JSON therefore survives the cleanup when it lies inside dirPath.
 */
package com.telritra.android.childscene.storage;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telritra.android.bean.ChildScene;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.UploadChildScene;
import com.telritra.android.bean.Voice;
import com.telritra.android.version.repository.EntityUpdater;
import com.telritra.android.util.FileUtils;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;

public class UploadChildSceneWriter implements EntityUpdater<UploadChildScene, String, String, String> {
    private Gson gson;

    public UploadChildSceneWriter() {
        this.gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
    }

    /**
     * Matching is by exact path string. A directory entry is kept only if its File.getPath, which
     * is dirPath joined with the entry name, equals a generated path. For example, if a
     * background's generateSrcPath gives d/bg.png, that file is kept, while an unreferenced
     * d/old.png is deleted. Only direct entries of dirPath are checked.
     */
    private void deleteUnusedFiles(String dirPath, String filePath, ChildScene childScene) {
        final HashSet<String> usedPaths = new HashSet<>();
        usedPaths.add(filePath);
        if (childScene.getBackground() != null) {
            usedPaths.add(childScene.getBackground().generateSrcPath(dirPath));
        }
        if (childScene.getAssistIcon() != null) {
            usedPaths.add(childScene.getAssistIcon().generateSrcPath(dirPath));
        }
        if (childScene.getSentence() != null) {
            usedPaths.add(childScene.getSentence().generateSrcPath(dirPath));
        }
        List<IconGroup> iconGroups = childScene.getIconGroups();
        if (iconGroups != null) {
            for (IconGroup iconGroup : iconGroups) {
                if (iconGroup.getVoice() != null) {
                    usedPaths.add(iconGroup.getVoice().generateSrcPath(dirPath));
                }

                for (Icon icon : iconGroup.getIcons()) {
                    usedPaths.add(icon.generateSrcPath(dirPath));
                    if (icon.getVoice() != null) {
                        usedPaths.add(icon.getVoice().generateSrcPath(dirPath));
                    }
                    if (icon.getReplacementImage() != null) {
                        usedPaths.add(icon.getReplacementImage().generateSrcPath(dirPath));
                    }

                    // A non-local assist icon adds no path, so a file for it in the directory
                    // would be deleted.
                    if (icon.getAssistIcon() != null) {
                        if (icon.getAssistIcon().isLocal()) {
                            usedPaths.add(icon.getAssistIcon().generateSrcPath(dirPath));
                        }

                    }

                }
                for (Voice tip : iconGroup.getTips()) {
                    usedPaths.add(tip.generateSrcPath(dirPath));
                }
            }
        }
        if (childScene.getTips() != null) {
            for (Voice tip : childScene.getTips()) {
                usedPaths.add(tip.generateSrcPath(dirPath));
            }
        }

        // 删除文件夹中不需要的文件
        File dirF = new File(dirPath);
        FileFilter fileFilter = new FileFilter() {
            @Override
            public boolean accept(File file) {
                String fPath = file.getPath();
                return !usedPaths.contains(fPath);
            }
        };

        File[] unusedFiles = dirF.listFiles(fileFilter);
        for (File file : unusedFiles) {
            FileUtils.deleteFile(file.getAbsolutePath());
        }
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
        FileUtils.createParentDirs(filePath);
        FileUtils.writeFile(filePath, content);
    }

    @Override
    public void save(String dirPath, String filePath, UploadChildScene childScene) throws IOException {
        String json = gson.toJson(childScene);
        replaceText(filePath, json);
        // Pruning uses the scene being saved, so resources dropped from it since the last save are
        // removed from disk here.
        deleteUnusedFiles(dirPath, filePath, childScene);
    }
}
