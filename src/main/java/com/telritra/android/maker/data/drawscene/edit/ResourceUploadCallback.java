/*
 * Handles the zip upload result. On success it stores the uploaded file id on the theme as its
 * resource file id, then asks the repository to update the theme's resource info with the scene
 * group list. Errors, and any upload progress it receives, go straight to the publish caller's
 * callback.
 */
package com.telritra.android.maker.data.drawscene.edit;

import com.telritra.android.maker.data.bean.network.UploadResources;
import com.telritra.android.util.LogUtils;

class ResourceUploadCallback implements com.telritra.android.callback.ProgressCallback<UploadResources> {
    final ZipResultCallback zipResult;

    ResourceUploadCallback(ZipResultCallback zipResult) {
        this.zipResult = zipResult;
    }

    @Override
    public void onError(int errCode, String message) {
        zipResult.outer.callback.onError(errCode, message);
    }

    @Override
    public void onSuccess(UploadResources uploadResources) {
        zipResult.outer.theme.setResFileId(uploadResources.id);

        zipResult.outer.outer.updateResourceInfo(zipResult.outer.userId, zipResult.outer.theme, zipResult.sceneGroupLists, new ThemeSaveCallback(this));

    }

    @Override
    public void onProgress(int progress) {
        LogUtils.logTemp("正在上传 = " + progress);
        zipResult.outer.callback.onProgress(progress);
    }
}
