/*
 * Presenter type for ThemeContract; it adds nothing to LifecycleListener.
 */
package com.telritra.android.maker.contract;

import com.telritra.android.lifecycle.LifecycleListener;

public interface ThemeView2 extends LifecycleListener {
}
