package com.telritra.android.maker.contract;

import com.telritra.android.maker.data.bean.network.Theme;
import com.telritra.android.common.view.PresenterView;

public interface ThemePresenter extends PresenterView<ThemeView>{
    /**
     * Loads one page of themes from the given url using a page number and page size.
     */
    void loadThemePage(String url, int page, int pageSize);

    void applyTheme(Theme theme);

    void saveTheme(Theme theme);

    /**
     * A keyword and a year filter the search, and page selects the results page.
     */
    void searchThemes(String keyword, int year, int page);

    void loadThemeByName(String name);

    void deleteTheme(String name);
}
