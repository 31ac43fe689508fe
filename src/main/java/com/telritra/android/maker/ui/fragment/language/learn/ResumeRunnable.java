/*
 * Resumes the story on the fragment held by its ResumeScene parent.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

class ResumeRunnable implements Runnable {
    ResumeScene parent;

    ResumeRunnable(ResumeScene parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.fragment.resumeStory();
    }
}
