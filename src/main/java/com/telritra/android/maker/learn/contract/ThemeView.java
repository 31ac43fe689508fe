/*
 * List-data view of Theme items, tied to ThemeBaseView, that toggles selected, enabled, locked and
 * visible flags on a String-keyed theme and shows a theme exchange.
 */
package com.telritra.android.maker.learn.contract;

import com.telritra.android.common.view.ListDataView;
import com.telritra.android.maker.data.bean.network.ExchangeTheme;
import com.telritra.android.maker.data.bean.network.Theme;

public interface ThemeView extends ListDataView<Theme, ThemeBaseView> {

    void setThemeSelected(String view, boolean flag);

    void setThemeEnabled(String view, boolean flag);

    void setThemeLocked(String view, boolean flag);

    void setThemeVisible(String view, boolean flag);

    void showThemeExchange(ExchangeTheme themeExchange);


}
