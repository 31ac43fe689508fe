package com.telritra.android.storage;

import com.telritra.android.bean.Subject;

/**
 * Reads and writes subjects for one resource format version; implemented by
 * storage/subject/LocalSubjectRepository on the local files.
 */
public interface SubjectRepository {

    void getSubject(String formatVersion, String subjectId, Callback2<Subject> callback);

    int countStories(String formatVersion, String subjectId);

    void clearSubject(String formatVersion, String subjectId);

    void saveSubject(Subject subject, Callback2<Subject> callback);

    boolean isLocalSubject(String formatVersion, String subjectId);

    interface Callback2<T> {
        void onSuccess(T result);

        void onFailure();
    }
}
