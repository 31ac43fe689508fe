/*
 * Reads a story's JSON config with Gson and then fills the parsed story in place from its resource
 * folder. toRecord reads the text, deserializes it and hands the result to loadResources.
 * loadResources calls load on the background, the sentence, voices, icons and tips. For each icon
 * group it also reads a child scene through one of four readers, chosen by the group's item type.
 * While walking the groups it totals a star count and stores it on the story.
 */
package com.telritra.android.store.local;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telritra.android.bean.ASRChildScene;
import com.telritra.android.bean.ClickChildScene;
import com.telritra.android.bean.DrawChildScene;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.Story;
import com.telritra.android.bean.UploadChildScene;
import com.telritra.android.bean.Voice;
import com.telritra.android.enums.ItemType;
import com.telritra.android.enums.PageType;
import com.telritra.android.storage.paths.StoryResourcePaths;
import com.telritra.android.version.repository.EntityMapper;
import com.telritra.android.childscene.storage.AsrSceneReader;
import com.telritra.android.childscene.storage.ClickSceneReader;
import com.telritra.android.childscene.storage.DrawSceneReader;
import com.telritra.android.childscene.storage.UploadChildSceneLoader;
import com.telritra.android.util.FileUtils;
import com.telritra.android.util.LogUtils;

import java.io.IOException;
import java.util.List;

public class StoryLoader implements EntityMapper<Story,String,String,String> {

    private StoryResourcePaths iconGroupPaths;
    private Gson gson;

    /**
     * There is one reader per child scene type. loadResources picks one for each icon group and
     * calls toRecord with the two paths built for that group.
     */
    private EntityMapper<ClickChildScene,String,String,String> clickSceneLoader;
    private EntityMapper<ASRChildScene,String,String,String> asrSceneLoader;
    private EntityMapper<UploadChildScene,String,String,String> uploadSceneLoader;
    private EntityMapper<DrawChildScene,String,String,String> drawSceneLoader;


    public StoryLoader(StoryResourcePaths iconGroupPaths) {
        this.iconGroupPaths = iconGroupPaths;
        // Only fields marked with Expose are read, and dates must match this pattern. StoryWriter
        // and StoryRepository build Gson with the same settings, so configs they write read back
        // here.
        gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        this.clickSceneLoader = new ClickSceneReader();
        this.asrSceneLoader = new AsrSceneReader();
        this.uploadSceneLoader = new UploadChildSceneLoader();
        this.drawSceneLoader = new DrawSceneReader();
    }

    /**
     * Returns true when no group has item type IconGroup, which includes an empty list. Groups
     * that only hold child scenes do not count.
     */
    private boolean hasNoIconGroup(Story story) {
        for (IconGroup iconGroup : story.getIconGroups()) {
            if (iconGroup.getItemType().equals(ItemType.IconGroup)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Changes the story in place: every media object gets load with the story folder, and each
     * child scene found is attached to its group. A null story, which Gson returns for empty
     * input, is left as it is.
     */
    private void loadResources(Story story, String storyFolderPath) {
        if (story == null) return;

        if (story.getBackground() != null)
            story.getBackground().load(storyFolderPath);
        if (story.getSentence() != null)
            story.getSentence().load(storyFolderPath);

        List<IconGroup> iconGroups = story.getIconGroups();
        // This is the base star count. Example: starMultiple 2, one IconGroup-type group and a
        // click child scene worth 3 give 5. With PAGE_DOWN, or with no IconGroup-type group, the
        // base drops to 0 and the total is 3.
        int sum = story.getStarMultiple();
        // 如果一个icongroup都没有 则该story的星星数不计
        if (hasNoIconGroup(story)) {
            sum = 0;
        }
        // 如果是下页 就不加了
        if (story.getPageType() == PageType.PAGE_DOWN) {
            sum = 0;
        }
        if (iconGroups != null) {
            for (IconGroup iconGroup : iconGroups) {
                if (iconGroup.getVoice() != null)
                    iconGroup.getVoice().load(storyFolderPath);
                // Both paths are built from the story folder and the group id, and they are passed
                // to the chosen reader in this order.
                String updatePath = iconGroupPaths.storyResourceDir(storyFolderPath,iconGroup.getId());
                String confPath = iconGroupPaths.storyResourceRoot(storyFolderPath, iconGroup.getId());
                if (iconGroup.getItemType().equals(ItemType.ASRChildScene)) {
                    try {
                        ASRChildScene asrChildScene = asrSceneLoader.toRecord(updatePath, confPath);
                        if(asrChildScene!=null){
                            // Of the four types, only an ASR scene adds its stars conditionally,
                            // when its page type is PAGE_NO. It is attached to the group either
                            // way.
                            if (asrChildScene.getPageType()==PageType.PAGE_NO) {
                                sum += asrChildScene.getStarMultiple();
                            }
                            iconGroup.setAsrChildScene(asrChildScene);
                        }else{
                            LogUtils.log("ASR型子题资源读写有误");
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (iconGroup.getItemType().equals(ItemType.ClickChildScene)) {
                    try {
                        ClickChildScene clickChildScene = clickSceneLoader.toRecord(updatePath, confPath);
                        if(clickChildScene!=null){
                            sum += clickChildScene.getStarMultiple();
                            iconGroup.setClickChildScene(clickChildScene);
                        }else{
                            LogUtils.log("点击型子题资源读写有误");
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (iconGroup.getItemType().equals(ItemType.UploadChildScene)) {
                    try {
                        UploadChildScene uploadChildScene = uploadSceneLoader.toRecord(updatePath, confPath);
                        if(uploadChildScene!=null){
                            sum += uploadChildScene.getStarMultiple();
                            iconGroup.setUploadChildScene(uploadChildScene);
                        }else{
                            LogUtils.log("点击型子题资源读写有误");
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else if(iconGroup.getItemType().equals(ItemType.DrawChildScene)){
                    try {
                        DrawChildScene drawChildScene = drawSceneLoader.toRecord(updatePath, confPath);
                        if(drawChildScene!=null){
                            sum += drawChildScene.getStarMultiple();
                            iconGroup.setDrawChildScene(drawChildScene);
                        }else{
                            LogUtils.log("点击型子题资源读写有误");
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Icons and tips are loaded for every group, whatever its item type. An assist
                // icon is loaded only when it is local.
                for (Icon icon : iconGroup.getIcons()) {
                    icon.load(storyFolderPath);

                    if (icon.getVoice() != null) {
                        icon.getVoice().load(storyFolderPath);
                    }

                    if (icon.getReplacementImage() != null) {
                        icon.getReplacementImage().load(storyFolderPath);
                    }

                    if (icon.getAssistIcon() != null && icon.getAssistIcon().isLocal()){
                        icon.getAssistIcon().load(storyFolderPath);
                    }
                }
                for (Voice tip : iconGroup.getTips()) {
                    tip.load(storyFolderPath);
                }
                // The total is stored after each group, so the value left is the running total at
                // the last group. With a null or empty group list it is not set here.
                story.setStarMultipleSum(sum);//统计子题星星数目
            }
        }
        if (story.getTips() != null) {
            for (Voice voice : story.getTips()) {
                voice.load(storyFolderPath);
            }
        }
    }

    @Override
    public String readFile(String path) throws IOException {
        return FileUtils.readFile(path);
    }

    @Override
    public Story toRecord(String path, String archivePath) throws IOException {
        String json = readFile(archivePath);
        Story story = gson.fromJson(json, Story.class);
        loadResources(story,path);
        return story;
    }

}
