/*
 * Saves a click child scene as JSON and deletes files in its temp directory that the scene no
 * longer refers to. save serializes with Gson and writes through replaceText. It then builds a set
 * of kept paths from the scene's resources and removes each direct child of the temp directory
 * outside it. The remaining methods forward to FileUtils and serve the repository's copy and
 * write-only steps.
 */
package com.telritra.android.childscene.storage;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telritra.android.bean.ChildScene;
import com.telritra.android.bean.ClickChildScene;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.Voice;
import com.telritra.android.util.FileUtils;
import com.telritra.android.version.repository.EntityUpdater;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;

public class ClickSceneStore implements EntityUpdater<ClickChildScene,String,String,String>{

    /**
     * Same options as ClickSceneReader, so saved fields and dates read back unchanged.
     */
    private Gson gson;

    public ClickSceneStore(){
        gson= new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation() //不导出实体中没有用@Expose注解的属性
                .setDateFormat("yyyy-MM-dd HH:mm:ss")   //全局统一的Date转换格式
                .create();
    }

    /**
     * The walk follows the reader's loadResources with generateSrcPath in place of load, and it
     * also keeps each icon's local assist icon; a resource type added to the scene must be added
     * here or its file is deleted on the next save.
     */
    private void deleteUnusedFiles(String sourceTempDirectory, final String usedFilePath, final ChildScene scene){
        final HashSet<String> usedFiles = new HashSet<String>();
        usedFiles.add(usedFilePath);

        if(scene.getBackground()!=null){
            String path = scene.getBackground().generateSrcPath(sourceTempDirectory);
            usedFiles.add(path);
        }

        if(scene.getAssistIcon()!=null){
            String path = scene.getAssistIcon().generateSrcPath(sourceTempDirectory);
            usedFiles.add(path);
        }

        if(scene.getSentence()!=null){
            String path = scene.getSentence().generateSrcPath(sourceTempDirectory);
            usedFiles.add(path);
        }

        List<IconGroup> iconGroups = scene.getIconGroups();
        if(iconGroups != null){
            for(IconGroup iconGroup : iconGroups){
                if(iconGroup.getVoice()!=null){
                    String path = iconGroup.getVoice().generateSrcPath(sourceTempDirectory);
                    usedFiles.add(path);
                }

                // Each icon adds its own path; its voice, replacement image and local assist icon
                // add theirs only when present.
                for(Icon icon : iconGroup.getIcons()){
                    String path = icon.generateSrcPath(sourceTempDirectory);
                    usedFiles.add(path);

                    if(icon.getVoice()!=null){
                        path = icon.getVoice().generateSrcPath(sourceTempDirectory);
                        usedFiles.add(path);
                    }

                    if(icon.getReplacementImage()!=null){
                        path = icon.getReplacementImage().generateSrcPath(sourceTempDirectory);
                        usedFiles.add(path);
                    }

                    if(icon.getAssistIcon()!=null && icon.getAssistIcon().isLocal()){
                        path = icon.getAssistIcon().generateSrcPath(sourceTempDirectory);
                        usedFiles.add(path);
                    }
                }

                for(Voice tip: iconGroup.getTips()){
                    String path = tip.generateSrcPath(sourceTempDirectory);
                    usedFiles.add(path);
                }
            }
        }

        if(scene.getTips()!=null)
            for(Voice tip : scene.getTips()){
                String path = tip.generateSrcPath(sourceTempDirectory);
                usedFiles.add(path);
            }

        // Kept paths are compared by exact string with File.getPath of each child, which is the
        // folder path, a separator and the name; with children t/a.png and t/b.mp3 and only
        // t/a.png generated, t/b.mp3 is deleted.
        File sourceFolder = new File(sourceTempDirectory);

        //Delete unused files
        File[] unusedFiles = sourceFolder.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                String filePath = file.getPath();
                return !usedFiles.contains(filePath);
            }
        });
        // Only direct children of the folder are listed, so nothing nested below them is compared
        // with the set.
        for(File f : unusedFiles){
            FileUtils.deleteFile(f.getAbsolutePath());
        }
    }

    @Override
    public void copyFile(String srcPath, String destPath) throws IOException {
        // The repository calls this with whole temp directories when a scene is duplicated.
        FileUtils.copyDirectory(srcPath,destPath);
    }

    /**
     * Deletes the directory at the path with its contents.
     */
    @Override
    public void clearDir(String path) {
        FileUtils.deleteDirectory(path);
    }

    @Override
    public void moveFile(String srcPath, String destPath) {
        FileUtils.renameFile(srcPath,destPath);
    }

    @Override
    public void replaceText(String filePath, String json) throws IOException {
        // Parent directories are prepared first, so the JSON can be written into a scene folder
        // that does not exist yet.
        FileUtils.createParentDirs(filePath);
        FileUtils.writeFile(filePath,json);
    }

    @Override
    public void save(String sourceTempDirectory, String destResourcePath, ClickChildScene clickChildScene) throws IOException {
        // The JSON is written before pruning, and its path goes into the kept set, so it is not
        // deleted if it lies in the temp directory.
        String jsonContent = gson.toJson(clickChildScene);
        replaceText(destResourcePath,jsonContent);
        deleteUnusedFiles(sourceTempDirectory,destResourcePath,clickChildScene);
    }
}
