/*
 * Theme list view built on ListDataView with ThemeView2 as presenter type, adding selection,
 * download, paged query, upload, error display and index-based update, replace, delete and show
 * calls.
 */
package com.telritra.android.maker.contract;

import com.telritra.android.common.view.ListDataView;
import com.telritra.android.maker.data.bean.network.MFile;
import com.telritra.android.maker.data.bean.network.Theme;

public interface ThemeContract extends ListDataView<Theme, ThemeView2> {

    void selectTheme(Theme theme);

    void downloadTheme(Theme theme);

    void showThemeError(String message);

    /**
     * Page and size are plain ints; the paging rules are left to the implementation.
     */
    void queryTheme(String account, int page, int size);

    void updateTheme(int index, Theme theme);

    void showThemeAt(Theme theme, int index);

    void replaceTheme(int index, Theme theme);

    void deleteTheme(int index);

    void showThemeFile(MFile image);

    void uploadTheme(String uri, int userId, int tryUser);

}
