/*
 * Reads an ASR child scene from its JSON file and then loads each resource it names from a temp
 * directory. toRecord reads the text through FileUtils and maps it with Gson. It then passes the
 * result to loadResources, which calls load with that same directory on the background, assist
 * icon, sentence, icon groups and tips that are present. No state is kept between calls apart from
 * the Gson instance built in the constructor.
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
import com.telritra.android.version.repository.EntityMapper;

import java.io.IOException;
import java.util.List;

public class AsrSceneReader implements EntityMapper<ASRChildScene,String,String,String> {
    /**
     * Built once in the constructor with the same options as AsrSceneStore, so the fields and date
     * format read here match what the store writes.
     */
    private Gson gson;

    public AsrSceneReader(){
        gson= new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation() //不导出实体中没有用@Expose注解的属性
                .setDateFormat("yyyy-MM-dd HH:mm:ss")   //全局统一的Date转换格式
                .create();
    }

    /**
     * A null scene, which Gson returns for empty input, is left alone; otherwise scene-level
     * resources load first, then each icon group, then the scene tips.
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

                // The icon list and tip list of each group are walked with no null check, so every
                // group must carry both; an icon's assist icon is loaded only when isLocal is
                // true.
                for(Icon icon : iconGroup.getIcons()){
                    icon.load(sourceTempDirectory);

                    if(icon.getVoice()!=null){
                        icon.getVoice().load(sourceTempDirectory);
                        LogUtils.log("录音写入资源-----"+sourceTempDirectory);
                    }
                    if(icon.getReplacementImage()!=null)
                        icon.getReplacementImage().load(sourceTempDirectory);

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
    public ASRChildScene toRecord(String sourceTempDirectory, String sourceFilePath) throws IOException {
        String jsonContent = readFile(sourceFilePath);

        // The JSON comes from sourceFilePath while resources load from sourceTempDirectory; the
        // caller resolves the two separately from the same key.
        ASRChildScene asrChildScene = gson.fromJson(jsonContent,ASRChildScene.class);
        loadResources(asrChildScene,sourceTempDirectory);
        return asrChildScene;
    }
}
