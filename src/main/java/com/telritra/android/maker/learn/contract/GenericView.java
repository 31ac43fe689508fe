package com.telritra.android.maker.learn.contract;

import com.telritra.android.common.view.PresenterView;
import com.telritra.android.lifecycle.LifecycleListener;

/**
 * No methods of its own and a lifecycle-only presenter; used as a general view.
 */
public interface GenericView extends PresenterView<LifecycleListener> {

}
