/*
 * SubjectRepository that does nothing. Reads report zero stories and not local. getSubject and
 * saveSubject never invoke their callback, so a caller waiting on one gets no answer.
 */
package com.telritra.android.stub.subject;

import androidx.annotation.NonNull;

import com.telritra.android.storage.SubjectRepository;
import com.telritra.android.bean.Subject;

public class EmptySubjectRepository implements SubjectRepository {

    @Override
    public void getSubject(String version, @NonNull String subjectId, @NonNull Callback2<Subject> callback) {

    }

    @Override
    public int countStories(String version, @NonNull String subjectId) {
        return 0;
    }

    @Override
    public void clearSubject(String version, @NonNull String subjectId) {

    }

    @Override
    public void saveSubject(@NonNull Subject subject, Callback2<Subject> callback) {

    }

    @Override
    public boolean isLocalSubject(String subjectVersion, @NonNull String subjectId) {
        return false;
    }
}
