package com.telritra.android.storage.subject;

import com.telritra.android.storage.SubjectRepository;
import com.telritra.android.bean.Subject;

/**
 * Posted on the main thread after the save threw. The caller gets onFailure. A null callback is
 * skipped.
 */
class NotifySuccessFallback implements Runnable {
    final SaveSubjectTask owner;

    NotifySuccessFallback(SaveSubjectTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        SubjectRepository.Callback2<Subject> callback = this.owner.callback;
        if (callback != null) {
            callback.onFailure();
        }
    }
}
