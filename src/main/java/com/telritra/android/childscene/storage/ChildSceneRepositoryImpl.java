/*
 * Resolves storage paths for click, ASR, upload and draw child scenes and routes each load or save
 * to the reader or store for that type. Every call first asks StoryResourcePaths for a temp
 * directory and a JSON file path keyed by book, group, scene and a name, then hands both to the
 * matching reader's toRecord or store's save. Saves key the paths by the scene's UUID, so reading
 * a saved scene back needs that UUID passed as jsonFileName. The WithDetails methods duplicate a
 * scene: load it from the source, reset its UUID, copy its temp directory to the destination and
 * write its JSON there.
 */
package com.telritra.android.childscene.storage;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telritra.android.bean.ASRChildScene;
import com.telritra.android.bean.ClickChildScene;
import com.telritra.android.bean.DrawChildScene;
import com.telritra.android.bean.UploadChildScene;
import com.telritra.android.storage.paths.StoryResourcePaths;
import com.telritra.android.version.repository.EntityMapper;
import com.telritra.android.version.repository.EntityUpdater;

import java.io.IOException;

public class ChildSceneRepositoryImpl implements com.telritra.android.version.repository.ChildSceneRepository {
    /**
     * Maps book, group and scene ids plus a name to a temp directory and a JSON file path; every
     * method here gets its paths from it.
     */
    private StoryResourcePaths pathResolver;

    /**
     * One reader and one store per scene type, created in the constructor and never replaced.
     */
    private EntityMapper<ClickChildScene,String,String,String> clickReader;
    private EntityUpdater<ClickChildScene,String,String,String> clickStore;
    
    private EntityMapper<ASRChildScene,String,String,String> asrReader;
    private EntityUpdater<ASRChildScene,String,String,String> asrStore;
    
    private EntityMapper<UploadChildScene,String,String,String> uploadReader;
    private EntityUpdater<UploadChildScene,String,String,String> uploadStore;
    
    private EntityMapper<DrawChildScene,String,String,String> drawReader;
    private EntityUpdater<DrawChildScene,String,String,String> drawStore;
    
    /**
     * Used only by the persist methods; it has the same options as the per-type stores, so JSON
     * written either way reads back alike.
     */
    private Gson gson;
    
    public ChildSceneRepositoryImpl(StoryResourcePaths storyResourcePaths){
        this.pathResolver = storyResourcePaths;

        this.clickReader = new ClickSceneReader();
        this.clickStore = new ClickSceneStore();

        this.asrReader = new AsrSceneReader();
        this.asrStore = new AsrSceneStore();

        this.uploadReader = new UploadChildSceneLoader();
        this.uploadStore = new UploadChildSceneWriter();

        this.drawReader = new DrawSceneReader();
        this.drawStore = new DrawSceneStore();

        this.gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation() //不导出实体中没有用@Expose注解的属性
                .setDateFormat("yyyy-MM-dd HH:mm:ss")   //全局统一的Date转换格式
                .create();
    }
    
    /**
     * The temp directory and the file path both use jsonFileName as the last key, so resources
     * load from the folder that belongs to that JSON file.
     */
    @Override
    public ClickChildScene getClickChildScene(String openBookId, String childSceneGroupId, String curChildSceneId, String jsonFileName) throws IOException {
        String sourceTempDirectory = pathResolver.storyResourceTemp(openBookId, childSceneGroupId, curChildSceneId, jsonFileName);
        String sourceFilePath = pathResolver.storyResourceFile(openBookId, childSceneGroupId, curChildSceneId, jsonFileName);
        return clickReader.toRecord(sourceTempDirectory,sourceFilePath);
    }

    /**
     * The source temp directory is resolved before the scene is loaded, with jsonFileName as key;
     * it is the folder whose files get copied.
     */
    @Override
    public ASRChildScene getAsrChildSceneWithDetails(String sourceOpenBookId, String sourceChildSceneGroupId, String srcChildSceneId, String jsonFileName,
                                                     String destOpenBookId, String destChildSceneGroupId, String destChildSceneId) throws IOException {
        String sourceTempDirectory = pathResolver.storyResourceTemp(sourceOpenBookId, sourceChildSceneGroupId, srcChildSceneId, jsonFileName);
        ASRChildScene asrChildScene = getAsrChildScene(sourceOpenBookId, sourceChildSceneGroupId, srcChildSceneId, jsonFileName);
        // The UUID must be reset before the destination directory is worked out, since that
        // directory and the written JSON are keyed by the new UUID; otherwise a copy into the same
        // book, group and scene would land on the source folder whenever jsonFileName equals the
        // old UUID.
        asrChildScene.resetUUID();
        String destinationTempDirectory = pathResolver.storyResourceTemp(destOpenBookId, destChildSceneGroupId, destChildSceneId, asrChildScene.getUUID());
        // The whole source temp directory is copied, and unlike saveAsrChildScene no unused files
        // are pruned afterwards.
        asrStore.copyFile(sourceTempDirectory,destinationTempDirectory);
        // Only the JSON is written here, to the destination file path for the new UUID; the
        // returned scene is the object loaded from the source.
        persistAsrScene(destOpenBookId,destChildSceneGroupId,destChildSceneId,asrChildScene);
        return asrChildScene;
    }

