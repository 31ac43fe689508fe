/*
 * Element list contract, tied to StoryElementSaveView, that receives an element count and
 * per-position titles and names.
 */
package com.telritra.android.maker.learn.contract;

import com.telritra.android.common.view.PresenterView;

public interface ElementListView extends PresenterView<StoryElementSaveView> {

    void showElementCount(int count);

    void showElementTitle(int i, String title);

    void showElementName(int position, String title);

}
