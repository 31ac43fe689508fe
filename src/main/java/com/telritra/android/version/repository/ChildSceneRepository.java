/*
 * Declares storage for four child scene kinds: ASR, click, draw and upload. Each kind gets the
 * same three operations: save, a plain get by scene id, and a WithDetails get. LoaderFactory's
 * ChildSceneBuilder returns an implementation of this interface for version 2.0.
 */
package com.telritra.android.version.repository;

import com.telritra.android.bean.ASRChildScene;
import com.telritra.android.bean.ClickChildScene;
import com.telritra.android.bean.DrawChildScene;
import com.telritra.android.bean.UploadChildScene;

import java.io.IOException;

/**
 * Every call takes the subject, group and story ids first. The WithDetails lookups also copy the
 * scene, under a new id, to the destination subject, group and story. All calls may throw
 * IOException from storage.
 */
public interface ChildSceneRepository {

    /**
     * Unlike the lookups, it takes no scene id argument besides the scene object.
     */
    void saveAsrChildScene(String subjectId, String groupId, String storyId, ASRChildScene asrChildScene) throws IOException;

    /**
     * Reads the scene named by childSceneId under the given subject, group and story.
     */
    ASRChildScene getAsrChildScene(String subjectId, String groupId, String storyId, String childSceneId) throws IOException;

    /**
     * The first four arguments locate the source scene and the last three its destination. Source
     * and destination ids share the String type, so the compiler will not catch them being
     * swapped.
     */
    ASRChildScene getAsrChildSceneWithDetails(String subjectId,
                                              String groupId,
                                              String storyId,
                                              String childSceneId,
                                              String destSubjectId,
                                              String destGroupId,
                                              String destStoryId) throws IOException;

    /**
     * Uses the same addressing as getAsrChildScene and returns a click scene.
     */
    ClickChildScene getClickChildScene(String subjectId, String groupId, String storyId, String childSceneId) throws IOException;

    /**
     * Takes arguments in the same order as the ASR version: source ids, scene id, then destination
     * ids.
     */
    ClickChildScene getClickChildSceneWithDetails(String subjectId,
                                                  String groupId,
                                                  String storyId,
                                                  String childSceneId,
                                                  String destSubjectId,
                                                  String destGroupId,
                                                  String destStoryId) throws IOException;

    /**
     * Draw-scene counterpart of getAsrChildScene.
     */
    DrawChildScene getDrawChildScene(String subjectId, String groupId, String storyId, String childSceneId) throws IOException;

    /**
     * Draw-scene counterpart of getAsrChildSceneWithDetails, with the same argument order.
     */
    DrawChildScene getDrawChildSceneWithDetails(String subjectId,
                                                String groupId,
                                                String storyId,
                                                String childSceneId,
                                                String destSubjectId,
                                                String destGroupId,
                                                String destStoryId) throws IOException;

    /**
     * Upload-scene counterpart of getAsrChildScene.
     */
    UploadChildScene getUploadChildScene(String subjectId, String groupId, String storyId, String childSceneId) throws IOException;

    /**
     * Upload-scene counterpart of getAsrChildSceneWithDetails, with the same argument order.
     */
    UploadChildScene getUploadChildSceneWithDetails(String subjectId,
                                                    String groupId,
                                                    String storyId,
                                                    String childSceneId,
                                                    String destSubjectId,
                                                    String destGroupId,
                                                    String destStoryId) throws IOException;

    /**
     * Saves a click scene. It sits with the other saves rather than beside its lookups, and its
     * arguments match saveAsrChildScene.
     */
    void saveClickChildScene(String subjectId, String groupId, String storyId, ClickChildScene clickChildScene) throws IOException;

    /**
     * Takes the same arguments as saveAsrChildScene, for draw scenes.
     */
    void saveDrawChildScene(String subjectId, String groupId, String storyId, DrawChildScene drawChildScene) throws IOException;

    /**
     * Takes the same arguments as saveAsrChildScene, for upload scenes.
     */
    void saveUploadChildScene(String subjectId, String groupId, String storyId, UploadChildScene uploadChildScene) throws IOException;
}
