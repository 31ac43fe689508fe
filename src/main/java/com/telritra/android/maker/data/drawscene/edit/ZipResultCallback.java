/*
 * Receives the result of packing a theme's scene groups. The zip path is uploaded through
 * uploadResourceZip, with a ResourceUploadCallback that still holds the scene group list. A
 * packing failure ends the publish with code -100.
 */
package com.telritra.android.maker.data.drawscene.edit;

import com.telritra.android.executor.SubjectRepository;
import com.telritra.android.util.LogUtils;

import java.util.List;

class ZipResultCallback implements SubjectRepository.PackCallback {
    final PublishThemeCallback outer;

    final List sceneGroupLists;
    ZipResultCallback(PublishThemeCallback publishThemeCallback, List sceneGroupLists) {
        this.outer = publishThemeCallback;
        this.sceneGroupLists = sceneGroupLists;
    }

    @Override
    public void onError(Exception e) {
        outer.callback.onError(-100, e.getMessage());
    }

    @Override
    public void onPacked(String path) {
        LogUtils.log("压缩成功--------" + path);
        outer.outer.uploadResourceZip(path, new ResourceUploadCallback(this));
    }

}
