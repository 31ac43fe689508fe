package com.telritra.android.data;

import com.telritra.android.bean.Subject;
import com.telritra.android.storage.SubjectRepository;
import com.telritra.android.storage.SubjectRepository.Callback2;

/**
 * The subject store of executor/SubjectRepository. There is no database: subjects are the files
 * under the user folder, read and written by the storage.SubjectRepository given here
 * (storage/subject/LocalSubjectRepository).
 */
public class SubjectDao {
    private final SubjectRepository repository;

    public SubjectDao(SubjectRepository repository) {
        this.repository = repository;
    }

    /**
     * True when the subject's config file is on disk.
     */
    public boolean exists(String formatVersion, String subjectId) {
        return repository.isLocalSubject(formatVersion, subjectId);
    }

    public void saveSubject(Subject subject, Callback2<Subject> callback) {
        repository.saveSubject(subject, callback);
    }

    public void deleteSubject(String formatVersion, String subjectId) {
        repository.clearSubject(formatVersion, subjectId);
    }

    /**
     * The number of scenes (stories) over all scene groups of the subject, the theme's scene count.
     */
    public int getSceneGroupCount(String formatVersion, String subjectId) {
        return repository.countStories(formatVersion, subjectId);
    }

    public void loadSubject(String formatVersion, String subjectId, Callback2<Subject> callback) {
        repository.getSubject(formatVersion, subjectId, callback);
    }
}
