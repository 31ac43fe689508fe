package com.telritra.android.storage.paths.local.resource.builder;

import com.telritra.android.storage.paths.SceneGroupPaths;
import com.telritra.android.storage.paths.SubjectPaths;

import java.io.File;

/**
 * Scene group paths inside a subject folder: {@code <subject folder>scene_group_<id>} holding
 * {@code scene_group.config}. A group folder path has no trailing separator, because
 * store/local/SubjectWriter keeps a group folder only when this string equals the folder's
 * File path.
 */
public class PathBuilder implements SceneGroupPaths {
    private static final String GROUP_DIR_PREFIX = "scene_group_";
    private static final String GROUP_CONFIG_NAME = "scene_group.config";

    private final SubjectPaths subjectPaths;

    public PathBuilder(SubjectPaths subjectPaths) {
        this.subjectPaths = subjectPaths;
    }

    @Override
    public String groupDirPath(String subjectId, String sceneGroupId) {
        return groupDownloadPath(subjectPaths.subjectFolderPath(subjectId), sceneGroupId);
    }

    @Override
    public String groupFilePath(String subjectId, String sceneGroupId) {
        return groupArchivePath(subjectPaths.subjectFolderPath(subjectId), sceneGroupId);
    }

    /**
     * Takes the subject folder path (as SubjectLoader passes it), not the subject id.
     */
    @Override
    public String groupDownloadPath(String subjectFolderPath, String sceneGroupId) {
        if (!subjectFolderPath.endsWith(File.separator)) {
            subjectFolderPath += File.separator;
        }
        return subjectFolderPath + GROUP_DIR_PREFIX + sceneGroupId;
    }

    @Override
    public String groupArchivePath(String subjectFolderPath, String sceneGroupId) {
        return groupDownloadPath(subjectFolderPath, sceneGroupId) + File.separator + GROUP_CONFIG_NAME;
    }

    /**
     * A work folder for the group next to the subject packets, outside the subject folder that is
     * zipped.
     */
    @Override
    public String groupTempPath(String subjectId, String sceneGroupId) {
        return subjectPaths.subjectPacketDirPath() + "subject_" + subjectId + File.separator
                + GROUP_DIR_PREFIX + sceneGroupId;
    }
}
