/*
 * Disk-thread job queued by LocalSubjectRepository.saveSubject. It logs the subject JSON, then
 * writes the subject through a store opened for its resource format version. It then posts
 * NotifySuccess, or on any exception NotifySuccessFallback, to the main thread.
 */
package com.telritra.android.storage.subject;

import com.telritra.android.storage.SubjectRepository;
import com.telritra.android.bean.Subject;
import app.json.adapter.GsonProvider;
import com.telritra.android.util.LogUtils;

class SaveSubjectTask implements Runnable {
    /**
     * Package-private so the notify runnables can read the callback and subject.
     */
    final LocalSubjectRepository repository;
    final Subject subject;
    final SubjectRepository.Callback2<Subject> callback;

    SaveSubjectTask(LocalSubjectRepository repository, Subject subject, SubjectRepository.Callback2<Subject> callback) {
        this.repository = repository;
        this.subject = subject;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            String subjectJson = GsonProvider.getGson().toJson(subject);
            LogUtils.log("subject json before saveSubject");
            LogUtils.logJson(subjectJson);
            repository.openSubjectStore(subject.getResourceFormatVersion()).saveSubject(subject);
            LogUtils.log("subject json after saveSubject");
            repository.executors.mainThread().execute(new NotifySuccess(this));
        } catch (Exception e) {
            LogUtils.logError(e, "saveSubject error", GsonProvider.getGson().toJson(subject));
            repository.executors.mainThread().execute(new NotifySuccessFallback(this));
        }
    }
}
