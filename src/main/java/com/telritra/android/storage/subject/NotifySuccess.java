/*
 * Main-thread runnable posted by SaveSubjectTask after a successful write. It passes the saved
 * subject to onSuccess and skips a null callback.
 */
package com.telritra.android.storage.subject;

import com.telritra.android.storage.SubjectRepository;
import com.telritra.android.bean.Subject;

class NotifySuccess implements Runnable {
    final SaveSubjectTask owner;

    NotifySuccess(SaveSubjectTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        SubjectRepository.Callback2<Subject> callback = this.owner.callback;
        if (callback != null) {
            callback.onSuccess(owner.subject);
        }
    }
}
