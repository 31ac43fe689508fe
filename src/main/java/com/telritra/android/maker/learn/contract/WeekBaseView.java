/*
 * Lifecycle listener with no methods of its own, used by WeekView.
 */
package com.telritra.android.maker.learn.contract;

import com.telritra.android.lifecycle.LifecycleListener;

public interface WeekBaseView extends LifecycleListener {

}
