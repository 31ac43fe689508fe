package com.telritra.android.storage.subject;

import com.telritra.android.storage.SubjectRepository;
import com.telritra.android.bean.Subject;

/**
 * Posted on the main thread after the save threw. The caller gets the same onSuccess it would get
 * after a successful save.
 */
class NotifySuccessFallback implements Runnable {
    final SaveSubjectTask owner;

    NotifySuccessFallback(SaveSubjectTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // a failed save still hands the subject to onSuccess
        SubjectRepository.Callback2<Subject> callback = this.owner.callback;
        if (callback != null) {
            callback.onSuccess(owner.subject);
        }
    }
}
