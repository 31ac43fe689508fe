/*
 * Builds subject paths under an app root by string concatenation with the platform separator. Both
 * root directories end with a separator, so the per-subject methods append names directly. For
 * example, root r and id 7 give r/subject/subject_7/subject.config and
 * r/subject_packet/subject_7.zip with a slash separator.
 */
package com.telritra.android.storage.paths.subject;

import androidx.annotation.NonNull;

import com.telritra.android.storage.paths.SubjectPaths;

import java.io.File;

public class SubjectPathsImpl implements SubjectPaths {
    private String subjectDir;
    private String subjectPacketDir;

    /**
     * A separator is always inserted after appRootDir, so a root that already ends in one yields a
     * doubled separator.
     */
    public SubjectPathsImpl(@NonNull String appRootDir) {
        subjectDir = appRootDir + File.separator + "subject" + File.separator;
        subjectPacketDir = appRootDir + File.separator + "subject_packet" + File.separator;
    }

    @Override
    public String subjectDirPath() {
        return subjectDir;
    }

    @Override
    public String subjectPacketDirPath() {
        return subjectPacketDir;
    }

    @Override
    public String subjectFolderPath(String subjectId) {
        return subjectDir + "subject_" + subjectId + File.separator;
    }

    @Override
    public String subjectPacketZipPath(String subjectId) {
        return subjectPacketDir + "subject_" + subjectId + ".zip";
    }

    public String configFileName() {
        return "subject.config";
    }

    @Override
    public String subjectConfigFilePath(String subjectId) {
        return subjectFolderPath(subjectId) + configFileName();
    }
}
