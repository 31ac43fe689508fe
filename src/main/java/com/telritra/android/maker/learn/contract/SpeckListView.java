/*
 * Method-less view contract, parameterized only by SpeckView.
 */
package com.telritra.android.maker.learn.contract;

import com.telritra.android.common.view.PresenterView;

public interface SpeckListView extends PresenterView<SpeckView> {
}
