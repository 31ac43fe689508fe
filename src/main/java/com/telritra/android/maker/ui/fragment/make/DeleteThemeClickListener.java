/*
 * Confirm handler for deleting a theme from the more menu: it logs the selected theme and asks the
 * fragment's presenter to delete it, passing the adapter position along with it.
 */
package com.telritra.android.maker.ui.fragment.make;

import android.content.DialogInterface;

import com.telritra.android.util.LogUtils;

class DeleteThemeClickListener implements DialogInterface.OnClickListener {
    final ThemeMenuListener menuListener;

    DeleteThemeClickListener(ThemeMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LogUtils.logObjects("删除主题" + menuListener.selectedTheme.id, menuListener.selectedTheme);
        menuListener.fragment.presenter.deleteTheme(menuListener.position, menuListener.selectedTheme);
    }
}
