package com.telritra.android.maker.contract;

import com.telritra.android.maker.data.bean.network.Theme;
import com.telritra.android.common.view.PresenterView;

public interface ThemePresenter extends PresenterView<ThemeView>{
    /**
     * An image of the theme's upload chain is uploaded: its file id, the step that asked for it and
     * the attachment target.
     */
    void loadThemePage(String fileId, int uploadStep, int target);

    void applyTheme(Theme theme);

    void saveTheme(Theme theme);

    /**
     * The same for a video of the upload chain.
     */
    void searchThemes(String fileId, int uploadStep, int target);

    void loadThemeByName(String name);

    void deleteTheme(String name);
}
