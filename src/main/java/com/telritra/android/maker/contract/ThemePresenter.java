package com.telritra.android.maker.contract;

import com.telritra.android.maker.data.bean.network.Theme;
import com.telritra.android.common.view.PresenterView;

public interface ThemePresenter extends PresenterView<ThemeView>{
    /**
     * Loads one page of themes from the given url using a page number and page size.
     */
    void loadThemePage(String url, int page, int pageSize);

    void applyTheme(Theme mThemeBean);

    void saveTheme(Theme mThemeBean);

    /**
     * A keyword and a year filter the search, and page selects the results page.
     */
    void searchThemes(String keyword, int mYear, int page);

    void loadThemeByName(String mName);

    void deleteTheme(String mName);
}
