/*
 * Declares how a scene group's directory, data file and temp paths derive from subject and group
 * ids; download and archive paths take a subject folder path instead.
 */
package com.telritra.android.storage.paths;

public interface SceneGroupPaths {
    String groupDirPath(String subjectId, String sceneGroupId);
    String groupFilePath(String subjectId, String sceneGroupId);
    String groupDownloadPath(String subjectFolderPath, String sceneGroupId);
    String groupTempPath(String subjectId, String sceneGroupId);
    String groupArchivePath(String subjectFolderPath, String sceneGroupId);
}
