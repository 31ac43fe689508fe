/*
 * Last step of publishing: the updated theme returned by the resource-info update, or its error,
 * is passed to the progress callback given to copyTheme.
 */
package com.telritra.android.maker.data.drawscene.edit;

import com.telritra.android.callback.LoadCallback;
import com.telritra.android.maker.data.bean.network.Theme;

class ThemeSaveCallback implements LoadCallback<Theme> {
    final ResourceUploadCallback upload;
    ThemeSaveCallback(ResourceUploadCallback resourceUploadCallback) {
        this.upload = resourceUploadCallback;
    }

    @Override
    public void onError(int errCode, String message) {
        upload.zipResult.outer.callback.onError(errCode, message);

    }

    @Override
    public void onSuccess(Theme theme) {
        upload.zipResult.outer.callback.onSuccess(theme);
    }
}
