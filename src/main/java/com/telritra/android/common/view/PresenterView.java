package com.telritra.android.common.view;

import android.content.DialogInterface;

/**
 * The view side of every presenter pair: the presenter registers itself through setPresenter, asks
 * isActive before touching the view from a callback, and shows or hides the waiting dialog.
 */
public interface PresenterView<P> {

    void setPresenter(P presenter);

    boolean isActive();

    void showLoading(String message, DialogInterface.OnCancelListener cancelListener);

    void hideLoading();
}