    @Override
    public void saveAsrChildScene(String openBookId, String childSceneGroupId, String childSceneId, ASRChildScene asrChildScene) throws IOException {
        // Both paths use the scene's current UUID, so a scene duplicated by
        // getAsrChildSceneWithDetails saves into the folder its files were copied to.
        String destinationTempDirectory = pathResolver.storyResourceTemp(openBookId, childSceneGroupId, childSceneId, asrChildScene.getUUID());
        String destinationResourcePath = pathResolver.storyResourceFile(openBookId, childSceneGroupId, childSceneId, asrChildScene.getUUID());
        asrStore.save(destinationTempDirectory,destinationResourcePath,asrChildScene);
    }

    @Override
    public ASRChildScene getAsrChildScene(String openBookId, String childSceneGroupId, String curChildSceneId, String jsonFileName) throws IOException {
        // Nothing is cached; each get call reads and parses the file again.
        String sourceTempDirectory = pathResolver.storyResourceTemp(openBookId, childSceneGroupId, curChildSceneId, jsonFileName);
        String sourceFilePath = pathResolver.storyResourceFile(openBookId, childSceneGroupId, curChildSceneId, jsonFileName);
        return asrReader.toRecord(sourceTempDirectory,sourceFilePath);
    }

    @Override
    public void saveUploadChildScene(String openBookId, String childSceneGroupId, String childSceneId, UploadChildScene uploadChildScene) throws IOException {
        // Same steps as the other save methods, with the upload store given the temp directory,
        // the JSON path and the scene.
        String destinationTempDirectory = pathResolver.storyResourceTemp(openBookId, childSceneGroupId, childSceneId, uploadChildScene.getUUID());
        String destinationResourcePath = pathResolver.storyResourceFile(openBookId, childSceneGroupId, childSceneId, uploadChildScene.getUUID());
        uploadStore.save(destinationTempDirectory,destinationResourcePath,uploadChildScene);
    }

    @Override
    public UploadChildScene getUploadChildScene(String openBookId, String childSceneGroupId, String curChildSceneId, String jsonFileName) throws IOException {
        String sourceTempDirectory = pathResolver.storyResourceTemp(openBookId, childSceneGroupId, curChildSceneId, jsonFileName);
        String sourceFilePath = pathResolver.storyResourceFile(openBookId, childSceneGroupId, curChildSceneId, jsonFileName);
        return uploadReader.toRecord(sourceTempDirectory,sourceFilePath);
    }

    @Override
    public void saveClickChildScene(String openBookId, String childSceneGroupId, String childSceneId, ClickChildScene clickChildScene) throws IOException {
        // Keyed by the click scene's UUID, which matches where getClickChildSceneWithDetails
        // copies its files.
        String destinationTempDirectory = pathResolver.storyResourceTemp(openBookId, childSceneGroupId, childSceneId, clickChildScene.getUUID());
        String destinationResourcePath = pathResolver.storyResourceFile(openBookId, childSceneGroupId, childSceneId, clickChildScene.getUUID());
        clickStore.save(destinationTempDirectory,destinationResourcePath,clickChildScene);
    }

    @Override
    public ClickChildScene getClickChildSceneWithDetails(String sourceOpenBookId, String sourceChildSceneGroupId, String srcChildSceneId, String jsonFileName,
                                                         String destOpenBookId, String destChildSceneGroupId, String destChildSceneId) throws IOException {
        String sourceTempDirectory = pathResolver.storyResourceTemp(sourceOpenBookId, sourceChildSceneGroupId, srcChildSceneId, jsonFileName);
        ClickChildScene clickChildScene = getClickChildScene(sourceOpenBookId, sourceChildSceneGroupId, srcChildSceneId, jsonFileName);
        // As in the ASR case, the reset comes before the destination path is resolved, so the
        // copied folder and the JSON both use the new UUID.
        clickChildScene.resetUUID();
        String destinationTempDirectory = pathResolver.storyResourceTemp(destOpenBookId, destChildSceneGroupId, destChildSceneId, clickChildScene.getUUID());
        clickStore.copyFile(sourceTempDirectory,destinationTempDirectory);
        persistClickScene(destOpenBookId,destChildSceneGroupId,destChildSceneId,clickChildScene);
        return clickChildScene;
    }

    @Override
    public void saveDrawChildScene(String openBookId, String childSceneGroupId, String childSceneId, DrawChildScene drawChildScene) throws IOException {
        // Draw scenes follow the same save path: DrawSceneStore writes the JSON, then prunes the
        // temp folder.
        String destinationTempDirectory = pathResolver.storyResourceTemp(openBookId, childSceneGroupId, childSceneId, drawChildScene.getUUID());
        String destinationResourcePath = pathResolver.storyResourceFile(openBookId, childSceneGroupId, childSceneId, drawChildScene.getUUID());
        drawStore.save(destinationTempDirectory,destinationResourcePath,drawChildScene);
    }

