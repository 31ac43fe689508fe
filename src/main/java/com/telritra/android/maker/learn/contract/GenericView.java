package com.telritra.android.maker.learn.contract;

import com.telritra.android.common.view.PresenterView;

/**
 * No methods of its own and an Object presenter; used as a general view.
 */
public interface GenericView extends PresenterView<Object> {

}
