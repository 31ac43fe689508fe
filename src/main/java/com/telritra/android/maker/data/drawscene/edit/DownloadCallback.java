/*
 * Final step of a package download: once the old scene group files are cleared, the download's
 * progress callback gets success with 100, or the failure's message with code -99.
 */
package com.telritra.android.maker.data.drawscene.edit;

import com.telritra.android.executor.SubjectRepository;

class DownloadCallback implements SubjectRepository.DeleteCallback {
    final DownloadProgressCallback outer;

    DownloadCallback(DownloadProgressCallback downloadProgressCallback) {
        this.outer = downloadProgressCallback;
    }

    @Override
    public void onError(Exception e) {
        outer.callback.onError(-99, e.getMessage());
    }

    @Override
    public void onDeleted() {
        outer.callback.onSuccess(100);
    }
}
