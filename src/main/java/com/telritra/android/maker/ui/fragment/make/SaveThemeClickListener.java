/*
 * Confirm handler for saving a theme as a draft, reached from ThemeMenuListener.onSaveClick after
 * that method's own checks; the version is checked again here at confirm time.
 */
package com.telritra.android.maker.ui.fragment.make;

import android.content.DialogInterface;

import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;

class SaveThemeClickListener implements DialogInterface.OnClickListener {
    final ThemeMenuListener menuListener;

    SaveThemeClickListener(ThemeMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (!menuListener.fragment.isSupportedVersion(menuListener.selectedTheme)) {
            ToastUtils.showShortToast(menuListener.fragment.getContext(), "不支持该资源，请下载最新版本的App");
            return;
        }
        LogUtils.logObjects("保存" + menuListener.selectedTheme.id, menuListener.selectedTheme);
        // Draft flag 1 is what sets this apart from the upload action, which sends the same
        // commitTheme call with flag 0.
        menuListener.selectedTheme.isDraft = 1;
        menuListener.fragment.presenter.commitTheme(menuListener.position, menuListener.selectedTheme);
    }
}
