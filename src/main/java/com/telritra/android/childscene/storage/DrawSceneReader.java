/*
 * Reads a draw child scene from its JSON file and loads its resources from a temp directory.
 * toRecord reads the text with FileUtils, maps it with Gson and passes the scene to loadResources.
 * loadResources calls load with that same directory on each resource that is present.
 */
package com.telritra.android.childscene.storage;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telritra.android.bean.ChildScene;
import com.telritra.android.bean.DrawChildScene;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.Voice;
import com.telritra.android.util.FileUtils;
import com.telritra.android.version.repository.EntityMapper;

import java.io.IOException;
import java.util.List;

public class DrawSceneReader implements EntityMapper<DrawChildScene,String,String,String> {
    /**
     * Same options as DrawSceneStore, so the fields and date format read here match what it
     * writes.
     */
    private Gson gson;

    public DrawSceneReader(){
        gson= new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation() //不导出实体中没有用@Expose注解的属性
                .setDateFormat("yyyy-MM-dd HH:mm:ss")   //全局统一的Date转换格式
                .create();
    }

    /**
     * Loads the background, the scene-level assist icon, the sentence, group voices, icons with
     * their voice, replacement image and local assist icon, and the tips. A null scene returns at
     * once.
     */
    private void loadResources(ChildScene scene, String sourceTempDirectory){
        //加载所有资源
        if(scene == null)
            return ;

        if(scene.getBackground()!=null)
            scene.getBackground().load(sourceTempDirectory);

        if(scene.getAssistIcon()!=null)
            scene.getAssistIcon().load(sourceTempDirectory);

        if(scene.getSentence()!=null)
            scene.getSentence().load(sourceTempDirectory);

        List<IconGroup> iconGroups = scene.getIconGroups();
        if(iconGroups != null)
            for(IconGroup iconGroup : iconGroups){
                if(iconGroup.getVoice()!=null)
                    iconGroup.getVoice().load(sourceTempDirectory);

                // Icons and group tips are walked without a null check, so each group must carry
                // both lists.
                for(Icon icon : iconGroup.getIcons()){
                    icon.load(sourceTempDirectory);

                    if(icon.getVoice()!=null)
                        icon.getVoice().load(sourceTempDirectory);

                    if(icon.getReplacementImage()!=null)
                        icon.getReplacementImage().load(sourceTempDirectory);

                    // Assist icons whose isLocal is false are left unloaded.
                    if(icon.getAssistIcon()!=null && icon.getAssistIcon().isLocal())
                        icon.getAssistIcon().load(sourceTempDirectory);
                }

                for(Voice tip: iconGroup.getTips())
                    tip.load(sourceTempDirectory);
            }

        if(scene.getTips()!=null)
            for(Voice tip : scene.getTips())
                tip.load(sourceTempDirectory);
    }

    @Override
    public String readFile(String sourceFilePath) throws IOException {
        return FileUtils.readFile(sourceFilePath);
    }

    @Override
    public DrawChildScene toRecord(String sourceTempDirectory, String sourceFilePath) throws IOException {
        // sourceFilePath supplies the JSON and sourceTempDirectory the folder that resources load
        // from; the repository resolves both from the same key.
        String jsonContent = readFile(sourceFilePath);

        // Gson yields null for empty input, and that null is passed on and returned as is.
        DrawChildScene drawChildScene = gson.fromJson(jsonContent,DrawChildScene.class);
        loadResources(drawChildScene,sourceTempDirectory);
        return drawChildScene;
    }
}
