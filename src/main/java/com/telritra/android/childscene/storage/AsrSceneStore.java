/*
 * Writes an ASR child scene back as JSON and prunes its temp directory down to the files the scene
 * still uses. save serializes the scene and writes it with replaceText. deleteUnusedFiles then
 * collects the path that each present resource generates under the temp directory and deletes
 * every direct child not in that set. The other methods pass straight to FileUtils; the repository
 * uses them to copy a scene's temp directory and to write JSON when a scene is duplicated.
 */
package com.telritra.android.childscene.storage;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telritra.android.bean.ASRChildScene;
import com.telritra.android.bean.ChildScene;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.Voice;
import com.telritra.android.util.FileUtils;
import com.telritra.android.util.LogUtils;
import com.telritra.android.version.repository.EntityUpdater;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;

public class AsrSceneStore implements EntityUpdater<ASRChildScene,String,String,String> {
    /**
     * Uses the same options as AsrSceneReader, so saved JSON reads back with the same fields and
     * date format.
     */
    private Gson gson;

    public AsrSceneStore(){
        gson= new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation() //不导出实体中没有用@Expose注解的属性
                .setDateFormat("yyyy-MM-dd HH:mm:ss")   //全局统一的Date转换格式
                .create();
    }

    /**
     * The walk mirrors the reader's loadResources, with generateSrcPath in place of load, so a
     * resource type added to the scene must be added here too or its file is deleted on the next
     * save.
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

                // Each icon contributes its own path; its voice, replacement image and local
                // assist icon add theirs only when present.
                for(Icon icon : iconGroup.getIcons()){
                    String path = icon.generateSrcPath(sourceTempDirectory);
                    usedFiles.add(path);

                    if(icon.getVoice()!=null){
                        path = icon.getVoice().generateSrcPath(sourceTempDirectory);
                        usedFiles.add(path);
                        LogUtils.log("处理音频原本路径-----"+icon.getVoice().getSrcPath());
                        LogUtils.log("处理音频生成路径-----"+icon.getVoice().generateSrcPath(sourceTempDirectory));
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

        // Matching is by exact string against File.getPath of each direct child, which is the
        // directory path, a separator and the file name; with children t/a.png and t/b.mp3 and
        // only t/a.png generated, t/b.mp3 is deleted.
        File sourceFolder = new File(sourceTempDirectory);

        //Delete unused files
        File[] unusedFiles = sourceFolder.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                String filePath = file.getPath();
                return !usedFiles.contains(filePath);
            }
        });
        for(File f : unusedFiles){
            LogUtils.log("删除无用文件------"+f.getAbsolutePath());
            FileUtils.deleteFile(f.getAbsolutePath());
        }
    }

    @Override
    public void copyFile(String srcPath, String destPath) throws IOException {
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
        FileUtils.renameFile(srcPath, destPath);
    }

    @Override
    public void replaceText(String filePath, String json) throws IOException {
        // Parent directories are prepared before the write so the JSON can go into a scene folder
        // that does not exist yet.
        FileUtils.createParentDirs(filePath);
        FileUtils.writeFile(filePath, json);
    }

    @Override
    public void save(String sourceTempDirectory, String destResourcePath, ASRChildScene asrChildScene) throws IOException {
        // The JSON is written before pruning, and usedFilePath puts its path in the kept set, so
        // it survives even when it lies inside the temp directory.
        String jsonContent = gson.toJson(asrChildScene);
        replaceText(destResourcePath, jsonContent);
        deleteUnusedFiles(sourceTempDirectory, destResourcePath, asrChildScene);
    }
}
