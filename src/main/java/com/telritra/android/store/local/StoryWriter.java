/*
 * Writes story configs as JSON and manages story folders through FileUtils. save writes the config
 * and then prunes the story folder. It gathers the source path of every media object the story
 * still references, plus the config path, and deletes each direct entry of the folder not in that
 * set. The other methods are thin wrappers the repositories use to move, copy, remove or overwrite
 * folders and files.
 */
package com.telritra.android.store.local;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.Story;
import com.telritra.android.bean.Voice;
import com.telritra.android.version.repository.EntityUpdater;
import com.telritra.android.util.FileUtils;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class StoryWriter  implements EntityUpdater<Story,String,String,String> {

    private Gson gson;

    public StoryWriter() {
        gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
    }


    // 删除story目录下不再被引用的文件
    private void deleteUnreferenced(String storyFolderPath, String saveRootPath,Story story) {
        // Matching is by exact string, so generateSrcPath must return the same form as
        // File.getPath of a listed entry: the folder path joined with the name. Example: for
        // folder /s/a referencing /s/a/bg.png, the entry /s/a/bg.png is kept and /s/a/old.mp3 is
        // deleted.
        final Set<String> referencePaths = new HashSet<String>();
        // The config path is added so the file just written is not deleted when it sits inside the
        // story folder.
        referencePaths.add(saveRootPath);
        if (story.getBackground() != null) {
            referencePaths.add(story.getBackground().generateSrcPath(storyFolderPath));
        }
        if (story.getSentence() != null) {
            referencePaths.add(story.getSentence().generateSrcPath(storyFolderPath));
        }
        List<IconGroup> iconGroups = story.getIconGroups();
        if (iconGroups != null) {
            for (IconGroup iconGroup : iconGroups) {
                if (iconGroup.getVoice() != null)
                    referencePaths.add(iconGroup.getVoice().generateSrcPath(storyFolderPath));
                for (Icon icon : iconGroup.getIcons()) {
                    referencePaths.add(icon.generateSrcPath(storyFolderPath));

                    if (icon.getVoice() != null) {
                        referencePaths.add(icon.getVoice().generateSrcPath(storyFolderPath));
                    }
                    if (icon.getReplacementImage() != null) {
                        referencePaths.add(icon.getReplacementImage().generateSrcPath(storyFolderPath));
                    }
                    if (icon.getAssistIcon() != null && icon.getAssistIcon().isLocal()) {
                        referencePaths.add(icon.getAssistIcon().generateSrcPath(storyFolderPath));
                    }
                }
                for (Voice tip : iconGroup.getTips()) {
                    referencePaths.add(tip.generateSrcPath(storyFolderPath));
                }
            }
        }
        if (story.getTips() != null) {
            for (Voice tip : story.getTips()) {
                referencePaths.add(tip.generateSrcPath(storyFolderPath));
            }
        }

        // Only direct entries of the story folder are checked; nested files are not visited one by
        // one.
        File[] toBeDeletedFiles = new File(storyFolderPath).listFiles(new FileFilter() {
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
    public void moveFile(String origin, String target){
        FileUtils.renameFile(origin, target);
    }

    @Override
    public void clearDir(String dirPath) {
        FileUtils.deleteDirectory(dirPath);
    }

    @Override
    public void copyFile(String origin, String target) throws IOException {
        // Delegates to FileUtils.copyDirectory, so callers pass folder paths.
        FileUtils.copyDirectory(origin, target);
    }

    @Override
    public void replaceText(String targetConf, String newText) throws IOException {
        // Parent folders are created first, so a config can be written for a story whose folder is
        // new.
        FileUtils.createParentDirs(targetConf);
        FileUtils.writeFile(targetConf, newText);
    }

    @Override
    public void save(String storyFolderPath, String saveRootPath,Story story) throws IOException {
        String json = gson.toJson(story);
        replaceText(saveRootPath,json);
        // Only entries listed inside storyFolderPath can be deleted here, so nothing outside that
        // folder is removed.
        deleteUnreferenced(storyFolderPath, saveRootPath, story);
    }

}
