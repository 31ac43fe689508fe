/*
 * Reads an uploaded child scene from its JSON file and then binds every resource it references to
 * files in the scene directory. The walk covers the scene's background, assist icon, sentence and
 * tips. For each icon group it covers the voice, the tips and the icons. For each icon it covers
 * the voice, the replacement image and, when local, the assist icon. UploadChildSceneWriter visits
 * the same set when deciding which files to keep, so the two walks must change together.
 */
package com.telritra.android.childscene.storage;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telritra.android.bean.ChildScene;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.UploadChildScene;
import com.telritra.android.bean.Voice;
import com.telritra.android.version.repository.EntityMapper;
import com.telritra.android.util.FileUtils;

import java.io.IOException;
import java.util.List;

public class UploadChildSceneLoader implements EntityMapper<UploadChildScene, String, String, String> {
    private Gson gson;

    public UploadChildSceneLoader() {
        this.gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
    }

    /**
     * UploadChildScene is passed here as a ChildScene, so only the fields of that type are walked.
     */
    private void loadResources(ChildScene childScene, String dirPath) {
        if (childScene == null) {
            return;
        }
        if (childScene.getBackground() != null) {
            childScene.getBackground().load(dirPath);
        }
        if (childScene.getAssistIcon() != null) {
            childScene.getAssistIcon().load(dirPath);
        }
        if (childScene.getSentence() != null) {
            childScene.getSentence().load(dirPath);
        }

        List<IconGroup> iconGroups = childScene.getIconGroups();
        if (iconGroups != null) {
            for (IconGroup iconGroup : iconGroups) {
                if (iconGroup.getVoice() != null) {
                    iconGroup.getVoice().load(dirPath);
                }
                // Each group's icon and tip lists are iterated without a null check, so the JSON
                // must supply them, while the top-level icon group and tip lists may be absent.
                for (Icon icon : iconGroup.getIcons()) {
                    icon.load(dirPath);
                    if (icon.getVoice() != null) {
                        icon.getVoice().load(dirPath);
                    }
                    if (icon.getReplacementImage() != null) {
                        icon.getReplacementImage().load(dirPath);
                    }
                    if (icon.getAssistIcon()!=null) {
                        // Only local assist icons are loaded from the directory; others stay as
                        // parsed.
                        if(icon.getAssistIcon().isLocal()){
                            icon.getAssistIcon().load(dirPath);
                        }
                    }
                }
                for (Voice tip : iconGroup.getTips()) {
                    tip.load(dirPath);
                }
            }
        }
        if (childScene.getTips() != null) {
            for (Voice tip : childScene.getTips()) {
                tip.load(dirPath);
            }
        }
    }

    @Override
    public String readFile(String filePath) throws IOException {
        return FileUtils.readFile(filePath);
    }

    @Override
    public UploadChildScene toRecord(String dirPath, String filePath) throws IOException {
        String json = readFile(filePath);
        // An empty file yields null from Gson, and loadResources returns early on null, so null is
        // returned.
        UploadChildScene childScene = gson.fromJson(json, UploadChildScene.class);
        loadResources(childScene, dirPath);
        return childScene;
    }
}
