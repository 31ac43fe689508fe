package com.telritra.android.version.repository;

import com.telritra.android.bean.SceneGroup;
import com.telritra.android.bean.Subject;

import java.io.IOException;

/**
 * findSubject and getSubjectName are keyed by subject id, while getSubject moves the origin subject
 * to a new subject id.
 */
public interface SubjectStore {
    Subject findSubject(String subjectId) throws IOException;
    Subject getSubject(String originSubjectId, String newSubjectId) throws IOException;

    void saveSubject(Subject subject) throws IOException;

    void updateSubjectConfig(Subject subject) throws IOException;

    void attachSceneGroup(Subject subject, SceneGroup sceneGroup) throws IOException;

    String getSubjectName(String subjectId) throws IOException;
}
