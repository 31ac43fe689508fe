package com.telritra.android.version.repository;

import com.telritra.android.bean.ASRChildScene;
import com.telritra.android.bean.ClickChildScene;
import com.telritra.android.bean.DrawChildScene;
import com.telritra.android.bean.UploadChildScene;

import java.io.IOException;

/**
 * Every call takes the resource address and version first. The WithDetails lookups also narrow the
 * result by page, scene and question ids. All calls may throw IOException from storage.
 */
public interface ChildSceneRepository {

    /**
     * Unlike the other save methods, this one is keyed by school id rather than story id.
     */
    void saveAsrChildScene(String ip, String version, String schoolId, ASRChildScene asrChildScene) throws IOException;

    ASRChildScene getAsrChildScene(String ip, String version, String storyId, String childSceneId) throws IOException;

    ASRChildScene getAsrChildSceneWithDetails(String ip,
                                              String version,
                                              String storyId,
                                              String childSceneId,
                                              String pageId,
                                              String sceneId,
                                              String questionId) throws IOException;

    ClickChildScene getClickChildScene(String ip, String version, String storyId, String childSceneId) throws IOException;

    ClickChildScene getClickChildSceneWithDetails(String ip,
                                                  String version,
                                                  String storyId,
                                                  String childSceneId,
                                                  String pageId,
                                                  String sceneId,
                                                  String questionId) throws IOException;

    DrawChildScene getDrawChildScene(String ip, String version, String storyId, String childSceneId) throws IOException;

    DrawChildScene getDrawChildSceneWithDetails(String ip,
                                                String version,
                                                String storyId,
                                                String childSceneId,
                                                String pageId,
                                                String sceneId,
                                                String questionId) throws IOException;

    UploadChildScene getUploadChildScene(String ip, String version, String storyId, String childSceneId) throws IOException;

    UploadChildScene getUploadChildSceneWithDetails(String ip,
                                                    String version,
                                                    String storyId,
                                                    String childSceneId,
                                                    String pageId,
                                                    String sceneId,
                                                    String questionId) throws IOException;

    void saveClickChildScene(String ip, String version, String storyId, ClickChildScene clickChildScene) throws IOException;

    void saveDrawChildScene(String ip, String version, String storyId, DrawChildScene drawChildScene) throws IOException;

    void saveUploadChildScene(String ip, String version, String storyId, UploadChildScene uploadChildScene) throws IOException;
}
