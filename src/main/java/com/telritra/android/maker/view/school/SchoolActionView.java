/*
 * Shows an empty action state or a message; parameterized only by Object.
 */
package com.telritra.android.maker.view.school;

import com.telritra.android.common.view.PresenterView;

public interface SchoolActionView extends PresenterView<Object> {

    void showActionEmpty();

    void showActionMessage(String message);

}
