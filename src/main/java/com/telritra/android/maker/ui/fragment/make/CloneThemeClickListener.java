/*
 * Confirm handler for cloning a theme from the more menu. It refuses a resource whose format
 * version the app does not support; otherwise it copies the selected theme and opens the
 * fragment's editor on the copy.
 */
package com.telritra.android.maker.ui.fragment.make;

import android.content.DialogInterface;

import com.telritra.android.maker.data.bean.network.Theme;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;

class CloneThemeClickListener implements DialogInterface.OnClickListener {
    final ThemeMenuListener menuListener;

    CloneThemeClickListener(ThemeMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (!menuListener.fragment.isSupportedVersion(menuListener.selectedTheme)) {
            ToastUtils.showShortToast(menuListener.fragment.getContext(), "不支持该资源，请下载最新版本的App");
            return;
        }
        LogUtils.logObjects("克隆主题" + menuListener.selectedTheme.id, menuListener.selectedTheme);
        Theme clonedTheme = menuListener.selectedTheme.cloneInstance();
        // Setting status to 0 keeps the copy out of the fragment's status 1 and 2 branches, which
        // block opening the theme and withhold the delete label.
        clonedTheme.status = 0;
        // This must come before showThemeEditor, because the submit and upload steps read and
        // change fragment.theme.
        menuListener.fragment.theme = clonedTheme;
        menuListener.fragment.showThemeEditor(clonedTheme);
    }
}
