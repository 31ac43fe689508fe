/*
 * Declares the subject and subject-packet root directories, plus per-subject folder, packet zip
 * and config file paths.
 */
package com.telritra.android.storage.paths;

public interface SubjectPaths {
    String subjectDirPath();
    String subjectPacketDirPath();
    String subjectFolderPath(String subjectId);
    String subjectPacketZipPath(String subjectId);
    String subjectConfigFilePath(String subjectId);
}
