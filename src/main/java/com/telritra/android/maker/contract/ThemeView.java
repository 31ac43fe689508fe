/*
 * Empty LifecycleListener that serves only as ThemePresenter's view type.
 */
package com.telritra.android.maker.contract;

import com.telritra.android.lifecycle.LifecycleListener;

public interface ThemeView extends LifecycleListener{

}