    @Override
    public DrawChildScene getDrawChildSceneWithDetails(String sourceOpenBookId, String sourceChildSceneGroupId, String srcChildSceneId, String jsonFileName,
                                                       String destOpenBookId, String destChildSceneGroupId, String destChildSceneId) throws IOException {
        String sourceTempDirectory = pathResolver.storyResourceTemp(sourceOpenBookId, sourceChildSceneGroupId, srcChildSceneId, jsonFileName);
        DrawChildScene drawChildScene = getDrawChildScene(sourceOpenBookId, sourceChildSceneGroupId, srcChildSceneId, jsonFileName);
        drawChildScene.resetUUID();
        String destinationTempDirectory = pathResolver.storyResourceTemp(destOpenBookId, destChildSceneGroupId, destChildSceneId, drawChildScene.getUUID());
        // Copies every file in the source folder, including any the scene no longer refers to; a
        // later saveDrawChildScene is what prunes them.
        drawStore.copyFile(sourceTempDirectory,destinationTempDirectory);
        persistDrawScene(destOpenBookId,destChildSceneGroupId,destChildSceneId,drawChildScene);
        return drawChildScene;
    }

    @Override
    public DrawChildScene getDrawChildScene(String openBookId, String childSceneGroupId, String curChildSceneId, String jsonFileName) throws IOException {
        String sourceTempDirectory = pathResolver.storyResourceTemp(openBookId, childSceneGroupId, curChildSceneId, jsonFileName);
        String sourceFilePath = pathResolver.storyResourceFile(openBookId, childSceneGroupId, curChildSceneId, jsonFileName);
        return drawReader.toRecord(sourceTempDirectory,sourceFilePath);
    }

    @Override
    public UploadChildScene getUploadChildSceneWithDetails(String sourceOpenBookId, String sourceChildSceneGroupId, String srcChildSceneId, String sourceFileName,
                                                           String destOpenBookId, String destChildSceneGroupId, String destChildSceneId) throws IOException {
        // Here the source key is named sourceFileName, but it plays the same role as jsonFileName
        // in the other WithDetails methods.
        String sourceTempDirectory = pathResolver.storyResourceTemp(sourceOpenBookId, sourceChildSceneGroupId, srcChildSceneId, sourceFileName);
        UploadChildScene uploadChildScene = getUploadChildScene(sourceOpenBookId, sourceChildSceneGroupId, srcChildSceneId, sourceFileName);
        uploadChildScene.resetUUID();
        String destinationTempDirectory = pathResolver.storyResourceTemp(destOpenBookId, destChildSceneGroupId, destChildSceneId, uploadChildScene.getUUID());
        uploadStore.copyFile(sourceTempDirectory,destinationTempDirectory);
        persistUploadScene(destOpenBookId,destChildSceneGroupId,destChildSceneId,uploadChildScene);
        return uploadChildScene;
    }

    /**
     * Writes JSON with this class's Gson rather than the store's, to the file keyed by the scene's
     * UUID; replaceText prepares parent folders, and nothing in the temp directory is removed.
     */
    public void persistAsrScene(String openBookId, String childSceneGroupId, String childSceneId,ASRChildScene asrChildScene) throws IOException {
        String json = gson.toJson(asrChildScene);
        String destinationResourcePath = pathResolver.storyResourceFile(openBookId, childSceneGroupId, childSceneId, asrChildScene.getUUID());
        asrStore.replaceText(destinationResourcePath,json);
    }

    /**
     * Same as persistAsrScene for click scenes: write only, no pruning.
     */
    public void persistClickScene(String openBookId, String childSceneGroupId, String childSceneId,ClickChildScene clickChildScene) throws IOException {
        String json = gson.toJson(clickChildScene);
        String destinationResourcePath = pathResolver.storyResourceFile(openBookId, childSceneGroupId, childSceneId, clickChildScene.getUUID());
        clickStore.replaceText(destinationResourcePath,json);
    }

    /**
     * The same write-only step for draw scenes.
     */
    public void persistDrawScene(String openBookId, String childSceneGroupId, String childSceneId,DrawChildScene drawChildScene) throws IOException {
        String json = gson.toJson(drawChildScene);
        String destinationResourcePath = pathResolver.storyResourceFile(openBookId, childSceneGroupId, childSceneId, drawChildScene.getUUID());
        drawStore.replaceText(destinationResourcePath,json);
    }

    /**
     * The same write-only step for upload scenes, through the upload store's replaceText.
     */
    public void persistUploadScene(String openBookId, String childSceneGroupId, String childSceneId,UploadChildScene uploadChildScene) throws IOException {
        String json = gson.toJson(uploadChildScene);
        String destinationResourcePath = pathResolver.storyResourceFile(openBookId, childSceneGroupId, childSceneId, uploadChildScene.getUUID());
        uploadStore.replaceText(destinationResourcePath,json);
    }
}
