/*
 * Listener told when an item of type T changes its checked state.
 */
package com.telritra.android.callback;

public interface ToggleCallback<T> {

    void onChanged(T view, boolean isChecked);

}
